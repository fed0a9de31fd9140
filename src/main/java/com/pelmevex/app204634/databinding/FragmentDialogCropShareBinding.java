/*
 * Binds the fragment_dialog_crop_share layout: a LinearLayout root holding a close area, a close
 * button, an ImageView and a RecyclerView, all required. inflate builds and optionally attaches
 * the tree, then delegates to bind. bind resolves the four ids in order and returns a binding only
 * if each was found. A missing id ends in a NullPointerException that carries its resource name.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

/**
 * Binds the views of layout fragment_dialog_crop_share.
 */
public final class FragmentDialogCropShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * closeArea and closeButton are both plain View fields. Each is checked only for existence,
   * never for its class.
   */
  @NonNull
  public final View closeArea;

  @NonNull
  public final View closeButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView shareRecyclerView;

  private FragmentDialogCropShareBinding(@NonNull LinearLayout rootView, @NonNull View closeArea,
      @NonNull View closeButton, @NonNull ImageView imageView,
      @NonNull RecyclerView shareRecyclerView) {
    this.rootView = rootView;
    this.closeArea = closeArea;
    this.closeButton = closeButton;
    this.imageView = imageView;
    this.shareRecyclerView = shareRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCropShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCropShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching, so the root view itself is returned.
    // With attachToParent true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_dialog_crop_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCropShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If close_area is missing, the break happens before any other lookup, so a layout missing
      // several of these views reports only the first in this order.
      id = R.id.close_area;
      View closeArea = ViewBindings.findChildViewById(rootView, id);
      if (closeArea == null) {
        break missingId;
      }

      id = R.id.close_button;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The typed assignment casts the result, so a view with id imageView that is not an
      // ImageView throws ClassCastException instead of breaking to the error path.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.share_recyclerView;
      RecyclerView shareRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shareRecyclerView == null) {
        break missingId;
      }

      return new FragmentDialogCropShareBinding((LinearLayout) rootView, closeArea, closeButton,
          imageView, shareRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
