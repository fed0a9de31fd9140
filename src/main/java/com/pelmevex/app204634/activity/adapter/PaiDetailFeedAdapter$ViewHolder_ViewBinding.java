/*
 * Wires a feed-detail ViewHolder's fields to the views of its inflated item layout, then releases
 * them again. The constructor looks up each id in the source view, checks its type and assigns it
 * to the matching holder field. unbind nulls every one of those fields. It may run only once per
 * binding, and the holder's fields are usable only between these two calls.
 */
package com.pelmevex.app204634.activity.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.LayerIconsAvatar;
import com.pelmevex.app204634.wedgit.UserLevelLayout;
import com.pelmevex.app204634.wedgit.YcNineImageLayout.YcNineGridView;

public class PaiDetailFeedAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the binding as already cleared.
   */
  private PaiDetailFeedAdapter.ViewHolder target;

  /**
   * source must contain every listed id with a view of the stated class; otherwise the lookup
   * throws instead of leaving a field null.
   */
  public PaiDetailFeedAdapter$ViewHolder_ViewBinding(PaiDetailFeedAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name only feeds the error message raised when the id is absent or of
    // another type.
    target.customAvatar = Utils.findRequiredViewAsType(source, R.id.ca_avatar, "field 'customAvatar'", LayerIconsAvatar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.userLevel = Utils.findRequiredViewAsType(source, R.id.user_level, "field 'userLevel'", UserLevelLayout.class);
    target.btnFollowUser = Utils.findRequiredViewAsType(source, R.id.btn_follow_user, "field 'btnFollowUser'", Button.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_signature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tv_signature'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ll_reward_git = Utils.findRequiredViewAsType(source, R.id.ll_reward_git, "field 'll_reward_git'", LinearLayout.class);
    // Bound as the custom nine-grid layout class, so the layout must declare that exact view type
    // at this id.
    target.autosudoku_ll = Utils.findRequiredViewAsType(source, R.id.autosudoku_ll, "field 'autosudoku_ll'", YcNineGridView.class);
    // The share targets are four separate rows, each bound to its own field so the holder can wire
    // them one by one.
    target.rlShareWechat = Utils.findRequiredViewAsType(source, R.id.rl_share_wechat, "field 'rlShareWechat'", RelativeLayout.class);
    target.rlShareWechatMoment = Utils.findRequiredViewAsType(source, R.id.rl_share_wechat_moment, "field 'rlShareWechatMoment'", RelativeLayout.class);
    target.rlSharePacket = Utils.findRequiredViewAsType(source, R.id.rl_share_packet, "field 'rlSharePacket'", RelativeLayout.class);
    target.rlSharePacketWechat = Utils.findRequiredViewAsType(source, R.id.rl_share_packet_wechat, "field 'rlSharePacketWechat'", RelativeLayout.class);
    // The two red-packet images are bound alongside their rows, letting the holder toggle the icon
    // separately from the clickable area.
    target.imvRedPacket = Utils.findRequiredViewAsType(source, R.id.imv_red_packet, "field 'imvRedPacket'", ImageView.class);
    target.imvRedPacketWechat = Utils.findRequiredViewAsType(source, R.id.imv_red_packet_wechat, "field 'imvRedPacketWechat'", ImageView.class);
    target.rlShareQQ = Utils.findRequiredViewAsType(source, R.id.rl_share_qq, "field 'rlShareQQ'", RelativeLayout.class);
    target.rlShareWeibo = Utils.findRequiredViewAsType(source, R.id.rl_share_weibo, "field 'rlShareWeibo'", RelativeLayout.class);
    // The last three bindings cover packet state and the like row with its count text.
    target.tvPacketState = Utils.findRequiredViewAsType(source, R.id.tv_packet_state, "field 'tvPacketState'", TextView.class);
    target.ll_like = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'll_like'", LinearLayout.class);
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first so the field can be cleared before the holder's views are released.
    PaiDetailFeedAdapter.ViewHolder target = this.target;
    // A second unbind call fails loudly here rather than touching a holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the item's view tree be garbage-collected even if the
    // holder object lives on.
    target.customAvatar = null;
    target.tvName = null;
    target.userLevel = null;
    target.btnFollowUser = null;
    target.tv_content = null;
    target.tv_signature = null;
    target.llAddress = null;
    target.tvAddress = null;
    target.ll_reward_git = null;
    target.autosudoku_ll = null;
    target.rlShareWechat = null;
    target.rlShareWechatMoment = null;
    target.rlSharePacket = null;
    target.rlSharePacketWechat = null;
    target.imvRedPacket = null;
    target.imvRedPacketWechat = null;
    target.rlShareQQ = null;
    target.rlShareWeibo = null;
    target.tvPacketState = null;
    target.ll_like = null;
    target.tv_like = null;
  }
}
