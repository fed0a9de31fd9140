/*
 * Binds the layout_group_qrcode layout: a LinearLayout root with two ImageViews, one
 * RelativeLayout and five TextViews, all required. inflate builds the tree and passes its root to
 * bind. bind checks the eight ids in field order and constructs the binding only when every one
 * resolves. The first unresolved id is reported by name in a NullPointerException.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

/**
 * Binds the views of layout layout_group_qrcode.
 */
public final class LayoutGroupQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGroup;

  /**
   * rlButton is bound with the RelativeLayout type, so the view with id rl_button must be a
   * RelativeLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlButton;

  /**
   * Typed as ImageView, so whatever view carries sdv_qrcode must be an ImageView or a subclass of
   * it.
   */
  @NonNull
  public final ImageView sdvQrcode;

  @NonNull
  public final TextView tvGroupDesc;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvHello;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  /**
   * Parameters follow the same order as the lookups in bind. Five neighbouring TextView parameters
   * mean that swapping two arguments would still compile but bind the wrong views.
   */
  private LayoutGroupQrcodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGroup,
      @NonNull RelativeLayout rlButton, @NonNull ImageView sdvQrcode, @NonNull TextView tvGroupDesc,
      @NonNull TextView tvGroupName, @NonNull TextView tvHello, @NonNull TextView tvSave,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.ivGroup = ivGroup;
    this.rlButton = rlButton;
    this.sdvQrcode = sdvQrcode;
    this.tvGroupDesc = tvGroupDesc;
    this.tvGroupName = tvGroupName;
    this.tvHello = tvHello;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the return value is the layout root, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.layout_group_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupQrcodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup. If tv_hello alone is absent, the five earlier views
      // are found and the message then names tv_hello.
      id = R.id.iv_group;
      ImageView ivGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivGroup == null) {
        break missingId;
      }

      id = R.id.rl_button;
      RelativeLayout rlButton = ViewBindings.findChildViewById(rootView, id);
      if (rlButton == null) {
        break missingId;
      }

      id = R.id.sdv_qrcode;
      ImageView sdvQrcode = ViewBindings.findChildViewById(rootView, id);
      if (sdvQrcode == null) {
        break missingId;
      }

      id = R.id.tv_group_desc;
      TextView tvGroupDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupDesc == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_hello;
      TextView tvHello = ViewBindings.findChildViewById(rootView, id);
      if (tvHello == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The root cast comes last, so all eight child lookups run before a wrong root class is
      // detected.
      return new LayoutGroupQrcodeBinding((LinearLayout) rootView, ivGroup, rlButton, sdvQrcode,
          tvGroupDesc, tvGroupName, tvHello, tvSave, tvShare);
    }
    // Runs only after a break, so id always holds the resource id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
