/*
 * Gives typed access to the two children of the item_renzheng_image layout, an rvImage list and a
 * tvName label, under a ConstraintLayout root. Both inflate overloads inflate the layout and pass
 * the result to bind. bind looks up rv_image and then tv_name, and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;

public final class ItemRenzhengImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvName;

  private ItemRenzhengImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvImage, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rvImage = rvImage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRenzhengImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRenzhengImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout params fit it; the actual attachment happens on the
    // next lines, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_renzheng_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRenzhengImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_image;
      RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root other than a ConstraintLayout fails this
      // cast.
      return new ItemRenzhengImageBinding((ConstraintLayout) rootView, rvImage, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
