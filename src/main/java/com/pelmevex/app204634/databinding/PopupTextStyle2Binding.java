/*
 * Wraps the popup_text_style2 layout in final fields: its LinearLayout root, eight ImageViews and
 * rootLayout. Callers use inflate to build the view tree or bind to wrap an existing one, and
 * inflate always finishes by calling bind. bind resolves iv_bold, iv_h1, iv_h2, iv_h3, iv_italic,
 * iv_order_list, iv_unorder_list and iv_yinghao in that order. It throws a NullPointerException
 * naming the first ID it cannot find, so it returns only when all eight views were found.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

/**
 * Each field is final and set once by the constructor, and getRoot hands back rootView.
 */
public final class PopupTextStyle2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBold;

  @NonNull
  public final ImageView ivH1;

  @NonNull
  public final ImageView ivH2;

  @NonNull
  public final ImageView ivH3;

  @NonNull
  public final ImageView ivItalic;

  @NonNull
  public final ImageView ivOrderList;

  @NonNull
  public final ImageView ivUnorderList;

  @NonNull
  public final ImageView ivYinghao;

  /**
   * This is the same object as rootView, because bind casts the root once for each field and
   * passes both.
   */
  @NonNull
  public final LinearLayout rootLayout;

  public PopupTextStyle2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivBold,
      @NonNull ImageView ivH1, @NonNull ImageView ivH2, @NonNull ImageView ivH3,
      @NonNull ImageView ivItalic, @NonNull ImageView ivOrderList,
      @NonNull ImageView ivUnorderList, @NonNull ImageView ivYinghao,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.ivBold = ivBold;
    this.ivH1 = ivH1;
    this.ivH2 = ivH2;
    this.ivH3 = ivH3;
    this.ivItalic = ivItalic;
    this.ivOrderList = ivOrderList;
    this.ivUnorderList = ivUnorderList;
    this.ivYinghao = ivYinghao;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTextStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root neither receives container layout params nor is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTextStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value while parent, if present, still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.popup_text_style2, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTextStyle2Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // If the first seven lookups succeed and iv_yinghao is absent, id is R.id.iv_yinghao when the
    // break runs, and that name ends up in the exception message.
    missingId: {
      id = R.id.iv_bold;
      // The search covers the descendants of rootView and yields null when no view has the ID.
      ImageView ivBold = ViewBindings.findChildViewById(rootView, id);
      if (ivBold == null) {
        break missingId;
      }

      id = R.id.iv_h1;
      ImageView ivH1 = ViewBindings.findChildViewById(rootView, id);
      if (ivH1 == null) {
        break missingId;
      }

      id = R.id.iv_h2;
      ImageView ivH2 = ViewBindings.findChildViewById(rootView, id);
      if (ivH2 == null) {
        break missingId;
      }

      id = R.id.iv_h3;
      ImageView ivH3 = ViewBindings.findChildViewById(rootView, id);
      if (ivH3 == null) {
        break missingId;
      }

      id = R.id.iv_italic;
      ImageView ivItalic = ViewBindings.findChildViewById(rootView, id);
      if (ivItalic == null) {
        break missingId;
      }

      id = R.id.iv_order_list;
      ImageView ivOrderList = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderList == null) {
        break missingId;
      }

      id = R.id.iv_unorder_list;
      ImageView ivUnorderList = ViewBindings.findChildViewById(rootView, id);
      if (ivUnorderList == null) {
        break missingId;
      }

      id = R.id.iv_yinghao;
      ImageView ivYinghao = ViewBindings.findChildViewById(rootView, id);
      if (ivYinghao == null) {
        break missingId;
      }

      // This cast, and the one in the constructor call, throw ClassCastException if the layout's
      // root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new PopupTextStyle2Binding((LinearLayout) rootView, ivBold, ivH1, ivH2, ivH3, ivItalic,
          ivOrderList, ivUnorderList, ivYinghao, rootLayout);
    }
    // This point is reached only by a break out of the block above. The numeric ID is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
