/*
 * Handles the "user_face_authentication" host by asking the server for the face-auth status, then
 * acting on the answer asynchronously instead of returning an intent. A guest is sent to login
 * first. createIntent returns null on every path, and any screen change happens later in
 * FaceAuthCallback.onSuc. Depending on the status, onSuc starts the identification screen, shows a
 * notice dialog or opens the result screen.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.api.UserApi
import com.pelmevex.app204634.activity.My.identification.IdentificationInfoActivity
import com.pelmevex.app204634.activity.My.identification.VerifiedResultActivity
import com.pelmevex.app204634.util.PageNavigator
import com.pelmevex.app204634.wedgit.dialog.OneButtonDialog
import com.quadalio.baidu.R
import com.cyrofen.base.entity.BaseEntity
import com.pelmevex.app204634.entity.my.FaceAuthResultEntity
import com.miterix.utilslibrary.ActivityUtils
import com.miterix.dbhelper.utils.UserDataUtils
import com.pelmevex.app204634.base.retrofit.QfCallback
import com.miterix.retrofitutils.RetrofitUtils
import retrofit2.Call
import app.router.UrlHandler as RouteHandler

class FaceAuthRouteHandler : RouteHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "user_face_authentication"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (!UserDataUtils.getInstance().isLogin()) {
            PageNavigator.startLoginActivity(context)
            return null
        }
        // The request is queued with 0 as its argument, and null is returned at once. The only
        // visible outcome is whatever the callback later does.
        RetrofitUtils.getInstance().create(UserApi::class.java).getFaceAuthStatus(0).enqueue(FaceAuthCallback(context))
        return null
    }

    /**
     * Keeps the Context given to createIntent so it can start activities after the response
     * arrives.
     */
    class FaceAuthCallback(private val context: Context) :
        QfCallback<BaseEntity<FaceAuthResultEntity>>() {
        override fun onSuc(response: BaseEntity<FaceAuthResultEntity>?) {
            if (response?.data?.status == -1) { // 去进行人脸识别
                context.startActivity(Intent(context, IdentificationInfoActivity::class.java))
            } else if (response?.data?.status == 1) { // 已通过认证
                // The dialog is built on the current top activity rather than on the stored
                // context. The button colour, however, is read from the stored context's
                // resources.
                val dialog = OneButtonDialog.create(ActivityUtils.getTopActivity())
                dialog.setTitleText("提醒").setContentText("您的身份信息已在当地相关网站提交，并审核通过。文明上网，遵守网络道德规范。")
                    .setOkText("好的")
                    .setOkTextColor(context.getResources().getColor(R.color.color_4B8DFF))
                    .setOkClickListener(View.OnClickListener { v: View? ->
                        dismissDialog(
                            dialog,
                            v
                        )
                    })
                dialog.show()
            } else {
                // Every other status lands here. So does a null response or null data, because the
                // safe calls make both comparisons false.
                context.startActivity(Intent(context, VerifiedResultActivity::class.java))
            }
        }

        /**
         * Called from the OK button listener. It only dismisses the dialog it is given.
         */
        fun dismissDialog(dialog: OneButtonDialog, v: View?) {
            dialog.dismiss()
        }

        /**
         * onFail, onAfter and onOtherRet have empty bodies. A failed request or a non-success
         * return code therefore ends with no screen opened and no message shown.
         */
        override fun onFail(call: Call<BaseEntity<FaceAuthResultEntity>>?, t: Throwable?, httpCode: Int) {}

        override fun onAfter() {}
        override fun onOtherRet(response: BaseEntity<FaceAuthResultEntity>?, ret: Int) {}
    }
}
