/*
 * Gives typed access to the all-replies layout: a CoordinatorLayout root with an AppBarLayout, a
 * VariableStateButton, ImageViews, LinearLayout groups, a LoadingView, a RecyclerView, TextViews
 * and two UserLevelLayouts, 27 fields in all. Both inflate overloads end in bind, which looks up
 * every required id under the root in field order. It then passes the results to the private
 * constructor, or throws, naming the first id missing. No view is optional, so the layout must
 * contain every id listed in bind. Nothing here sets content, listeners or adapters.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.google.android.material.appbar.AppBarLayout;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.LoadingView;
import com.pelmevex.app204634.wedgit.UserLevelLayout;

/**
 * Binds the views of layout layout_video_all_reply.
 */
public final class LayoutVideoAllReplyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarAllReply;

  @NonNull
  public final VariableStateButton bgCareAllReply;

  /**
   * The Expand and Pin variants (avatar, back, name, user level) are distinct views with distinct
   * ids, and both of each pair are required.
   */
  @NonNull
  public final ImageView ivAvatarExpandAllReply;

  @NonNull
  public final ImageView ivAvatarPinAllReply;

  @NonNull
  public final ImageView ivBackExpandAllReply;

  @NonNull
  public final ImageView ivBackPinAllReply;

  @NonNull
  public final ImageView ivZanAllReply;

  @NonNull
  public final LinearLayout layoutSayAllReply;

  @NonNull
  public final LinearLayout layoutZanAllReply;

  @NonNull
  public final LinearLayout layoutZanExpandAllReply;

  /**
   * Of the app's own LoadingView type; bind only checks that the view with id loadingView exists
   * and has this type.
   */
  @NonNull
  public final LoadingView loadingView;

  /**
   * The same object as getRoot() returns; bind takes it by casting the root, not by a lookup.
   */
  @NonNull
  public final CoordinatorLayout rootAllReply;

  @NonNull
  public final LinearLayout rootTopPinAllReply;

  /**
   * Only located here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvAllReply;

  /**
   * Declared and looked up as an ImageView, so the view with id rv_image_video must be an
   * ImageView or binding fails with a ClassCastException.
   */
  @NonNull
  public final ImageView rvImageVideo;

  @NonNull
  public final TextView tvCareAllReply;

  @NonNull
  public final TextView tvContentAllReply;

  @NonNull
  public final TextView tvIpLocationAllReply;

  @NonNull
  public final TextView tvNameExpandAllReply;

  @NonNull
  public final TextView tvNamePinAllReply;

  @NonNull
  public final TextView tvReplyNumAllReply;

  @NonNull
  public final TextView tvSayAllReply;

  @NonNull
  public final TextView tvSignatureAllReply;

  @NonNull
  public final TextView tvTimeAllReply;

  @NonNull
  public final TextView tvZanNumAllReply;

  @NonNull
  public final UserLevelLayout userLevelExpandAllReply;

  @NonNull
  public final UserLevelLayout userLevelPinAllReply;

  /**
   * Private, so bind is the only way to build an instance. Its parameter order must match the
   * argument order in bind exactly, because many parameters share a type and a swap would still
   * compile.
   */
  private LayoutVideoAllReplyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarAllReply, @NonNull VariableStateButton bgCareAllReply,
      @NonNull ImageView ivAvatarExpandAllReply, @NonNull ImageView ivAvatarPinAllReply,
      @NonNull ImageView ivBackExpandAllReply, @NonNull ImageView ivBackPinAllReply,
      @NonNull ImageView ivZanAllReply, @NonNull LinearLayout layoutSayAllReply,
      @NonNull LinearLayout layoutZanAllReply, @NonNull LinearLayout layoutZanExpandAllReply,
      @NonNull LoadingView loadingView, @NonNull CoordinatorLayout rootAllReply,
      @NonNull LinearLayout rootTopPinAllReply,
      @NonNull RecyclerView rvAllReply, @NonNull ImageView rvImageVideo,
      @NonNull TextView tvCareAllReply, @NonNull TextView tvContentAllReply,
      @NonNull TextView tvIpLocationAllReply, @NonNull TextView tvNameExpandAllReply,
      @NonNull TextView tvNamePinAllReply, @NonNull TextView tvReplyNumAllReply,
      @NonNull TextView tvSayAllReply, @NonNull TextView tvSignatureAllReply, @NonNull TextView tvTimeAllReply,
      @NonNull TextView tvZanNumAllReply, @NonNull UserLevelLayout userLevelExpandAllReply,
      @NonNull UserLevelLayout userLevelPinAllReply) {
    this.rootView = rootView;
    this.appBarAllReply = appBarAllReply;
    this.bgCareAllReply = bgCareAllReply;
    this.ivAvatarExpandAllReply = ivAvatarExpandAllReply;
    this.ivAvatarPinAllReply = ivAvatarPinAllReply;
    this.ivBackExpandAllReply = ivBackExpandAllReply;
    this.ivBackPinAllReply = ivBackPinAllReply;
    this.ivZanAllReply = ivZanAllReply;
    this.layoutSayAllReply = layoutSayAllReply;
    this.layoutZanAllReply = layoutZanAllReply;
    this.layoutZanExpandAllReply = layoutZanExpandAllReply;
    this.loadingView = loadingView;
    this.rootAllReply = rootAllReply;
    this.rootTopPinAllReply = rootTopPinAllReply;
    this.rvAllReply = rvAllReply;
    this.rvImageVideo = rvImageVideo;
    this.tvCareAllReply = tvCareAllReply;
    this.tvContentAllReply = tvContentAllReply;
    this.tvIpLocationAllReply = tvIpLocationAllReply;
    this.tvNameExpandAllReply = tvNameExpandAllReply;
    this.tvNamePinAllReply = tvNamePinAllReply;
    this.tvReplyNumAllReply = tvReplyNumAllReply;
    this.tvSayAllReply = tvSayAllReply;
    this.tvSignatureAllReply = tvSignatureAllReply;
    this.tvTimeAllReply = tvTimeAllReply;
    this.tvZanNumAllReply = tvZanNumAllReply;
    this.userLevelExpandAllReply = userLevelExpandAllReply;
    this.userLevelPinAllReply = userLevelPinAllReply;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoAllReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoAllReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; the root
    // is added to parent below when attachToParent is true. That path throws a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layout_video_all_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoAllReplyBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the id being sought. Any failed lookup breaks out of this
    // block, and the code after it uses that last id for the error message.
    missingId: {
      id = R.id.app_bar_all_reply;
      // findChildViewById searches below the root, not the root itself, and returns null when the
      // root is not a ViewGroup. In that case this first lookup already breaks out. A match of the
      // wrong type throws a ClassCastException instead.
      AppBarLayout appBarAllReply = ViewBindings.findChildViewById(rootView, id);
      if (appBarAllReply == null) {
        break missingId;
      }

      id = R.id.bg_care_all_reply;
      VariableStateButton bgCareAllReply = ViewBindings.findChildViewById(rootView, id);
      if (bgCareAllReply == null) {
        break missingId;
      }

      id = R.id.iv_avatar_expand_all_reply;
      ImageView ivAvatarExpandAllReply = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarExpandAllReply == null) {
        break missingId;
      }

      id = R.id.iv_avatar_pin_all_reply;
      ImageView ivAvatarPinAllReply = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarPinAllReply == null) {
        break missingId;
      }

      id = R.id.iv_back_expand_all_reply;
      ImageView ivBackExpandAllReply = ViewBindings.findChildViewById(rootView, id);
      if (ivBackExpandAllReply == null) {
        break missingId;
      }

      id = R.id.iv_back_pin_all_reply;
      ImageView ivBackPinAllReply = ViewBindings.findChildViewById(rootView, id);
      if (ivBackPinAllReply == null) {
        break missingId;
      }

      id = R.id.iv_zan_all_reply;
      ImageView ivZanAllReply = ViewBindings.findChildViewById(rootView, id);
      if (ivZanAllReply == null) {
        break missingId;
      }

      id = R.id.layout_say_all_reply;
      LinearLayout layoutSayAllReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutSayAllReply == null) {
        break missingId;
      }

      id = R.id.layout_zan_all_reply;
      LinearLayout layoutZanAllReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutZanAllReply == null) {
        break missingId;
      }

      id = R.id.layout_zan_expand_all_reply;
      LinearLayout layoutZanExpandAllReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutZanExpandAllReply == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById never returns the root; the cast throws a
      // ClassCastException if the layout's root is not a CoordinatorLayout. The constructor call
      // below casts the same view again for rootView.
      CoordinatorLayout rootAllReply = (CoordinatorLayout) rootView;

      id = R.id.root_top_pin_all_reply;
      LinearLayout rootTopPinAllReply = ViewBindings.findChildViewById(rootView, id);
      if (rootTopPinAllReply == null) {
        break missingId;
      }

      id = R.id.rv_all_reply;
      RecyclerView rvAllReply = ViewBindings.findChildViewById(rootView, id);
      if (rvAllReply == null) {
        break missingId;
      }

      id = R.id.rv_image_video;
      ImageView rvImageVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvImageVideo == null) {
        break missingId;
      }

      id = R.id.tv_care_all_reply;
      TextView tvCareAllReply = ViewBindings.findChildViewById(rootView, id);
      if (tvCareAllReply == null) {
        break missingId;
      }

      id = R.id.tv_content_all_reply;
      TextView tvContentAllReply = ViewBindings.findChildViewById(rootView, id);
      if (tvContentAllReply == null) {
        break missingId;
      }

      id = R.id.tv_ip_location_all_reply;
      TextView tvIpLocationAllReply = ViewBindings.findChildViewById(rootView, id);
      if (tvIpLocationAllReply == null) {
        break missingId;
      }

      id = R.id.tv_name_expand_all_reply;
      TextView tvNameExpandAllReply = ViewBindings.findChildViewById(rootView, id);
      if (tvNameExpandAllReply == null) {
        break missingId;
      }

      id = R.id.tv_name_pin_all_reply;
      TextView tvNamePinAllReply = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePinAllReply == null) {
        break missingId;
      }

      id = R.id.tv_reply_num_all_reply;
      TextView tvReplyNumAllReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyNumAllReply == null) {
        break missingId;
      }

      id = R.id.tv_say_all_reply;
      TextView tvSayAllReply = ViewBindings.findChildViewById(rootView, id);
      if (tvSayAllReply == null) {
        break missingId;
      }

      id = R.id.tv_signature_all_reply;
      TextView tvSignatureAllReply = ViewBindings.findChildViewById(rootView, id);
      if (tvSignatureAllReply == null) {
        break missingId;
      }

      id = R.id.tv_time_all_reply;
      TextView tvTimeAllReply = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAllReply == null) {
        break missingId;
      }

      id = R.id.tv_zan_num_all_reply;
      TextView tvZanNumAllReply = ViewBindings.findChildViewById(rootView, id);
      if (tvZanNumAllReply == null) {
        break missingId;
      }

      id = R.id.user_level_expand_all_reply;
      UserLevelLayout userLevelExpandAllReply = ViewBindings.findChildViewById(rootView, id);
      if (userLevelExpandAllReply == null) {
        break missingId;
      }

      id = R.id.user_level_pin_all_reply;
      UserLevelLayout userLevelPinAllReply = ViewBindings.findChildViewById(rootView, id);
      if (userLevelPinAllReply == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order; the two CoordinatorLayout
      // arguments are the same view, so rootAllReply and getRoot() always agree.
      return new LayoutVideoAllReplyBinding((CoordinatorLayout) rootView, appBarAllReply,
          bgCareAllReply, ivAvatarExpandAllReply, ivAvatarPinAllReply, ivBackExpandAllReply,
          ivBackPinAllReply, ivZanAllReply, layoutSayAllReply, layoutZanAllReply,
          layoutZanExpandAllReply, loadingView, rootAllReply, rootTopPinAllReply, rvAllReply,
          rvImageVideo, tvCareAllReply, tvContentAllReply, tvIpLocationAllReply,
          tvNameExpandAllReply, tvNamePinAllReply, tvReplyNumAllReply, tvSayAllReply,
          tvSignatureAllReply, tvTimeAllReply,
          tvZanNumAllReply, userLevelExpandAllReply, userLevelPinAllReply);
    }
    // getResourceName gives package:type/entry. For example, if only user_level_pin_all_reply were
    // absent, the message would end in ":id/user_level_pin_all_reply". Ids after the first missing
    // one are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
