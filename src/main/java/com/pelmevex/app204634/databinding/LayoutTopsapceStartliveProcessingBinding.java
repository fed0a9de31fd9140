/*
 * Binds a layout whose views are inflated straight into a parent supplied by the caller rather
 * than under a root of their own. inflate requires that parent, adds the
 * layout_topsapce_startlive_processing views to it, and then binds the parent itself. getRoot
 * therefore returns the parent, and the two View fields are found among its children. If either
 * child is absent, bind fails with the missing id's resource name.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

/**
 * 占位符布局
 */
public final class LayoutTopsapceStartliveProcessingBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View viewMargintopStartliveProcessing;

  @NonNull
  public final View viewTopStartliveProcessing;

  public LayoutTopsapceStartliveProcessingBinding(@NonNull View rootView,
      @NonNull View viewMargintopStartliveProcessing, @NonNull View viewTopStartliveProcessing) {
    this.rootView = rootView;
    this.viewMargintopStartliveProcessing = viewMargintopStartliveProcessing;
    this.viewTopStartliveProcessing = viewTopStartliveProcessing;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopsapceStartliveProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory, because the two-argument inflate attaches its result to this
    // container and the container then serves as the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_topsapce_startlive_processing, parent);
    // The parent, not a separate inflated root, is what bind searches and stores as rootView.
    return bind(parent);
  }

  @NonNull
  public static LayoutTopsapceStartliveProcessingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.view_margintop_startlive_processing;
      View viewMargintopStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (viewMargintopStartliveProcessing == null) {
        break missingId;
      }

      // Reached only when view_margintop_startlive_processing was found; a miss here reports
      // view_top_startlive_processing.
      id = R.id.view_top_startlive_processing;
      View viewTopStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (viewTopStartliveProcessing == null) {
        break missingId;
      }

      // No cast is applied, so rootView may be any View that contains both children.
      return new LayoutTopsapceStartliveProcessingBinding(rootView, viewMargintopStartliveProcessing,
          viewTopStartliveProcessing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
