/*
 * Binds the item_gdt_banner row, a FrameLayout whose only named child is another FrameLayout under
 * fl_container. bind resolves that child by id and throws a NullPointerException naming
 * fl_container if it is absent. With only one lookup, id is always fl_container whenever the error
 * path is reached.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;

/**
 * A view binding for {@link android.widget.FrameLayout} represented by the
 * {@code item_gdt_banner.xml} layout file.
 */
public final class ItemGdtBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by findViewById, which also matches the root itself, so it may be the same object as
   * rootView.
   */
  @NonNull
  public final FrameLayout flContainer;

  private ItemGdtBannerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGdtBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGdtBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding to it happens after inflation and only on
    // request.
    View root = inflater.inflate(R.layout.item_gdt_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGdtBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup by id under the root; a view of another class under this id throws
      // ClassCastException.
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      return new ItemGdtBannerBinding((FrameLayout) rootView, flContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
