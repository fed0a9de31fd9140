/*
 * Looks up the reply dialog's eight bound views by id in the inflated layout and assigns them to
 * its fields; unbind sets them back to null. Each lookup is required and type-checked, so a
 * missing or wrongly typed view fails during binding and the error names the field.
 */
package com.pelmevex.app204634.wedgit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public class PaiNewReplyView_ViewBinding implements Unbinder {
  private PaiNewReplyView target;

  @UiThread
  public PaiNewReplyView_ViewBinding(PaiNewReplyView target, View source) {
    this.target = target;

    target.llEmoji = Utils.findRequiredViewAsType(source, R.id.ll_emoji, "field 'llEmoji'", LinearLayout.class);
    target.llAt = Utils.findRequiredViewAsType(source, R.id.ll_at, "field 'llAt'", LinearLayout.class);
    target.etReply = Utils.findRequiredViewAsType(source, R.id.et_reply, "field 'etReply'", PasteEditText.class);
    target.llSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'llSend'", LinearLayout.class);
    target.imvSend = Utils.findRequiredViewAsType(source, R.id.imv_send, "field 'imvSend'", ImageView.class);
    target.emojiViewpager = Utils.findRequiredViewAsType(source, R.id.emoji_viewpager, "field 'emojiViewpager'", WrapContentHeightViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator, "field 'circleIndicator'", CircleIndicator.class);
    target.RlEmojiRoot = Utils.findRequiredViewAsType(source, R.id.rl_emoji_root, "field 'RlEmojiRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiNewReplyView target = this.target;
    // unbind works only once. The target is cleared first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEmoji = null;
    target.llAt = null;
    target.etReply = null;
    target.llSend = null;
    target.imvSend = null;
    target.emojiViewpager = null;
    target.circleIndicator = null;
    target.RlEmojiRoot = null;
  }
}
