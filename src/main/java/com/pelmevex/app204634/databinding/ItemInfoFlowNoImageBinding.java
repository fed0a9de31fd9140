/*
 * Binds an inflated item_info_flow_no_image layout, rooted in a RelativeLayout, whose two children
 * are themselves bound by other binding classes. bind finds the info_flow_bottom_left and
 * layout_title views and hands them to InfoFlowBottomLeftBinding.bind and
 * InfoFlowTitleBinding.bind, storing the returned binding objects instead of the views. inflate
 * builds the layout and then calls bind.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;

public final class ItemInfoFlowNoImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InfoFlowBottomLeftBinding infoFlowBottomLeft;

  @NonNull
  public final InfoFlowTitleBinding layoutTitle;

  private ItemInfoFlowNoImageBinding(@NonNull RelativeLayout rootView,
      @NonNull InfoFlowBottomLeftBinding infoFlowBottomLeft,
      @NonNull InfoFlowTitleBinding layoutTitle) {
    this.rootView = rootView;
    this.infoFlowBottomLeft = infoFlowBottomLeft;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowNoImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowNoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_info_flow_no_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowNoImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each nested binding is created right after its view is found, so the bottom-left binding is
    // built before layout_title is even searched. If layout_title is missing, id =
    // R.id.layout_title when the block exits.
    missingId: {
      id = R.id.info_flow_bottom_left;
      View infoFlowBottomLeft = rootView.findViewById(id);
      if (infoFlowBottomLeft == null) {
        break missingId;
      }
      InfoFlowBottomLeftBinding binding_infoFlowBottomLeft = InfoFlowBottomLeftBinding.bind(infoFlowBottomLeft);

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      InfoFlowTitleBinding binding_layoutTitle = InfoFlowTitleBinding.bind(layoutTitle);

      // The cast requires the root to be a RelativeLayout.
      return new ItemInfoFlowNoImageBinding((RelativeLayout) rootView,
          binding_infoFlowBottomLeft, binding_layoutTitle);
    }
    // The resource name of the missing id, such as ...:id/info_flow_bottom_left, becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
