/*
 * Shows the outcome of the user's identity verification and lets them act on it. init registers
 * with the application bus, shows a spinner and requests the status from UserApi. The success
 * callback stores the numeric status in authStatus and fills the image, texts and button label for
 * that status. onActionClicked reads that same field to either open IdentificationInfoActivity or
 * close the screen. A StatusEvent from the bus also closes it.
 */
package com.pelmevex.app204634.activity.My.identification

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.pelmevex.app204634.MyApplication
import com.pelmevex.app204634.R
import com.pelmevex.app204634.databinding.ActivityVerifiedResultBinding
import com.pelmevex.app204634.base.BaseActivity
import com.cyrofen.base.entity.BaseEntity
import com.pelmevex.app204634.entity.my.FaceAuthResultEntity
import app.dialog.ProgressDialogFactory
import app.api.UserApi
import com.pelmevex.app204634.base.retrofit.QfCallback
import com.miterix.retrofitutils.RetrofitUtils
import retrofit2.Call
import com.pelmevex.app204634.event.StatusEvent

class VerifiedResultActivity : BaseActivity() {

    // 通过生成的 inflate 方法创建布局，并设为内容视图
    val binding by lazy {
        // The first access also runs initExtraViews and sets the content view. In init that first
        // access is initListeners, because the status callback runs only after enqueue returns.
        val inflated = ActivityVerifiedResultBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityVerifiedResultBinding
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }

    /**
     * Kept so onAfter can dismiss the spinner that init shows.
     */
    var dialog: ProgressDialog? = null

    // 0待审核 1已通过 2被拒绝 4禁止
    var authStatus = 2

    private fun initListeners() {
        binding.back.setOnClickListener { onBackClicked(it) }
        binding.actionButton.setOnClickListener { onActionClicked(it) }
    }

    private fun onBackClicked(it: View) {
        finish()
    }

    private fun onActionClicked(it: View) {
        // Disabled against repeated taps. It is re-enabled only when the screen stays open, since
        // the other branch finishes the activity.
        binding.actionButton.isEnabled = false
        // authStatus starts at 2, so status 2, unlisted codes such as 3, and a request that never
        // succeeded all open the identification form. Only 0, 1 and 4 just close the screen.
        if (authStatus != 0 && authStatus != 1 && authStatus != 4) {
            startActivity(Intent(mContext, IdentificationInfoActivity::class.java))
            binding.actionButton.isEnabled = true
        } else {
            finish()
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // Paired with the unregister in onDestroy. While registered, onEvent can finish the
        // screen.
        MyApplication.getBus().register(this)
        dialog = ProgressDialogFactory.create(this)?.apply {
            setProgressStyle(ProgressDialog.STYLE_SPINNER)
            setMessage("加载中...")
            show()
        }
        // Asks for the face-auth status with argument 1. The layout's default content stays until
        // onSuc fills it in.
        RetrofitUtils.getInstance().create(UserApi::class.java).getFaceAuthStatus(1)?.enqueue(object : QfCallback<BaseEntity<FaceAuthResultEntity>>() {
            override fun onSuc(result: BaseEntity<FaceAuthResultEntity>?) {
                // Missing data or a missing status falls back to 2, so it gets the rejected layout
                // and the re-verify button.
                authStatus = result?.data?.status ?: 2
               if (authStatus == 0) {
                    binding.statusImage.setImageResource(R.mipmap.ic_auth_check)
                    binding.statusText.text = "实名认证审核中"
                    binding.reasonLabel.visibility = View.GONE
                    binding.tipText.visibility = View.VISIBLE
                    binding.reasonText.visibility = View.GONE
                    if (TextUtils.isEmpty(result?.data?.reason)) binding.tipText.text = "您的身份信息已经上传，工作人员正在审核，请耐心等待结果~"
                    else binding.tipText.text=result?.data?.reason
                    binding.actionButton.text="知道了"
                } else if (authStatus == 1) {
                    binding.statusImage.setImageResource(R.mipmap.icon_authed)
                    binding.statusText.text = "身份验证已通过"
                    binding.reasonLabel.visibility = View.GONE
                    binding.tipText.visibility = View.GONE
                    binding.reasonText.visibility = View.GONE
                   binding.actionButton.text="知道了"
                } else if (authStatus == 2) {
                    binding.statusImage.setImageResource(R.mipmap.ic_auth_fail)
                    binding.statusText.text = "抱歉，身份验证不通过"
                    binding.reasonLabel.visibility = View.VISIBLE
                    binding.tipText.visibility = View.GONE
                    binding.reasonText.visibility = View.VISIBLE
                    binding.actionButton.text = "重新认证"
                   binding.reasonLabel.text="理由："
                    if (!TextUtils.isEmpty(result?.data?.reason)) binding.reasonText.text= result?.data?.reason.toString()
                    else binding.reasonText.text = "提交的身份信息有误，请重新提交。"
                } else if (authStatus == 4) {
                    binding.statusImage.setImageResource(R.mipmap.ic_auth_forbid)
                    binding.statusText.text = "很遗憾，已禁止认证"
                    binding.reasonLabel.visibility = View.GONE
                    binding.reasonText.visibility = View.GONE
                    binding.tipText.visibility = View.VISIBLE
                    if(TextUtils.isEmpty(result?.data?.reason)) binding.tipText.text ="您的实名认证次数已用尽，账号已处于受限状态，将无法支付、提现、发布等操作。"
                    else binding.tipText.text=result?.data?.reason
                    binding.actionButton.text = "知道了"
                } else {
                    // Reached for codes other than 0, 1, 2 and 4. The status image is not set
                    // here, so it keeps the layout's drawable.
                    binding.statusText.text = "您尚未进行实名认证"
                    binding.actionButton.text = "立即认证"
                    binding.reasonLabel.visibility = View.GONE
                    binding.reasonText.visibility = View.GONE
                    binding.tipText.visibility = View.GONE
                }
            }

            // Failures change nothing, so authStatus stays 2 and tapping the button opens the
            // identification form.
            override fun onFail(call: Call<BaseEntity<FaceAuthResultEntity>>?, t: Throwable?, httpCode: Int) {
            }

            override fun onOtherRet(response: BaseEntity<FaceAuthResultEntity>?, ret: Int) {
            }

            // Closes the spinner opened in init.
            override fun onAfter() {
                dialog?.dismiss()
            }
        })

      initListeners()
    }

    override fun setAppTheme() {
    }

    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getBus().unregister(this)
    }

    /**
     * Invoked through the bus registration made in init, and closes the screen whatever the event
     * holds.
     */
    fun onEvent(event: StatusEvent?) {
        finish()
    }
}
