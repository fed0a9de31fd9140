/*
 * Binds item_person_header to a holder with its FrameLayout root and seventeen children found by
 * id, including avatar, level, count, sign and name views. Both inflate overloads inflate without
 * attaching, attach to the parent only when asked, and then delegate to bind. bind looks the
 * children up in a fixed order and aborts at the first absent one with a NullPointerException that
 * names it. The root is reused as the header field instead of being looked up.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.LayerIconsAvatar;
import com.pelmevex.app204634.wedgit.UserLevelLayout;

public final class ItemPersonHeaderBinding implements ViewBinding {
  /**
   * Root returned by getRoot. The same instance is also published as header.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayerIconsAvatar caAvatar;

  @NonNull
  public final FrameLayout flUserHead;

  /**
   * Identical to rootView. bind fills it from the root and does not search for a child.
   */
  @NonNull
  public final FrameLayout header;

  @NonNull
  public final ImageView ivAudit;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final LinearLayout llRenqi;

  @NonNull
  public final RelativeLayout rlBaseInfo;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvBakName;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final TextView tvLikesNum;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final UserLevelLayout userlevelLayout;

  /**
   * Only bind calls this, and only after all seventeen lookups returned views, so every stored
   * field is non-null.
   */
  private ItemPersonHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull LayerIconsAvatar caAvatar, @NonNull FrameLayout flUserHead,
      @NonNull FrameLayout header, @NonNull ImageView ivAudit, @NonNull ImageView ivHeader,
      @NonNull LinearLayout llFans, @NonNull LinearLayout llFollow, @NonNull LinearLayout llNumber,
      @NonNull LinearLayout llRenqi, @NonNull RelativeLayout rlBaseInfo,
      @NonNull TextView textView2, @NonNull TextView tvBakName, @NonNull TextView tvFansNum,
      @NonNull TextView tvFollowNum, @NonNull TextView tvLikesNum, @NonNull TextView tvSign,
      @NonNull TextView tvUsername, @NonNull UserLevelLayout userlevelLayout) {
    this.rootView = rootView;
    this.caAvatar = caAvatar;
    this.flUserHead = flUserHead;
    this.header = header;
    this.ivAudit = ivAudit;
    this.ivHeader = ivHeader;
    this.llFans = llFans;
    this.llFollow = llFollow;
    this.llNumber = llNumber;
    this.llRenqi = llRenqi;
    this.rlBaseInfo = rlBaseInfo;
    this.textView2 = textView2;
    this.tvBakName = tvBakName;
    this.tvFansNum = tvFansNum;
    this.tvFollowNum = tvFollowNum;
    this.tvLikesNum = tvLikesNum;
    this.tvSign = tvSign;
    this.tvUsername = tvUsername;
    this.userlevelLayout = userlevelLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's XML layout_* attributes get no LayoutParams until the caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the optional addView below is the only attach step, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_person_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonHeaderBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the exception.
    int id;
    missingId: {
      // findViewById checks the root and its descendants and returns the first match, so a
      // duplicated id resolves to the first copy that search finds.
      id = R.id.ca_avatar;
      // The result is cast to the declared type, so a view with this id of another class throws
      // ClassCastException before the null check.
      LayerIconsAvatar caAvatar = rootView.findViewById(id);
      if (caAvatar == null) {
        break missingId;
      }

      id = R.id.fl_user_head;
      FrameLayout flUserHead = rootView.findViewById(id);
      if (flUserHead == null) {
        break missingId;
      }

      // This cast runs after the two lookups above. If ca_avatar is absent and the root is also
      // not a FrameLayout, the NullPointerException for ca_avatar is thrown and the
      // ClassCastException is never reached.
      FrameLayout header = (FrameLayout) rootView;

      id = R.id.iv_audit;
      ImageView ivAudit = rootView.findViewById(id);
      if (ivAudit == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_fans;
      LinearLayout llFans = rootView.findViewById(id);
      if (llFans == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = rootView.findViewById(id);
      if (llFollow == null) {
        break missingId;
      }

      // ll_number is checked after ll_fans and ll_follow, so it is reported only when both of
      // those were found.
      id = R.id.ll_number;
      LinearLayout llNumber = rootView.findViewById(id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.ll_renqi;
      LinearLayout llRenqi = rootView.findViewById(id);
      if (llRenqi == null) {
        break missingId;
      }

      id = R.id.rl_base_info;
      RelativeLayout rlBaseInfo = rootView.findViewById(id);
      if (rlBaseInfo == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_bak_name;
      TextView tvBakName = rootView.findViewById(id);
      if (tvBakName == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      TextView tvFansNum = rootView.findViewById(id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tv_follow_num;
      TextView tvFollowNum = rootView.findViewById(id);
      if (tvFollowNum == null) {
        break missingId;
      }

      id = R.id.tv_likes_num;
      TextView tvLikesNum = rootView.findViewById(id);
      if (tvLikesNum == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // Last lookup. Only when it succeeds does control reach the constructor.
      id = R.id.userlevel_layout;
      UserLevelLayout userlevelLayout = rootView.findViewById(id);
      if (userlevelLayout == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so header and the root field end up the
      // same object.
      return new ItemPersonHeaderBinding((FrameLayout) rootView, caAvatar, flUserHead, header,
          ivAudit, ivHeader, llFans, llFollow, llNumber, llRenqi, rlBaseInfo, textView2, tvBakName,
          tvFansNum, tvFollowNum, tvLikesNum, tvSign, tvUsername, userlevelLayout);
    }
    // id still holds the value set just before the failing lookup, so the message names that view,
    // for example the entry tv_sign when tv_sign alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
