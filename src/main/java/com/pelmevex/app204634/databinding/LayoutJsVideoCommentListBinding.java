/*
 * Binds the layout_js_video_comment_list layout: a LinearLayout root holding two FrameLayouts, two
 * ImageViews, a LoadingView, a plain View and a TextView. inflate builds the tree and passes the
 * root to bind. bind resolves the seven ids in field order and builds the binding only when all
 * are present. The first id that resolves to nothing is thrown by name in a NullPointerException.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.LoadingView;

/**
 * Binds the views of layout layout_js_video_comment_list.
 */
public final class LayoutJsVideoCommentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flVideoFullScreen;

  @NonNull
  public final FrameLayout flWebview;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvClose;

  /**
   * Typed as the LoadingView class from the wedgit package, so the view with id loadingView must
   * be that class or a subclass.
   */
  @NonNull
  public final LoadingView loadingView;

  /**
   * Found by id beneath the root, so it is a separate view from the one getRoot returns. Being a
   * plain View, only its presence is checked.
   */
  @NonNull
  public final View rootJsCommentList;

  @NonNull
  public final TextView tvCommentNum;

  /**
   * Argument order must match the lookup order in bind. flVideoFullScreen and flWebview share a
   * type, so swapping them would compile but mix up the two frames.
   */
  private LayoutJsVideoCommentListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flVideoFullScreen, @NonNull FrameLayout flWebview,
      @NonNull ImageView imvBack, @NonNull ImageView imvClose, @NonNull LoadingView loadingView,
      @NonNull View rootJsCommentList, @NonNull TextView tvCommentNum) {
    this.rootView = rootView;
    this.flVideoFullScreen = flVideoFullScreen;
    this.flWebview = flWebview;
    this.imvBack = imvBack;
    this.imvClose = imvClose;
    this.loadingView = loadingView;
    this.rootJsCommentList = rootJsCommentList;
    this.tvCommentNum = tvCommentNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJsVideoCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJsVideoCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the layout root. The optional
    // attach below then adds that root to the parent.
    View root = inflater.inflate(R.layout.layout_js_video_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJsVideoCommentListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // fl_video_full_screen is checked first. If it is missing, none of the other six lookups
      // run.
      id = R.id.fl_video_full_screen;
      FrameLayout flVideoFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (flVideoFullScreen == null) {
        break missingId;
      }

      id = R.id.fl_webview;
      FrameLayout flWebview = ViewBindings.findChildViewById(rootView, id);
      if (flWebview == null) {
        break missingId;
      }

      id = R.id.imv_back;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.imv_close;
      ImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // The typed assignment casts the lookup result. A view with this id of another class throws
      // ClassCastException instead of taking the missing-id path.
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.root_js_comment_list;
      View rootJsCommentList = ViewBindings.findChildViewById(rootView, id);
      if (rootJsCommentList == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      // The root is cast here, after all seven lookups succeed, so a non-LinearLayout root fails
      // only at this point.
      return new LayoutJsVideoCommentListBinding((LinearLayout) rootView, flVideoFullScreen,
          flWebview, imvBack, imvClose, loadingView, rootJsCommentList, tvCommentNum);
    }
    // For example, if only tv_comment_num is absent, id still holds R.id.tv_comment_num and the
    // message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
