/*
 * Gives typed access to the views of activity_person_bg: an AppBarLayout, a RecyclerView, a
 * RelativeLayout and a Toolbar, all under a LinearLayout root. inflate builds the tree and bind
 * resolves those four children by id. The content field is not looked up; it is the root itself,
 * so content and rootView always refer to the same object. Any missing child makes bind throw with
 * the name of the first absent id.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityPersonBgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for it, so this
   * field can never cause a missing-view error.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final Toolbar toolBar;

  public ActivityPersonBgBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout content,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlFinish,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.content = content;
    this.recyclerView = recyclerView;
    this.rlFinish = rlFinish;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand, so bind always receives the layout root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_person_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonBgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, so the root element cannot be found by
      // id; it is taken directly from rootView, and no id is recorded for it.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // rootView is cast a second time for the root field, giving the same object as content.
      return new ActivityPersonBgBinding((LinearLayout) rootView, appBarLayout, content,
          recyclerView, rlFinish, toolBar);
    }
    // Names the first of app_bar_layout, recyclerView, rl_finish or tool_bar that was not found,
    // in that checking order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
