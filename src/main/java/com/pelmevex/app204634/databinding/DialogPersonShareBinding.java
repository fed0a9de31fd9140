/*
 * Binds the dialog_person_share layout, a LinearLayout root with a btn_cancel button and a
 * btn_set_nick_name button. inflate builds the view tree, and bind looks up both buttons by ID in
 * that order. It throws a NullPointerException with the ID name of the first one missing.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

public final class DialogPersonShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSetNickName;

  public DialogPersonShareBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSetNickName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSetNickName = btnSetNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPersonShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPersonShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must not be null, because the inflated root is added to it
    // directly.
    View root = inflater.inflate(R.layout.dialog_person_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPersonShareBinding bind(@NonNull View rootView) {
    int id;
    // With btn_cancel present and btn_set_nick_name absent, the break leaves id =
    // R.id.btn_set_nick_name, which the code below turns into the message.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_set_nick_name;
      Button btnSetNickName = ViewBindings.findChildViewById(rootView, id);
      if (btnSetNickName == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The root must be a LinearLayout or the cast
      // throws.
      return new DialogPersonShareBinding((LinearLayout) rootView, btnCancel, btnSetNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
