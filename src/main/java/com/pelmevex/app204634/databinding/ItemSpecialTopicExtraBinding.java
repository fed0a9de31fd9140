/*
 * Wraps the item_special_topic_extra layout, a LinearLayout root holding a QFSlidingTabLayout and
 * a NoHScrollFixedViewPager. inflate creates the tree, optionally attaches it, and calls bind.
 * bind resolves tabLayout and viewpager_topic_extra by id and returns a binding only when both
 * exist; otherwise it throws with the missing id's resource name. The class only holds the two
 * references and does nothing to link the tab strip to the pager.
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

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.NoHScrollFixedViewPager;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;

public final class ItemSpecialTopicExtraBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Resolved from R.id.tabLayout, an id written in camel case, unlike the snake-case ids used
   * elsewhere here.
   */
  @NonNull
  public final QFSlidingTabLayout tabLayout;

  /**
   * Resolved from R.id.viewpager_topic_extra.
   */
  @NonNull
  public final NoHScrollFixedViewPager viewpagerTopicExtra;

  public ItemSpecialTopicExtraBinding(@NonNull LinearLayout rootView,
      @NonNull QFSlidingTabLayout tabLayout,
      @NonNull NoHScrollFixedViewPager viewpagerTopicExtra) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewpagerTopicExtra = viewpagerTopicExtra;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialTopicExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialTopicExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root. A given parent contributes
    // layout params, and addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_special_topic_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialTopicExtraBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // tabLayout is checked before the pager. If the tab layout is missing, the pager lookup never
    // runs and the error names tabLayout.
    missingId: {
      id = R.id.tabLayout;
      QFSlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager_topic_extra;
      // The generic lookup is cast to NoHScrollFixedViewPager on assignment, so a view of another
      // class with this id throws ClassCastException.
      NoHScrollFixedViewPager viewpagerTopicExtra = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerTopicExtra == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemSpecialTopicExtraBinding((LinearLayout) rootView, tabLayout,
          viewpagerTopicExtra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message holds the resource name of whichever id stopped the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
