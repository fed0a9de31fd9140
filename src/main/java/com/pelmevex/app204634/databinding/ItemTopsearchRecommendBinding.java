/*
 * Gives typed access to the item_topsearch_recommend layout, a FlowTagLayout and a title TextView
 * under a LinearLayout root. The short inflate overload delegates to the long one, which delegates
 * to bind. All three paths therefore end in the same lookups and the same failure on a missing
 * view.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.FlowTagLayout;

public final class ItemTopsearchRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowTagLayout ftlSearchRecommend;

  @NonNull
  public final TextView tvTitle;

  private ItemTopsearchRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull FlowTagLayout ftlSearchRecommend, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ftlSearchRecommend = ftlSearchRecommend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopsearchRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopsearchRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Example: inflate(inflater, list, true) inflates against list for LayoutParams, then adds the
    // root to list as its last child.
    View root = inflater.inflate(R.layout.item_topsearch_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopsearchRecommendBinding bind(@NonNull View rootView) {
    int id;
    // ftl_search_recommend is checked before tv_title, so if both are missing the message names
    // ftl_search_recommend.
    missingId: {
      id = R.id.ftl_search_recommend;
      FlowTagLayout ftlSearchRecommend = rootView.findViewById(id);
      if (ftlSearchRecommend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemTopsearchRecommendBinding((LinearLayout) rootView, ftlSearchRecommend,
              tvTitle);
    }
    // Reached only through a break, with id naming the first absent view; a successful lookup
    // returns from inside the block instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
