/*
 * Wraps the item_user_info_header layout: a ConstraintLayout root with a LayerIconsAvatar, an
 * ImageView, two TextViews and a UserLevelLayout, plus clRoot for the root itself. inflate builds
 * the tree and calls bind. bind resolves the five looked-up children in declaration order and
 * stops at the first missing one. On success it stores them all in final fields for the binding's
 * lifetime.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.LayerIconsAvatar;
import com.pelmevex.app204634.wedgit.UserLevelLayout;

public final class ItemUserInfoHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayerIconsAvatar caAvatar;

  /**
   * The same object as rootView and as what getRoot returns, typed as ConstraintLayout in both.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivAuditInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final UserLevelLayout userLevel;

  private ItemUserInfoHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayerIconsAvatar caAvatar, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivAuditInfo, @NonNull TextView tvName, @NonNull TextView tvSign,
      @NonNull UserLevelLayout userLevel) {
    this.rootView = rootView;
    this.caAvatar = caAvatar;
    this.clRoot = clRoot;
    this.ivAuditInfo = ivAuditInfo;
    this.tvName = tvName;
    this.tvSign = tvSign;
    this.userLevel = userLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added to parent below only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_user_info_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ca_avatar;
      LayerIconsAvatar caAvatar = rootView.findViewById(id);
      if (caAvatar == null) {
        break missingId;
      }

      // clRoot comes from casting the root, not a lookup, so it can never be the missing id;
      // because this cast runs after ca_avatar is found, a wrong root type shows up as
      // ClassCastException only when ca_avatar exists.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_audit_info;
      ImageView ivAuditInfo = rootView.findViewById(id);
      if (ivAuditInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      // The last check; user_level is assigned to a typed local, so a view with this id of another
      // class throws ClassCastException instead of the missing-view error.
      id = R.id.user_level;
      UserLevelLayout userLevel = rootView.findViewById(id);
      if (userLevel == null) {
        break missingId;
      }

      return new ItemUserInfoHeaderBinding((ConstraintLayout) rootView, caAvatar, clRoot,
              ivAuditInfo, tvName, tvSign, userLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
