/*
 * Binds the views of the fragment_chat_history layout to typed final fields, so callers can reach
 * them without doing their own lookups. Either inflate overload inflates the layout and hands its
 * root to bind. bind looks up each required descendant by id and passes them all to the
 * constructor; a caller can also call bind directly on a root that is already inflated. The first
 * absent id stops binding with a NullPointerException naming that id, so a binding object exists
 * only when every field is filled. An instance holds references into the live view tree and has no
 * other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.GuidePushLine;
import com.cyrofen.qfui.rlayout.RRelativeLayout;

/**
 * All fields are final and set once in the constructor, so pointing a field at a different view
 * means building a new binding.
 */
public final class FragmentChatHistoryBinding implements ViewBinding {
  /**
   * Root of the inflated layout; when bind builds the binding it is the same object as rootLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout ctlAt;

  @NonNull
  public final ConstraintLayout ctlComment;

  @NonNull
  public final ConstraintLayout ctlFans;

  @NonNull
  public final ConstraintLayout ctlLike;

  @NonNull
  public final ConstraintLayout ctlNologin;

  /**
   * Holds the root again under the layout's own name rather than a separate child; bind gets it by
   * casting the root view, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * guide0 through guideText3Vertical are eleven Guideline views, each found by its own id under
   * the root.
   */
  @NonNull
  public final Guideline guide0;

  @NonNull
  public final Guideline guide1;

  @NonNull
  public final Guideline guide2;

  @NonNull
  public final Guideline guideText0Horizontal;

  @NonNull
  public final Guideline guideText0Vertical;

  @NonNull
  public final Guideline guideText1Horizontal;

  @NonNull
  public final Guideline guideText1Vertical;

  @NonNull
  public final Guideline guideText2Horizontal;

  @NonNull
  public final Guideline guideText2Vertical;

  @NonNull
  public final Guideline guideText3Horizontal;

  @NonNull
  public final Guideline guideText3Vertical;

  /**
   * Unlike the Guideline fields before it, this one has the type GuidePushLine and is bound from
   * the id guideline.
   */
  @NonNull
  public final GuidePushLine guideline;

  @NonNull
  public final ImageView icChatFashionFans;

  @NonNull
  public final ImageView icChatFashionLike;

  @NonNull
  public final ImageView imvAt;

  @NonNull
  public final ImageView imvFashionComment;

  @NonNull
  public final LinearLayout llErrorItem;

  @NonNull
  public final LinearLayout llFreshNoLogin;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RRelativeLayout rlAt;

  @NonNull
  public final RRelativeLayout rlFans;

  @NonNull
  public final RelativeLayout rlLike;

  @NonNull
  public final RelativeLayout rlReply;

  @NonNull
  public final RecyclerView rlvNologin;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final TextView tvConnectErrormsg;

