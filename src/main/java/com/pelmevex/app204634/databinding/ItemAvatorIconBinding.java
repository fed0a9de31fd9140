/*
 * Wraps the item_avator_icon layout, whose root view is the only view it exposes. No child lookup
 * happens: bind casts the given view and stores it twice.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemAvatorIconBinding implements ViewBinding {
  @NonNull
  private final SimpleDraweeView rootView;

  /**
   * Same object as rootView, because bind passes the one cast view for both fields.
   */
  @NonNull
  public final SimpleDraweeView ivAvatorIcon;

  private ItemAvatorIconBinding(@NonNull SimpleDraweeView rootView,
      @NonNull SimpleDraweeView ivAvatorIcon) {
    this.rootView = rootView;
    this.ivAvatorIcon = ivAvatorIcon;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatorIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvatorIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_avator_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatorIconBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this explicit check a null root would be stored;
    // the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a SimpleDraweeView.
    SimpleDraweeView ivAvatorIcon = (SimpleDraweeView)rootView;

    return new ItemAvatorIconBinding((SimpleDraweeView) rootView, ivAvatorIcon);
  }
}
