/*
 * Holds typed references to the six ID-bearing views of the item_share_dialog_detail layout, whose
 * root is a LinearLayout. Both inflate methods end in bind, which looks up every ID below the root
 * before the private constructor runs. An instance therefore never exists with a view absent; a
 * missing ID instead raises a NullPointerException naming that resource.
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

/**
 * A view binding class for the view R.layout.item_share_dialog_detail. It can be obtained by {@link
 * ItemShareDialogDetailBinding#inflate} and it provides direct access to all the views that have IDs
 * in that layout.
 */
public final class ItemShareDialogDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconShare;

  @NonNull
  public final ImageView iconShareCus;

  @NonNull
  public final TextView imvNew;

  @NonNull
  public final TextView imvRedPacket;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView textTitle;

  private ItemShareDialogDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconShare, @NonNull ImageView iconShareCus, @NonNull TextView imvNew,
      @NonNull TextView imvRedPacket, @NonNull LinearLayout llItem, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.iconShare = iconShare;
    this.iconShareCus = iconShareCus;
    this.imvNew = imvNew;
    this.imvRedPacket = imvRedPacket;
    this.llItem = llItem;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareDialogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareDialogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root. attachToRoot
    // stays false so this call returns the layout's own root rather than the parent, which is what
    // bind must search, and the add is done separately.
    View root = inflater.inflate(R.layout.item_share_dialog_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareDialogDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first absent ID, so if icon_share and
      // text_title were both missing, only icon_share would be reported. Each result is cast on
      // assignment, so a view with the right ID but another class throws ClassCastException.
      ImageView iconShare = rootView.findViewById(R.id.icon_share);
      if (iconShare == null) {
        id = R.id.icon_share;
        break missingId;
      }
      ImageView iconShareCus = rootView.findViewById(R.id.icon_share_cus);
      if (iconShareCus == null) {
        id = R.id.icon_share_cus;
        break missingId;
      }
      TextView imvNew = rootView.findViewById(R.id.imv_new);
      if (imvNew == null) {
        id = R.id.imv_new;
        break missingId;
      }
      TextView imvRedPacket = rootView.findViewById(R.id.imv_red_packet);
      if (imvRedPacket == null) {
        id = R.id.imv_red_packet;
        break missingId;
      }
      LinearLayout llItem = rootView.findViewById(R.id.ll_item);
      if (llItem == null) {
        id = R.id.ll_item;
        break missingId;
      }
      TextView textTitle = rootView.findViewById(R.id.text_title);
      if (textTitle == null) {
        id = R.id.text_title;
        break missingId;
      }
      // The root is cast only here, after all six lookups pass, so a root that is not a
      // LinearLayout fails last.
      return new ItemShareDialogDetailBinding((LinearLayout) rootView, iconShare, iconShareCus,
          imvNew, imvRedPacket, llItem, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
