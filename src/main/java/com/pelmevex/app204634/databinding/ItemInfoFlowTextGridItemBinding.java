/*
 * Binds the item_info_flow_text_grid_item layout, a LinearLayout root holding the TextViews desc
 * and tvTitle, to typed fields. Both inflate overloads inflate the layout and hand its root to
 * bind. bind resolves the two children by id and throws, naming the first one it cannot find.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;

public final class ItemInfoFlowTextGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView tvTitle;

  private ItemInfoFlowTextGridItemBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.desc = desc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowTextGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowTextGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, which bind needs; the parent
    // only lends layout params here. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_info_flow_text_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowTextGridItemBinding bind(@NonNull View rootView) {
    int id;
    // desc is checked before tv_title, so when both are missing the message names desc.
    missingId: {
      TextView desc = (TextView) rootView.findViewById(R.id.desc);
      if (desc == null) {
        id = R.id.desc;
        break missingId;
      }

      TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ItemInfoFlowTextGridItemBinding((LinearLayout) rootView, desc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
