package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;
import com.cyrofen.qfui.rlayout.RTextView;

/**
 * Wraps the item_type layout: a RelativeLayout root holding a single RTextView with id type_name.
 * inflate builds the tree, optionally adds it to a parent, and calls bind. bind returns the
 * binding when type_name is found and otherwise throws with that id's resource name.
 */
public final class ItemTypeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Resolved from R.id.type_name, and cast to RTextView when assigned.
   */
  @NonNull
  public final RTextView typeName;

  public ItemTypeBinding(@NonNull RelativeLayout rootView, @NonNull RTextView typeName) {
    this.rootView = rootView;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params while leaving the root detached.
    // Attaching is done below only on request.
    View root = inflater.inflate(R.layout.item_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // type_name is the only required child, so any break here means it is absent.
    missingId: {
      id = R.id.type_name;
      RTextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      // Requires the layout's root to be a RelativeLayout.
      return new ItemTypeBinding((RelativeLayout) rootView, typeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException names type_name by its resource name, not its numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
