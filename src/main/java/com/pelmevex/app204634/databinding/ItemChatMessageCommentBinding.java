/*
 * Exposes the views of the item_chat_message_comment layout, rooted at a RelativeLayout, as final
 * fields. inflate builds the tree and passes its root to bind. bind finds the avatar, name, reply,
 * image, time, text and head views by ID. It does not look up container: that field is the root
 * view itself. The first child that cannot be found aborts binding with a NullPointerException
 * naming its ID.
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
import com.pelmevex.app204634.wedgit.LayerIconsAvatar;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemChatMessageCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayerIconsAvatar caAvatar;

  /**
   * Same object as rootView; bind casts the root rather than searching for a child.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView messageCommentName;

  @NonNull
  public final TextView messageCommentReplay;

  @NonNull
  public final SimpleDraweeView messageLikeImg;

  @NonNull
  public final TextView messageLikeTime;

  @NonNull
  public final TextView messageLikeTxt;

  @NonNull
  public final RelativeLayout rlHead;

  private ItemChatMessageCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull LayerIconsAvatar caAvatar, @NonNull RelativeLayout container,
      @NonNull TextView messageCommentName, @NonNull TextView messageCommentReplay,
      @NonNull SimpleDraweeView messageLikeImg, @NonNull TextView messageLikeTime,
      @NonNull TextView messageLikeTxt, @NonNull RelativeLayout rlHead) {
    this.rootView = rootView;
    this.caAvatar = caAvatar;
    this.container = container;
    this.messageCommentName = messageCommentName;
    this.messageCommentReplay = messageCommentReplay;
    this.messageLikeImg = messageLikeImg;
    this.messageLikeTime = messageLikeTime;
    this.messageLikeTxt = messageLikeTxt;
    this.rlHead = rlHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and a true attachToParent adds the root with
    // addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.item_chat_message_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID before checking for null, so a break leaves id naming the first
    // missing view. For example, if message_like_img is absent, ca_avatar, message_comment_name
    // and message_comment_replay resolve, then the break fires and the later lookups are skipped.
    missingId: {
      id = R.id.ca_avatar;
      LayerIconsAvatar caAvatar = rootView.findViewById(id);
      if (caAvatar == null) {
        break missingId;
      }

      // Not looked up: the root is cast and reused, so container and getRoot() return the same
      // view. A root that is not a RelativeLayout throws ClassCastException here, before the
      // remaining lookups run.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.message_comment_name;
      TextView messageCommentName = rootView.findViewById(id);
      if (messageCommentName == null) {
        break missingId;
      }

      id = R.id.message_comment_replay;
      TextView messageCommentReplay = rootView.findViewById(id);
      if (messageCommentReplay == null) {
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

      id = R.id.rl_head;
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      // Every child has resolved by this point; container and rootView are passed as the same
      // object.
      return new ItemChatMessageCommentBinding((RelativeLayout) rootView, caAvatar, container,
          messageCommentName, messageCommentReplay, messageLikeImg, messageLikeTime, messageLikeTxt,
          rlHead);
    }
    // Maps the failing numeric ID to its resource name so the exception message says which view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
