/*
 * Binds the item_goods_item row, a ConstraintLayout with a TriangleView, an image view and three
 * text views. inflate builds the row and calls bind, which resolves the five children in a fixed
 * order. bind either builds the immutable holder or throws naming the first id not found. Field
 * types must match the classes used in the layout, since each typed assignment fails with
 * ClassCastException otherwise.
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
import com.pelmevex.app204634.wedgit.TriangleView;

/**
 * A view binding for {@link androidx.constraintlayout.widget.ConstraintLayout}
 * represented by the {@code item_goods_item.xml} layout file.
 */
public final class ItemGoodsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's TriangleView, so the view under iv_arrow must be that class or a subclass.
   */
  @NonNull
  public final TriangleView ivArrow;

  /**
   * Declared as a plain ImageView, so any ImageView subclass in the layout under this id is
   * accepted.
   */
  @NonNull
  public final ImageView simpleDraweeView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSubscript;

  @NonNull
  public final TextView tvTitle;

  private ItemGoodsItemBinding(@NonNull ConstraintLayout rootView, @NonNull TriangleView ivArrow,
      @NonNull ImageView simpleDraweeView, @NonNull TextView tvDesc,
      @NonNull TextView tvSubscript, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.simpleDraweeView = simpleDraweeView;
    this.tvDesc = tvDesc;
    this.tvSubscript = tvSubscript;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is a separate step so bind receives the row
    // itself.
    View root = inflater.inflate(R.layout.item_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First lookup, so a missing iv_arrow is reported even if later ids are missing as well.
      id = R.id.iv_arrow;
      TriangleView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      // This id keeps its camelCase name as written, unlike the snake_case ids around it.
      id = R.id.simpleDraweeView;
      ImageView simpleDraweeView = rootView.findViewById(id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_subscript;
      TextView tvSubscript = rootView.findViewById(id);
      if (tvSubscript == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemGoodsItemBinding((ConstraintLayout) rootView, ivArrow, simpleDraweeView,
          tvDesc, tvSubscript, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
