/*
 * Gives typed access to the views of the layout_new_pai_reply layout: a LinearLayout root holding
 * a PasteEditText, an ImageView, a WrapContentHeightViewPager with its CircleIndicator, and
 * several LinearLayout and RelativeLayout containers. Instances come from inflate, which inflates
 * the layout and passes it to bind, or from bind called directly on an existing tree. bind finds
 * all eight children by ID and constructs the binding only when every one exists. Otherwise it
 * throws a NullPointerException that names the first missing ID.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.CircleIndicator;
import com.pelmevex.app204634.wedgit.PasteEditText;
import com.pelmevex.app204634.wedgit.WrapContentHeightViewPager;

public final class LayoutNewPaiReplyBinding implements ViewBinding {
  /**
   * Root of the tree, reachable only through getRoot. None of the public fields is the root; each
   * one comes from its own findViewById lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleIndicator circleIndicator;

  @NonNull
  public final WrapContentHeightViewPager emojiViewpager;

  @NonNull
  public final PasteEditText etReply;

  @NonNull
  public final ImageView imvSend;

  @NonNull
  public final LinearLayout llAt;

  @NonNull
  public final LinearLayout llEmoji;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final RelativeLayout rlEmojiRoot;

  /**
   * Called only from bind, after all eight child views have been found non-null.
   */
  private LayoutNewPaiReplyBinding(@NonNull LinearLayout rootView,
      @NonNull CircleIndicator circleIndicator,
      @NonNull WrapContentHeightViewPager emojiViewpager, @NonNull PasteEditText etReply,
      @NonNull ImageView imvSend, @NonNull LinearLayout llAt, @NonNull LinearLayout llEmoji,
      @NonNull LinearLayout llSend, @NonNull RelativeLayout rlEmojiRoot) {
    this.rootView = rootView;
    this.circleIndicator = circleIndicator;
    this.emojiViewpager = emojiViewpager;
    this.etReply = etReply;
    this.imvSend = imvSend;
    this.llAt = llAt;
    this.llEmoji = llEmoji;
    this.llSend = llSend;
    this.rlEmojiRoot = rlEmojiRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewPaiReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewPaiReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attachment, if requested, happens in the next step through
    // addView. A null parent with attachToParent true makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.layout_new_pai_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewPaiReplyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: circleIndicator, emoji_viewpager, et_reply, imv_send, ll_at,
    // ll_emoji, ll_send, rl_emoji_root. If both et_reply and ll_send are missing, only et_reply is
    // reported, because the first failure breaks out of the block with id set to that view.
    missingId: {
      id = R.id.circleIndicator;
      CircleIndicator circleIndicator = (CircleIndicator) rootView.findViewById(id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.emoji_viewpager;
      // The null test only catches an absent view. A view with this ID but of another type throws
      // a ClassCastException from the cast instead.
      WrapContentHeightViewPager emojiViewpager =
          (WrapContentHeightViewPager) rootView.findViewById(id);
      if (emojiViewpager == null) {
        break missingId;
      }

      id = R.id.et_reply;
      PasteEditText etReply = (PasteEditText) rootView.findViewById(id);
      if (etReply == null) {
        break missingId;
      }

      id = R.id.imv_send;
      ImageView imvSend = (ImageView) rootView.findViewById(id);
      if (imvSend == null) {
        break missingId;
      }

      id = R.id.ll_at;
      LinearLayout llAt = (LinearLayout) rootView.findViewById(id);
      if (llAt == null) {
        break missingId;
      }

      id = R.id.ll_emoji;
      LinearLayout llEmoji = (LinearLayout) rootView.findViewById(id);
      if (llEmoji == null) {
        break missingId;
      }

      id = R.id.ll_send;
      LinearLayout llSend = (LinearLayout) rootView.findViewById(id);
      if (llSend == null) {
        break missingId;
      }

      id = R.id.rl_emoji_root;
      RelativeLayout rlEmojiRoot = (RelativeLayout) rootView.findViewById(id);
      if (rlEmojiRoot == null) {
        break missingId;
      }

      return new LayoutNewPaiReplyBinding((LinearLayout) rootView, circleIndicator, emojiViewpager,
          etReply, imvSend, llAt, llEmoji, llSend, rlEmojiRoot);
    }
    // Converts the failing id into its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
