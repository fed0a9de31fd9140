/*
 * Binds the item_info_flow_forum_tab layout: a LinearLayout root holding one CommonTabLayout.
 * inflate creates the tree and passes it to bind. bind finds the tab layout by ID and returns both
 * views in an immutable holder, or throws naming tabLayout if it is absent.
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
import com.pelmevex.app204634.wedgit.CommonTabLayout;

public final class ItemInfoFlowForumTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout tabLayout;

  public ItemInfoFlowForumTabBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowForumTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowForumTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attaching is done separately, so passing true with a
    // null parent fails.
    View root = inflater.inflate(R.layout.item_info_flow_forum_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowForumTabBinding bind(@NonNull View rootView) {
    int id;
    // With one required child, a break always means R.id.tabLayout was missing. Its resource name
    // then becomes part of the exception message.
    missingId: {
      id = R.id.tabLayout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root is cast directly. If it is not a LinearLayout, the result is ClassCastException
      // rather than the missing-view error.
      return new ItemInfoFlowForumTabBinding((LinearLayout) rootView, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
