/*
 * Gives typed access to the root and the seven required child views of the
 * activity_verified_result layout. Callers get a holder from inflate, which builds the tree and
 * delegates to bind, or from bind on an existing tree. bind checks the children in a fixed order
 * and throws on the first one absent, so a holder exists only when every view was found.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

/**
 * Binds the views of layout activity_verified_result.
 */
public final class ActivityVerifiedResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final View back;

  @NonNull
  public final TextView reasonLabel;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView tipText;

  /**
   * Private, so bind is the only way in, and every field it receives has already passed a null
   * check.
   */
  private ActivityVerifiedResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionButton, @NonNull View back, @NonNull TextView reasonLabel,
      @NonNull TextView reasonText, @NonNull ImageView statusImage, @NonNull TextView statusText,
      @NonNull TextView tipText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.back = back;
    this.reasonLabel = reasonLabel;
    this.reasonText = reasonText;
    this.statusImage = statusImage;
    this.statusText = statusText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifiedResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifiedResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root, which bind
    // needs to cast to LinearLayout. The parent, if given, only lends its layout params until
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_verified_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifiedResultBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.action_button;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.back;
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.reason_label;
      TextView reasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (reasonLabel == null) {
        break missingId;
      }

      id = R.id.reason_text;
      TextView reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      id = R.id.status_image;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type fails here
      // with ClassCastException.
      return new ActivityVerifiedResultBinding((LinearLayout) rootView, actionButton, back,
          reasonLabel, reasonText, statusImage, statusText, tipText);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form.
    // The message then names the view, for example reason_text when that lookup was the first to
    // fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
