/*
 * Binds the item_info_flow_big_pic_banner_classic layout, whose root is an RLinearLayout, and
 * holds its banner pager, indicator, content RelativeLayout and top view in final fields. Both
 * inflate overloads end in bind, which checks the views in a fixed order and throws on the first
 * one absent. rlHolder is the root itself rather than a looked-up child, so rlHolder and getRoot()
 * are the same object.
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
import com.qfui.banner.indicator.NormalIndicator;
import com.qfui.banner.view.BannerViewPager;
import com.cyrofen.qfui.rlayout.RLinearLayout;

public final class ItemInfoFlowBigPicBannerClassicBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final BannerViewPager mzBannerViewPager;

  @NonNull
  public final NormalIndicator mzIndicator;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RLinearLayout rlHolder;

  @NonNull
  public final ClassicModuleTopView top;

  private ItemInfoFlowBigPicBannerClassicBinding(@NonNull RLinearLayout rootView,
      @NonNull BannerViewPager mzBannerViewPager, @NonNull NormalIndicator mzIndicator,
      @NonNull RelativeLayout rlContent, @NonNull RLinearLayout rlHolder,
      @NonNull ClassicModuleTopView top) {
    this.rootView = rootView;
    this.mzBannerViewPager = mzBannerViewPager;
    this.mzIndicator = mzIndicator;
    this.rlContent = rlContent;
    this.rlHolder = rlHolder;
    this.top = top;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowBigPicBannerClassicBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowBigPicBannerClassicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_info_flow_big_pic_banner_classic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowBigPicBannerClassicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run banner pager, indicator, content, then top; for example, if only mz_indicator
      // is missing, the pager check passes, id is left at R.id.mz_indicator, and the exception
      // message ends with that id's resource name.
      id = R.id.mz_banner_view_pager;
      BannerViewPager mzBannerViewPager = rootView.findViewById(id);
      if (mzBannerViewPager == null) {
        break missingId;
      }

      id = R.id.mz_indicator;
      NormalIndicator mzIndicator = rootView.findViewById(id);
      if (mzIndicator == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      // The root is cast before the top lookup, so a root that is not an RLinearLayout fails here
      // with ClassCastException even if every child exists.
      RLinearLayout rlHolder = (RLinearLayout) rootView;

      id = R.id.top;
      ClassicModuleTopView top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      return new ItemInfoFlowBigPicBannerClassicBinding((RLinearLayout) rootView,
          mzBannerViewPager, mzIndicator, rlContent, rlHolder, top);
    }
    // Turns the numeric id into its resource name so the message names the view instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
