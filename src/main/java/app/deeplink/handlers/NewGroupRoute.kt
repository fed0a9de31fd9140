/*
 * For the "newgroup" host, shows a progress dialog, asks the server through ChatService whether a
 * group can be created, and opens NewGroupActivity from the callback once data arrives.
 * createIntent only starts this request and returns null, so navigation happens later in the
 * callback rather than through a returned Intent. The dialog is created before the call and handed
 * to the callback, which dismisses it.
 */
package app.deeplink.handlers

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.dialog.ProgressDialogFactory
import com.pelmevex.app204634.activity.Chat.NewGroupActivity
import com.pelmevex.app204634.entity.chat.GroupCanCreateEntity
import com.cyrofen.base.entity.BaseEntity
import retrofit2.Call
import network.api.ChatService
import com.miterix.retrofitutils.RetrofitUtils
import com.pelmevex.app204634.base.retrofit.QfCallback
import com.miterix.utilslibrary.sharedpreferences.SpUtils
import app.router.UrlHandler as UrlHandlerBase

class NewGroupRoute : UrlHandlerBase() {
    override fun matchesHost(context: Context, host: String): Boolean = host == "newgroup"

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        requestCanCreateGroup(context)
        return null
    }

    /**
     * Declared as a nested class, not inner, so it gets the context and the dialog through its
     * constructor instead of from the enclosing route.
     */
    class GroupCanCreateCallback(private val context: Context, private val dialog: ProgressDialog) :
        QfCallback<BaseEntity<GroupCanCreateEntity.GroupCanCreateData?>?>() {
        override fun onAfter() {
            dialog.dismiss()
        }

        override fun onFail(
            call: Call<BaseEntity<GroupCanCreateEntity.GroupCanCreateData?>?>?,
            t: Throwable?,
            httpCode: Int
        ) {
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
        }

        /**
         * Responses with other ret values open nothing, since the body is empty.
         */
        override fun onOtherRet(
            response: BaseEntity<GroupCanCreateEntity.GroupCanCreateData?>?,
            ret: Int
        ) {
        }

        override fun onSuc(response: BaseEntity<GroupCanCreateEntity.GroupCanCreateData?>?) {
            try {
                // A null response or null data skips navigation with no message; any exception
                // thrown while building or starting the Intent is printed and swallowed.
                if (response != null && response.data != null) {
                    // 初始化群头像id
                    SpUtils.getInstance().putString("tempGroupAvatar", "")
                    val intent = Intent(context, NewGroupActivity::class.java)
                    // The server's limit, max and now values are forwarded as extras under the
                    // same names.
                    intent.putExtra("limit", response.data!!.limit)
                    intent.putExtra("max", response.data!!.max)
                    intent.putExtra("now", response.data!!.now)
                    context.startActivity(intent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    fun requestCanCreateGroup(mContext: Context) {
        // The !! throws a NullPointerException if the factory returns null, before any request is
        // sent.
        val dialog = ProgressDialogFactory.create(mContext)!!
        dialog.setMessage("正在加载中")
        dialog.show()
        val call = RetrofitUtils.getInstance().createApi(ChatService::class.java).getCanCreateGroup()
        call.enqueue(GroupCanCreateCallback(mContext, dialog))
    }
}
