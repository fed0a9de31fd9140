/*
 * Holds typed references to the views of the activity_paipublish layout, mixing standard buttons,
 * images, text views and layouts with the app's own input, scroll, topic and progress widgets and
 * an expression view from the base library. inflate builds the layout and hands its root to bind,
 * or bind can be called directly on an existing root. bind looks up each required id in a fixed
 * order and treats the root itself as llRootLayout. It then either builds the binding through the
 * constructor or throws a NullPointerException naming the first id it could not resolve.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.HandleScrollPasteEditText;
import com.pelmevex.app204634.wedgit.MyScrollView;
import com.pelmevex.app204634.wedgit.topicview.TopicView;
import com.pelmevex.app204634.wedgit.custom.JsReplyProgressBar;
import com.cyrofen.base.wedgit.expression.ChatExpressionView;

public final class ActivityPaipublishBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; when built by bind, llRootLayout refers to this same
   * object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  /**
   * Declared as TextView, so the view under btn_publish only has to be a TextView, not a Button.
   */
  @NonNull
  public final TextView btnPublish;

  /**
   * Like every looked-up field here, this is filled only if the id resolves to a view of a
   * compatible class; a view of another class makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final ChatExpressionView emojiViewpager;

  @NonNull
  public final ImageView imvAt;

  @NonNull
  public final ImageView imvDelAddress;

  @NonNull
  public final ImageView imvFace;

  @NonNull
  public final ImageView imvHideKeyboard;

  @NonNull
  public final ImageView imvPlay;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivGoToAdvance;

  @NonNull
  public final LinearLayout llAt;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llFace;

  @NonNull
  public final LinearLayout llHideKeyboard;

  /**
   * Not found by id: bind sets it to the root view itself, so code holding either field works on
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llRootLayout;

  @NonNull
  public final LinearLayout llTopic;

  @NonNull
  public final HandleScrollPasteEditText paiPublishEtInput;

  @NonNull
  public final RecyclerView photoGridview;

  @NonNull
  public final JsReplyProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlTips;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final ImageView sdvVideoCover;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TopicView topicView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvHotTopic;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopic;

  /**
   * Stores the references exactly as given, with no checks of its own; bind is the path that first
   * confirms each lookup returned a non-null view.
   */
  public ActivityPaipublishBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull TextView btnPublish, @NonNull ChatExpressionView emojiViewpager,
      @NonNull ImageView imvAt, @NonNull ImageView imvDelAddress, @NonNull ImageView imvFace,
      @NonNull ImageView imvHideKeyboard, @NonNull ImageView imvPlay, @NonNull ImageView ivArrow,
      @NonNull ImageView ivGoToAdvance, @NonNull LinearLayout llAt, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llFace, @NonNull LinearLayout llHideKeyboard,
      @NonNull LinearLayout llRootLayout, @NonNull LinearLayout llTopic,
      @NonNull HandleScrollPasteEditText paiPublishEtInput, @NonNull RecyclerView photoGridview,
      @NonNull JsReplyProgressBar progressBar, @NonNull RelativeLayout rlTips,
      @NonNull RelativeLayout rlVideo, @NonNull MyScrollView scrollView,
      @NonNull ImageView sdvVideoCover, @NonNull Toolbar toolbar, @NonNull TopicView topicView,
      @NonNull TextView tvAddress, @NonNull TextView tvHotTopic, @NonNull TextView tvTips,
      @NonNull TextView tvTitle, @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPublish = btnPublish;
    this.emojiViewpager = emojiViewpager;
    this.imvAt = imvAt;
    this.imvDelAddress = imvDelAddress;
    this.imvFace = imvFace;
    this.imvHideKeyboard = imvHideKeyboard;
    this.imvPlay = imvPlay;
    this.ivArrow = ivArrow;
    this.ivGoToAdvance = ivGoToAdvance;
    this.llAt = llAt;
    this.llBottom = llBottom;
    this.llFace = llFace;
    this.llHideKeyboard = llHideKeyboard;
    this.llRootLayout = llRootLayout;
    this.llTopic = llTopic;
    this.paiPublishEtInput = paiPublishEtInput;
    this.photoGridview = photoGridview;
    this.progressBar = progressBar;
    this.rlTips = rlTips;
    this.rlVideo = rlVideo;
    this.scrollView = scrollView;
    this.sdvVideoCover = sdvVideoCover;
    this.toolbar = toolbar;
    this.topicView = topicView;
    this.tvAddress = tvAddress;
    this.tvHotTopic = tvHotTopic;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaipublishBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the root gets no parent-derived layout params and
    // is never attached.
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand, so the returned binding's
   * getRoot is the inflated layout root rather than the parent.
   */
  @NonNull
  public static ActivityPaipublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true it must be non-null,
    // or the addView call below throws.
    View root = inflater.inflate(R.layout.activity_paipublish, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child before binding, so bind runs on the attached
      // view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaipublishBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and can name the
    // missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss; for example, if both imv_face
      // and tv_topic are absent, the exception names imv_face, because it is checked earlier and
      // the later ids are never searched.
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_publish;
      TextView btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.emoji_viewpager;
      ChatExpressionView emojiViewpager = ViewBindings.findChildViewById(rootView, id);
      if (emojiViewpager == null) {
        break missingId;
      }

      id = R.id.imv_at;
      ImageView imvAt = ViewBindings.findChildViewById(rootView, id);
      if (imvAt == null) {
        break missingId;
      }

      id = R.id.imv_del_address;
      ImageView imvDelAddress = ViewBindings.findChildViewById(rootView, id);
      if (imvDelAddress == null) {
        break missingId;
      }

      id = R.id.imv_face;
      ImageView imvFace = ViewBindings.findChildViewById(rootView, id);
      if (imvFace == null) {
        break missingId;
      }

      id = R.id.imv_hide_keyboard;
      ImageView imvHideKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (imvHideKeyboard == null) {
        break missingId;
      }

      id = R.id.imv_play;
      ImageView imvPlay = ViewBindings.findChildViewById(rootView, id);
      if (imvPlay == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_go_to_advance;
      ImageView ivGoToAdvance = ViewBindings.findChildViewById(rootView, id);
      if (ivGoToAdvance == null) {
        break missingId;
      }

      id = R.id.ll_at;
      LinearLayout llAt = ViewBindings.findChildViewById(rootView, id);
      if (llAt == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_face;
      LinearLayout llFace = ViewBindings.findChildViewById(rootView, id);
      if (llFace == null) {
        break missingId;
      }

      id = R.id.ll_hide_keyboard;
      LinearLayout llHideKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (llHideKeyboard == null) {
        break missingId;
      }

      // An alias of the root rather than a lookup, so no id check applies. The cast throws
      // ClassCastException if the root is not a LinearLayout, but only after all the lookups above
      // have succeeded.
      LinearLayout llRootLayout = (LinearLayout) rootView;

      id = R.id.ll_topic;
      LinearLayout llTopic = ViewBindings.findChildViewById(rootView, id);
      if (llTopic == null) {
        break missingId;
      }

      id = R.id.pai_publish_et_input;
      // The app's own widget types are found the same way as the standard views; only the type
      // that the result is assigned to differs.
      HandleScrollPasteEditText paiPublishEtInput = ViewBindings.findChildViewById(rootView, id);
      if (paiPublishEtInput == null) {
        break missingId;
      }

      id = R.id.photo_gridview;
      RecyclerView photoGridview = ViewBindings.findChildViewById(rootView, id);
      if (photoGridview == null) {
        break missingId;
      }

      id = R.id.progressBar;
      JsReplyProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_tips;
      RelativeLayout rlTips = ViewBindings.findChildViewById(rootView, id);
      if (rlTips == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.scrollView;
      MyScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sdv_video_cover;
      ImageView sdvVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvVideoCover == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topicView;
      TopicView topicView = ViewBindings.findChildViewById(rootView, id);
      if (topicView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_hot_topic;
      TextView tvHotTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTopic == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root is cast again here, giving the
      // same object already held in llRootLayout.
      return new ActivityPaipublishBinding((LinearLayout) rootView, btnBack, btnPublish,
          emojiViewpager, imvAt, imvDelAddress, imvFace, imvHideKeyboard, imvPlay, ivArrow,
          ivGoToAdvance, llAt, llBottom, llFace, llHideKeyboard, llRootLayout, llTopic,
          paiPublishEtInput, photoGridview, progressBar, rlTips, rlVideo, scrollView, sdvVideoCover,
          toolbar, topicView, tvAddress, tvHotTopic, tvTips, tvTitle, tvTopic);
    }
    // Runs only after a break. getResourceName returns the package-qualified name, so a missing
    // tv_tips would be reported as com.pelmevex.app204634:id/tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here reports a layout without a required view at bind time, instead of as a later
    // null dereference on a field declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
