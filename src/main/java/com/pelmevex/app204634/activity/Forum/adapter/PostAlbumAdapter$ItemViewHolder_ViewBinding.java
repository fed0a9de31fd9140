/*
 * Binds the photo image and delete badge of a PostAlbumAdapter row holder by id, and releases both
 * again on unbind; ButterKnife.bind in the holder's constructor reaches this binding.
 */
package com.pelmevex.app204634.activity.Forum.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app204634.R;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

public class PostAlbumAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    public PostAlbumAdapter.ItemViewHolder target;

    @UiThread
    public PostAlbumAdapter$ItemViewHolder_ViewBinding(PostAlbumAdapter.ItemViewHolder itemViewHolder, View view) {
        this.target = itemViewHolder;
        // A layout without one of these ids leaves that field null instead of failing the bind.
        itemViewHolder.image = Utils.findOptionalViewAsType(view, R.id.item_image, "field 'image'", SimpleDraweeView.class);
        itemViewHolder.icon_pic_del = Utils.findOptionalViewAsType(view, R.id.icon_pic_del, "field 'icon_pic_del'", SimpleDraweeView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        PostAlbumAdapter.ItemViewHolder temp = PostAlbumAdapter$ItemViewHolder_ViewBinding.this.target;
        // Calling unbind twice fails here, because the first call cleared target.
        if (temp == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        PostAlbumAdapter$ItemViewHolder_ViewBinding.this.target = null;
        temp.image = null;
        temp.icon_pic_del = null;
    }
}
