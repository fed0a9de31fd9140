/*
 * Binds six required children of activity_choose_praise_and_reply_setting to public final fields:
 * four typed only as View and two as TextView. inflate always routes through bind, which checks
 * the ids in declaration order and builds the binding only once every lookup has succeeded. The
 * first absent id aborts with a NullPointerException that names it. The fields are final and set
 * only in the private constructor, so a returned binding always holds all six views.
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

/**
 * Binds the views of layout activity_choose_praise_and_reply_setting.
 */
public final class ActivityChoosePraiseAndReplySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View b;

  @NonNull
  public final View c;

  @NonNull
  public final View d;

  @NonNull
  public final View e;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView g;

  private ActivityChoosePraiseAndReplySettingBinding(@NonNull LinearLayout rootView,
      @NonNull View b, @NonNull View c, @NonNull View d, @NonNull View e, @NonNull TextView f,
      @NonNull TextView g) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoosePraiseAndReplySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoosePraiseAndReplySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching, when asked for, is done by hand after
    // inflation, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_choose_praise_and_reply_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoosePraiseAndReplySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the id before the lookup, so after a break, id identifies exactly which
      // view was absent. For example, if b and c exist but d does not, the error names d's
      // resource.
      id = R.id.b;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      View d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      // findChildViewById is generic, so the TextView type is only checked at this assignment. A
      // view of another type under this id fails with ClassCastException rather than the
      // missing-view error.
      id = R.id.f;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      return new ActivityChoosePraiseAndReplySettingBinding((LinearLayout) rootView, b, c, d, e, f,
          g);
    }
    // Reached only through a break, so id here is the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
