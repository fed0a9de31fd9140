/*
 * Opens the photo viewer for a top comment's attachments when its image area is tapped. The
 * comment is read from an AtomicReference at tap time, so the listener uses whatever comment the
 * reference holds then. Each attachment's url becomes one PhotoPreviewEntity.
 */
package com.pelmevex.app204634.activity.infoflowmodule

import android.content.Context
import android.content.Intent
import com.cyrofen.base.entity.follow.TopComment
import com.pelmevex.app204634.entity.photo.PhotoPreviewEntity
import com.cyrofen.base.router.QfRouterClass
import com.cyrofen.base.wedgit.TextEllipsizeLayout
import java.util.concurrent.atomic.AtomicReference
import com.cyrofen.base.router.RouterHelper

class TopCommentPhotoListener(
    private val comment: AtomicReference<TopComment?>,
    private val context: Context
) : TextEllipsizeLayout.OnContentClickListener {
    override fun onTextClick() {
    }

    override fun onImageClick() {
        val photoList = java.util.ArrayList<PhotoPreviewEntity>()
        // A null attachment list gives an empty photo list, and the viewer still opens at position
        // 0.
        for (i in 0 until (comment.get()!!.attaches?.size ?: 0)) {
            val attach = comment.get()!!.attaches?.get(i)
            val photoPreviewEntity = PhotoPreviewEntity()
            photoPreviewEntity.src = attach?.url
            photoList.add(photoPreviewEntity)
        }
        val it = Intent(context, RouterHelper.getActivityClass(QfRouterClass.PhotoSeeAndSaveChatActivity))
        it.putExtra("photo_list", photoList)
        it.putExtra("position", 0)
        it.putExtra("hide_num", false)
        context.startActivity(it)
    }
}
