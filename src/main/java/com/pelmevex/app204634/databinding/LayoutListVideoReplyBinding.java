/*
 * Wraps the layout_list_video_reply layout in an object that holds direct references to its
 * sixteen views, so callers never look them up by ID themselves. Either inflate method builds the
 * view tree and hands it to bind, which finds each required child by ID and fails with an
 * exception naming the first ID it cannot find. bind can also be called alone on a tree that was
 * inflated elsewhere. The root view must be a LinearLayout because it is cast to one, and it is
 * stored twice: once as the root and once as mainCommentLayout.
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

/**
 * Every field is final and set only by the private constructor, so one binding always refers to
 * the same view objects for its whole life.
 */
public final class LayoutListVideoReplyBinding implements ViewBinding {
  /**
   * This is the same object as mainCommentLayout, because bind passes the cast root view into both
   * constructor slots; getRoot is the only way to read it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView btSendCommentLayout;

  @NonNull
  public final CircleIndicator circleIndicatorReplyListVideo;

  @NonNull
  public final WrapContentHeightViewPager emojiViewpagerReplyListVideo;

  @NonNull
  public final PasteEditText etCommentLayout;

  @NonNull
  public final ImageView ivAblumCommentLayout;

  @NonNull
  public final ImageView ivAtCommentLayout;

  @NonNull
  public final ImageView ivDimissCommentLayout;

  @NonNull
  public final ImageView ivEmojiCommentLayout;

  @NonNull
  public final ImageView ivVideoCommentLayout;

  @NonNull
  public final RTextView layoutAnonymousCommentLayout;

  /**
   * This is not found through findViewById but is the root view cast to LinearLayout, so no
   * missing-view check covers it.
   */
  @NonNull
  public final LinearLayout mainCommentLayout;

  @NonNull
  public final RelativeLayout rlEmojiRootReplyListVideo;

  @NonNull
  public final RecyclerView rvAblumCommentLayout;

  @NonNull
  public final TextView tvTypeCommentLayout;

  @NonNull
  public final TextView tvUsernameCommentLayout;