  public FragmentChatHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout ctlAt, @NonNull ConstraintLayout ctlComment,
      @NonNull ConstraintLayout ctlFans, @NonNull ConstraintLayout ctlLike,
      @NonNull ConstraintLayout ctlNologin, @NonNull RelativeLayout rootLayout,
      @NonNull Guideline guide0, @NonNull Guideline guide1, @NonNull Guideline guide2,
      @NonNull Guideline guideText0Horizontal, @NonNull Guideline guideText0Vertical,
      @NonNull Guideline guideText1Horizontal, @NonNull Guideline guideText1Vertical,
      @NonNull Guideline guideText2Horizontal, @NonNull Guideline guideText2Vertical,
      @NonNull Guideline guideText3Horizontal, @NonNull Guideline guideText3Vertical,
      @NonNull GuidePushLine guideline,
      @NonNull ImageView icChatFashionFans, @NonNull ImageView icChatFashionLike,
      @NonNull ImageView imvAt, @NonNull ImageView imvFashionComment,
      @NonNull LinearLayout llErrorItem, @NonNull LinearLayout llFreshNoLogin,
      @NonNull RecyclerView recyclerView, @NonNull RRelativeLayout rlAt,
      @NonNull RRelativeLayout rlFans, @NonNull RelativeLayout rlLike,
      @NonNull RelativeLayout rlReply, @NonNull RecyclerView rlvNologin,
      @NonNull SwipeRefreshLayout swiperefreshlayout, @NonNull TextView tvConnectErrormsg) {
    this.rootView = rootView;
    this.ctlAt = ctlAt;
    this.ctlComment = ctlComment;
    this.ctlFans = ctlFans;
    this.ctlLike = ctlLike;
    this.ctlNologin = ctlNologin;
    this.rootLayout = rootLayout;
    this.guide0 = guide0;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.guideText0Horizontal = guideText0Horizontal;
    this.guideText0Vertical = guideText0Vertical;
    this.guideText1Horizontal = guideText1Horizontal;
    this.guideText1Vertical = guideText1Vertical;
    this.guideText2Horizontal = guideText2Horizontal;
    this.guideText2Vertical = guideText2Vertical;
    this.guideText3Horizontal = guideText3Horizontal;
    this.guideText3Vertical = guideText3Vertical;
    this.guideline = guideline;
    this.icChatFashionFans = icChatFashionFans;
    this.icChatFashionLike = icChatFashionLike;
    this.imvAt = imvAt;
    this.imvFashionComment = imvFashionComment;
    this.llErrorItem = llErrorItem;
    this.llFreshNoLogin = llFreshNoLogin;
    this.recyclerView = recyclerView;
    this.rlAt = rlAt;
    this.rlFans = rlFans;
    this.rlLike = rlLike;
    this.rlReply = rlReply;
    this.rlvNologin = rlvNologin;
    this.swiperefreshlayout = swiperefreshlayout;
    this.tvConnectErrormsg = tvConnectErrormsg;
  }

  /**
   * Meets the ViewBinding contract with the concrete RelativeLayout type, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater builds no layout params for the root, and the
   * result stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, its type decides which layout params are made for the root;
   * attachToParent then decides whether the root is also added to that parent.
   */
  @NonNull
  public static FragmentChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so that inflate returns the layout's own root rather than
    // the parent, which is the view bind needs as its argument.
    View root = inflater.inflate(R.layout.fragment_chat_history, parent, false);
    // If attachToParent is true and parent is null, addView is called on null and throws a
    // NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child shows up here as the NullPointerException from bind, and by then the root
    // may already have been added to parent.
    return bind(root);
  }

  /**
   * Accepts any inflated root, not only one from inflate, as long as it is a RelativeLayout with
   * every required id among its descendants. Each lookup is assigned to a typed local, so a view
   * found under an id but of another class fails with a ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public static FragmentChatHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A break out of this labeled block skips the return and falls through to the error path, with
    // id still holding the lookup that failed.
    missingId: {
      id = R.id.ctl_at;
      // findChildViewById searches the views below rootView, not rootView itself; if an id appears
      // more than once, only one of the matching views is bound.
      ConstraintLayout ctlAt = ViewBindings.findChildViewById(rootView, id);
      if (ctlAt == null) {
        break missingId;
      }

      id = R.id.ctl_comment;
      ConstraintLayout ctlComment = ViewBindings.findChildViewById(rootView, id);
      if (ctlComment == null) {
        break missingId;
      }

      id = R.id.ctl_fans;
      ConstraintLayout ctlFans = ViewBindings.findChildViewById(rootView, id);
      if (ctlFans == null) {
        break missingId;
      }

      id = R.id.ctl_like;
      ConstraintLayout ctlLike = ViewBindings.findChildViewById(rootView, id);
      if (ctlLike == null) {
        break missingId;
      }

      id = R.id.ctl_nologin;
      ConstraintLayout ctlNologin = ViewBindings.findChildViewById(rootView, id);
      if (ctlNologin == null) {
        break missingId;
      }

      // A cast of the root itself rather than a lookup. Because it comes after the first five
      // lookups, a missing one of those five children is reported first, and a root that is not a
      // RelativeLayout throws ClassCastException only once all five were found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.guide_0;
      Guideline guide0 = ViewBindings.findChildViewById(rootView, id);
      if (guide0 == null) {
        break missingId;
      }

      id = R.id.guide_1;
      Guideline guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.guide_2;
      Guideline guide2 = ViewBindings.findChildViewById(rootView, id);
      if (guide2 == null) {
        break missingId;
      }

      id = R.id.guide_text_0_horizontal;
      Guideline guideText0Horizontal = ViewBindings.findChildViewById(rootView, id);
      if (guideText0Horizontal == null) {
        break missingId;
      }

      id = R.id.guide_text_0_vertical;
      Guideline guideText0Vertical = ViewBindings.findChildViewById(rootView, id);
      if (guideText0Vertical == null) {
        break missingId;
      }

      id = R.id.guide_text_1_horizontal;
      Guideline guideText1Horizontal = ViewBindings.findChildViewById(rootView, id);
      if (guideText1Horizontal == null) {
        break missingId;
      }

      id = R.id.guide_text_1_vertical;
      Guideline guideText1Vertical = ViewBindings.findChildViewById(rootView, id);
      if (guideText1Vertical == null) {
        break missingId;
      }

      id = R.id.guide_text_2_horizontal;
      Guideline guideText2Horizontal = ViewBindings.findChildViewById(rootView, id);
      if (guideText2Horizontal == null) {
        break missingId;
      }

      id = R.id.guide_text_2_vertical;
      Guideline guideText2Vertical = ViewBindings.findChildViewById(rootView, id);
      if (guideText2Vertical == null) {
        break missingId;
      }

      id = R.id.guide_text_3_horizontal;
      Guideline guideText3Horizontal = ViewBindings.findChildViewById(rootView, id);
      if (guideText3Horizontal == null) {
        break missingId;
      }

      id = R.id.guide_text_3_vertical;
      Guideline guideText3Vertical = ViewBindings.findChildViewById(rootView, id);
      if (guideText3Vertical == null) {
        break missingId;
      }

      id = R.id.guideline;
      GuidePushLine guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ic_chat_fashion_fans;
      ImageView icChatFashionFans = ViewBindings.findChildViewById(rootView, id);
      if (icChatFashionFans == null) {
        break missingId;
      }

      id = R.id.ic_chat_fashion_like;
      ImageView icChatFashionLike = ViewBindings.findChildViewById(rootView, id);
      if (icChatFashionLike == null) {
        break missingId;
      }

      id = R.id.imv_at;
      ImageView imvAt = ViewBindings.findChildViewById(rootView, id);
      if (imvAt == null) {
        break missingId;
      }

      id = R.id.imv_fashion_comment;
      ImageView imvFashionComment = ViewBindings.findChildViewById(rootView, id);
      if (imvFashionComment == null) {
        break missingId;
      }

      id = R.id.ll_error_item;
      LinearLayout llErrorItem = ViewBindings.findChildViewById(rootView, id);
      if (llErrorItem == null) {
        break missingId;
      }

      id = R.id.ll_fresh_no_login;
      LinearLayout llFreshNoLogin = ViewBindings.findChildViewById(rootView, id);
      if (llFreshNoLogin == null) {
        break missingId;
      }

      // recyclerView and rlvNologin are two separate RecyclerView ids; if their ids were swapped
      // in the layout, each field would bind to the other list with no error.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_at;
      RRelativeLayout rlAt = ViewBindings.findChildViewById(rootView, id);
      if (rlAt == null) {
        break missingId;
      }

      id = R.id.rl_fans;
      RRelativeLayout rlFans = ViewBindings.findChildViewById(rootView, id);
      if (rlFans == null) {
        break missingId;
      }

      id = R.id.rl_like;
      RelativeLayout rlLike = ViewBindings.findChildViewById(rootView, id);
      if (rlLike == null) {
        break missingId;
      }

      id = R.id.rl_reply;
      RelativeLayout rlReply = ViewBindings.findChildViewById(rootView, id);
      if (rlReply == null) {
        break missingId;
      }

      id = R.id.rlv_nologin;
      RecyclerView rlvNologin = ViewBindings.findChildViewById(rootView, id);
      if (rlvNologin == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.tv_connect_errormsg;
      TextView tvConnectErrormsg = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectErrormsg == null) {
        break missingId;
      }

      // rootLayout fills both the rootView and rootLayout parameters, which is why those two
      // fields refer to the same object.
      return new FragmentChatHistoryBinding(rootLayout, ctlAt, ctlComment, ctlFans,
          ctlLike, ctlNologin, rootLayout, guide0, guide1, guide2, guideText0Horizontal,
          guideText0Vertical, guideText1Horizontal, guideText1Vertical, guideText2Horizontal,
          guideText2Vertical, guideText3Horizontal, guideText3Vertical, guideline,
          icChatFashionFans, icChatFashionLike, imvAt,
          imvFashionComment, llErrorItem, llFreshNoLogin, recyclerView, rlAt, rlFans, rlLike,
          rlReply, rlvNologin, swiperefreshlayout, tvConnectErrormsg);
    }
    // getResourceName returns the full package:type/entry name; for example, if ctl_at is absent,
    // the message ends in id/ctl_at.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of inflate or bind see a layout that lacks a required view as this
    // NullPointerException, not as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
