/*
 * Binds the layout_webview_stub layout, whose only view is a NestedScrollWebView root. bind checks
 * the view for null and casts it. webview and getRoot therefore return the same object, and no
 * child lookups are made.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.NestedScrollWebView;

public final class LayoutWebviewStubBinding implements ViewBinding {
  @NonNull
  private final NestedScrollWebView rootView;

  @NonNull
  public final NestedScrollWebView webview;

  private LayoutWebviewStubBinding(@NonNull NestedScrollWebView rootView,
      @NonNull NestedScrollWebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public NestedScrollWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebviewStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebviewStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_webview_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebviewStubBinding bind(@NonNull View rootView) {
    // Needed because no findViewById call precedes the cast. A null root throws a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The webview field is the root itself. A root that is not a NestedScrollWebView throws a
    // ClassCastException.
    NestedScrollWebView webview = (NestedScrollWebView) rootView;

    return new LayoutWebviewStubBinding((NestedScrollWebView) rootView, webview);
  }
}
