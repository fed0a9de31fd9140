/*
 * Binds the dialog_pai_friend_recommend layout. inflate builds the tree, and bind looks up an
 * avatar image, a VIP image, a RecyclerView and a name text view beneath a RelativeLayout root.
 * Unlike the other fields, rlGreet is not found by ID but taken from the root itself. A missing
 * child stops binding with a NullPointerException naming that child's ID, and a root of the wrong
 * type fails with ClassCastException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

public final class DialogPaiFriendRecommendBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatarGreet;

  @NonNull
  public final ImageView ivVipGreet;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlGreet;

  @NonNull
  public final TextView tvNameGreet;

  public DialogPaiFriendRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAvatarGreet, @NonNull ImageView ivVipGreet,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlGreet,
      @NonNull TextView tvNameGreet) {
    this.rootView = rootView;
    this.ivAvatarGreet = ivAvatarGreet;
    this.ivVipGreet = ivVipGreet;
    this.recyclerView = recyclerView;
    this.rlGreet = rlGreet;
    this.tvNameGreet = tvNameGreet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaiFriendRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaiFriendRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pai_friend_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaiFriendRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_avatar_greet;
      ImageView ivAvatarGreet = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarGreet == null) {
        break missingId;
      }

      id = R.id.iv_vip_greet;
      ImageView ivVipGreet = ViewBindings.findChildViewById(rootView, id);
      if (ivVipGreet == null) {
        break missingId;
      }

      // A missing recyclerView breaks here, before the root is cast. A root of the wrong type is
      // therefore detected only after the first three views are found.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root view itself doubles as the greeting container
      RelativeLayout rlGreet = (RelativeLayout) rootView;

      id = R.id.tv_name_greet;
      TextView tvNameGreet = ViewBindings.findChildViewById(rootView, id);
      if (tvNameGreet == null) {
        break missingId;
      }

      // rootView and rlGreet receive the same object, so getRoot() and rlGreet refer to one view,
      // and changes made through either affect the whole dialog.
      return new DialogPaiFriendRecommendBinding((RelativeLayout) rootView, ivAvatarGreet,
          ivVipGreet, recyclerView, rlGreet, tvNameGreet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
