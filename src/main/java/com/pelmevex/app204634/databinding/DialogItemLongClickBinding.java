/*
 * Binds the dialog_item_long_click layout, whose LinearLayout root carries two text views. Only
 * those two children are looked up; the third field reuses the root itself.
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

import com.pelmevex.app204634.R;

public final class DialogItemLongClickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancleCopy;

  @NonNull
  public final TextView btnSureCopy;

  @NonNull
  public final LinearLayout rlCopy;

  private DialogItemLongClickBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancleCopy, @NonNull TextView btnSureCopy,
      @NonNull LinearLayout rlCopy) {
    this.rootView = rootView;
    this.btnCancleCopy = btnCancleCopy;
    this.btnSureCopy = btnSureCopy;
    this.rlCopy = rlCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemLongClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemLongClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. With attachToParent true the root is added through
    // addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_item_long_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemLongClickBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in order and stop at the first null, which leaves id set to that missing child
      // for the error message.
      id = R.id.btn_cancle_copy;
      TextView btnCancleCopy = rootView.findViewById(id);
      if (btnCancleCopy == null) {
        break missingId;
      }

      id = R.id.btn_sure_copy;
      TextView btnSureCopy = rootView.findViewById(id);
      if (btnSureCopy == null) {
        break missingId;
      }

      // This field is the root view itself, so it is taken by casting rootView instead of by
      // findViewById. rlCopy and getRoot() return the same view, and a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout rlCopy = (LinearLayout) rootView;

      return new DialogItemLongClickBinding((LinearLayout) rootView, btnCancleCopy, btnSureCopy,
          rlCopy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
