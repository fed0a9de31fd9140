/*
 * Binds the item_info_flow_viewpager_ad_pai layout, a RelativeLayout root, to an
 * AutoCircleIndicator and an AutoViewPager, and exposes the root a second time as
 * discoverViewpagerLayout. inflate creates the layout and hands its root to bind. bind finds the
 * two children by id, throwing on the first missing one, and fills the root-based field from the
 * root itself.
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
import com.cyrofen.base.autoviewpager.AutoCircleIndicator;
import com.cyrofen.base.autoviewpager.AutoViewPager;

public final class ItemInfoFlowViewpagerAdPaiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCircleIndicator circleIndicator;

  /**
   * Same object as rootView and getRoot(); bind assigns the root directly instead of looking it
   * up.
   */
  @NonNull
  public final RelativeLayout discoverViewpagerLayout;

  @NonNull
  public final AutoViewPager viewpager;

  private ItemInfoFlowViewpagerAdPaiBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCircleIndicator circleIndicator,
      @NonNull RelativeLayout discoverViewpagerLayout, @NonNull AutoViewPager viewpager) {
    this.rootView = rootView;
    this.circleIndicator = circleIndicator;
    this.discoverViewpagerLayout = discoverViewpagerLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowViewpagerAdPaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowViewpagerAdPaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. With attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_info_flow_viewpager_ad_pai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowViewpagerAdPaiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      AutoCircleIndicator circleIndicator = (AutoCircleIndicator) rootView.findViewById(R.id.circleIndicator);
      if (circleIndicator == null) {
        id = R.id.circleIndicator;
        break missingId;
      }

      // No null check here because the root itself fills this field, so only the cast to
      // RelativeLayout can fail, with ClassCastException.
      RelativeLayout discoverViewpagerLayout = (RelativeLayout) rootView;

      AutoViewPager viewpager = (AutoViewPager) rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        id = R.id.viewpager;
        break missingId;
      }

      return new ItemInfoFlowViewpagerAdPaiBinding((RelativeLayout) rootView, circleIndicator,
          discoverViewpagerLayout, viewpager);
    }
    // Maps the id recorded before the break to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
