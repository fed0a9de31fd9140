/*
 * Gives typed access to the views of the layout_vip_gift_dialog layout: a LinearLayout root
 * containing a CircleIndicator and an androidx ViewPager. inflate inflates the layout and passes
 * it to bind, which looks up the two children by ID and uses the root itself as llVipGift. If
 * either child is missing, bind throws a NullPointerException that names it. getRoot and llVipGift
 * therefore return the same object.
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

public final class LayoutVipGiftDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleIndicator circleIndicatorVip;

  /**
   * Same object as the root, not looked up by ID.
   */
  @NonNull
  public final LinearLayout llVipGift;

  @NonNull
  public final ViewPager vpVipGift;

  /**
   * Private; only bind constructs instances, with both children confirmed non-null.
   */
  private LayoutVipGiftDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CircleIndicator circleIndicatorVip, @NonNull LinearLayout llVipGift,
      @NonNull ViewPager vpVipGift) {
    this.rootView = rootView;
    this.circleIndicatorVip = circleIndicatorVip;
    this.llVipGift = llVipGift;
    this.vpVipGift = vpVipGift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so addView does the attaching. This requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_vip_gift_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipGiftDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order circleIndicator_vip, then vp_vip_gift. A failure breaks out with id set
    // to the failing view.
    missingId: {
      id = R.id.circleIndicator_vip;
      CircleIndicator circleIndicatorVip = (CircleIndicator) rootView.findViewById(id);
      if (circleIndicatorVip == null) {
        break missingId;
      }

      // The root is cast between the two lookups. A root that is not a LinearLayout throws a
      // ClassCastException before vp_vip_gift is checked.
      LinearLayout llVipGift = (LinearLayout) rootView;

      id = R.id.vp_vip_gift;
      ViewPager vpVipGift = (ViewPager) rootView.findViewById(id);
      if (vpVipGift == null) {
        break missingId;
      }

      // The root appears twice in the arguments: as the private root and as llVipGift.
      return new LayoutVipGiftDialogBinding((LinearLayout) rootView, circleIndicatorVip, llVipGift,
          vpVipGift);
    }
    // Turns the failing numeric id into a resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
