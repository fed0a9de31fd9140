/*
 * Wraps the item_special_topic_top layout: a LinearLayout root with a divider View and a
 * CustomRecyclerView. inflate creates the tree, attaches it when asked, and hands it to bind. bind
 * resolves divider_module and then rv_content, returning the binding only when both are present
 * and otherwise throwing with the first missing id's resource name.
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
import com.pelmevex.app204634.wedgit.CustomRecyclerView;

public final class ItemSpecialTopicTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Resolved from R.id.divider_module and typed as plain View.
   */
  @NonNull
  public final View dividerModule;

  /**
   * Resolved from R.id.rv_content. Assigning it to CustomRecyclerView casts the lookup result, so
   * a different view class with this id throws ClassCastException.
   */
  @NonNull
  public final CustomRecyclerView rvContent;

  public ItemSpecialTopicTopBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerModule, @NonNull CustomRecyclerView rvContent) {
    this.rootView = rootView;
    this.dividerModule = dividerModule;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialTopicTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialTopicTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The addView below attaches the root, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_special_topic_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialTopicTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // divider_module is checked first, so if both children are missing the error names
    // divider_module.
    missingId: {
      id = R.id.divider_module;
      View dividerModule = ViewBindings.findChildViewById(rootView, id);
      if (dividerModule == null) {
        break missingId;
      }

      id = R.id.rv_content;
      CustomRecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemSpecialTopicTopBinding((LinearLayout) rootView, dividerModule, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id is turned into its package:id/name form before it goes into the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
