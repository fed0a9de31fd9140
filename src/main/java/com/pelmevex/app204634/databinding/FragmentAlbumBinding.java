/*
 * Gives typed access to the fragment_album layout: a FrameLayout root and a RecyclerView with id
 * lv_ablum. Either inflate overload ends in bind, which returns a binding holding both views or
 * throws an error naming the missing id.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

public final class FragmentAlbumBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found by id under the root, not the root itself; bind requires it to be present.
   */
  @NonNull
  public final RecyclerView lvAblum;

  public FragmentAlbumBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView lvAblum) {
    this.rootView = rootView;
    this.lvAblum = lvAblum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lv_ablum;
      RecyclerView lvAblum = ViewBindings.findChildViewById(rootView, id);
      if (lvAblum == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded. The root is cast to FrameLayout, so another root
      // type throws ClassCastException instead.
      return new FragmentAlbumBinding((FrameLayout) rootView, lvAblum);
    }
    // Turns the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
