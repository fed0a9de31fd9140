/*
 * Binds the dialog_photo layout, a LinearLayout root holding camera and album rows, a cancel row
 * and their image and text views. inflate builds the tree and hands the root to bind, which
 * resolves six child views by ID in field order and passes them to the constructor. The first ID
 * not found ends binding with a NullPointerException naming it, so every field of a built binding
 * is set.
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

public final class DialogPhotoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageCamera;

  @NonNull
  public final LinearLayout linearCancel;

  @NonNull
  public final RelativeLayout relativeAlbum;

  @NonNull
  public final RelativeLayout relativeCamera;

  @NonNull
  public final TextView textAlbum;

  @NonNull
  public final TextView tvLeft;

  public DialogPhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageCamera,
      @NonNull LinearLayout linearCancel, @NonNull RelativeLayout relativeAlbum,
      @NonNull RelativeLayout relativeCamera, @NonNull TextView textAlbum,
      @NonNull TextView tvLeft) {
    this.rootView = rootView;
    this.imageCamera = imageCamera;
    this.linearCancel = linearCancel;
    this.relativeAlbum = relativeAlbum;
    this.relativeCamera = relativeCamera;
    this.textAlbum = textAlbum;
    this.tvLeft = tvLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added to parent before bind runs. If a child is
    // then missing, the exception is thrown after the view is already attached.
    View root = inflater.inflate(R.layout.dialog_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order image_camera, linear_cancel, relative_album, relative_camera,
    // text_album, tv_left. For example, if only relative_camera is missing, the first three
    // succeed, id becomes R.id.relative_camera, and the last two are skipped.
    missingId: {
      id = R.id.image_camera;
      ImageView imageCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageCamera == null) {
        break missingId;
      }

      id = R.id.linear_cancel;
      LinearLayout linearCancel = ViewBindings.findChildViewById(rootView, id);
      if (linearCancel == null) {
        break missingId;
      }

      id = R.id.relative_album;
      RelativeLayout relativeAlbum = ViewBindings.findChildViewById(rootView, id);
      if (relativeAlbum == null) {
        break missingId;
      }

      id = R.id.relative_camera;
      RelativeLayout relativeCamera = ViewBindings.findChildViewById(rootView, id);
      if (relativeCamera == null) {
        break missingId;
      }

      id = R.id.text_album;
      TextView textAlbum = ViewBindings.findChildViewById(rootView, id);
      if (textAlbum == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout. This is checked
      // only after all six children are found.
      return new DialogPhotoBinding((LinearLayout) rootView, imageCamera, linearCancel,
          relativeAlbum, relativeCamera, textAlbum, tvLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
