/*
 * Binds the layout_progress_loading layout, exposing its LinearLayout root and the message
 * TextView beneath it. inflate builds the tree and hands it to bind. bind casts the root and looks
 * up the single required child, throwing with that id's resource name if it is absent.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

public final class LayoutProgressLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same LinearLayout as rootView, because bind assigns both from one cast of the root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvProgressbarMsg;

  public LayoutProgressLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView tvProgressbarMsg) {
    this.rootView = rootView;
    this.container = container;
    this.tvProgressbarMsg = tvProgressbarMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_progress_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressLoadingBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before any missing-id check.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    // Breaking out leaves id set to R.id.tv_progressbar_msg, the only lookup, so the thrown
    // message always names that view.
    missingId: {
      id = R.id.tv_progressbar_msg;
      TextView tvProgressbarMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressbarMsg == null) {
        break missingId;
      }

      return new LayoutProgressLoadingBinding((LinearLayout) rootView, container, tvProgressbarMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
