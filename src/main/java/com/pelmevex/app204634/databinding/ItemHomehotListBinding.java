/*
 * Binds the views of the item_homehot_list layout for one hot-list item. inflate builds the view
 * tree from that layout and passes it to bind. bind finds the image and title children by ID and
 * wraps them, together with the root, in an immutable holder. The root ConstraintLayout is stored
 * twice, as rootView and as layoutHomeHotlist, so both fields hold the same object.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

public final class ItemHomehotListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgHotlist;

  @NonNull
  public final ConstraintLayout layoutHomeHotlist;

  @NonNull
  public final TextView tvHotlistTitle;

  public ItemHomehotListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgHotlist, @NonNull ConstraintLayout layoutHomeHotlist,
      @NonNull TextView tvHotlistTitle) {
    this.rootView = rootView;
    this.imgHotlist = imgHotlist;
    this.layoutHomeHotlist = layoutHomeHotlist;
    this.tvHotlistTitle = tvHotlistTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomehotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomehotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it can supply layout params without
    // attaching the view. Attaching is done on the next lines instead, so callers passing
    // attachToParent true must supply a non-null parent.
    View root = inflater.inflate(R.layout.item_homehot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomehotListBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the ID that was not
    // found. For example, if the image is present but tv_hotlist_title is missing, the exception
    // names tv_hotlist_title.
    missingId: {
      id = R.id.img_hotlist;
      ImageView imgHotlist = ViewBindings.findChildViewById(rootView, id);
      if (imgHotlist == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the lookup searches only its children. A
      // root of another type fails here with ClassCastException, not the missing-view error.
      ConstraintLayout layoutHomeHotlist = (ConstraintLayout) rootView;

      id = R.id.tv_hotlist_title;
      TextView tvHotlistTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotlistTitle == null) {
        break missingId;
      }

      return new ItemHomehotListBinding(layoutHomeHotlist, imgHotlist, layoutHomeHotlist,
          tvHotlistTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
