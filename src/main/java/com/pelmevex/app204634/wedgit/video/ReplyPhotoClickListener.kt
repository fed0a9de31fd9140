/*
 * Opens a photo viewer for a reply's attachments. Each attachment's origin_url becomes a
 * PhotoPreviewEntity, and the list goes to the routed PhotoSeeAndSaveChatActivity, which opens on
 * the first image.
 */
package com.pelmevex.app204634.wedgit.video

import android.content.Intent
import android.view.View
import com.pelmevex.app204634.entity.common.CommonAttachEntity
import com.pelmevex.app204634.entity.pai.newpai.PaiReplyEntity
import com.pelmevex.app204634.entity.photo.PhotoPreviewEntity
import com.cyrofen.base.router.QfRouterClass
import java.io.Serializable
import com.cyrofen.base.router.RouterHelper
import com.pelmevex.app204634.wedgit.listener.NoDoubleClickListener

class ReplyPhotoClickListener(private val entity: PaiReplyEntity, private val view: VideoAllReplyView) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View) {

        var photoLists = ArrayList<PhotoPreviewEntity>()
        for (i in entity.attaches.indices) {
            var photo = PhotoPreviewEntity()
            // Each attachment is cast to CommonAttachEntity; any other type throws a
            // ClassCastException here.
            photo.src = (entity.attaches[i] as CommonAttachEntity).origin_url
            photoLists.add(photo)
        }
        // With no attachments, no activity starts. Three attachments give three entries, and
        // position 0 opens the viewer on the first one.
        if (photoLists.size > 0) {
            val intent = Intent(view.context, RouterHelper.routeOf(QfRouterClass.PhotoSeeAndSaveChatActivity))
            intent.putExtra("photo_list", photoLists as Serializable?)
            intent.putExtra("position", 0)
            intent.putExtra("hide_num", false)
            view.context?.startActivity(intent)
        }
    }
}
