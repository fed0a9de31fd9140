/*
 * Wraps the item_take_up layout so callers reach its image and text views through typed fields
 * instead of repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind resolves each required child once, throws with the missing id if one is absent, and
 * otherwise returns an object whose fields never change.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;

public final class ItemTakeUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvEntrance;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvEntrance;

  private ItemTakeUpBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvEntrance,
      @NonNull LinearLayout llRoot, @NonNull TextView tvEntrance) {
    this.rootView = rootView;
    this.imvEntrance = imvEntrance;
    this.llRoot = llRoot;
    this.tvEntrance = tvEntrance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTakeUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTakeUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so the parent only supplies layout parameters; attaching is done
    // separately below, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_take_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTakeUpBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last identifier looked up, so after a break it names the view that was not
    // found.
    missingId: {
      id = R.id.imv_entrance;
      ImageView imvEntrance = rootView.findViewById(id);
      if (imvEntrance == null) {
        break missingId;
      }

      // llRoot is the root itself, not a lookup, so it has no id and cannot cause the missing-view
      // error; the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_entrance;
      TextView tvEntrance = rootView.findViewById(id);
      if (tvEntrance == null) {
        break missingId;
      }

      return new ItemTakeUpBinding((LinearLayout) rootView, imvEntrance, llRoot, tvEntrance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
