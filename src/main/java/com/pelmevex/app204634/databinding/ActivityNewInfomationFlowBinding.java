/*
 * Gives typed access to the new-information-flow layout: a RelativeLayout root holding a title, a
 * close area, a tab bar and a pager. inflate builds the tree from
 * R.layout.activity_new_infomation_flow and hands it to bind. bind finds each child by id and
 * throws, naming the first missing one.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.NoHScrollFixedViewPager;
import com.google.android.material.tabs.TabLayout;

public final class ActivityNewInfomationFlowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root itself, not a child: bind stores the same object here and in rootView.
   */
  @NonNull
  public final RelativeLayout baiduinfoLayout;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as the app's own NoHScrollFixedViewPager, so the layout must declare that class, or a
   * subclass, under the viewPager id.
   */
  @NonNull
  public final NoHScrollFixedViewPager viewPager;

  private ActivityNewInfomationFlowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout baiduinfoLayout, @NonNull RelativeLayout rlFinish,
      @NonNull RelativeLayout rlTab, @NonNull RelativeLayout rlTop, @NonNull TabLayout tabLayout,
      @NonNull TextView tvTitle, @NonNull NoHScrollFixedViewPager viewPager) {
    this.rootView = rootView;
    this.baiduinfoLayout = baiduinfoLayout;
    this.rlFinish = rlFinish;
    this.rlTab = rlTab;
    this.rlTop = rlTop;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewInfomationFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewInfomationFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. attachToRoot is false, so the layout root comes back
    // for bind. Attachment is a separate addView, which throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_new_infomation_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewInfomationFlowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // The root cast runs first, before any id is assigned, so a root that is not a
      // RelativeLayout throws ClassCastException before any child is checked.
      RelativeLayout baiduinfoLayout = (RelativeLayout) rootView;

      // Children are checked in this order and only the first absent one is named, for example
      // rl_finish ahead of viewPager.
      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_tab;
      RelativeLayout rlTab = rootView.findViewById(id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoHScrollFixedViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; rootView is passed twice, once as the root and
      // once as baiduinfoLayout.
      return new ActivityNewInfomationFlowBinding((RelativeLayout) rootView, baiduinfoLayout,
          rlFinish, rlTab, rlTop, tabLayout, tvTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
