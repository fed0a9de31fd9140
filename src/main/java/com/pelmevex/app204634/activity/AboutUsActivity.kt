package com.pelmevex.app204634.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import com.pelmevex.app204634.R
import com.pelmevex.app204634.databinding.ActivityAboutUsBinding
import com.jalnenor.AboutUsViewModel
import com.pelmevex.app204634.base.databinding.BaseBindingActivity
import com.cyrofen.base.base.kt.LoadState
import com.cyrofen.base.util.TextLinkUtil

class AboutUsActivity : BaseBindingActivity<ActivityAboutUsBinding, AboutUsViewModel>() {


    override fun init(savedInstanceState: Bundle?) {
        // Zero insets let the custom toolbar content reach both edges.
        binding.let {
            it.toolbar.setContentInsetsAbsolute(0, 0)
        }
        viewModel.let {
            //协议处理
            it.aboutInfo().observe(this) {aboutUsEntity ->
                if (TextUtils.isEmpty(aboutUsEntity.getBottom_text())) {
                    binding.disclaimerContent.setText(R.string.about_copyright)
                } else {
                    binding.disclaimerContent.text = Html.fromHtml(aboutUsEntity.getBottom_text())

                    // Without LinkMovementMethod, links in the rendered HTML would show but not
                    // respond to taps.
                    binding.disclaimerContent.movementMethod = LinkMovementMethod.getInstance()
                    TextLinkUtil.setLinkColor(binding.disclaimerContent, Color.parseColor("#0055ad"))
                }
            }

            // All five host switching views share one visibility so the controls appear or hide
            // together.
            it.hostOptionsVisible().observe(this) { isShow ->
                if (isShow){
                    //切换API功能
                    binding.apiText.visibility = View.VISIBLE
                    binding.currentChatApi.visibility = View.VISIBLE
                    binding.selectHostButton.visibility = View.VISIBLE
                    binding.btnInputHost.visibility = View.VISIBLE
                    binding.selectChatHostButton.visibility = View.VISIBLE
                } else {
                    binding.apiText.visibility = View.GONE
                    binding.currentChatApi.visibility = View.GONE
                    binding.selectHostButton.visibility = View.GONE
                    binding.btnInputHost.visibility = View.GONE
                    binding.selectChatHostButton.visibility = View.GONE
                }
            }

            it.apiHost().observe(this) { host ->
                binding.apiText.text = host
            }

            it.inputHostText().observe(this) {  inputHost ->
                binding.hostInput.setText(inputHost)
            }

            it.chatHost().observe(this) {  chatHost ->
                binding.currentChatApi.text = chatHost
            }

            // The manual host input field and its apply button are shown and hidden as a pair.
            it.hostInputVisible().observe(this) { isShowInput ->
                if (isShowInput) {
                    binding.hostInput.visibility = View.VISIBLE
                    binding.setHostButton.visibility = View.VISIBLE
                } else {
                    binding.hostInput.visibility = View.GONE
                    binding.setHostButton.visibility = View.GONE
                }
            }

            it.nameAndVersion().observe(this) { name ->
                binding.nameAndVersion.text = name
            }

            // Empty and Error leave the loading view as it is; only Success dismisses it.
            it.loadState().observe(this) { stateView ->
                when (stateView) {
                    is LoadState.Loading -> {
                        mLoadingView.showLoading()
                    }
                    is LoadState.Empty -> {}
                    is LoadState.Error -> {}
                    is LoadState.Success -> {
                        mLoadingView.dismissLoading()
                    }
                }
            }
        }

        // Listeners are attached after the observers are registered.
        setListener()
    }

    override fun setAppTheme() {

    }

    fun setListener() {
        binding.backButtonLayout.setOnClickListener { onBackPressed() }
        //切换API功能
        binding.aboutTitle.setOnClickListener { viewModel.onTitleClick() }
        // The view model decides whether a logo tap counts, so taps can be ignored without a
        // handler change.
        binding.logoImage.setOnClickListener { if (viewModel.shouldHandleLogoClick()) viewModel.onLogoClick() }
        binding.selectHostButton.setOnClickListener { viewModel.selectHost() }
        binding.btnInputHost.setOnClickListener { viewModel.inputHost(binding.btnInputHost) }
        binding.selectChatHostButton.setOnClickListener { viewModel.selectChatHost() }
        binding.setHostButton.setOnClickListener { viewModel.applyHost() }
        //免责声明
        binding.disclaimer.setOnClickListener { viewModel.openDisclaimer() }
        //隐私
        binding.privacyText.setOnClickListener { viewModel.openPrivacy() }
        //版权
        binding.disclaimerContent.setOnClickListener {  if (viewModel.shouldHandleCopyrightClick()) viewModel.onCopyrightClick() }
    }
}
