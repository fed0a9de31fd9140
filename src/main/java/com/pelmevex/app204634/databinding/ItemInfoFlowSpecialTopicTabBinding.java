/*
 * Binds the item_info_flow_special_topic_tab layout: a LinearLayout root with a QFSlidingTabLayout
 * above a ViewPager. inflate builds the tree and passes it to bind. bind finds the tab layout and
 * then the pager, and returns them in an immutable holder. The first missing ID ends binding with
 * an exception.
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

import com.pelmevex.app204634.R;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;

public final class ItemInfoFlowSpecialTopicTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QFSlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewpagerTopicExtra;

  public ItemInfoFlowSpecialTopicTabBinding(@NonNull LinearLayout rootView,
      @NonNull QFSlidingTabLayout tabLayout, @NonNull ViewPager viewpagerTopicExtra) {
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
  public static ItemInfoFlowSpecialTopicTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowSpecialTopicTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attaching is done on the next lines, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_info_flow_special_topic_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowSpecialTopicTabBinding bind(@NonNull View rootView) {
    int id;
    // The tabLayout ID is also used in the forum tab layout with a different widget class. Here it
    // is assigned to QFSlidingTabLayout, so a view of another class under this ID throws
    // ClassCastException.
    missingId: {
      id = R.id.tabLayout;
      QFSlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // This is reached only when tabLayout was found. If both views are missing, the message
      // names tabLayout.
      id = R.id.viewpager_topic_extra;
      ViewPager viewpagerTopicExtra = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerTopicExtra == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A non-LinearLayout root throws
      // ClassCastException.
      return new ItemInfoFlowSpecialTopicTabBinding((LinearLayout) rootView, tabLayout,
          viewpagerTopicExtra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
