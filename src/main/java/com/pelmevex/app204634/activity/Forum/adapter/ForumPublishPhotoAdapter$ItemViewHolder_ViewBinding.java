/*
 * Binds the photo image and delete badge of a ForumPublishPhotoAdapter row holder by id, and
 * releases both again on unbind; ButterKnife.bind in the holder's constructor reaches this
 * binding.
 */
package com.pelmevex.app204634.activity.Forum.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app204634.R;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

public class ForumPublishPhotoAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    public ForumPublishPhotoAdapter.ItemViewHolder target;

    @UiThread
    public ForumPublishPhotoAdapter$ItemViewHolder_ViewBinding(ForumPublishPhotoAdapter.ItemViewHolder itemViewHolder, View view) {
        this.target = itemViewHolder;
        // The optional lookup leaves a field null when the layout lacks that id, instead of
        // failing the bind.
        itemViewHolder.image = Utils.findOptionalViewAsType(view, R.id.item_image, "field 'image'", SimpleDraweeView.class);
        itemViewHolder.icon_pic_del = Utils.findOptionalViewAsType(view, R.id.icon_pic_del, "field 'icon_pic_del'", SimpleDraweeView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ForumPublishPhotoAdapter.ItemViewHolder temp = ForumPublishPhotoAdapter$ItemViewHolder_ViewBinding.this.target;
        // A second unbind fails here, because the first one already set target to null.
        if (temp == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        ForumPublishPhotoAdapter$ItemViewHolder_ViewBinding.this.target = null;
        temp.image = null;
        temp.icon_pic_del = null;
    }
}
