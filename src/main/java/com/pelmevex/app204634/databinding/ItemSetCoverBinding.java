/*
 * Holds typed references to the views of the item_set_cover layout: a RelativeLayout root with two
 * selection views, a play icon, a cover image and viewZheZao. Both inflate overloads build the
 * view tree and pass it to bind. bind finds each child by id and either returns a binding or
 * throws, naming the first id it could not find. Callers then reach the children through the final
 * fields and the whole item through getRoot.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.qfui.rlayout.RTextView;

/**
 * Every field is assigned once in the constructor. A binding built through bind therefore holds
 * only non-null references found in the same tree.
 */
public final class ItemSetCoverBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RTextView ivMuliteSelect;

  @NonNull
  public final ImageView ivSingleSelect;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final RImageView sdvCover;

  @NonNull
  public final View viewZheZao;

  public ItemSetCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull RTextView ivMuliteSelect, @NonNull ImageView ivSingleSelect,
      @NonNull ImageView playIcon, @NonNull RImageView sdvCover, @NonNull View viewZheZao) {
    this.rootView = rootView;
    this.ivMuliteSelect = ivMuliteSelect;
    this.ivSingleSelect = ivSingleSelect;
    this.playIcon = playIcon;
    this.sdvCover = sdvCover;
    this.viewZheZao = viewZheZao;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSetCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_* attributes on the root element are not turned into layout
    // params until a container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSetCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false so the call returns the inflated root itself rather than the parent, and that
    // root is what bind needs.
    View root = inflater.inflate(R.layout.item_set_cover, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSetCoverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // The lookups run in a fixed order, so only the first missing view is reported. A break skips
    // the remaining checks and leaves id holding the failing view's id.
    missingId: {
      id = R.id.iv_mulite_select;
      RTextView ivMuliteSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivMuliteSelect == null) {
        break missingId;
      }

      id = R.id.iv_single_select;
      ImageView ivSingleSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleSelect == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.sdv_cover;
      RImageView sdvCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvCover == null) {
        break missingId;
      }

      id = R.id.view_zhe_zao;
      View viewZheZao = ViewBindings.findChildViewById(rootView, id);
      if (viewZheZao == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemSetCoverBinding((RelativeLayout) rootView, ivMuliteSelect, ivSingleSelect,
          playIcon, sdvCover, viewZheZao);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, a
    // missing play icon is reported as "...:id/play_icon" rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
