/*
 * Binds the guide screen, whose root is a RelativeLayout, to typed references to an ImageButton, a
 * LinearLayout, a SurfaceView and a ViewPager. inflate builds the layout and always finishes in
 * bind. bind looks up the four children by id in order and throws NullPointerException naming the
 * first one not found. No field other than rootView refers to the root.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app204634.R;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnEnter;

  @NonNull
  public final LinearLayout llGuidePoints;

  /**
   * Field names differ in case from their ids: surfaceView binds R.id.surfaceview and viewPager
   * binds R.id.viewpager.
   */
  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final ViewPager viewPager;

  public ActivityGuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnEnter,
      @NonNull LinearLayout llGuidePoints, @NonNull SurfaceView surfaceView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.llGuidePoints = llGuidePoints;
    this.surfaceView = surfaceView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the root itself while parent still shapes its LayoutParams;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id set to the missing view.
    int id;
    missingId: {
      id = R.id.btn_enter;
      ImageButton btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      // Example: if llGuidePoints is absent, btn_enter is found, id becomes R.id.llGuidePoints,
      // and the message names that id.
      id = R.id.llGuidePoints;
      LinearLayout llGuidePoints = ViewBindings.findChildViewById(rootView, id);
      if (llGuidePoints == null) {
        break missingId;
      }

      id = R.id.surfaceview;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, after all four lookups succeed, so a root of
      // another type passes every lookup and then throws ClassCastException.
      return new ActivityGuideBinding((RelativeLayout) rootView, btnEnter, llGuidePoints,
          surfaceView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
