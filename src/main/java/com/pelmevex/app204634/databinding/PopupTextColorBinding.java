/*
 * Wraps the popup_text_color layout, a LinearLayout root holding one RecyclerView, in final
 * fields. inflate inflates the layout without attaching it, adds it to parent when asked, and then
 * calls bind. bind throws a NullPointerException naming the recyclerView ID if that child is
 * absent.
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
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

public final class PopupTextColorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public PopupTextColorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTextColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTextColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_text_color, parent, false);
    if (attachToParent) {
      // This needs a non-null parent. The inflater call above never attaches the root itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTextColorBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only once the RecyclerView has been found. The root cast throws ClassCastException
      // if the root is some other view type.
      return new PopupTextColorBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
