/*
 * Gives typed access to the views of the layout_new_open_red_packet layout, so callers can use
 * each child directly instead of searching for it. Callers get an instance from an inflate
 * overload, which inflates the layout and passes the resulting tree to bind, or they call bind
 * themselves on a tree that is already inflated. bind finds the nine required children by ID, one
 * after another, and builds the binding only when every one is present. Otherwise it throws and
 * names the first ID it could not find. The root RelativeLayout is returned by getRoot and is also
 * stored in rlRoot, so both refer to the same view.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.CornersRelativeLayout;
import com.pelmevex.app204634.wedgit.GoldRotationView;

public final class LayoutNewOpenRedPacketBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it, and rlRoot refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GoldRotationView goldRotationView;

  @NonNull
  public final ImageView imvBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CornersRelativeLayout rlOpenRedPacket;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMoreInfo;

  @NonNull
  public final TextView tvStateDes;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to create an instance is through bind, which checks every child for
   * null before calling this.
   */
  private LayoutNewOpenRedPacketBinding(@NonNull RelativeLayout rootView,
      @NonNull GoldRotationView goldRotationView, @NonNull ImageView imvBg,
      @NonNull ImageView ivClose, @NonNull ImageView ivIcon,
      @NonNull CornersRelativeLayout rlOpenRedPacket, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvContent, @NonNull TextView tvMoreInfo, @NonNull TextView tvStateDes,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.goldRotationView = goldRotationView;
    this.imvBg = imvBg;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.rlOpenRedPacket = rlOpenRedPacket;
    this.rlRoot = rlRoot;
    this.tvContent = tvContent;
    this.tvMoreInfo = tvMoreInfo;
    this.tvStateDes = tvStateDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewOpenRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and its XML layout parameters are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewOpenRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and addView below does the attaching instead.
    // Passing parent still lets the root's layout parameters be built for it. When attachToParent
    // is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_new_open_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewOpenRedPacketBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the ID that failed, so the
    // code after the block can report it. A full pass returns from inside the block and never
    // reaches the throw.
    missingId: {
      id = R.id.goldRotationView;
      GoldRotationView goldRotationView = (GoldRotationView) rootView.findViewById(id);
      if (goldRotationView == null) {
        break missingId;
      }

      id = R.id.imv_bg;
      ImageView imvBg = (ImageView) rootView.findViewById(id);
      if (imvBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rl_open_red_packet;
      CornersRelativeLayout rlOpenRedPacket = (CornersRelativeLayout) rootView.findViewById(id);
      if (rlOpenRedPacket == null) {
        break missingId;
      }

      // No lookup is needed here, because rlRoot is the root itself, cast directly. A root that is
      // not a RelativeLayout fails here with a ClassCastException, not with the missing-view
      // error.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_more_info;
      TextView tvMoreInfo = (TextView) rootView.findViewById(id);
      if (tvMoreInfo == null) {
        break missingId;
      }

      id = R.id.tv_state_des;
      TextView tvStateDes = (TextView) rootView.findViewById(id);
      if (tvStateDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutNewOpenRedPacketBinding((RelativeLayout) rootView, goldRotationView, imvBg,
          ivClose, ivIcon, rlOpenRedPacket, rlRoot, tvContent, tvMoreInfo, tvStateDes, tvTitle);
    }
    // Turns the numeric id left by the failed lookup into its resource name. For example, if
    // iv_close were absent, the message would show a name ending in id/iv_close rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
