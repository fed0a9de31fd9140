/*
 * Binds the pop_hint layout, whose FrameLayout root wraps a Fresco SimpleDraweeView. bind takes
 * the root as flRoot and looks up only pop_hit, so getRoot and flRoot return the same FrameLayout.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class PopHintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final SimpleDraweeView popHit;

  private PopHintBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull SimpleDraweeView popHit) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.popHit = popHit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so bind always gets the FrameLayout root;
    // attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopHintBinding bind(@NonNull View rootView) {
    // The cast comes before the labeled block, so a root that is not a FrameLayout throws
    // ClassCastException before pop_hit is even searched.
    FrameLayout flRoot = (FrameLayout) rootView;

    // Only one lookup follows, so any missing-view message can only name pop_hit.
    int id;
    missingId: {
      id = R.id.pop_hit;
      SimpleDraweeView popHit = rootView.findViewById(id);
      if (popHit == null) {
        break missingId;
      }

      return new PopHintBinding((FrameLayout) rootView, flRoot, popHit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
