/*
 * Exposes the two drawee views of an item_forum_publish_recyclerview cell, one for the image and
 * one under a delete-icon id. inflate creates the row and passes it to bind, which finds both
 * children by id and throws naming whichever is missing first. Both fields are SimpleDraweeView,
 * so each matching view in the layout must be that class or a subclass.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A view binding for {@link android.widget.LinearLayout} represented by the
 * {@code item_forum_publish_recyclerview.xml} layout file.
 */
public final class ItemForumPublishRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView iconPicDel;

  @NonNull
  public final SimpleDraweeView itemImage;

  private ItemForumPublishRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView iconPicDel, @NonNull SimpleDraweeView itemImage) {
    this.rootView = rootView;
    this.iconPicDel = iconPicDel;
    this.itemImage = itemImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForumPublishRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForumPublishRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so root is always the row itself and bind can cast it.
    View root = inflater.inflate(R.layout.item_forum_publish_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForumPublishRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The delete icon is looked up first, so if both views are missing the error names
      // icon_pic_del.
      id = R.id.icon_pic_del;
      SimpleDraweeView iconPicDel = rootView.findViewById(id);
      if (iconPicDel == null) {
        break missingId;
      }

      id = R.id.item_image;
      SimpleDraweeView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new ItemForumPublishRecyclerviewBinding((LinearLayout) rootView, iconPicDel,
          itemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
