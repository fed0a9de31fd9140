/*
 * Binds the dialog_normal_hint layout, a LinearLayout root holding two buttons plus title and
 * content text views. inflate builds the tree, and bind resolves btn_cancel, btn_sure,
 * dialog_content and dialog_title in that order. The constructor stores them as final fields, so
 * the binding keeps the same views for its lifetime.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

public final class DialogNormalHintBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogTitle;

  public DialogNormalHintBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSure, @NonNull TextView dialogContent, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNormalHintBinding inflate(@NonNull LayoutInflater inflater) {
    // This one-argument form inflates the layout detached, without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNormalHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_normal_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNormalHintBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks straight to the error code after this labeled block, skipping the
    // constructor, so a binding is never built with a null field.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new DialogNormalHintBinding((LinearLayout) rootView, btnCancel, btnSure, dialogContent,
          dialogTitle);
    }
    // id still holds the last ID tried. For example, a layout lacking only dialog_title reports
    // dialog_title, while one lacking btn_sure reports btn_sure without checking the two text
    // views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
