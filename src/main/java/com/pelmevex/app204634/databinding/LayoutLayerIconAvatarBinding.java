/*
 * Binds the layout_layer_icon_avatar layout, whose ConstraintLayout root holds a FrameLayout and
 * an ImageView. inflate creates the tree and hands it to bind. bind finds both children by ID and
 * only then builds the instance through the private constructor, so both fields are non-null on
 * any instance.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;

public final class LayoutLayerIconAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flLayerIcons;

  /**
   * Declared as ImageView, so any ImageView subclass under sd_avatar is accepted. findViewById's
   * generic result is cast to this type, and a view of another type there throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView sdAvatar;

  private LayoutLayerIconAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flLayerIcons, @NonNull ImageView sdAvatar) {
    this.rootView = rootView;
    this.flLayerIcons = flLayerIcons;
    this.sdAvatar = sdAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLayerIconAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLayerIconAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout's root; adding it to parent
    // is left to the step below.
    View root = inflater.inflate(R.layout.layout_layer_icon_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLayerIconAvatarBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.fl_layer_icons;
      FrameLayout flLayerIcons = rootView.findViewById(id);
      if (flLayerIcons == null) {
        break missingId;
      }

      id = R.id.sd_avatar;
      ImageView sdAvatar = rootView.findViewById(id);
      if (sdAvatar == null) {
        break missingId;
      }

      return new LayoutLayerIconAvatarBinding((ConstraintLayout) rootView, flLayerIcons, sdAvatar);
    }
    // id is R.id.sd_avatar only if fl_layer_icons was found; otherwise it is R.id.fl_layer_icons
    // and sd_avatar was never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
