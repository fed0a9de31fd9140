/*
 * Wraps the item_user_setting_item layout, a RelativeLayout root with a CustomSubscript, two
 * ImageViews, a divider View and a title TextView, plus rlRoot for the root itself. bind resolves
 * each child by id in a fixed order and throws on the first one missing. inflate creates the tree
 * and delegates to bind.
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
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.CustomSubscript;

public final class ItemUserSettingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomSubscript csSubscript;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final View line;

  /**
   * rlRoot aliases rootView; bind sets both from the same root view.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final ImageView smvIcon;

  @NonNull
  public final TextView tvTitle;

  private ItemUserSettingItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomSubscript csSubscript, @NonNull ImageView ivRight, @NonNull View line,
      @NonNull RelativeLayout rlRoot, @NonNull ImageView smvIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.csSubscript = csSubscript;
    this.ivRight = ivRight;
    this.line = line;
    this.rlRoot = rlRoot;
    this.smvIcon = smvIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned unattached, and its layout_ attributes get no
    // LayoutParams until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserSettingItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is cs_subscript, iv_right, line, smv_icon, tv_title; for example, if both
    // iv_right and tv_title are missing, id holds R.id.iv_right at the break and only iv_right is
    // named.
    missingId: {
      id = R.id.cs_subscript;
      CustomSubscript csSubscript = rootView.findViewById(id);
      if (csSubscript == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The root cast sits between line and smv_icon, so a root of the wrong type is reported as
      // ClassCastException only after the first three lookups pass.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.smv_icon;
      ImageView smvIcon = rootView.findViewById(id);
      if (smvIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemUserSettingItemBinding((RelativeLayout) rootView, csSubscript, ivRight, line,
              rlRoot, smvIcon, tvTitle);
    }
    // getResourceName turns the integer id into its resource name, so the message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
