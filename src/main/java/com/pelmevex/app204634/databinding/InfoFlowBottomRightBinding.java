/*
 * Binds the info_flow_bottom_right layout, a LinearLayout root with an ImageView at imv_camera and
 * a TextView at tv_time. inflate creates that tree and forwards it to bind. bind looks up both
 * children in that order and fails with a NullPointerException naming the first one missing.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;

/** LCOV_EXCL_START */
public final class InfoFlowBottomRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvCamera;

  @NonNull
  public final TextView tvTime;

  private InfoFlowBottomRightBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvCamera,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imvCamera = imvCamera;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoFlowBottomRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree with no parent; attaching it is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoFlowBottomRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is done manually below so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.info_flow_bottom_right, parent, false);
    // A null parent combined with a true flag makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoFlowBottomRightBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the view that was not found; if
    // imv_camera is absent, tv_time is never looked up.
    int id;
    missingId: {
      id = R.id.imv_camera;
      ImageView imvCamera = (ImageView) rootView.findViewById(id);
      if (imvCamera == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root class throws ClassCastException
      // here.
      return new InfoFlowBottomRightBinding((LinearLayout) rootView, imvCamera, tvTime);
    }
    // Converts the value held in id into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
/** LCOV_EXCL_STOP */
