/*
 * Shows the about screen. init observes view-model LiveData for the disclaimer text, name and
 * version line, API host values and the visibility of the host controls, then sets click
 * listeners. All clicks except back are forwarded to the view model. Observers are registered
 * before listeners, so the screen reacts to view-model updates from the start.
 */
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
import com.cyrofen.base.base.BaseBindingActivity
import com.cyrofen.base.base.kt.LoadState
import com.cyrofen.base.util.TextLinkUtil

class AboutUsActivity : BaseBindingActivity<ActivityAboutUsBinding, AboutUsViewModel>() {


    override fun init(savedInstanceState: Bundle?) {
        binding.let {
            // Zero content insets let the toolbar content start at the very edge instead of after
            // the default inset.
            it.toolbar.setContentInsetsAbsolute(0, 0)
        }
        viewModel.let {
            //协议处理
            it.aboutInfo().observe(this) {aboutUsEntity ->
                if (TextUtils.isEmpty(aboutUsEntity.getBottom_text())) {
                    binding.tvDisclaimerContent.setText(R.string.about_copyright)
                } else {
                    binding.tvDisclaimerContent.text = Html.fromHtml(aboutUsEntity.getBottom_text())

                    // LinkMovementMethod makes links in the HTML text respond to taps, and the
                    // next call restyles them in one color.
                    binding.tvDisclaimerContent.movementMethod = LinkMovementMethod.getInstance()
                    TextLinkUtil.setLinkColor(binding.tvDisclaimerContent, Color.parseColor("#0055ad"))
                }
            }

            // The five host-switching views always share one visibility and are shown or gone
            // together.
            it.hostOptionsVisible().observe(this) { isShow ->
                if (isShow){
                    //切换API功能
                    binding.tvApi.visibility = View.VISIBLE
                    binding.tvCurrentChatApi.visibility = View.VISIBLE
                    binding.btnSelectHost.visibility = View.VISIBLE
                    binding.btnInputHost.visibility = View.VISIBLE
                    binding.btnSelectChatHost.visibility = View.VISIBLE
                } else {
                    binding.tvApi.visibility = View.GONE
                    binding.tvCurrentChatApi.visibility = View.GONE
                    binding.btnSelectHost.visibility = View.GONE
                    binding.btnInputHost.visibility = View.GONE
                    binding.btnSelectChatHost.visibility = View.GONE
                }
            }

            it.apiHost().observe(this) { host ->
                binding.tvApi.text = host
            }

            it.inputHostText().observe(this) {  inputHost ->
                binding.etHost.setText(inputHost)
            }

            it.chatHost().observe(this) {  chatHost ->
                binding.tvCurrentChatApi.text = chatHost
            }

            // The host edit field and its apply button appear and hide as a pair.
            it.hostInputVisible().observe(this) { isShowInput ->
                if (isShowInput) {
                    binding.etHost.visibility = View.VISIBLE
                    binding.btnSetHost.visibility = View.VISIBLE
                } else {
                    binding.etHost.visibility = View.GONE
                    binding.btnSetHost.visibility = View.GONE
                }
            }

            it.nameAndVersion().observe(this) { name ->
                binding.nameAndVersion.text = name
            }

            // Loading shows the indicator and Success dismisses it. Empty, Error and any other
            // state leave it as it is.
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
                    else -> {}
                }
            }
        }

        setListener()
    }

    override fun setAppTheme() {

    }

    fun setListener() {
        binding.btnBack.setOnClickListener { onBackPressed() }
        //切换API功能
        binding.tvAboutTitle.setOnClickListener { viewModel.onTitleClick() }
        // A logo tap reaches onLogoClick only when the view model reports that it should be
        // handled.
        binding.imvLogo.setOnClickListener { if (viewModel.shouldHandleLogoClick()) viewModel.onLogoClick() }
        binding.btnSelectHost.setOnClickListener { viewModel.selectHost() }
        // The tapped button is handed to the view model along with the request.
        binding.btnInputHost.setOnClickListener { viewModel.inputHost(binding.btnInputHost) }
        binding.btnSelectChatHost.setOnClickListener { viewModel.selectChatHost() }
        binding.btnSetHost.setOnClickListener { viewModel.applyHost() }
        //免责声明
        binding.disclaimer.setOnClickListener { viewModel.openDisclaimer() }
        //隐私
        binding.tvPrivacy.setOnClickListener { viewModel.openPrivacy() }
        //版权
        binding.tvDisclaimerContent.setOnClickListener {  if (viewModel.shouldHandleCopyrightClick()) viewModel.onCopyrightClick() }
    }
}
