/*
 * Gives typed access to the views of the row_sent_voice layout, a LinearLayout row holding a voice
 * icon, its container, a status icon, a sending progress bar, an avatar image and four text
 * fields. Both inflate methods end in bind, and bind can also be called on a view tree that
 * already exists. bind looks up each required child by id and either returns a fully populated
 * binding or throws, naming the first id it could not find.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

public final class RowSentVoiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final RelativeLayout llVoice;

  @NonNull
  public final ImageView msgStatus;

  @NonNull
  public final ProgressBar pbSending;

  @NonNull
  public final ImageView sdvHead;

  @NonNull
  public final TextView tvAck;

  @NonNull
  public final TextView tvDelivered;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores the views with no null checks of its own; bind reaches this constructor only after
   * every lookup has returned a view.
   */
  public RowSentVoiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVoice,
      @NonNull RelativeLayout llVoice, @NonNull ImageView msgStatus, @NonNull ProgressBar pbSending,
      @NonNull ImageView sdvHead, @NonNull TextView tvAck, @NonNull TextView tvDelivered,
      @NonNull TextView tvLength, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivVoice = ivVoice;
    this.llVoice = llVoice;
    this.msgStatus = msgStatus;
    this.pbSending = pbSending;
    this.sdvHead = sdvHead;
    this.tvAck = tvAck;
    this.tvDelivered = tvDelivered;
    this.tvLength = tvLength;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSentVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSentVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. parent is passed only so the inflater can build
    // layout params for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.row_sent_voice, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSentVoiceBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block, skips the return and falls through to the
    // throw with id still holding the missing view's id. Lookups run in this order, so if iv_voice
    // and ll_voice are found but msg_status is absent, R.id.msg_status is the one reported.
    missingId: {
      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      RelativeLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.msg_status;
      ImageView msgStatus = ViewBindings.findChildViewById(rootView, id);
      if (msgStatus == null) {
        break missingId;
      }

      id = R.id.pb_sending;
      ProgressBar pbSending = ViewBindings.findChildViewById(rootView, id);
      if (pbSending == null) {
        break missingId;
      }

      id = R.id.sdv_head;
      ImageView sdvHead = ViewBindings.findChildViewById(rootView, id);
      if (sdvHead == null) {
        break missingId;
      }

      id = R.id.tv_ack;
      TextView tvAck = ViewBindings.findChildViewById(rootView, id);
      if (tvAck == null) {
        break missingId;
      }

      id = R.id.tv_delivered;
      TextView tvDelivered = ViewBindings.findChildViewById(rootView, id);
      if (tvDelivered == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new RowSentVoiceBinding((LinearLayout) rootView, ivVoice, llVoice, msgStatus,
          pbSending, sdvHead, tvAck, tvDelivered, tvLength, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
