/*
 * Gives typed access to the 21 child views of the loading-view layout, whose root is a
 * NestedScrollView. Both inflate overloads build the tree from R.layout.activity_loading_view and
 * call bind. bind looks up each child by id in a fixed order and builds the binding only when all
 * 21 are found; otherwise it throws, naming the first missing id. Instances hold nothing but these
 * view references and are created only through bind.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;

public final class ActivityLoadingViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnGotoPublishForum;

  @NonNull
  public final Button btnGotoPublishForumTop;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvEmpty;

  @NonNull
  public final ImageView imvEmptyTop;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llLoadingviewEmpty;

  @NonNull
  public final LinearLayout llLoadingviewEmptyTop;

  @NonNull
  public final LinearLayout llLoadingviewFailed;

  @NonNull
  public final LinearLayout llLoadingviewPrograss;

  /**
   * Typed RelativeLayout, and bind assigns its lookup to that type, so the layout must declare
   * this id on a RelativeLayout or a subclass.
   */
  @NonNull
  public final RelativeLayout llPermissionMsg;

  /**
   * An ImageView, not a ProgressBar, so only ImageView methods apply to it.
   */
  @NonNull
  public final ImageView loadingviewProgressbar;

  @NonNull
  public final TextView loadingviewProgressbarText;

  @NonNull
  public final RelativeLayout relLoadingview;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView textLoadingviewEmpty;

  @NonNull
  public final TextView textLoadingviewEmptyHint;

  @NonNull
  public final TextView textLoadingviewEmptyTop;

  /**
   * Typed as plain View, so its lookup in bind cannot fail a cast whatever view class the layout
   * uses; callers must cast before using class-specific methods.
   */
  @NonNull
  public final View title;

  @NonNull
  public final TextView tvFailed;

  @NonNull
  public final TextView tvMsg;

  /**
   * Private; bind is the sole caller, so an instance exists only after all 21 views were found.
   */
  private ActivityLoadingViewBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnGotoPublishForum, @NonNull Button btnGotoPublishForumTop,
      @NonNull ImageView imvBack, @NonNull ImageView imvEmpty, @NonNull ImageView imvEmptyTop,
      @NonNull ImageView ivImage, @NonNull LinearLayout llLoadingviewEmpty,
      @NonNull LinearLayout llLoadingviewEmptyTop, @NonNull LinearLayout llLoadingviewFailed,
      @NonNull LinearLayout llLoadingviewPrograss, @NonNull RelativeLayout llPermissionMsg,
      @NonNull ImageView loadingviewProgressbar, @NonNull TextView loadingviewProgressbarText,
      @NonNull RelativeLayout relLoadingview, @NonNull RelativeLayout rlContent,
      @NonNull TextView textLoadingviewEmpty, @NonNull TextView textLoadingviewEmptyHint,
      @NonNull TextView textLoadingviewEmptyTop, @NonNull View title, @NonNull TextView tvFailed,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.btnGotoPublishForum = btnGotoPublishForum;
    this.btnGotoPublishForumTop = btnGotoPublishForumTop;
    this.imvBack = imvBack;
    this.imvEmpty = imvEmpty;
    this.imvEmptyTop = imvEmptyTop;
    this.ivImage = ivImage;
    this.llLoadingviewEmpty = llLoadingviewEmpty;
    this.llLoadingviewEmptyTop = llLoadingviewEmptyTop;
    this.llLoadingviewFailed = llLoadingviewFailed;
    this.llLoadingviewPrograss = llLoadingviewPrograss;
    this.llPermissionMsg = llPermissionMsg;
    this.loadingviewProgressbar = loadingviewProgressbar;
    this.loadingviewProgressbarText = loadingviewProgressbarText;
    this.relLoadingview = relLoadingview;
    this.rlContent = rlContent;
    this.textLoadingviewEmpty = textLoadingviewEmpty;
    this.textLoadingviewEmptyHint = textLoadingviewEmptyHint;
    this.textLoadingviewEmptyTop = textLoadingviewEmptyTop;
    this.title = title;
    this.tvFailed = tvFailed;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same NestedScrollView that bind received, narrowed from ViewBinding's View
    // return type.
    return rootView;
  }

  @NonNull
  public static ActivityLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the returned root has no container layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. attachToRoot is false, so inflate
    // returns the layout root itself, which is what bind needs. Attachment follows as a separate
    // addView, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a NestedScrollView containing all 21 ids. findViewById checks
   * rootView and its descendants and takes the first match for each id.
   */
  @NonNull
  public static ActivityLoadingViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Each lookup is assigned to its declared type, so a view of an incompatible class under the
      // right id throws ClassCastException rather than the missing-view exception. The order of
      // these blocks decides which id is named when several are absent, for example
      // btn_goto_publish_forum before tv_msg.
      id = R.id.btn_goto_publish_forum;
      Button btnGotoPublishForum = rootView.findViewById(id);
      if (btnGotoPublishForum == null) {
        break missingId;
      }

      id = R.id.btn_goto_publish_forum_top;
      Button btnGotoPublishForumTop = rootView.findViewById(id);
      if (btnGotoPublishForumTop == null) {
        break missingId;
      }

      id = R.id.imv_back;
      ImageView imvBack = rootView.findViewById(id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.imv_empty;
      ImageView imvEmpty = rootView.findViewById(id);
      if (imvEmpty == null) {
        break missingId;
      }

      id = R.id.imv_empty_top;
      ImageView imvEmptyTop = rootView.findViewById(id);
      if (imvEmptyTop == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_loadingview_empty;
      LinearLayout llLoadingviewEmpty = rootView.findViewById(id);
      if (llLoadingviewEmpty == null) {
        break missingId;
      }

      id = R.id.ll_loadingview_empty_top;
      LinearLayout llLoadingviewEmptyTop = rootView.findViewById(id);
      if (llLoadingviewEmptyTop == null) {
        break missingId;
      }

      id = R.id.ll_loadingview_failed;
      LinearLayout llLoadingviewFailed = rootView.findViewById(id);
      if (llLoadingviewFailed == null) {
        break missingId;
      }

      id = R.id.ll_loadingview_prograss;
      LinearLayout llLoadingviewPrograss = rootView.findViewById(id);
      if (llLoadingviewPrograss == null) {
        break missingId;
      }

      id = R.id.ll_permission_msg;
      RelativeLayout llPermissionMsg = rootView.findViewById(id);
      if (llPermissionMsg == null) {
        break missingId;
      }

      id = R.id.loadingview_progressbar;
      ImageView loadingviewProgressbar = rootView.findViewById(id);
      if (loadingviewProgressbar == null) {
        break missingId;
      }

      id = R.id.loadingview_progressbar_text;
      TextView loadingviewProgressbarText = rootView.findViewById(id);
      if (loadingviewProgressbarText == null) {
        break missingId;
      }

      id = R.id.rel_loadingview;
      RelativeLayout relLoadingview = rootView.findViewById(id);
      if (relLoadingview == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.text_loadingview_empty;
      TextView textLoadingviewEmpty = rootView.findViewById(id);
      if (textLoadingviewEmpty == null) {
        break missingId;
      }

      id = R.id.text_loadingview_empty_hint;
      TextView textLoadingviewEmptyHint = rootView.findViewById(id);
      if (textLoadingviewEmptyHint == null) {
        break missingId;
      }

      id = R.id.text_loadingview_empty_top;
      TextView textLoadingviewEmptyTop = rootView.findViewById(id);
      if (textLoadingviewEmptyTop == null) {
        break missingId;
      }

      // Typed View, so any class under this id passes; only absence triggers the break.
      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_failed;
      TextView tvFailed = rootView.findViewById(id);
      if (tvFailed == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // Runs only after all 21 lookups succeed. The cast to NestedScrollView is the last check, so
      // a wrong root type surfaces only when no child is missing.
      return new ActivityLoadingViewBinding((NestedScrollView) rootView, btnGotoPublishForum,
          btnGotoPublishForumTop, imvBack, imvEmpty, imvEmptyTop, ivImage, llLoadingviewEmpty,
          llLoadingviewEmptyTop, llLoadingviewFailed, llLoadingviewPrograss, llPermissionMsg,
          loadingviewProgressbar, loadingviewProgressbarText, relLoadingview, rlContent,
          textLoadingviewEmpty, textLoadingviewEmptyHint, textLoadingviewEmptyTop, title, tvFailed,
          tvMsg);
    }
    // getResourceName turns the int id into its package:id/entry name, so the message reads
    // id/tv_failed, for example, instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no try block or throws clause; both
    // inflate overloads fail the same way because they end in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
