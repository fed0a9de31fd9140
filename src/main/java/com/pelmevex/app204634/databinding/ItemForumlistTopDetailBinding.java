/*
 * Binds the item_forumlist_top_detail row, a RelativeLayout holding two text views. Both inflate
 * paths end in bind, which looks up img_ding, then tv_top_title, and throws naming the first id
 * that returns null. The resulting holder keeps fixed references, and getRoot returns the
 * RelativeLayout.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;

/**
 * A view binding for {@link android.widget.RelativeLayout} represented by the
 * {@code item_forumlist_top_detail.xml} layout file.
 */
public final class ItemForumlistTopDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView despite its prefix. The view under img_ding must be a TextView or subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final TextView imgDing;

  @NonNull
  public final TextView tvTopTitle;

  private ItemForumlistTopDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView imgDing, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.imgDing = imgDing;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForumlistTopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForumlistTopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off keeps root as the row; an attach request with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.item_forumlist_top_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForumlistTopDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up before tv_top_title, so it is the one reported when both are missing.
      id = R.id.img_ding;
      TextView imgDing = rootView.findViewById(id);
      if (imgDing == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = rootView.findViewById(id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new ItemForumlistTopDetailBinding((RelativeLayout) rootView, imgDing, tvTopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
