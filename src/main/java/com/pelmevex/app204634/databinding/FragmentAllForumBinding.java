/*
 * Binds the fragment_all_forum layout: a LinearLayout root holding two RecyclerViews, a
 * FloatingActionButton, a MainTabBar and a plain divider View. inflate produces the view tree, and
 * bind resolves the five children by id in the order the fields are declared, throwing a
 * NullPointerException that names the first absent id. Callers get one object whose fields are
 * final, so the references cannot be swapped after binding.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelmevex.app204634.wedgit.MainTabBar.MainTabBar;

public final class FragmentAllForumBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView childForumRecyclerview;

  @NonNull
  public final FloatingActionButton ivPublish;

  @NonNull
  public final MainTabBar mainTabBar;

  /**
   * The lookup in bind uses R.id.parent_fourm_recyclerview, spelled that way, so the layout must
   * define that exact id.
   */
  @NonNull
  public final RecyclerView parentFourmRecyclerview;

  @NonNull
  public final View vDivider;

  public FragmentAllForumBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView childForumRecyclerview, @NonNull FloatingActionButton ivPublish,
      @NonNull MainTabBar mainTabBar, @NonNull RecyclerView parentFourmRecyclerview,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.childForumRecyclerview = childForumRecyclerview;
    this.ivPublish = ivPublish;
    this.mainTabBar = mainTabBar;
    this.parentFourmRecyclerview = parentFourmRecyclerview;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false even when a parent is given makes inflate return the inflated
    // root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_all_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllForumBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.child_forum_recyclerview;
      RecyclerView childForumRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (childForumRecyclerview == null) {
        break missingId;
      }

      id = R.id.iv_publish;
      FloatingActionButton ivPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.mainTabBar;
      MainTabBar mainTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainTabBar == null) {
        break missingId;
      }

      id = R.id.parent_fourm_recyclerview;
      RecyclerView parentFourmRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (parentFourmRecyclerview == null) {
        break missingId;
      }

      // The divider is typed as View, so any widget with id v_divider satisfies the lookup; a
      // missing divider still aborts the whole bind.
      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null. The root is cast here rather than
      // searched for.
      return new FragmentAllForumBinding((LinearLayout) rootView, childForumRecyclerview, ivPublish,
          mainTabBar, parentFourmRecyclerview, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
