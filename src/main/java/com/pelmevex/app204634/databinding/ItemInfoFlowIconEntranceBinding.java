/*
 * Binds the item_info_flow_icon_entrance layout to typed fields. Under a RelativeLayout root,
 * these are a CircleIndicator, a ClassicModuleTopView and a WrapContentHeightViewPager. inflate
 * builds the view tree and hands it to bind. bind finds the three views by ID in order and throws,
 * naming the first one that is missing. Otherwise it stores them through the private constructor.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app204634.wedgit.CircleIndicator;
import com.pelmevex.app204634.wedgit.WrapContentHeightViewPager;

public final class ItemInfoFlowIconEntranceBinding implements ViewBinding {
  /**
   * This is the RelativeLayout root returned by getRoot. The cast to this type happens only after
   * all three lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleIndicator circleIndicator;

  @NonNull
  public final ClassicModuleTopView top;

  @NonNull
  public final WrapContentHeightViewPager viewpager;

  /**
   * This constructor is only called from bind, with views that have already passed their null
   * checks.
   */
  private ItemInfoFlowIconEntranceBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleIndicator circleIndicator, @NonNull ClassicModuleTopView top,
      @NonNull WrapContentHeightViewPager viewpager) {
    this.rootView = rootView;
    this.circleIndicator = circleIndicator;
    this.top = top;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowIconEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowIconEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root. A non-null parent still
    // decides the root's layout params.
    View root = inflater.inflate(R.layout.item_info_flow_icon_entrance, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowIconEntranceBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its ID.
    int id;
    missingId: {
      // Order is circleIndicator, then top, then viewpager. If several are absent, only the first
      // in this order is reported, because the break leaves id on it.
      id = R.id.circleIndicator;
      CircleIndicator circleIndicator = rootView.findViewById(id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.top;
      ClassicModuleTopView top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.viewpager;
      WrapContentHeightViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Cast of the root. A root that is not a RelativeLayout throws ClassCastException here
      // instead of the missing-view exception.
      return new ItemInfoFlowIconEntranceBinding((RelativeLayout) rootView, circleIndicator, top,
          viewpager);
    }
    // Only reached after a break. For example, a missing viewpager gives a message ending in
    // id/viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
