/*
 * Binds the fragment_collect layout, a LinearLayout root that holds a SwipeRefreshLayout and a
 * SwipeRecyclerView. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds both children by id and throws a NullPointerException naming the first id that is absent.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentCollectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout collSwiperefreshlayout;

  @NonNull
  public final SwipeRecyclerView listView;

  /**
   * The same object as rootView when bind builds the binding, since both come from one cast of the
   * root.
   */
  @NonNull
  public final LinearLayout rootLayout;

  public FragmentCollectBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout collSwiperefreshlayout, @NonNull SwipeRecyclerView listView,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.collSwiperefreshlayout = collSwiperefreshlayout;
    this.listView = listView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root, which bind needs; attaching
    // happens just below, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.coll_swiperefreshlayout;
      SwipeRefreshLayout collSwiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (collSwiperefreshlayout == null) {
        break missingId;
      }

      // Assigned to a SwipeRecyclerView local, so a plain RecyclerView under this id would fail
      // with a ClassCastException instead of the missing-view error.
      id = R.id.listView;
      SwipeRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a missing child is reported before a
      // wrong root type is.
      LinearLayout rootLayout = (LinearLayout) rootView;
      return new FragmentCollectBinding(rootLayout, collSwiperefreshlayout, listView, rootLayout);
    }
    // Turns the id that failed into its full resource name for the message; if listView were
    // absent, for example, the name ends in id/listView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
