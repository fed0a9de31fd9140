/*
 * Wraps the layout_stub_pai_detail_video_interceptor tree and exposes only its root, as a plain
 * View with no child lookups. Both inflate overloads lead into bind, which only rejects a null
 * root before building the binding.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;

public final class LayoutStubPaiDetailVideoInterceptorBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public LayoutStubPaiDetailVideoInterceptorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStubPaiDetailVideoInterceptorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStubPaiDetailVideoInterceptorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params derived from parent but is added only when attachToParent is
    // set, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_stub_pai_detail_video_interceptor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStubPaiDetailVideoInterceptorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ids are checked, so any View yields a binding, whatever its type or children.
    return new LayoutStubPaiDetailVideoInterceptorBinding(rootView);
  }
}
