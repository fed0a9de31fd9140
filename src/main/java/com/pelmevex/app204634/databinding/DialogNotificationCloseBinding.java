/*
 * Gives typed access to the dialog_notification_close layout: one button, one image and three text
 * views under a LinearLayout root. Callers get an instance from either inflate overload, or from
 * bind on a view that is already inflated. Every path ends in bind, which checks all five ids
 * before building the holder.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;

public final class DialogNotificationCloseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOpen;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvIntroduction;

  /**
   * Only bind calls this constructor, and only after every argument has been found non-null.
   */
  private DialogNotificationCloseBinding(@NonNull LinearLayout rootView, @NonNull Button btnOpen,
      @NonNull ImageView ivGuide, @NonNull TextView tvClose, @NonNull TextView tvDesc,
      @NonNull TextView tvIntroduction) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.ivGuide = ivGuide;
    this.tvClose = tvClose;
    this.tvDesc = tvDesc;
    this.tvIntroduction = tvIntroduction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This single-argument form inflates with no parent, so the root gets no parent layout params
   * and stays detached.
   */
  @NonNull
  public static DialogNotificationCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_notification_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationCloseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are checked in field order. If btn_open is absent the block exits at once and the
      // later four are never searched.
      id = R.id.btn_open;
      Button btnOpen = rootView.findViewById(id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = rootView.findViewById(id);
      if (tvIntroduction == null) {
        break missingId;
      }

      return new DialogNotificationCloseBinding((LinearLayout) rootView, btnOpen, ivGuide, tvClose,
          tvDesc, tvIntroduction);
    }
    // This point is reached only through a break, so id here is always the id whose lookup
    // returned null. The exception is a NullPointerException with that resource name appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
