/*
 * Holds typed references to the group QR-code screen's views, built either by inflating the layout
 * or by binding an existing root. bind resolves each child id in turn and hands the rl_qr_code
 * subtree to LayoutGroupQrcodeBinding.bind for its nested views. It fails with the resource name
 * of the first missing id. qrcodeContainer is the root cast, not a looked-up child.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

public final class ActivityGroupQrcodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout qrcodeContainer;

  @NonNull
  public final ImageView imvFinish;

  /**
   * Holds the nested binding built from the rl_qr_code view, not that view itself; views inside
   * that subtree are reached through this object.
   */
  @NonNull
  public final LayoutGroupQrcodeBinding layoutGroupQrcode;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvName;

  public ActivityGroupQrcodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout qrcodeContainer, @NonNull ImageView imvFinish,
      @NonNull LayoutGroupQrcodeBinding layoutGroupQrcode, @NonNull Toolbar toolbar,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.qrcodeContainer = qrcodeContainer;
    this.imvFinish = imvFinish;
    this.layoutGroupQrcode = layoutGroupQrcode;
    this.toolbar = toolbar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value as the inflated root while parent still provides
    // LayoutParams; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_group_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupQrcodeBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id set to the missing view.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing-view check runs.
      LinearLayout qrcodeContainer = (LinearLayout) rootView;

      id = R.id.imv_finish;
      ImageView imvFinish = ViewBindings.findChildViewById(rootView, id);
      if (imvFinish == null) {
        break missingId;
      }

      id = R.id.rl_qr_code;
      // Looked up as a plain View because only the nested binding needs it, and that binding types
      // its own children.
      View rlQrCode = ViewBindings.findChildViewById(rootView, id);
      if (rlQrCode == null) {
        break missingId;
      }
      // This runs before tool_bar and tv_name are checked, so the nested bind happens even if a
      // later lookup then fails.
      LayoutGroupQrcodeBinding layoutGroupQrcode = LayoutGroupQrcodeBinding.bind(rlQrCode);

      id = R.id.tool_bar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivityGroupQrcodeBinding((LinearLayout) rootView, qrcodeContainer, imvFinish,
          layoutGroupQrcode, toolbar, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
