/*
 * Gives typed access to the views of activity_person_article. Its root is a FrameLayout with two
 * ImageViews, a LinearLayout, two RelativeLayouts, a RecyclerView, a SwipeRefreshLayout and a
 * TextView beneath it. The inflate overloads build the tree and pass its root to bind. bind
 * resolves the eight children by id, casts the root to FrameLayout and hands all of them to the
 * constructor. A binding is either complete or not created: the first id not found ends the
 * lookups with a NullPointerException naming it.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

public final class ActivityPersonArticleBinding implements ViewBinding {
  /**
   * Returned by getRoot; because bind casts the root to FrameLayout, the layout's top element must
   * be a FrameLayout or a subclass of it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView avatarArticle;

  @NonNull
  public final ImageView backArticle;

  @NonNull
  public final LinearLayout llInfoArticle;

  @NonNull
  public final RelativeLayout rlTitleArticle;

  @NonNull
  public final RecyclerView rvArticle;

  @NonNull
  public final SwipeRefreshLayout swArticle;

  @NonNull
  public final RelativeLayout titlelayoutArticle;

  @NonNull
  public final TextView usernameArticle;

  public ActivityPersonArticleBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView avatarArticle, @NonNull ImageView backArticle,
      @NonNull LinearLayout llInfoArticle, @NonNull RelativeLayout rlTitleArticle,
      @NonNull RecyclerView rvArticle, @NonNull SwipeRefreshLayout swArticle,
      @NonNull RelativeLayout titlelayoutArticle, @NonNull TextView usernameArticle) {
    this.rootView = rootView;
    this.avatarArticle = avatarArticle;
    this.backArticle = backArticle;
    this.llInfoArticle = llInfoArticle;
    this.rlTitleArticle = rlTitleArticle;
    this.rvArticle = rvArticle;
    this.swArticle = swArticle;
    this.titlelayoutArticle = titlelayoutArticle;
    this.usernameArticle = usernameArticle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root comes back detached and the caller must add
    // it to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching is requested, so the root itself is bound; it is
    // then added to the parent, which must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_person_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonArticleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported by name.
    int id;
    missingId: {
      // Eight lookups run in this order; if, say, the first seven succeed and username_article is
      // absent, the views already found are dropped and id is left at R.id.username_article.
      id = R.id.avatar_article;
      ImageView avatarArticle = ViewBindings.findChildViewById(rootView, id);
      if (avatarArticle == null) {
        break missingId;
      }

      id = R.id.back_article;
      ImageView backArticle = ViewBindings.findChildViewById(rootView, id);
      if (backArticle == null) {
        break missingId;
      }

      id = R.id.ll_info_article;
      LinearLayout llInfoArticle = ViewBindings.findChildViewById(rootView, id);
      if (llInfoArticle == null) {
        break missingId;
      }

      id = R.id.rl_title_article;
      RelativeLayout rlTitleArticle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleArticle == null) {
        break missingId;
      }

      id = R.id.rv_article;
      RecyclerView rvArticle = ViewBindings.findChildViewById(rootView, id);
      if (rvArticle == null) {
        break missingId;
      }

      id = R.id.sw_article;
      SwipeRefreshLayout swArticle = ViewBindings.findChildViewById(rootView, id);
      if (swArticle == null) {
        break missingId;
      }

      id = R.id.titlelayout_article;
      RelativeLayout titlelayoutArticle = ViewBindings.findChildViewById(rootView, id);
      if (titlelayoutArticle == null) {
        break missingId;
      }

      id = R.id.username_article;
      TextView usernameArticle = ViewBindings.findChildViewById(rootView, id);
      if (usernameArticle == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a wrong root type shows up as a
      // ClassCastException and not as the missing-view message.
      return new ActivityPersonArticleBinding((FrameLayout) rootView, avatarArticle, backArticle,
          llInfoArticle, rlTitleArticle, rvArticle, swArticle, titlelayoutArticle, usernameArticle);
    }
    // id holds the last id tried, which is the one that returned null, so the message names
    // exactly the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
