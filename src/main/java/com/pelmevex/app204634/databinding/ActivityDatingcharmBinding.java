/*
 * Wraps an inflated activity_datingcharm layout so callers reach its back view, tab strip and view
 * pager through typed final fields instead of repeated lookups. Both inflate overloads inflate the
 * layout and pass the root to bind. bind finds each child by ID in a fixed order and constructs
 * the binding only when all three exist; otherwise it throws, naming the first ID not found.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;
import com.pelmevex.app204634.R;

/**
 * Binds the views of layout activity_datingcharm.
 */
public final class ActivityDatingcharmBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot as a LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View backView;

  @NonNull
  public final QFSlidingTabLayout tabStrip;

  @NonNull
  public final ViewPager viewPager;

  private ActivityDatingcharmBinding(@NonNull LinearLayout rootView, @NonNull View backView,
      @NonNull QFSlidingTabLayout tabStrip, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backView = backView;
    this.tabStrip = tabStrip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatingcharmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatingcharmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the view returned is the layout's
    // own root rather than the parent. The parent is still passed so the root's layout parameters
    // are built for it.
    View root = inflater.inflate(R.layout.activity_datingcharm, parent, false);
    // Attaching needs a non-null parent; with a null parent this call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatingcharmBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID last looked up, so breaking out of this block leaves it on the first
    // missing view, which the message below names.
    missingId: {
      id = R.id.back_view;
      View backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.tab_strip;
      QFSlidingTabLayout tabStrip = ViewBindings.findChildViewById(rootView, id);
      if (tabStrip == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityDatingcharmBinding((LinearLayout) rootView, backView, tabStrip, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
