/*
 * Opens a photo viewer when the image area of a followed content item is tapped. Each attachment's
 * big_url becomes one PhotoPreviewEntity, and the list goes in an Intent to the activity the
 * router resolves for the photo-save screen.
 */
package com.pelmevex.app204634.activity.infoflowmodule

import android.content.Context
import android.content.Intent
import com.pelmevex.app204634.entity.follow.Content
import com.pelmevex.app204634.entity.photo.PhotoPreviewEntity
import com.cyrofen.base.router.QfRouterClass
import com.cyrofen.base.wedgit.TextEllipsizeLayout
import com.cyrofen.base.router.RouterHelper

class ContentPhotoListener(private val content: Content, private val context:Context) :
    TextEllipsizeLayout.OnContentClickListener {
    override fun onTextClick() {
    }

    override fun onImageClick() {
        val photoList = java.util.ArrayList<PhotoPreviewEntity>()
        // Attachments are copied in order, so each index in the viewer's list matches the same
        // attachment index.
        for (i in 0 until (content.attaches?.size!!)) {
            val photoPreviewEntity = PhotoPreviewEntity()
            photoPreviewEntity.src = content.attaches!![i].big_url
            photoList.add(photoPreviewEntity)
        }
        // The viewer starts at position 0, the first attachment, and keeps its counter visible.
        val it = Intent(context, RouterHelper.getActivityClass(QfRouterClass.PhotoSeeAndSaveChatActivity))
        it.putExtra("photo_list", photoList)
        it.putExtra("position", 0)
        it.putExtra("hide_num", false)
        context.startActivity(it)
    }
}
