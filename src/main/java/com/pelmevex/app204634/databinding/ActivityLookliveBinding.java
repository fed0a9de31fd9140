/*
 * Wraps the activity_looklive layout, whose root is a RelativeLayout. bind resolves four widgets
 * and one included layout by id. The included layout's root is wrapped in its own
 * LayoutTopLookliveBinding, so callers reach its views through layoutTopLooklive rather than
 * through fields here. inflate inflates the layout and then follows the same bind path.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

/**
 * Binds the views of layout activity_looklive.
 */
public final class ActivityLookliveBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so that view must be a RelativeLayout, not the LinearLayout
   * the other bindings expect.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etCommentLooklive;

  @NonNull
  public final ImageView ivLikeLooklive;

  /**
   * Holds a nested binding, not a view; its root is the view with id layout_top_looklive.
   */
  @NonNull
  public final LayoutTopLookliveBinding layoutTopLooklive;

  @NonNull
  public final RecyclerView rvChatLooklive;

  @NonNull
  public final TextView tvSendLooklive;

  private ActivityLookliveBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etCommentLooklive, @NonNull ImageView ivLikeLooklive,
      @NonNull LayoutTopLookliveBinding layoutTopLooklive, @NonNull RecyclerView rvChatLooklive,
      @NonNull TextView tvSendLooklive) {
    this.rootView = rootView;
    this.etCommentLooklive = etCommentLooklive;
    this.ivLikeLooklive = ivLikeLooklive;
    this.layoutTopLooklive = layoutTopLooklive;
    this.rvChatLooklive = rvChatLooklive;
    this.tvSendLooklive = tvSendLooklive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookliveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookliveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only sets layout params; addView attaches the root when
    // asked.
    View root = inflater.inflate(R.layout.activity_looklive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookliveBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null exits the block with id still set to that view's id.
    missingId: {
      id = R.id.et_comment_looklive;
      EditText etCommentLooklive = ViewBindings.findChildViewById(rootView, id);
      if (etCommentLooklive == null) {
        break missingId;
      }

      id = R.id.iv_like_looklive;
      ImageView ivLikeLooklive = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeLooklive == null) {
        break missingId;
      }

      id = R.id.layout_top_looklive;
      View layoutTopLooklive = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopLooklive == null) {
        break missingId;
      }
      // Binding happens before the remaining lookups, so it runs even if rv_chat_looklive or
      // tv_send_looklive later turns out to be missing; the nested object is then dropped along
      // with the thrown exception.
      LayoutTopLookliveBinding binding_layoutTopLooklive = LayoutTopLookliveBinding.bind(layoutTopLooklive);

      id = R.id.rv_chat_looklive;
      RecyclerView rvChatLooklive = ViewBindings.findChildViewById(rootView, id);
      if (rvChatLooklive == null) {
        break missingId;
      }

      id = R.id.tv_send_looklive;
      TextView tvSendLooklive = ViewBindings.findChildViewById(rootView, id);
      if (tvSendLooklive == null) {
        break missingId;
      }

      return new ActivityLookliveBinding((RelativeLayout) rootView, etCommentLooklive,
          ivLikeLooklive, binding_layoutTopLooklive, rvChatLooklive, tvSendLooklive);
    }
    // Example: if only tv_send_looklive is absent, all earlier views and the nested binding are
    // created, then id stays R.id.tv_send_looklive and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
