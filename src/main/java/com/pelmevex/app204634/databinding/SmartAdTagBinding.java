/*
 * Binds smart_ad_tag, a RelativeLayout with two TextViews, tvAdClose and tvSmartAdTag. The inflate
 * overloads feed the inflated root to bind. bind resolves tv_ad_close before tv_smart_ad_tag and
 * throws a NullPointerException naming the first id that is absent.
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

public final class SmartAdTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAdClose;

  @NonNull
  public final TextView tvSmartAdTag;

  private SmartAdTagBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAdClose,
      @NonNull TextView tvSmartAdTag) {
    this.rootView = rootView;
    this.tvAdClose = tvAdClose;
    this.tvSmartAdTag = tvSmartAdTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartAdTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartAdTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added by hand, so the root bind receives is always this
    // layout's RelativeLayout. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.smart_ad_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartAdTagBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_ad_close;
      TextView tvAdClose = rootView.findViewById(id);
      if (tvAdClose == null) {
        break missingId;
      }

      id = R.id.tv_smart_ad_tag;
      TextView tvSmartAdTag = rootView.findViewById(id);
      if (tvSmartAdTag == null) {
        break missingId;
      }

      // The root cast runs after both lookups, so a wrong root type throws ClassCastException
      // rather than the missing-view exception.
      return new SmartAdTagBinding((RelativeLayout) rootView, tvAdClose, tvSmartAdTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
