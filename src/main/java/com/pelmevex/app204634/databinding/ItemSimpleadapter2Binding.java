/*
 * Wraps the item_simpleadapter2 layout: a RelativeLayout root with one TextView and one plain
 * View. inflate creates the tree, optionally adds it to a parent, and hands it to bind. bind
 * resolves both children by id and either returns the binding or throws, naming the missing view.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

public final class ItemSimpleadapter2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Resolved from R.id.tv2, so the field name and the resource id differ.
   */
  @NonNull
  public final TextView tv;

  /**
   * Resolved from R.id.view2. It is typed as View, so any widget class with that id is accepted.
   */
  @NonNull
  public final View view2;

  public ItemSimpleadapter2Binding(@NonNull RelativeLayout rootView, @NonNull TextView tv,
      @NonNull View view2) {
    this.rootView = rootView;
    this.tv = tv;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleadapter2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleadapter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. attachToParent decides whether addView runs, and
    // parent must be non-null when it does.
    View root = inflater.inflate(R.layout.item_simpleadapter2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleadapter2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // tv2 is checked before view2, so if both are absent the error names tv2 and view2 is never
    // looked up.
    missingId: {
      id = R.id.tv2;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ItemSimpleadapter2Binding((RelativeLayout) rootView, tv, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the failing id, never the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
