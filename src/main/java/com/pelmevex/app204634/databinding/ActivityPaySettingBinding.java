/*
 * Gives typed access to the views of the activity_pay_setting layout. The inflate overloads build
 * the view tree and hand its root to bind. bind looks up seven required child views by id, casts
 * the root to LinearLayout and passes everything to the constructor. The fields are final, so one
 * binding always refers to the views of the one tree it was built from. If any id is not found,
 * bind throws rather than returning a partly filled binding.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;
import com.cyrofen.qfui.rlayout.RTextView;

public final class ActivityPaySettingBinding implements ViewBinding {
  /**
   * The layout's top-level view, also returned by getRoot; bind casts the root to LinearLayout, so
   * a layout whose root has another type fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etSummary;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final RecyclerView rvFeiyong;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClear;

  /**
   * Typed as the RTextView widget, so the element with id tv_next must be that class; otherwise
   * the generic lookup in bind fails on assignment.
   */
  @NonNull
  public final RTextView tvNext;

  @NonNull
  public final TextView tvTitle;

  public ActivityPaySettingBinding(@NonNull LinearLayout rootView, @NonNull EditText etSummary,
      @NonNull RelativeLayout rlTitleBar, @NonNull RecyclerView rvFeiyong,
      @NonNull TextView tvCancel, @NonNull TextView tvClear, @NonNull RTextView tvNext,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSummary = etSummary;
    this.rlTitleBar = rlTitleBar;
    this.rvFeiyong = rvFeiyong;
    this.tvCancel = tvCancel;
    this.tvClear = tvClear;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root is detached and must be placed by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the inflater returns the layout root rather
    // than the parent; the root is then added by hand, and a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_pay_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss; for example, if et_summary is found
      // but rl_title_bar is not, id still holds R.id.rl_title_bar when the block is left.
      id = R.id.et_summary;
      EditText etSummary = ViewBindings.findChildViewById(rootView, id);
      if (etSummary == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.rv_feiyong;
      RecyclerView rvFeiyong = ViewBindings.findChildViewById(rootView, id);
      if (rvFeiyong == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_next;
      RTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityPaySettingBinding((LinearLayout) rootView, etSummary, rlTitleBar,
          rvFeiyong, tvCancel, tvClear, tvNext, tvTitle);
    }
    // Reached only through a break, so id names the view that was not found; getResourceName turns
    // it into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
