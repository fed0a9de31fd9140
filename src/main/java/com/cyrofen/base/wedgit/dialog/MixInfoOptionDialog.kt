/*
 * Bottom options sheet for one feed item, built entirely in init from the entity and the current
 * user. Row visibility follows from the admin flag and from whether the item's author is the
 * signed-in user; the copy, blacklist and delete rows are always hidden. Clicks are handled in
 * onClick. A follow toggle goes to the server and, on success, flips entity.isFollowed in place
 * and calls onResult with 8 and the toast text.
 */
package com.cyrofen.base.wedgit.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.MixInfoOptionEntity
import com.miterix.base.R
import com.miterix.dbhelper.utils.UserDataUtils
import com.miterix.retrofitutils.RetrofitUtils
import com.miterix.utilslibrary.DeviceUtils
import com.pelmevex.app204634.activity.LoginActivity
import com.pelmevex.app204634.apiservice.UserService
import com.pelmevex.app204634.base.retrofit.QfCallback
import com.pelmevex.app204634.common.ReportManager
import com.pelmevex.app204634.common.appurl.AppUrlPath
import com.pelmevex.app204634.util.BaseSettingUtils
import com.pelmevex.app204634.util.Utils
import retrofit2.Call

/**
 * Bottom sheet of a mixed feed item: admin manage, report and follow or unfollow its author. A
 * follow change is reported to onResult as state 8 with the toast text.
 */
class MixInfoOptionDialog(
    context: Context,
    private val entity: MixInfoOptionEntity,
    private val showFollow: Boolean,
    private val direct: String?,
    private val onResult: (Int, String?) -> Unit
) : Dialog(context, R.style.DialogTheme), View.OnClickListener {

    private val contentView: View = View.inflate(context, R.layout.dialog_pai_item, null)

    init {
        setContentView(contentView)
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.AnimBottom)
            setLayout(DeviceUtils.screenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        setCanceledOnTouchOutside(true)
        // Compares the author id with the signed-in uid; the user's own items get neither a report
        // row nor a follow row.
        val isSelf = entity.userId == UserDataUtils.getInstance().uid
        // An is_admin of 0 hides the manage row; any other value shows it.
        row(R.id.pai_item_manager).visibility = if (BaseSettingUtils.getInstance().is_admin == 0) View.GONE else View.VISIBLE
        row(R.id.pai_item_copy).visibility = View.GONE
        row(R.id.pai_item_blacklist).visibility = View.GONE
        row(R.id.pai_item_delete).visibility = View.GONE
        row(R.id.pai_item_report).visibility = if (isSelf) View.GONE else View.VISIBLE
        row(R.id.ll_cancenl_follow).visibility = if (showFollow && !isSelf) View.VISIBLE else View.GONE
        // Only these four rows receive clicks.
        for (id in intArrayOf(R.id.pai_item_manager, R.id.pai_item_report, R.id.pai_item_cancel, R.id.ll_cancenl_follow)) {
            row(id).setOnClickListener(this)
        }
    }

    /**
     * The !! makes a missing row id fail at construction instead of later.
     */
    private fun row(id: Int): LinearLayout = contentView.findViewById<LinearLayout>(id)!!

    override fun onClick(v: View) {
        when (v.id) {
            R.id.pai_item_manager -> {
                // Threads (type 1) are managed on the thread admin page, everything else on the side one.
                val url = if (entity.targetType == 1) {
                    AppUrlPath.getFullUrl(AppUrlPath.ADMIN_THREAD) + "?tid=" + entity.targetId + "&uid=" + entity.userId
                } else {
                    AppUrlPath.getFullUrl(AppUrlPath.ADMIN_SIDE) + "?id=" + entity.targetId
                }
                Utils.jumpIntent(context, url, true)
                dismiss()
            }
            R.id.pai_item_report -> {
                // The sheet is dismissed first, so the login page or the report flow opens with it
                // already gone.
                dismiss()
                if (!UserDataUtils.getInstance().isLogin) {
                    context.startActivity(Intent(context, LoginActivity::class.java))
                    return
                }
                // Type 2 goes to reportPai; every other type goes to reportForum.
                if (entity.targetType == 2) {
                    ReportManager.reportPai(context, entity.targetId, entity.userId)
                } else {
                    ReportManager.reportForum(context, entity.targetId, entity.userId)
                }
            }
            // Requests the opposite of the current state: an isFollowed of 1 sends 0, and any
            // other value sends 1.
            R.id.ll_cancenl_follow -> follow(if (entity.isFollowed == 1) 0 else 1)
            R.id.pai_item_cancel -> dismiss()
        }
    }

    private fun follow(follow: Int) {
        RetrofitUtils.getInstance().creatBaseApi(UserService::class.java)
            .followUser(entity.userId.toString(), follow)
            .enqueue(object : QfCallback<BaseEntity<String>>() {
                override fun onSuc(result: BaseEntity<String>?) {
                    val message = if (follow == 1) "关注成功" else "取消关注成功"
                    // Written to the shared entity, so reopening the sheet for the same item
                    // offers the reverse action.
                    entity.isFollowed = follow
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    onResult(8, message)
                }

                // Failures and other return codes leave isFollowed unchanged and do not call
                // onResult.
                override fun onFail(call: Call<BaseEntity<String>>?, t: Throwable?, errCode: Int) {}

                override fun onOtherRet(result: BaseEntity<String>?, ret: Int) {}

                override fun onAfter() {
                    dismiss()
                }
            })
    }
}
