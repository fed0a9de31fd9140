/*
 * Binds the item_info_flow_big_pic_banner layout by inflating it, then looking up its banner
 * pager, content container and top view by id and holding them in final fields with the root. Both
 * inflate overloads end in bind, so every path runs the same lookups and fails the same way when a
 * view is missing. rlHolder is not looked up: it is the root view itself, so it and getRoot()
 * return the same LinearLayout.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.qfui.banner.view.BannerViewPager;
import com.cyrofen.qfui.rlayout.RRelativeLayout;

public final class ItemInfoFlowBigPicBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerViewPager mzBannerViewPager;

  @NonNull
  public final RRelativeLayout rlContent;

  @NonNull
  public final LinearLayout rlHolder;

  @NonNull
  public final ClassicModuleTopView top;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private ItemInfoFlowBigPicBannerBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager mzBannerViewPager, @NonNull RRelativeLayout rlContent,
      @NonNull LinearLayout rlHolder, @NonNull ClassicModuleTopView top) {
    this.rootView = rootView;
    this.mzBannerViewPager = mzBannerViewPager;
    this.rlContent = rlContent;
    this.rlHolder = rlHolder;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowBigPicBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowBigPicBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so a non-null parent still supplies layout params, then
    // adds the view by hand; a true attachToParent therefore needs a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.item_info_flow_big_pic_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowBigPicBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mz_banner_view_pager;
      BannerViewPager mzBannerViewPager = rootView.findViewById(id);
      if (mzBannerViewPager == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RRelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      // The root doubles as rlHolder; the cast throws ClassCastException if bind is handed a view
      // that is not a LinearLayout.
      LinearLayout rlHolder = (LinearLayout) rootView;

      id = R.id.top;
      ClassicModuleTopView top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      return new ItemInfoFlowBigPicBannerBinding((LinearLayout) rootView, mzBannerViewPager,
          rlContent, rlHolder, top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
