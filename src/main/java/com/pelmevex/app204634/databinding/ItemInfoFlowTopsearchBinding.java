/*
 * Binds the item_info_flow_topsearch layout, a LinearLayout root, to fields for an AutoTextView, a
 * GradualColor, a RecyclerView and a ClassicModuleTopView. Both inflate overloads inflate the
 * layout without attaching it, optionally add it to the parent, then pass the root to bind. bind
 * resolves the four children by id in a fixed order and throws a NullPointerException naming the
 * first absent one, so every field of a returned binding is non-null.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app204634.wedgit.AutoTextView;
import com.pelmevex.app204634.wedgit.GradualColor;

public final class ItemInfoFlowTopsearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoTextView atvContent;

  @NonNull
  public final GradualColor gradualColor;

  @NonNull
  public final RecyclerView rlvTopSearch;

  @NonNull
  public final ClassicModuleTopView top;

  private ItemInfoFlowTopsearchBinding(@NonNull LinearLayout rootView,
      @NonNull AutoTextView atvContent, @NonNull GradualColor gradualColor,
      @NonNull RecyclerView rlvTopSearch, @NonNull ClassicModuleTopView top) {
    this.rootView = rootView;
    this.atvContent = atvContent;
    this.gradualColor = gradualColor;
    this.rlvTopSearch = rlvTopSearch;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowTopsearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowTopsearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps the return value the layout root. attachToParent true
    // then calls addView on parent, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_info_flow_topsearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowTopsearchBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order atv_content, gradual_color, rlv_top_search, top; only the first
    // missing id is reported.
    missingId: {
      AutoTextView atvContent = (AutoTextView) rootView.findViewById(R.id.atv_content);
      if (atvContent == null) {
        id = R.id.atv_content;
        break missingId;
      }

      GradualColor gradualColor = (GradualColor) rootView.findViewById(R.id.gradual_color);
      if (gradualColor == null) {
        id = R.id.gradual_color;
        break missingId;
      }

      RecyclerView rlvTopSearch = (RecyclerView) rootView.findViewById(R.id.rlv_top_search);
      if (rlvTopSearch == null) {
        id = R.id.rlv_top_search;
        break missingId;
      }

      ClassicModuleTopView top = (ClassicModuleTopView) rootView.findViewById(R.id.top);
      if (top == null) {
        id = R.id.top;
        break missingId;
      }

      // Casting the root throws ClassCastException if bind is given a view that is not a
      // LinearLayout.
      return new ItemInfoFlowTopsearchBinding((LinearLayout) rootView, atvContent, gradualColor,
          rlvTopSearch, top);
    }
    // Resolves the numeric id to its package:type/name form so the message shows a readable view
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
