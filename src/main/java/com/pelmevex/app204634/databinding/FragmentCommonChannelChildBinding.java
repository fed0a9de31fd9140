/*
 * Binds the fragment_common_channel_child layout, a LinearLayout root that holds a MainTabBar, a
 * QFSwipeRefreshLayout and a RecyclerView. The inflate overloads inflate the layout and pass the
 * root to bind. bind looks up the three children by id in a fixed order and passes them to the
 * constructor. If any one is absent, it throws a NullPointerException naming the first id it could
 * not find.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.QFSwipeRefreshLayout;
import com.pelmevex.app204634.wedgit.MainTabBar.MainTabBar;

public final class FragmentCommonChannelChildBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * MainTabBar and QFSwipeRefreshLayout come from the app's own wedgit package; bind only checks
   * that a view of each type sits under its id.
   */
  @NonNull
  public final MainTabBar mainTabBar;

  @NonNull
  public final QFSwipeRefreshLayout qfsFollow;

  @NonNull
  public final RecyclerView rlvFollowFlow;

  public FragmentCommonChannelChildBinding(@NonNull LinearLayout rootView,
      @NonNull MainTabBar mainTabBar, @NonNull QFSwipeRefreshLayout qfsFollow,
      @NonNull RecyclerView rlvFollowFlow) {
    this.rootView = rootView;
    this.mainTabBar = mainTabBar;
    this.qfsFollow = qfsFollow;
    this.rlvFollowFlow = rlvFollowFlow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonChannelChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonChannelChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root for bind; the addView below runs only when
    // asked, and it throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_common_channel_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonChannelChildBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The tab bar is checked first, then qfs_follow, then rlv_follow_flow; this order decides
      // which id the error names when several are missing.
      id = R.id.mainTabBar;
      MainTabBar mainTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainTabBar == null) {
        break missingId;
      }

      id = R.id.qfs_follow;
      QFSwipeRefreshLayout qfsFollow = ViewBindings.findChildViewById(rootView, id);
      if (qfsFollow == null) {
        break missingId;
      }

      id = R.id.rlv_follow_flow;
      RecyclerView rlvFollowFlow = ViewBindings.findChildViewById(rootView, id);
      if (rlvFollowFlow == null) {
        break missingId;
      }

      // The root is cast inline, so a root that is not a LinearLayout throws ClassCastException
      // after all three children were found.
      return new FragmentCommonChannelChildBinding((LinearLayout) rootView, mainTabBar, qfsFollow,
          rlvFollowFlow);
    }
    // Resolves the failed id to its full resource name; for example, a missing tab bar gives a
    // message ending in id/mainTabBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
