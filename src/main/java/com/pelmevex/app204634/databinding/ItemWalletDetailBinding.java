/*
 * Gives typed access to the item_wallet_detail layout: the RelativeLayout root, a header
 * ImageView, a SimpleDraweeView and four TextViews. Both inflate overloads end in bind. bind
 * checks the required IDs in a fixed order, stops at the first one that is not found and throws
 * with that ID's resource name. When every lookup succeeds, all fields are set once and never
 * reassigned.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemWalletDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatMessageHeader;

  /**
   * container and the private root refer to the same RelativeLayout object, so changing one
   * changes the other.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView messageAtName;

  @NonNull
  public final TextView messageAtReplay;

  @NonNull
  public final SimpleDraweeView messageLikeImg;

  @NonNull
  public final TextView messageLikeTime;

  @NonNull
  public final TextView messageLikeTxt;

  private ItemWalletDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatMessageHeader, @NonNull RelativeLayout container,
      @NonNull TextView messageAtName, @NonNull TextView messageAtReplay,
      @NonNull SimpleDraweeView messageLikeImg, @NonNull TextView messageLikeTime,
      @NonNull TextView messageLikeTxt) {
    this.rootView = rootView;
    this.chatMessageHeader = chatMessageHeader;
    this.container = container;
    this.messageAtName = messageAtName;
    this.messageAtReplay = messageAtReplay;
    this.messageLikeImg = messageLikeImg;
    this.messageLikeTime = messageLikeTime;
    this.messageLikeTxt = messageLikeTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_width and layout_height attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays manual so that parent still supplies layout params. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_wallet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run top to bottom and the first null wins. If both message_at_name and
      // message_like_txt were absent, the exception would name message_at_name, because that check
      // comes first.
      id = R.id.chat_message_header;
      ImageView chatMessageHeader = rootView.findViewById(id);
      if (chatMessageHeader == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so no ID is checked for it; a root of another type
      // throws ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.message_at_name;
      TextView messageAtName = rootView.findViewById(id);
      if (messageAtName == null) {
        break missingId;
      }

      id = R.id.message_at_replay;
      TextView messageAtReplay = rootView.findViewById(id);
      if (messageAtReplay == null) {
        break missingId;
      }

      id = R.id.message_like_img;
      SimpleDraweeView messageLikeImg = rootView.findViewById(id);
      if (messageLikeImg == null) {
        break missingId;
      }

      id = R.id.message_like_time;
      TextView messageLikeTime = rootView.findViewById(id);
      if (messageLikeTime == null) {
        break missingId;
      }

      id = R.id.message_like_txt;
      TextView messageLikeTxt = rootView.findViewById(id);
      if (messageLikeTxt == null) {
        break missingId;
      }

      return new ItemWalletDetailBinding((RelativeLayout) rootView, chatMessageHeader, container,
          messageAtName, messageAtReplay, messageLikeImg, messageLikeTime, messageLikeTxt);
    }
    // getResourceName turns the numeric ID held in id into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
