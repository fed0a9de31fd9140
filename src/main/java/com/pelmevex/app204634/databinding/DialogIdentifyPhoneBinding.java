/*
 * Binds the dialog_identify_phone layout: a LinearLayout root holding three buttons and one text
 * view, each exposed as a final public field. inflate creates the view tree and hands its root to
 * bind. bind resolves all four ids in declaration order and returns a holder, or throws on the
 * first id that is absent.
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

import com.pelmevex.app204634.R;

public final class DialogIdentifyPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final TextView tvPhone;

  private DialogIdentifyPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnCall,
      @NonNull Button btnCancel, @NonNull Button btnCopy, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnCancel = btnCancel;
    this.btnCopy = btnCopy;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIdentifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIdentifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the inflated root the parent's layout params without
    // attaching it; attachment happens separately.
    View root = inflater.inflate(R.layout.dialog_identify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIdentifyPhoneBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before searching, so the exception below can report the exact
    // id that returned null.
    int id;
    missingId: {
      id = R.id.btn_call;
      Button btnCall = rootView.findViewById(id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      Button btnCopy = rootView.findViewById(id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      return new DialogIdentifyPhoneBinding((LinearLayout) rootView, btnCall, btnCancel, btnCopy,
          tvPhone);
    }
    // getResourceName turns the numeric id into its package:id/name form. For example, the message
    // ends in id/btn_copy when that button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
