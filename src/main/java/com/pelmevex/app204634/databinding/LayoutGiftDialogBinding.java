/*
 * Binds the layout_gift_dialog layout: a LinearLayout root holding a CircleIndicator and a
 * ViewPager. inflate creates the tree and passes it to bind. bind finds the two children by ID,
 * reuses the root as llVip, and only then builds the instance, so all three public fields are
 * non-null.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.CircleIndicator;

public final class LayoutGiftDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleIndicator circleIndicator;

  /**
   * Holds the root LinearLayout, the same object getRoot returns, not a separate child.
   */
  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final ViewPager vpCommon;

  private LayoutGiftDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CircleIndicator circleIndicator, @NonNull LinearLayout llVip,
      @NonNull ViewPager vpCommon) {
    this.rootView = rootView;
    this.circleIndicator = circleIndicator;
    this.llVip = llVip;
    this.vpCommon = vpCommon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_gift_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.circleIndicator;
      CircleIndicator circleIndicator = rootView.findViewById(id);
      if (circleIndicator == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so it can't trigger the missing-view path; a
      // root that is not a LinearLayout throws ClassCastException after circleIndicator has been
      // found.
      LinearLayout llVip = (LinearLayout) rootView;

      id = R.id.vp_common;
      ViewPager vpCommon = rootView.findViewById(id);
      if (vpCommon == null) {
        break missingId;
      }

      return new LayoutGiftDialogBinding((LinearLayout) rootView, circleIndicator, llVip, vpCommon);
    }
    // id here is either R.id.circleIndicator or R.id.vp_common, depending on which lookup returned
    // null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
