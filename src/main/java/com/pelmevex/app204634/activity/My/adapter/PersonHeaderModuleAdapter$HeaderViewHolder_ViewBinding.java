/*
 * Fills the holder's view fields by looking each one up by id in the inflated row, and clears them
 * again on unbind. The constructor runs when ButterKnife.bind is called on the holder, and unbind
 * may run only once. The fields set here match the holder's annotated fields one to one, so a
 * field added to one must be added to the other.
 */
package com.pelmevex.app204634.activity.My.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.LayerIconsAvatar;
import com.pelmevex.app204634.wedgit.UserLevelLayout;

public class PersonHeaderModuleAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private PersonHeaderModuleAdapter.HeaderViewHolder target;

  /**
   * source is the row root passed from the holder's constructor, and every lookup searches its
   * subtree.
   */
  public PersonHeaderModuleAdapter$HeaderViewHolder_ViewBinding(
      PersonHeaderModuleAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is missing
    // from the row or the view has another type, so a layout that lacks any of these ids fails at
    // bind time rather than on first use.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.rlBaseInfo = Utils.findRequiredViewAsType(source, R.id.rl_base_info, "field 'rlBaseInfo'", RelativeLayout.class);
    target.tvBakName = Utils.findRequiredViewAsType(source, R.id.tv_bak_name, "field 'tvBakName'", TextView.class);
    target.userlevelLayout = Utils.findRequiredViewAsType(source, R.id.userlevel_layout, "field 'userlevelLayout'", UserLevelLayout.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.customAvatar = Utils.findRequiredViewAsType(source, R.id.ca_avatar, "field 'customAvatar'", LayerIconsAvatar.class);
    target.flUserHead = Utils.findRequiredViewAsType(source, R.id.fl_user_head, "field 'flUserHead'", FrameLayout.class);
    target.tvLikesNum = Utils.findRequiredViewAsType(source, R.id.tv_likes_num, "field 'tvLikesNum'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.llRenqi = Utils.findRequiredViewAsType(source, R.id.ll_renqi, "field 'llRenqi'", LinearLayout.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tvFollowNum'", TextView.class);
    target.llFollow = Utils.findRequiredViewAsType(source, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.llFans = Utils.findRequiredViewAsType(source, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    target.llNumber = Utils.findRequiredViewAsType(source, R.id.ll_number, "field 'llNumber'", LinearLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", FrameLayout.class);
    target.ivAudit = Utils.findRequiredViewAsType(source, R.id.iv_audit, "field 'ivAudit'", ImageView.class);
  }

  @Override
  public void unbind() {
    PersonHeaderModuleAdapter.HeaderViewHolder target = this.target;
    // Reading and clearing target before touching the fields makes a repeated unbind fail at once
    // instead of nulling a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.ivHeader = null;
    target.tvUsername = null;
    target.rlBaseInfo = null;
    target.tvBakName = null;
    target.userlevelLayout = null;
    target.tvSign = null;
    target.customAvatar = null;
    target.flUserHead = null;
    target.tvLikesNum = null;
    target.textView2 = null;
    target.llRenqi = null;
    target.tvFollowNum = null;
    target.llFollow = null;
    target.tvFansNum = null;
    target.llFans = null;
    target.llNumber = null;
    target.header = null;
    target.ivAudit = null;
  }
}
