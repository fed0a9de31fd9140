/*
 * Turns the server's share info for a followed feed item into a ShareEntity and a
 * LocalShareEntity, then installs both on the ShareHelper. The reply is ignored if it has no data
 * or no share block, and non-success replies and failures are ignored too. Missing fields get
 * fallbacks: a title built from the author's username, an empty url and image, and a red packet id
 * of 0.
 */
package com.pelmevex.app204634.activity.infoflowmodule

import android.content.Context
import android.text.TextUtils
import com.cyrofen.base.entity.BaseEntity
import com.pelmevex.app204634.entity.follow.InfoFollowEntity
import com.pelmevex.app204634.entity.video.VideoShareInfoEntity
import com.pelmevex.app204634.entity.webview.LocalShareEntity
import com.pelmevex.app204634.entity.webview.ShareEntity
import com.cyrofen.base.wedgit.share.ShareListener
import com.cyrofen.skinlibrary.helper.ConfigHelper
import app.dialog.ShareHelper
import com.pelmevex.app204634.base.retrofit.QfCallback
import retrofit2.Call

class ShareInfoCallback(
    private val entity: InfoFollowEntity,
    private val context: Context,
    private val videoUrl: String?,
    private val shareHelper: ShareHelper
) : QfCallback<BaseEntity<VideoShareInfoEntity>?>() {

    override fun onSuc(baseEntity: BaseEntity<VideoShareInfoEntity>?) {
        if (null == baseEntity?.data || null == baseEntity.data.share) {
            return
        }
        val share = baseEntity.data.share!!
        val id = entity.target_id.toString() + ""
        val title =
            if (!TextUtils.isEmpty(share.title)) share.title else "来自" + entity.user.username.toString() + "的" + ConfigHelper.getPaiName(
                context
            )
        val content = share.content
        val url = if (TextUtils.isEmpty(share.url)) "" else share.url
        val image =
            if (TextUtils.isEmpty(share.image)) "" else share.image
        // redId stays 0 when the reply has no red package or its id is null. The same value is
        // used as the red id in both entities and as the local entity's pid.
        var redId = 0
        if (baseEntity.data.red_package?.id == null) {
            redId = 0
        } else {
            redId = baseEntity.data.red_package?.id!!
        }
        val shareEntity = ShareEntity(
            id,
            title,
            url,
            content,
            image,
            if (entity.target_type == 1) 0 else 1,
            redId,
            entity.feed.redpkg,
            1,
            share.getDirect()
        )
        shareEntity.wxParams = share.wxMiniProgram
        val localShareEntity = LocalShareEntity(
            id,
            url,
            if (entity.target_type == 1) 0 else 1,
            redId,
            entity.feed.redpkg,
            (baseEntity.data.collect)!!,
            null
        )
        localShareEntity.authorId = entity.user.user_id
        // The report fields take the item's author id, report type 1 and the target id.
        localShareEntity.reportUid = entity.user.user_id
        localShareEntity.reportType = 1
        localShareEntity.reportBelongId = entity.target_id
        localShareEntity.videoUrl = videoUrl
        localShareEntity.pid = redId
        localShareEntity.videoAllow = baseEntity.data.download!!
        localShareEntity.settTitle(title)
        shareHelper.setShareData(shareEntity, localShareEntity)
        shareHelper.setShareListener(ShareStateListener())
    }

    override fun onOtherRet(t: BaseEntity<VideoShareInfoEntity>?, ret: Int) {}
    override fun onAfter() {}
    override fun onFail(
        call: Call<BaseEntity<VideoShareInfoEntity>?>?,
        t: Throwable?,
        httpCode: Int
    ) {
    }

    // Keeps the default share-state handling
    class ShareStateListener : ShareListener() {
        override fun onStateChanged(state: Int) {
            super.onStateChanged(state)
        }
    }
}
