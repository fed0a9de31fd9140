/*
 * Gives typed access to the twelve child views of the give-reward layout, so callers use final
 * fields instead of repeated findViewById calls. Both inflate overloads build the tree from
 * R.layout.activity_give_reward and hand its root to bind. bind looks up each child by id and
 * passes them all to the private constructor. A binding holds only these references; once bind
 * returns, every field is non-null and points into that one tree.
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
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ActivityGiveRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRewardWord;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlReceiptor;

  @NonNull
  public final RelativeLayout rlTitleBar;

  /**
   * A Fresco drawee view, so Fresco must be initialized before this layout is inflated.
   */
  @NonNull
  public final SimpleDraweeView sdvReceiptorAvatar;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvReceiptorNick;

  @NonNull
  public final TextView tvThankWord;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind is the only caller, which means every instance has passed all twelve null
   * checks.
   */
  private ActivityGiveRewardBinding(@NonNull LinearLayout rootView, @NonNull EditText etRewardWord,
      @NonNull LinearLayout llMoney, @NonNull RelativeLayout rlFinish,
      @NonNull RelativeLayout rlReceiptor, @NonNull RelativeLayout rlTitleBar,
      @NonNull SimpleDraweeView sdvReceiptorAvatar, @NonNull TextView tvComplete,
      @NonNull TextView tvConfirm, @NonNull TextView tvMoney, @NonNull TextView tvReceiptorNick,
      @NonNull TextView tvThankWord, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etRewardWord = etRewardWord;
    this.llMoney = llMoney;
    this.rlFinish = rlFinish;
    this.rlReceiptor = rlReceiptor;
    this.rlTitleBar = rlTitleBar;
    this.sdvReceiptorAvatar = sdvReceiptorAvatar;
    this.tvComplete = tvComplete;
    this.tvConfirm = tvConfirm;
    this.tvMoney = tvMoney;
    this.tvReceiptorNick = tvReceiptorNick;
    this.tvThankWord = tvThankWord;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiveRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller places it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiveRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params for it. attachToRoot stays false,
    // so inflate returns the layout's own root rather than the parent. With attachToParent true
    // and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_give_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout holding every required id, or a cast fails.
   * findViewById also checks rootView itself and takes the first match in the tree.
   */
  @NonNull
  public static ActivityGiveRewardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Lookups run in a fixed order and only the first miss is reported: if both et_reward_word
      // and tv_title are absent, the exception names et_reward_word.
      id = R.id.et_reward_word;
      EditText etRewardWord = rootView.findViewById(id);
      if (etRewardWord == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = rootView.findViewById(id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_receiptor;
      RelativeLayout rlReceiptor = rootView.findViewById(id);
      if (rlReceiptor == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = rootView.findViewById(id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.sdv_receiptor_avatar;
      SimpleDraweeView sdvReceiptorAvatar = rootView.findViewById(id);
      if (sdvReceiptorAvatar == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_receiptor_nick;
      TextView tvReceiptorNick = rootView.findViewById(id);
      if (tvReceiptorNick == null) {
        break missingId;
      }

      id = R.id.tv_thank_word;
      TextView tvThankWord = rootView.findViewById(id);
      if (tvThankWord == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed, and the root cast happens here. So if a
      // child is also absent, a root of the wrong type is reported as a missing view first.
      return new ActivityGiveRewardBinding((LinearLayout) rootView, etRewardWord, llMoney,
          rlFinish, rlReceiptor, rlTitleBar, sdvReceiptorAvatar, tvComplete, tvConfirm, tvMoney,
          tvReceiptorNick, tvThankWord, tvTitle);
    }
    // Turns the int id into its package:id/entry resource name, so the message names id/tv_title,
    // for example, rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
