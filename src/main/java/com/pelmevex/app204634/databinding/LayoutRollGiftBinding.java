/*
 * Binds the layout_roll_gift layout: a RelativeLayout root with one required TextView, tv_record.
 * inflate inflates the layout and hands it to bind. bind looks up tv_record, then casts the root
 * and builds the binding, or throws naming tv_record if it is absent.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;

public final class LayoutRollGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvRecord;

  /**
   * Private; only bind creates instances, after it has confirmed that tvRecord exists.
   */
  private LayoutRollGiftBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvRecord) {
    this.rootView = rootView;
    this.tvRecord = tvRecord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRollGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRollGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. If attachToParent is true, parent must be non-null for the addView call
    // that follows.
    View root = inflater.inflate(R.layout.layout_roll_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRollGiftBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block with a single lookup: breaking out leaves id set to tv_record, the only ID
    // that can be reported.
    missingId: {
      id = R.id.tv_record;
      TextView tvRecord = (TextView) rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      // The root is cast only after tv_record is found, so a missing text view is reported before
      // a root of the wrong type would raise a ClassCastException.
      return new LayoutRollGiftBinding((RelativeLayout) rootView, tvRecord);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
