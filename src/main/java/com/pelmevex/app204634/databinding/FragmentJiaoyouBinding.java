/*
 * Binds the fragment_jiaoyou layout, whose LinearLayout root holds an included top section plus
 * two LinearLayouts, two RecyclerViews and a SwipeRefreshLayout. inflate builds the tree and hands
 * it to bind. bind finds each id in order, and for include_top it also runs
 * LayoutJiaoyouTopBinding.bind on the found view, so the nested binding is complete before the
 * other lookups. Any missing id stops the process with a NullPointerException naming it.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

/**
 * Binds the views of layout fragment_jiaoyou.
 */
public final class FragmentJiaoyouBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view. Its own getRoot is the view found under include_top, and its
   * rvTop field is guaranteed non-null.
   */
  @NonNull
  public final LayoutJiaoyouTopBinding includeTop;

  @NonNull
  public final LinearLayout llChooseBar;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RecyclerView rvChoose;

  @NonNull
  public final RecyclerView rvConJiaoyou;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentJiaoyouBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutJiaoyouTopBinding includeTop, @NonNull LinearLayout llChooseBar,
      @NonNull LinearLayout llFilter, @NonNull RecyclerView rvChoose,
      @NonNull RecyclerView rvConJiaoyou, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.includeTop = includeTop;
    this.llChooseBar = llChooseBar;
    this.llFilter = llFilter;
    this.rvChoose = rvChoose;
    this.rvConJiaoyou = rvConJiaoyou;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJiaoyouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJiaoyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching, if requested, happens through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_jiaoyou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJiaoyouBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include_top view itself is checked first. If it exists but lacks rv_top, the nested
      // bind throws with the rv_top name, and the lookups below are never reached.
      id = R.id.include_top;
      View includeTopView = ViewBindings.findChildViewById(rootView, id);
      if (includeTopView == null) {
        break missingId;
      }
      // The nested bind casts the found view to LinearLayout, so the included layout's root must
      // be a LinearLayout, or ClassCastException is thrown here.
      LayoutJiaoyouTopBinding includeTop = LayoutJiaoyouTopBinding.bind(includeTopView);

      id = R.id.ll_choose_bar;
      LinearLayout llChooseBar = ViewBindings.findChildViewById(rootView, id);
      if (llChooseBar == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.rv_choose;
      RecyclerView rvChoose = ViewBindings.findChildViewById(rootView, id);
      if (rvChoose == null) {
        break missingId;
      }

      id = R.id.rv_con_jiaoyou;
      RecyclerView rvConJiaoyou = ViewBindings.findChildViewById(rootView, id);
      if (rvConJiaoyou == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means the include and all five direct views
      // were found.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentJiaoyouBinding((LinearLayout) rootView, includeTop, llChooseBar, llFilter,
          rvChoose, rvConJiaoyou, swipeRefreshLayout);
    }
    // Only the direct lookups arrive here; a failure inside the nested bind throws from that class
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
