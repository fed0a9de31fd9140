/*
 * Shows the account from getMatchmakerWechatAccount under the wx_account label and loads the QR
 * code URL from AppSettings into an image. The same color is used as both placeholder and error
 * image. Long-pressing the image shows that same URL in a LongClickDialog, and the back icon
 * closes the screen.
 */
package com.pelmevex.app204634.activity

import com.pelmevex.app204634.base.binding
import android.os.Bundle
import app.setting.AppSettings
import com.pelmevex.app204634.R
import com.pelmevex.app204634.databinding.ActivityMatchmakerBinding
import com.pelmevex.app204634.wedgit.dialog.LongClickDialog
import com.pelmevex.app204634.base.BaseActivity
import com.pelmevex.app204634.base.binding
import com.quadalio.qfimage.QfImage
import com.quadalio.qfimage.ImageOptions

class MatchmakerActivity : BaseActivity() {
    private val binding by binding<ActivityMatchmakerBinding>()

    private var qrDialog: LongClickDialog? = null

    override fun init(savedInstanceState: Bundle?) {
        binding.tvWxName.text = resources.getString(R.string.wx_account) + "：" + AppSettings.getInstance().getMatchmakerWechatAccount()
        // Read once and captured by the long-press listener, so the dialog shows the URL from this
        // moment even if the setting changes later.
        val url = AppSettings.getInstance().getMatchmakerWechatQrcode()
        QfImage.loadImage(binding.ivCodeMatchmaker, url, ImageOptions.builder().placeholder(R.color.color_e3e3e3).error(R.color.color_e3e3e3).build())

        // Created once in init and reused for every long press.
        qrDialog = LongClickDialog(mContext)
        binding.ivBack.setOnClickListener { finish() }
        binding.ivCodeMatchmaker.setOnLongClickListener {
            qrDialog?.showRemoteImage(url)
            // Returning true consumes the long press, so it is not passed on as a regular click.
            true
        }
    }

    override fun setAppTheme() {
    }
}
