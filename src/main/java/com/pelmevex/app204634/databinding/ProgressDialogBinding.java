/*
 * Binds progress_dialog: a LinearLayout root with a ProgressBar and a TextView. bind finds
 * pb_load, takes the root itself as the root field, and then finds tv_load_dialog. As a result,
 * getRoot() and the public root field are the same LinearLayout.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;

public final class ProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvLoadDialog;

  private ProgressDialogBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbLoad,
      @NonNull LinearLayout root, @NonNull TextView tvLoadDialog) {
    this.rootView = rootView;
    this.pbLoad = pbLoad;
    this.root = root;
    this.tvLoadDialog = tvLoadDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so bind always sees the progress_dialog root. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.pb_load;
      ProgressBar pbLoad = rootView.findViewById(id);
      if (pbLoad == null) {
        break missingId;
      }

      // The cast sits between the two lookups. If pb_load is found but the root is not a
      // LinearLayout, ClassCastException is thrown and tv_load_dialog is never searched.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_load_dialog;
      TextView tvLoadDialog = rootView.findViewById(id);
      if (tvLoadDialog == null) {
        break missingId;
      }

      return new ProgressDialogBinding((LinearLayout) rootView, pbLoad, root, tvLoadDialog);
    }
    // Reached only if pb_load or tv_load_dialog is missing, and names whichever of them was looked
    // up last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
