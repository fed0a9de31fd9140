/*
 * Wraps the stub_pai_detail_video_scroll_hint layout, whose root is itself the
 * HintGestureDetectLayout, so the holder has only the root and bind needs no child lookup.
 * Inflating always goes through bind.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.HintGestureDetectLayout;

public final class StubPaiDetailVideoScrollHintBinding implements ViewBinding {
  @NonNull
  public final HintGestureDetectLayout rootView;

  public StubPaiDetailVideoScrollHintBinding(@NonNull HintGestureDetectLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HintGestureDetectLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubPaiDetailVideoScrollHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubPaiDetailVideoScrollHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, and parent only supplies layout
    // params; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.stub_pai_detail_video_scroll_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubPaiDetailVideoScrollHintBinding bind(@NonNull View rootView) {
    // This guard throws a NullPointerException named rootView before the cast, instead of a bare
    // one.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the inflated root is some other view type.
    return new StubPaiDetailVideoScrollHintBinding((HintGestureDetectLayout) rootView);
  }
}
