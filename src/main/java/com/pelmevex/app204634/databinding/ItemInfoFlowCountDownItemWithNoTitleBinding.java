/*
 * Binds item_info_flow_count_down_item_with_no_title with the same shape as the count-down item
 * binding: an RRelativeLayout root plus ivType, ivTypeNumber, simpleDraweeView and tvTitle.
 * tv_title is still a required view here, so the layout must contain it or bind throws. Both
 * inflate overloads reach bind, and rlHolder is the root itself rather than a child.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.qfui.rlayout.RRelativeLayout;
import com.cyrofen.qfui.rlayout.RTextView;

public final class ItemInfoFlowCountDownItemWithNoTitleBinding implements ViewBinding {
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final RTextView ivTypeNumber;

  @NonNull
  public final RRelativeLayout rlHolder;

  @NonNull
  public final RImageView simpleDraweeView;

  @NonNull
  public final TextView tvTitle;

  private ItemInfoFlowCountDownItemWithNoTitleBinding(@NonNull RRelativeLayout rootView,
      @NonNull ImageView ivType, @NonNull RTextView ivTypeNumber,
      @NonNull RRelativeLayout rlHolder, @NonNull RImageView simpleDraweeView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.ivTypeNumber = ivTypeNumber;
    this.rlHolder = rlHolder;
    this.simpleDraweeView = simpleDraweeView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowCountDownItemWithNoTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowCountDownItemWithNoTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the returned view is the layout root and not parent;
    // with a non-null parent it still picks up that parent's layout params.
    View root = inflater.inflate(R.layout.item_info_flow_count_down_item_with_no_title, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowCountDownItemWithNoTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so when a break fires, id names exactly the
      // view that failed; for example, a null from iv_type_number leaves id equal to
      // R.id.iv_type_number.
      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.iv_type_number;
      RTextView ivTypeNumber = rootView.findViewById(id);
      if (ivTypeNumber == null) {
        break missingId;
      }

      RRelativeLayout rlHolder = (RRelativeLayout) rootView;

      id = R.id.simpleDraweeView;
      RImageView simpleDraweeView = rootView.findViewById(id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      // The title TextView is mandatory even here; removing tv_title from the layout makes every
      // bind call throw.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemInfoFlowCountDownItemWithNoTitleBinding((RRelativeLayout) rootView, ivType,
          ivTypeNumber, rlHolder, simpleDraweeView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
