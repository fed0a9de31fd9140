/*
 * Shows the summary screen at the end of a live broadcast: avatar, duration, heat, viewer and gift
 * counts, plus a sentence with the broadcast number highlighted. All values come from the
 * launching intent's extras as strings and are written into the views in init. The lazy binding
 * sets the content view on first access, so init must touch binding before anything else on
 * screen. Both back controls just close the activity.
 */
package com.pelmevex.app204634.activity.live

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.pelmevex.app204634.R
import com.pelmevex.app204634.databinding.ActivityLivefinishBinding
import com.pelmevex.app204634.databinding.LayoutTopsapceStartliveProcessingBinding
import com.pelmevex.app204634.base.BaseActivity
import com.cyrofen.base.util.AvatarLoader
import com.cyrofen.base.util.StatusBarUtil

class LiveFinishActivity : BaseActivity(), View.OnClickListener {
    // 首次访问时加载布局并设置为内容视图
    val binding: ActivityLivefinishBinding by lazy {
        // The static inflate method is called through reflection. initExtraViews runs before
        // setContentView so it happens ahead of the layout going on screen.
        val inflated = ActivityLivefinishBinding::class.java.getMethod(
            "inflate", LayoutInflater::class.java
        ).invoke(null, layoutInflater) as ActivityLivefinishBinding
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }
    override fun init(savedInstanceState: Bundle?) {
        // The top spacer is part of the same root layout, so it is bound from binding.root rather
        // than inflated separately.
        val topLayout = LayoutTopsapceStartliveProcessingBinding.bind(binding.root)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The spacer's height is set to the status bar height so the content starts below the
        // status bar.
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
        layoutParams.height = statusBarHeight
        topLayout.viewTopStartliveProcessing.layoutParams = layoutParams
        // Any exception here is only printed and skips the remaining steps, so the click listeners
        // at the end may never be attached.
        try {
            // 启动Activity的时候传递的数据
            val extras = intent.extras
            // A missing avatar extra is passed on as an empty Uri, and the female default avatar
            // resource is supplied as the placeholder.
            AvatarLoader.loadImage(
                binding.ivAvatarLivefinish,
                Uri.parse(extras?.getString("avatar") ?: ""),
                R.mipmap.icon_default_avatar_female
            )
            // 直播时长
            binding.tvDurationLivefinish.text = extras?.getString("duration")
            // 主播热度
            binding.tvHotLivefinish.text = extras?.getString("hot")
            // 主播观众人数
            binding.tvLookLivefinish.text = extras?.getString("look")
            // 主播收获礼物数
            binding.tvGiftLivefinish.text = extras?.getString("gift")
            // 显示主播第几次直播，这里需要做一下处理，拼接文字
            val num = "这是您的第" + extras?.getString("num") + "次直播"
            val spanString = SpannableStringBuilder(num)
            val colorSpan = ForegroundColorSpan(Color.parseColor("#F93952"))
            // The span skips the five-character prefix and the three-character suffix, so only the
            // inserted number is colored; for "12" the text is 10 characters long and the span
            // covers 5 to 7.
            spanString.setSpan(colorSpan, 5, num.length - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvCountLivefinish.text = spanString
            binding.ivBackLivefinish.setOnClickListener(this)
            binding.btnBackLivefinish.setOnClickListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back_livefinish, R.id.btn_back_livefinish -> finish()
        }
    }

    /**
     * Passing false keeps the status bar icons light.
     */
    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }
}