  /**
   * The constructor is private and only bind calls it, after every lookup has returned a non-null
   * view, so no field is ever null.
   */
  private LayoutListVideoReplyBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView btSendCommentLayout, @NonNull CircleIndicator circleIndicatorReplyListVideo,
      @NonNull WrapContentHeightViewPager emojiViewpagerReplyListVideo,
      @NonNull PasteEditText etCommentLayout, @NonNull ImageView ivAblumCommentLayout,
      @NonNull ImageView ivAtCommentLayout, @NonNull ImageView ivDimissCommentLayout,
      @NonNull ImageView ivEmojiCommentLayout, @NonNull ImageView ivVideoCommentLayout,
      @NonNull RTextView layoutAnonymousCommentLayout, @NonNull LinearLayout mainCommentLayout,
      @NonNull RelativeLayout rlEmojiRootReplyListVideo, @NonNull RecyclerView rvAblumCommentLayout,
      @NonNull TextView tvTypeCommentLayout, @NonNull TextView tvUsernameCommentLayout) {
    this.rootView = rootView;
    this.btSendCommentLayout = btSendCommentLayout;
    this.circleIndicatorReplyListVideo = circleIndicatorReplyListVideo;
    this.emojiViewpagerReplyListVideo = emojiViewpagerReplyListVideo;
    this.etCommentLayout = etCommentLayout;
    this.ivAblumCommentLayout = ivAblumCommentLayout;
    this.ivAtCommentLayout = ivAtCommentLayout;
    this.ivDimissCommentLayout = ivDimissCommentLayout;
    this.ivEmojiCommentLayout = ivEmojiCommentLayout;
    this.ivVideoCommentLayout = ivVideoCommentLayout;
    this.layoutAnonymousCommentLayout = layoutAnonymousCommentLayout;
    this.mainCommentLayout = mainCommentLayout;
    this.rlEmojiRootReplyListVideo = rlEmojiRootReplyListVideo;
    this.rvAblumCommentLayout = rvAblumCommentLayout;
    this.tvTypeCommentLayout = tvTypeCommentLayout;
    this.tvUsernameCommentLayout = tvUsernameCommentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListVideoReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is not added to any
    // parent and gets no layout params generated from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListVideoReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match it; attaching
    // is always false here and is done by hand below.
    View root = inflater.inflate(R.layout.layout_list_video_reply, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListVideoReplyBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup last tried, so after a break it still names the view that was
    // not found.
    int id;
    // The labeled block gives each failed lookup a single exit: break skips the return and falls
    // through to the exception below.
    missingId: {
      id = R.id.bt_send_comment_layout;
      RTextView btSendCommentLayout = rootView.findViewById(id);
      if (btSendCommentLayout == null) {
        break missingId;
      }

      id = R.id.circleIndicator_reply_list_video;
      CircleIndicator circleIndicatorReplyListVideo = rootView.findViewById(id);
      if (circleIndicatorReplyListVideo == null) {
        break missingId;
      }

      id = R.id.emoji_viewpager_reply_list_video;
      WrapContentHeightViewPager emojiViewpagerReplyListVideo = rootView.findViewById(id);
      if (emojiViewpagerReplyListVideo == null) {
        break missingId;
      }

      id = R.id.et_comment_layout;
      PasteEditText etCommentLayout = rootView.findViewById(id);
      if (etCommentLayout == null) {
        break missingId;
      }

      id = R.id.iv_ablum_comment_layout;
      ImageView ivAblumCommentLayout = rootView.findViewById(id);
      if (ivAblumCommentLayout == null) {
        break missingId;
      }

      id = R.id.iv_at_comment_layout;
      ImageView ivAtCommentLayout = rootView.findViewById(id);
      if (ivAtCommentLayout == null) {
        break missingId;
      }

      id = R.id.iv_dimiss_comment_layout;
      ImageView ivDimissCommentLayout = rootView.findViewById(id);
      if (ivDimissCommentLayout == null) {
        break missingId;
      }

      id = R.id.iv_emoji_comment_layout;
      ImageView ivEmojiCommentLayout = rootView.findViewById(id);
      if (ivEmojiCommentLayout == null) {
        break missingId;
      }

      id = R.id.iv_video_comment_layout;
      ImageView ivVideoCommentLayout = rootView.findViewById(id);
      if (ivVideoCommentLayout == null) {
        break missingId;
      }

      id = R.id.layout_anonymous_comment_layout;
      RTextView layoutAnonymousCommentLayout = rootView.findViewById(id);
      if (layoutAnonymousCommentLayout == null) {
        break missingId;
      }

      // This cast throws ClassCastException rather than the missing-view exception if the root is
      // not a LinearLayout, and it only runs after the ten lookups above it succeed.
      LinearLayout mainCommentLayout = (LinearLayout) rootView;

      id = R.id.rl_emoji_root_reply_list_video;
      RelativeLayout rlEmojiRootReplyListVideo = rootView.findViewById(id);
      if (rlEmojiRootReplyListVideo == null) {
        break missingId;
      }

      id = R.id.rv_ablum_comment_layout;
      RecyclerView rvAblumCommentLayout = rootView.findViewById(id);
      if (rvAblumCommentLayout == null) {
        break missingId;
      }

      id = R.id.tv_type_comment_layout;
      TextView tvTypeCommentLayout = rootView.findViewById(id);
      if (tvTypeCommentLayout == null) {
        break missingId;
      }

      id = R.id.tv_username_comment_layout;
      TextView tvUsernameCommentLayout = rootView.findViewById(id);
      if (tvUsernameCommentLayout == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, which holds the same object as
      // mainCommentLayout.
      return new LayoutListVideoReplyBinding((LinearLayout) rootView, btSendCommentLayout,
          circleIndicatorReplyListVideo, emojiViewpagerReplyListVideo, etCommentLayout,
          ivAblumCommentLayout, ivAtCommentLayout, ivDimissCommentLayout, ivEmojiCommentLayout,
          ivVideoCommentLayout, layoutAnonymousCommentLayout, mainCommentLayout,
          rlEmojiRootReplyListVideo, rvAblumCommentLayout, tvTypeCommentLayout,
          tvUsernameCommentLayout);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view by its layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only iv_at_comment_layout is absent, the first five lookups succeed and id
    // is left at R.id.iv_at_comment_layout. The message then ends in that entry name, and the
    // lookups after it are never tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
