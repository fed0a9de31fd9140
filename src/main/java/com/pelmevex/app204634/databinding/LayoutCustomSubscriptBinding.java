/*
 * Wraps the layout_custom_subscript layout, exposing its RelativeLayout root, a Fresco
 * SimpleDraweeView and a TextView as non-null fields. The inflate overloads inflate the layout and
 * hand the result to bind, which checks each child before building the instance. The fields are
 * therefore set once and never change afterwards.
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

import com.pelmevex.app204634.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class LayoutCustomSubscriptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the passed view itself into this field, so this field and
   * getRoot return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final SimpleDraweeView sdvSubscript;

  @NonNull
  public final TextView tvSubscript;

  private LayoutCustomSubscriptBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout root, @NonNull SimpleDraweeView sdvSubscript,
      @NonNull TextView tvSubscript) {
    this.rootView = rootView;
    this.root = root;
    this.sdvSubscript = sdvSubscript;
    this.tvSubscript = tvSubscript;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomSubscriptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomSubscriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_subscript, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomSubscriptBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.sdv_subscript;
      SimpleDraweeView sdvSubscript = rootView.findViewById(id);
      if (sdvSubscript == null) {
        break missingId;
      }

      id = R.id.tv_subscript;
      TextView tvSubscript = rootView.findViewById(id);
      if (tvSubscript == null) {
        break missingId;
      }

      return new LayoutCustomSubscriptBinding((RelativeLayout) rootView, root, sdvSubscript,
          tvSubscript);
    }
    // Reached only through a break; id then holds whichever of the two lookups returned null, with
    // sdv_subscript checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
