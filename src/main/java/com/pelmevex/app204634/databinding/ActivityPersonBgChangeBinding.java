/*
 * Gives typed access to the views of activity_person_bg_change: an AppBarLayout, two
 * RelativeLayouts, a Toolbar, a TextView and a ViewPager under a LinearLayout root. The inflate
 * overloads build the tree and call bind, which resolves six children by id and calls the
 * constructor. The content field is the root itself, not a separate child. The first id that
 * cannot be found stops the lookups and is reported in a NullPointerException.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app204634.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityPersonBgChangeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Same object as rootView; bind fills it from the root rather than from an id lookup.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RelativeLayout rlChange;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bound from the lowercase id viewpager, so the layout element must carry that exact id for bind
   * to find it.
   */
  @NonNull
  public final ViewPager viewPager;

  public ActivityPersonBgChangeBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout content,
      @NonNull RelativeLayout rlChange, @NonNull RelativeLayout rlFinish, @NonNull Toolbar toolBar,
      @NonNull TextView tvTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.content = content;
    this.rlChange = rlChange;
    this.rlFinish = rlFinish;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonBgChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonBgChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added to the parent when requested, so bind works
    // on the layout root; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_person_bg_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonBgChangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Taken from the root because findChildViewById does not match the root view itself; no id
      // is set, so this step cannot end the block.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.rl_change;
      RelativeLayout rlChange = ViewBindings.findChildViewById(rootView, id);
      if (rlChange == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Both the root and content arguments come from the same rootView, so getRoot() and content
      // return one view.
      return new ActivityPersonBgChangeBinding((LinearLayout) rootView, appBarLayout, content,
          rlChange, rlFinish, toolBar, tvTitle, viewPager);
    }
    // id still holds the lookup that failed; for example, a layout without tv_title yields a
    // message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
