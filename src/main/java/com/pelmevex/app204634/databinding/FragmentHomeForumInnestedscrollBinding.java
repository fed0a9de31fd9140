/*
 * Holds direct references to the views of the fragment_home_forum_innestedscroll layout so callers
 * can reach them without repeated lookups. Either inflate overload produces the view tree and then
 * hands it to bind. bind looks up each required child by id in a fixed order and builds an
 * instance only when every one is present. The root view is a SwipeRefreshLayout, and the same
 * object is exposed both through getRoot and through the swiperefreshlayout field. Once built, an
 * instance never changes its references; it just mirrors the tree it was given.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.coodinator.NestedCoordinatorLayout;
import com.facebook.drawee.view.SimpleDraweeView;

/** LCOV_EXCL_START */
public final class FragmentHomeForumInnestedscrollBinding implements ViewBinding {
  /**
   * The top of the inflated tree. bind casts whatever view it receives to this type, so a root of
   * any other class fails with a ClassCastException before construction.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SimpleDraweeView imgForum;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final NestedCoordinatorLayout mainContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTopForum;

  /**
   * Same object as rootView, not a separate child: bind fills it by casting the root rather than
   * by an id lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvForumName;

  /**
   * Private so that instances come only from bind, which has already verified that no argument is
   * null.
   */
  private FragmentHomeForumInnestedscrollBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SimpleDraweeView imgForum, @NonNull ImageView ivArrow,
      @NonNull NestedCoordinatorLayout mainContent, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlTopForum, @NonNull SwipeRefreshLayout swiperefreshlayout,
      @NonNull TextView tvDescribe, @NonNull TextView tvEnter, @NonNull TextView tvForumName) {
    this.rootView = rootView;
    this.imgForum = imgForum;
    this.ivArrow = ivArrow;
    this.mainContent = mainContent;
    this.recyclerView = recyclerView;
    this.rlTopForum = rlTopForum;
    this.swiperefreshlayout = swiperefreshlayout;
    this.tvDescribe = tvDescribe;
    this.tvEnter = tvEnter;
    this.tvForumName = tvForumName;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeForumInnestedscrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree; the caller is responsible for adding getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeForumInnestedscrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given, so the parent only supplies
    // layout parameters. Attaching happens by hand below, so bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_home_forum_innestedscroll, parent, false);
    // If attachToParent is true, parent must not be null; otherwise addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeForumInnestedscrollBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found when breaking out of the block.
    int id;
    // Each lookup sets id first and breaks out on a miss, so reaching the code after this block
    // means a view was missing and id names it. For example, if tv_enter is absent, id equals
    // R.id.tv_enter when the block exits.
    missingId: {
      id = R.id.img_forum;
      SimpleDraweeView imgForum = (SimpleDraweeView) rootView.findViewById(id);
      if (imgForum == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.main_content;
      NestedCoordinatorLayout mainContent = (NestedCoordinatorLayout) rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_top_forum;
      RelativeLayout rlTopForum = (RelativeLayout) rootView.findViewById(id);
      if (rlTopForum == null) {
        break missingId;
      }

      // No findViewById here because the root itself is this view, so this step can't fail and id
      // is left unchanged.
      SwipeRefreshLayout swiperefreshlayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_describe;
      TextView tvDescribe = (TextView) rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      TextView tvEnter = (TextView) rootView.findViewById(id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tv_forum_name;
      TextView tvForumName = (TextView) rootView.findViewById(id);
      if (tvForumName == null) {
        break missingId;
      }

      return new FragmentHomeForumInnestedscrollBinding((SwipeRefreshLayout) rootView, imgForum,
          ivArrow, mainContent, recyclerView, rlTopForum, swiperefreshlayout, tvDescribe, tvEnter,
          tvForumName);
    }
    // Turns the numeric id back into its resource name so the exception message names the missing
    // view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
/** LCOV_EXCL_STOP */
