/*
 * Binds the groups screen layout to typed fields: two RecyclerViews, a SwipeRefreshLayout, search
 * widgets, a Toolbar and its title. inflate creates the layout and delegates to bind. bind finds
 * twelve children by id in field order, stops at the first missing one and throws
 * NullPointerException with its resource name. container is the root view cast to LinearLayout
 * rather than a child.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

public final class ActivityGroupsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * Same object as rootView; bind casts the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imvClear;

  @NonNull
  public final ImageView imvSearch;

  /**
   * Distinct from searchRecyclerView: this one is bound to R.id.recyclerView, while
   * searchRecyclerView comes from R.id.search_recyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound from R.id.rel_top, not from an id spelled like the field, so a layout edit must keep
   * that id.
   */
  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlSearchGroup;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Stores the references as given without checking them; bind is the path that finds each one
   * under the root.
   */
  public ActivityGroupsBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull LinearLayout container, @NonNull ImageView imvClear, @NonNull ImageView imvSearch,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlSearchGroup,
      @NonNull RecyclerView searchRecyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvSearch, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.container = container;
    this.imvClear = imvClear;
    this.imvSearch = imvSearch;
    this.recyclerView = recyclerView;
    this.rlTop = rlTop;
    this.rlSearch = rlSearch;
    this.rlSearchGroup = rlSearchGroup;
    this.searchRecyclerView = searchRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvSearch = tvSearch;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so LayoutParams for the root are not generated from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the root rather than parent; the root is added manually,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupsBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id set to the missing view.
    int id;
    // Example: with swipeRefreshLayout missing, the first eight lookups succeed, id is set to
    // R.id.swipeRefreshLayout, and the throw below names that resource.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // The cast comes after et_search is found, so a non-LinearLayout root that also lacks
      // et_search reports the missing view, not a ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.imv_clear;
      ImageView imvClear = ViewBindings.findChildViewById(rootView, id);
      if (imvClear == null) {
        break missingId;
      }

      id = R.id.imv_search;
      ImageView imvSearch = ViewBindings.findChildViewById(rootView, id);
      if (imvSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_search_group;
      RelativeLayout rlSearchGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchGroup == null) {
        break missingId;
      }

      id = R.id.search_recyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Uses R.id.toolbar, a different id from the tool_bar looked up by the group-name and
      // QR-code bindings.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ActivityGroupsBinding((LinearLayout) rootView, etSearch, container, imvClear,
          imvSearch, recyclerView, rlTop, rlSearch, rlSearchGroup, searchRecyclerView,
          swipeRefreshLayout, toolbar, tvSearch, tvToolbarTitle);
    }
    // getResourceName gives the package:type/entry name, so the message names the view rather than
    // a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
