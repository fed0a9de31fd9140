/*
 * Handles the server reply to a follow request for one feed item. On success it shows a short
 * toast, sets the cached user's is_followed flag, shows the top-right area and hides the follow
 * button in the holder. Other replies, failures and completion are all ignored.
 */
package com.pelmevex.app204634.activity.infoflowmodule

import android.content.Context
import android.widget.Toast
import com.quadalio.module.R
import com.cyrofen.base.entity.BaseEntity
import com.pelmevex.app204634.entity.common.CommonUserEntity
import com.pelmevex.app204634.entity.follow.InfoFollowEntity
import com.pelmevex.app204634.base.retrofit.QfCallback
import retrofit2.Call

class FollowCallback(
    private val context: Context,
    private val entity: InfoFollowEntity?,
    private val holder: InfoFlowFollowViewHolder
) :
    QfCallback<BaseEntity<String>>() {
    override fun onSuc(baseEntity: BaseEntity<String>?) {
        Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show()
        val userEntity: CommonUserEntity? = entity?.user
        // The entity or its user may be null; the follow flag is then skipped, but the holder's
        // views still change.
        if (null != userEntity) {
            userEntity.is_followed = 1
        }
        holder.setVisible(R.id.ll_right_top, true)
        holder.setGone(R.id.iv_follow_info, false)
    }

    override fun onOtherRet(baseEntity: BaseEntity<String>?, ret: Int) {}
    override fun onAfter() {}
    override fun onFail(call: Call<BaseEntity<String>>?, t: Throwable?, httpCode: Int) {}
}
