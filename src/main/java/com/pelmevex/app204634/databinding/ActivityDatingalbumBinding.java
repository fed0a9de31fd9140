/*
 * Binds the two required children of the activity_datingalbum layout, a View b and a RecyclerView
 * c, to final fields. inflate creates the tree and calls bind, which looks up b and then c. The
 * binding is built only if both are found; otherwise bind throws a NullPointerException naming the
 * missing id.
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

/**
 * Binds the views of layout activity_datingalbum.
 */
public final class ActivityDatingalbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View b;

  @NonNull
  public final RecyclerView c;

  private ActivityDatingalbumBinding(@NonNull LinearLayout rootView, @NonNull View b,
      @NonNull RecyclerView c) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatingalbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatingalbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; attaching happens below, and only when
    // requested.
    View root = inflater.inflate(R.layout.activity_datingalbum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatingalbumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both views are missing, only b is reported, because the first failed lookup ends the
      // search.
      id = R.id.b;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      // The RecyclerView type is checked at this assignment; a different view class under this id
      // throws ClassCastException.
      RecyclerView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ActivityDatingalbumBinding((LinearLayout) rootView, b, c);
    }
    // id holds the lookup that returned null, so the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
