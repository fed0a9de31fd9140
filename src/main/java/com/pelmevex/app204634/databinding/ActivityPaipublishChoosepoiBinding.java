/*
 * Binds the activity_paipublish_choosepoi layout: its root LinearLayout plus three image buttons,
 * a recycler view, a title text view, a frame layout, an image view and a relative layout, each
 * exposed as a typed field. inflate creates the view tree and passes it to bind. bind resolves the
 * eight ids in order and either constructs the binding or throws, naming the first id that is
 * missing.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

public final class ActivityPaipublishChoosepoiBinding implements ViewBinding {
  /**
   * Unlike the other fields, the root is not looked up by id; bind casts the view it receives and
   * stores that.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton btnResetLocation;

  @NonNull
  public final ImageButton btnZoomIn;

  @NonNull
  public final ImageButton btnZoomOut;

  @NonNull
  public final RecyclerView choosepoiRecyclerView;

  @NonNull
  public final TextView choosepoiTitle;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ImageView imvCenterMark;

  @NonNull
  public final RelativeLayout rlFinish;

  public ActivityPaipublishChoosepoiBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnResetLocation, @NonNull ImageButton btnZoomIn,
      @NonNull ImageButton btnZoomOut, @NonNull RecyclerView choosepoiRecyclerView,
      @NonNull TextView choosepoiTitle, @NonNull FrameLayout framelayout,
      @NonNull ImageView imvCenterMark, @NonNull RelativeLayout rlFinish) {
    this.rootView = rootView;
    this.btnResetLocation = btnResetLocation;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.choosepoiRecyclerView = choosepoiRecyclerView;
    this.choosepoiTitle = choosepoiTitle;
    this.framelayout = framelayout;
    this.imvCenterMark = imvCenterMark;
    this.rlFinish = rlFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaipublishChoosepoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaipublishChoosepoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and attachToParent
    // true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_paipublish_choosepoi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaipublishChoosepoiBinding bind(@NonNull View rootView) {
    // id keeps the value of the last attempted lookup, so after a break it identifies the view
    // that was not found.
    int id;
    missingId: {
      // The order matters for errors: if btn_zoom_out is absent, the message names it and the
      // later ids, such as rl_finish, are never searched.
      id = R.id.btn_reset_location;
      ImageButton btnResetLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnResetLocation == null) {
        break missingId;
      }

      id = R.id.btn_zoom_in;
      ImageButton btnZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomIn == null) {
        break missingId;
      }

      id = R.id.btn_zoom_out;
      ImageButton btnZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomOut == null) {
        break missingId;
      }

      id = R.id.choosepoi_recyclerView;
      RecyclerView choosepoiRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (choosepoiRecyclerView == null) {
        break missingId;
      }

      id = R.id.choosepoi_title;
      TextView choosepoiTitle = ViewBindings.findChildViewById(rootView, id);
      if (choosepoiTitle == null) {
        break missingId;
      }

      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.imv_center_mark;
      ImageView imvCenterMark = ViewBindings.findChildViewById(rootView, id);
      if (imvCenterMark == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      // The root cast happens only here, after all eight lookups, so a root of another class
      // throws ClassCastException only once every child id has been found.
      return new ActivityPaipublishChoosepoiBinding((LinearLayout) rootView, btnResetLocation,
          btnZoomIn, btnZoomOut, choosepoiRecyclerView, choosepoiTitle, framelayout, imvCenterMark,
          rlFinish);
    }
    // Reached only through a break; the resource name makes the message readable instead of
    // showing a bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
