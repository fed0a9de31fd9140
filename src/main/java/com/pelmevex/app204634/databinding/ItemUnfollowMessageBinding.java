/*
 * Wraps the item_unfollow_message layout: a RelativeLayout root with a header image, a
 * LinearLayout llReply, a nested RelativeLayout relRight, and three TextViews for send time,
 * content and name title. inflate builds the tree, optionally attaches it, and calls bind. bind
 * resolves all six children by id in a fixed order and returns a binding only when every one is
 * present. Otherwise it throws with the resource name of the first one it could not find.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

public final class ItemUnfollowMessageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgHeader;

  /**
   * Resolved from R.id.ll_reply. It is cast to LinearLayout, so the view with that id must be of
   * that class.
   */
  @NonNull
  public final LinearLayout llReply;

  /**
   * A RelativeLayout nested under the root RelativeLayout, resolved from R.id.rel_right.
   */
  @NonNull
  public final RelativeLayout relRight;

  /**
   * Resolved from R.id.tv_msg_send_time.
   */
  @NonNull
  public final TextView tvMsgSendTime;

  @NonNull
  public final TextView tvUnfollowMessageContent;

  /**
   * Resolved from R.id.tv_unfollower_name_title.
   */
  @NonNull
  public final TextView tvUnfollowerNameTitle;

  public ItemUnfollowMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgHeader, @NonNull LinearLayout llReply, @NonNull RelativeLayout relRight,
      @NonNull TextView tvMsgSendTime, @NonNull TextView tvUnfollowMessageContent,
      @NonNull TextView tvUnfollowerNameTitle) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.llReply = llReply;
    this.relRight = relRight;
    this.tvMsgSendTime = tvMsgSendTime;
    this.tvUnfollowMessageContent = tvUnfollowMessageContent;
    this.tvUnfollowerNameTitle = tvUnfollowerNameTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnfollowMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnfollowMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root is returned rather than the parent. addView runs only when
    // attachToParent is true, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_unfollow_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnfollowMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // The six lookups stop at the first miss. For example, if both rel_right and tv_msg_send_time
    // are absent, id is left on rel_right, so only rel_right is reported and tv_msg_send_time is
    // never looked up.
    missingId: {
      id = R.id.img_header;
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.ll_reply;
      // The lookup result is cast to the declared type on assignment, so an ll_reply that is not a
      // LinearLayout throws ClassCastException rather than reaching the null check.
      LinearLayout llReply = ViewBindings.findChildViewById(rootView, id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.rel_right;
      RelativeLayout relRight = ViewBindings.findChildViewById(rootView, id);
      if (relRight == null) {
        break missingId;
      }

      id = R.id.tv_msg_send_time;
      TextView tvMsgSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgSendTime == null) {
        break missingId;
      }

      id = R.id.tv_unfollow_message_content;
      TextView tvUnfollowMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfollowMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_unfollower_name_title;
      TextView tvUnfollowerNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfollowerNameTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Only when all six lookups
      // succeed does control reach this return.
      return new ItemUnfollowMessageBinding((RelativeLayout) rootView, imgHeader, llReply, relRight,
          tvMsgSendTime, tvUnfollowMessageContent, tvUnfollowerNameTitle);
    }
    // getResourceName turns the failing id into its package:id/name form, e.g.
    // package:id/img_header when the header image is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
