/*
 * Wraps the activity_livelookfinish layout. bind resolves eight children of a LinearLayout root by
 * id, in a fixed order, and passes them to the private constructor; inflate reaches the same path
 * after inflating the layout. Three of the fields, btnBackLivelookfinish, btnUserLivelookfinish
 * and ivBackLivelookfinish, are typed only as View, so callers get just the View interface for
 * them.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

/**
 * Binds the views of layout activity_livelookfinish.
 */
public final class ActivityLivelookfinishBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; a root of another type fails at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as View rather than a widget subtype, so any view class with this id satisfies the
   * lookup.
   */
  @NonNull
  public final View btnBackLivelookfinish;

  @NonNull
  public final Button btnFollowLivelookfinish;

  @NonNull
  public final Button btnGoReservetlist;

  @NonNull
  public final View btnUserLivelookfinish;

  @NonNull
  public final ImageView ivAvatarLivelookfinish;

  /**
   * Also typed as plain View; calls beyond the View interface need a cast.
   */
  @NonNull
  public final View ivBackLivelookfinish;

  @NonNull
  public final TextView tvNameLivelookfinish;

  @NonNull
  public final TextView tvNumLivelookfinish;

  /**
   * Private so construction goes through bind, which has null-checked every argument.
   */
  private ActivityLivelookfinishBinding(@NonNull LinearLayout rootView,
      @NonNull View btnBackLivelookfinish, @NonNull Button btnFollowLivelookfinish,
      @NonNull Button btnGoReservetlist, @NonNull View btnUserLivelookfinish,
      @NonNull ImageView ivAvatarLivelookfinish, @NonNull View ivBackLivelookfinish,
      @NonNull TextView tvNameLivelookfinish, @NonNull TextView tvNumLivelookfinish) {
    this.rootView = rootView;
    this.btnBackLivelookfinish = btnBackLivelookfinish;
    this.btnFollowLivelookfinish = btnFollowLivelookfinish;
    this.btnGoReservetlist = btnGoReservetlist;
    this.btnUserLivelookfinish = btnUserLivelookfinish;
    this.ivAvatarLivelookfinish = ivAvatarLivelookfinish;
    this.ivBackLivelookfinish = ivBackLivelookfinish;
    this.tvNameLivelookfinish = tvNameLivelookfinish;
    this.tvNumLivelookfinish = tvNumLivelookfinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivelookfinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivelookfinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; addView below attaches the
    // root when asked.
    View root = inflater.inflate(R.layout.activity_livelookfinish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivelookfinishBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress so the error after the block can name it.
    int id;
    // Lookups run in field order, and the first null exits the block. Later views are not checked,
    // so only one missing id is ever reported.
    missingId: {
      id = R.id.btn_back_livelookfinish;
      View btnBackLivelookfinish = ViewBindings.findChildViewById(rootView, id);
      if (btnBackLivelookfinish == null) {
        break missingId;
      }

      id = R.id.btn_follow_livelookfinish;
      Button btnFollowLivelookfinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowLivelookfinish == null) {
        break missingId;
      }

      id = R.id.btn_go_reservetlist;
      Button btnGoReservetlist = ViewBindings.findChildViewById(rootView, id);
      if (btnGoReservetlist == null) {
        break missingId;
      }

      id = R.id.btn_user_livelookfinish;
      View btnUserLivelookfinish = ViewBindings.findChildViewById(rootView, id);
      if (btnUserLivelookfinish == null) {
        break missingId;
      }

      id = R.id.iv_avatar_livelookfinish;
      ImageView ivAvatarLivelookfinish = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLivelookfinish == null) {
        break missingId;
      }

      id = R.id.iv_back_livelookfinish;
      View ivBackLivelookfinish = ViewBindings.findChildViewById(rootView, id);
      if (ivBackLivelookfinish == null) {
        break missingId;
      }

      id = R.id.tv_name_livelookfinish;
      TextView tvNameLivelookfinish = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLivelookfinish == null) {
        break missingId;
      }

      id = R.id.tv_num_livelookfinish;
      TextView tvNumLivelookfinish = ViewBindings.findChildViewById(rootView, id);
      if (tvNumLivelookfinish == null) {
        break missingId;
      }

      return new ActivityLivelookfinishBinding((LinearLayout) rootView, btnBackLivelookfinish,
          btnFollowLivelookfinish, btnGoReservetlist, btnUserLivelookfinish, ivAvatarLivelookfinish,
          ivBackLivelookfinish, tvNameLivelookfinish, tvNumLivelookfinish);
    }
    // Example: if btn_go_reservetlist is missing, id equals R.id.btn_go_reservetlist,
    // getResourceName yields its full name, and the NullPointerException message becomes "Missing
    // required view with ID: " plus that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
