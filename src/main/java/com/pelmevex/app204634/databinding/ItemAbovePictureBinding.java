/*
 * Binds the item_above_picture layout, a LinearLayout holding a RecyclerView and a
 * ClassicModuleTopView header. inflate builds the tree and hands it to bind, which looks up
 * rv_item_above_picture and then topView_item_above_picture. If either is absent, bind throws a
 * NullPointerException naming it; otherwise the binding keeps the two views and the root for the
 * caller.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;

/** LCOV_EXCL_START */
public final class ItemAbovePictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvItemAbovePicture;

  /**
   * Typed as the app's ClassicModuleTopView; the view at this id must be that class or a subclass
   * for the cast in bind to succeed.
   */
  @NonNull
  public final ClassicModuleTopView topViewItemAbovePicture;

  private ItemAbovePictureBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvItemAbovePicture,
      @NonNull ClassicModuleTopView topViewItemAbovePicture) {
    this.rootView = rootView;
    this.rvItemAbovePicture = rvItemAbovePicture;
    this.topViewItemAbovePicture = topViewItemAbovePicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAbovePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an item with no parent, for example to be added to a list later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAbovePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the return value is the item root even when a parent supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.item_above_picture, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAbovePictureBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress so the error path below can name it.
    int id;
    missingId: {
      id = R.id.rv_item_above_picture;
      RecyclerView rvItemAbovePicture = (RecyclerView) rootView.findViewById(id);
      if (rvItemAbovePicture == null) {
        break missingId;
      }

      // Checked only after the RecyclerView was found, so a tree missing both views reports
      // rv_item_above_picture.
      id = R.id.topView_item_above_picture;
      ClassicModuleTopView topViewItemAbovePicture =
          (ClassicModuleTopView) rootView.findViewById(id);
      if (topViewItemAbovePicture == null) {
        break missingId;
      }

      return new ItemAbovePictureBinding((LinearLayout) rootView, rvItemAbovePicture,
          topViewItemAbovePicture);
    }
    // Uses the resource name, not the numeric id, in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
/** LCOV_EXCL_STOP */
