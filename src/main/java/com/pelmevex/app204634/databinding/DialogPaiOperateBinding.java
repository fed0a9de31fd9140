/*
 * Binds the dialog_pai_operate layout, a LinearLayout root with four buttons. inflate builds the
 * tree and hands the root to bind. bind resolves the default album, open photo gallery, take
 * picture and cancel buttons in that order and passes them to the constructor, whose final fields
 * keep them from then on.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

public final class DialogPaiOperateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDefaultAlbum;

  @NonNull
  public final Button btnOpenPhotoGallery;

  @NonNull
  public final Button btnTakePicture;

  /**
   * Looked up by R.id.cancel; the field name differs from that ID, so search the layout for cancel
   * when changing it.
   */
  @NonNull
  public final Button cancelButton;

  public DialogPaiOperateBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDefaultAlbum, @NonNull Button btnOpenPhotoGallery,
      @NonNull Button btnTakePicture, @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.btnDefaultAlbum = btnDefaultAlbum;
    this.btnOpenPhotoGallery = btnOpenPhotoGallery;
    this.btnTakePicture = btnTakePicture;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaiOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaiOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get layout params; the attaching is done by addView below,
    // so a single flag controls it.
    View root = inflater.inflate(R.layout.dialog_pai_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaiOperateBinding bind(@NonNull View rootView) {
    int id;
    // The first missing button ends the block with id set to that button's ID. For example, a
    // layout without btn_take_picture fails naming btn_take_picture, and cancel is never searched.
    missingId: {
      id = R.id.btn_default_album;
      Button btnDefaultAlbum = ViewBindings.findChildViewById(rootView, id);
      if (btnDefaultAlbum == null) {
        break missingId;
      }

      id = R.id.btn_open_photo_gallery;
      Button btnOpenPhotoGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenPhotoGallery == null) {
        break missingId;
      }

      id = R.id.btn_take_picture;
      Button btnTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePicture == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Reached only when all four buttons were found. The cast then requires the root to be a
      // LinearLayout.
      return new DialogPaiOperateBinding((LinearLayout) rootView, btnDefaultAlbum,
          btnOpenPhotoGallery, btnTakePicture, cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
