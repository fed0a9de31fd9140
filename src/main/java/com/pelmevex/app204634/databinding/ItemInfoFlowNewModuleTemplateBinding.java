/*
 * Binds an inflated item_info_flow_new_module_template layout, rooted in a ConstraintLayout, to
 * its two required children: a RecyclerView and a ClassicModuleTopView. inflate creates the layout
 * and defers to bind, which checks both ids in order before it constructs the object. A missing
 * child ends in a NullPointerException that names the absent id.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;

public final class ItemInfoFlowNewModuleTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvNormal;

  @NonNull
  public final ClassicModuleTopView top;

  private ItemInfoFlowNewModuleTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvNormal, @NonNull ClassicModuleTopView top) {
    this.rootView = rootView;
    this.rvNormal = rvNormal;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowNewModuleTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowNewModuleTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only provides layout params. If attachToParent is
    // true and the parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.item_info_flow_new_module_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowNewModuleTemplateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If rv_normal is missing, the block exits with id = R.id.rv_normal and top is never searched.
    // If only top is missing, id = R.id.top.
    missingId: {
      id = R.id.rv_normal;
      RecyclerView rvNormal = rootView.findViewById(id);
      if (rvNormal == null) {
        break missingId;
      }

      id = R.id.top;
      ClassicModuleTopView top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new ItemInfoFlowNewModuleTemplateBinding((ConstraintLayout) rootView, rvNormal, top);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
