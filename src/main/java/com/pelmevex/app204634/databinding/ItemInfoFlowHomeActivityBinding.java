/*
 * Gives typed access to the twelve ID-bearing views of the item_info_flow_home_activity layout,
 * whose root is a LinearLayout. Both inflate overloads end in bind, which finds each view under
 * its ID in a fixed order. The first one that is null aborts the method with an exception that
 * names that ID. When all are found, the private constructor stores them in final fields. No
 * sub-layout is wrapped in a binding of its own here.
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

import com.pelmevex.app204634.AspectRatioImageView;
import com.pelmevex.app204634.R;

public final class ItemInfoFlowHomeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityStateNotRunning;

  @NonNull
  public final TextView activityStateRunning;

  @NonNull
  public final TextView categoryName;

  /**
   * The field is typed only as View, so any view class placed under the divider ID satisfies the
   * lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageCloseAd;

  @NonNull
  public final ImageView imvAd;

  @NonNull
  public final ImageView imvJiantou;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final AspectRatioImageView simpleDraweeView;

  @NonNull
  public final TextView tvInterestNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, so every argument has already been checked against null.
   */
  private ItemInfoFlowHomeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityStateNotRunning, @NonNull TextView activityStateRunning,
      @NonNull TextView categoryName, @NonNull View divider, @NonNull ImageView imageCloseAd,
      @NonNull ImageView imvAd, @NonNull ImageView imvJiantou, @NonNull LinearLayout llLayout,
      @NonNull AspectRatioImageView simpleDraweeView, @NonNull TextView tvInterestNum,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.activityStateNotRunning = activityStateNotRunning;
    this.activityStateRunning = activityStateRunning;
    this.categoryName = categoryName;
    this.divider = divider;
    this.imageCloseAd = imageCloseAd;
    this.imvAd = imvAd;
    this.imvJiantou = imvJiantou;
    this.llLayout = llLayout;
    this.simpleDraweeView = simpleDraweeView;
    this.tvInterestNum = tvInterestNum;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * The covariant return type lets callers use LinearLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The method inflates with attachToRoot false, so the result is the layout's root and not
    // parent. A non-null parent still provides layout params for it.
    View root = inflater.inflate(R.layout.item_info_flow_home_activity, parent, false);
    // When attachToParent is true, parent must not be null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowHomeActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its ID.
    int id;
    // Lookups run from activity_state_not_running down to tv_title. Because id is reassigned
    // before each lookup, a break leaves it on the first view that was missing, and later IDs are
    // never checked.
    missingId: {
      id = R.id.activity_state_not_running;
      TextView activityStateNotRunning = rootView.findViewById(id);
      if (activityStateNotRunning == null) {
        break missingId;
      }

      id = R.id.activity_state_running;
      TextView activityStateRunning = rootView.findViewById(id);
      if (activityStateRunning == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = rootView.findViewById(id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.divider;
      // This is a plain View lookup with no class-specific type. Only the presence of the ID is
      // required.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image_close_ad;
      ImageView imageCloseAd = rootView.findViewById(id);
      if (imageCloseAd == null) {
        break missingId;
      }

      id = R.id.imv_ad;
      ImageView imvAd = rootView.findViewById(id);
      if (imvAd == null) {
        break missingId;
      }

      id = R.id.imv_jiantou;
      ImageView imvJiantou = rootView.findViewById(id);
      if (imvJiantou == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.simpleDraweeView;
      AspectRatioImageView simpleDraweeView = rootView.findViewById(id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      id = R.id.tv_interest_num;
      TextView tvInterestNum = rootView.findViewById(id);
      if (tvInterestNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // An unchecked cast of the root. A root that is not a LinearLayout throws ClassCastException
      // here, after the lookups.
      return new ItemInfoFlowHomeActivityBinding((LinearLayout) rootView, activityStateNotRunning,
          activityStateRunning, categoryName, divider, imageCloseAd, imvAd, imvJiantou, llLayout,
          simpleDraweeView, tvInterestNum, tvTime, tvTitle);
    }
    // The resource name comes back package-qualified. For example, a missing tv_title gives a
    // message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
