/*
 * Gives typed access to the js_reply_component layout, whose root is a LinearLayout. The children
 * include a PasteEditText, a WrapContentHeightViewPager with a CircleIndicator, a RecyclerView,
 * five ImageViews and two RTextViews. Callers use inflate, which always routes through bind, or
 * call bind on a view built elsewhere. bind looks up all fourteen children by ID in a fixed order
 * and throws on the first one missing. Nothing is created after that point, so the binding is only
 * a set of final references into one view tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.CircleIndicator;
import com.pelmevex.app204634.wedgit.PasteEditText;
import com.pelmevex.app204634.wedgit.WrapContentHeightViewPager;
import com.cyrofen.qfui.rlayout.RTextView;

public final class JsReplyComponentBinding implements ViewBinding {
  /**
   * Not exposed as a field; it is reachable only through getRoot, which returns it typed as
   * LinearLayout.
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
  public final ImageView imvAt;

  @NonNull
  public final ImageView imvEmoji;

  @NonNull
  public final ImageView imvImage;

  @NonNull
  public final ImageView imvSize;

  @NonNull
  public final ImageView imvVideo;

  @NonNull
  public final RTextView llNiming;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlEmojiRoot;

  @NonNull
  public final TextView tvPageTitleAfter;

  @NonNull
  public final TextView tvPageTitlePre;

  @NonNull
  public final RTextView tvSend;

  private JsReplyComponentBinding(@NonNull LinearLayout rootView,
      @NonNull CircleIndicator circleIndicator,
      @NonNull WrapContentHeightViewPager emojiViewpager, @NonNull PasteEditText etReply,
      @NonNull ImageView imvAt, @NonNull ImageView imvEmoji, @NonNull ImageView imvImage,
      @NonNull ImageView imvSize, @NonNull ImageView imvVideo, @NonNull RTextView llNiming,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlEmojiRoot,
      @NonNull TextView tvPageTitleAfter, @NonNull TextView tvPageTitlePre,
      @NonNull RTextView tvSend) {
    this.rootView = rootView;
    this.circleIndicator = circleIndicator;
    this.emojiViewpager = emojiViewpager;
    this.etReply = etReply;
    this.imvAt = imvAt;
    this.imvEmoji = imvEmoji;
    this.imvImage = imvImage;
    this.imvSize = imvSize;
    this.imvVideo = imvVideo;
    this.llNiming = llNiming;
    this.recyclerView = recyclerView;
    this.rlEmojiRoot = rlEmojiRoot;
    this.tvPageTitleAfter = tvPageTitleAfter;
    this.tvPageTitlePre = tvPageTitlePre;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JsReplyComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the caller must add the
    // returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JsReplyComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView separately lets a given parent shape
    // the layout params without the inflater attaching the view.
    View root = inflater.inflate(R.layout.js_reply_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JsReplyComponentBinding bind(@NonNull View rootView) {
    // Every break below follows an assignment to id, so id is always set when the throw after the
    // block reads it.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants and returns the first match. If an
      // ID were reused inside this layout, the first match would be bound.
      id = R.id.circleIndicator;
      CircleIndicator circleIndicator = rootView.findViewById(id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.emoji_viewpager;
      WrapContentHeightViewPager emojiViewpager = rootView.findViewById(id);
      if (emojiViewpager == null) {
        break missingId;
      }

      id = R.id.et_reply;
      PasteEditText etReply = rootView.findViewById(id);
      if (etReply == null) {
        break missingId;
      }

      id = R.id.imv_at;
      ImageView imvAt = rootView.findViewById(id);
      if (imvAt == null) {
        break missingId;
      }

      id = R.id.imv_emoji;
      ImageView imvEmoji = rootView.findViewById(id);
      if (imvEmoji == null) {
        break missingId;
      }

      id = R.id.imv_image;
      ImageView imvImage = rootView.findViewById(id);
      if (imvImage == null) {
        break missingId;
      }

      id = R.id.imv_size;
      ImageView imvSize = rootView.findViewById(id);
      if (imvSize == null) {
        break missingId;
      }

      id = R.id.imv_video;
      ImageView imvVideo = rootView.findViewById(id);
      if (imvVideo == null) {
        break missingId;
      }

      id = R.id.ll_niming;
      RTextView llNiming = rootView.findViewById(id);
      if (llNiming == null) {
        break missingId;
      }

      // The RecyclerView is only located here; it gets no adapter or layout manager in this class,
      // so callers must configure it before it shows anything.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_emoji_root;
      RelativeLayout rlEmojiRoot = rootView.findViewById(id);
      if (rlEmojiRoot == null) {
        break missingId;
      }

      id = R.id.tv_page_title_after;
      TextView tvPageTitleAfter = rootView.findViewById(id);
      if (tvPageTitleAfter == null) {
        break missingId;
      }

      id = R.id.tv_page_title_pre;
      TextView tvPageTitlePre = rootView.findViewById(id);
      if (tvPageTitlePre == null) {
        break missingId;
      }

      id = R.id.tv_send;
      RTextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // Unlike the other layouts, none of the public fields here aliases the root. The cast to
      // LinearLayout happens only at construction, after all fourteen lookups have passed.
      return new JsReplyComponentBinding((LinearLayout) rootView, circleIndicator, emojiViewpager,
          etReply, imvAt, imvEmoji, imvImage, imvSize, imvVideo, llNiming, recyclerView, rlEmojiRoot,
          tvPageTitleAfter, tvPageTitlePre, tvSend);
    }
    // The resource name of the failing ID goes into a NullPointerException. Callers see a missing
    // view as an exception from bind, never as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
