/*
 * Binds smart_cloud_ad_common_bottom: a LinearLayout root with a close ImageView and two
 * TextViews, tvAd and tvDesc. Either inflate overload passes the inflated root to bind. bind finds
 * iv_ad_close, tv_ad and tv_desc in that order and builds the binding only when all three exist.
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

import com.pelmevex.app204634.R;

public final class SmartCloudAdCommonBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdClose;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvDesc;

  private SmartCloudAdCommonBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAdClose, @NonNull TextView tvAd, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivAdClose = ivAdClose;
    this.tvAd = tvAd;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartCloudAdCommonBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartCloudAdCommonBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is this layout itself. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.smart_cloud_ad_common_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartCloudAdCommonBottomBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_ad_close;
      ImageView ivAdClose = rootView.findViewById(id);
      if (ivAdClose == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = rootView.findViewById(id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all three
      // lookups have succeeded.
      return new SmartCloudAdCommonBottomBinding((LinearLayout) rootView, ivAdClose, tvAd, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
