/*
 * Binds the person home header holder's twenty-seven view fields to views looked up by id in the
 * header layout, and nulls them all on unbind. Most lookups are type-checked against the listed
 * class. flUserHead and space are fetched as plain View with no cast. The binding keeps the target
 * until unbind, which may be called once: it releases the holder reference first and then clears
 * each field, so a second call throws.
 */
package com.pelmevex.app204634.activity.My.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.ScrollableTextView;
import com.pelmevex.app204634.wedgit.LayerIconsAvatar;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.qfui.rlayout.RTextView;

public class PersonHomeHeaderModuleAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  public PersonHomeHeaderModuleAdapter.HeaderViewHolder target;

  /**
   * Each lookup names its holder field in the description string, so a missing id reports which
   * field failed. The layout passed as source must therefore contain all twenty-seven ids,
   * including the service, chat and follow option groups.
   */
  @UiThread
  public PersonHomeHeaderModuleAdapter$HeaderViewHolder_ViewBinding(
      PersonHomeHeaderModuleAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivbg_person_home, "field 'ivHeader'", ImageView.class);
    // findRequiredView takes no class argument, so this field and space below accept whatever View
    // type the layout holds at that id.
    target.flUserHead = Utils.findRequiredView(source, R.id.fl_avatar_person_home, "field 'flUserHead'");
    target.customAvatar = Utils.findRequiredViewAsType(source, R.id.avatar_person_home, "field 'customAvatar'", LayerIconsAvatar.class);
    target.ivAudit = Utils.findRequiredViewAsType(source, R.id.iv_audit_person_home, "field 'ivAudit'", ImageView.class);
    target.optionServiceLl = Utils.findRequiredViewAsType(source, R.id.ll_option_service_person_home, "field 'optionServiceLl'", LinearLayout.class);
    target.followedServiceBt = Utils.findRequiredViewAsType(source, R.id.bt_followed_service_person_home, "field 'followedServiceBt'", RTextView.class);
    target.followServiceBt = Utils.findRequiredViewAsType(source, R.id.bt_follow_service_person_home, "field 'followServiceBt'", VariableStateButton.class);
    target.godetailServiceBt = Utils.findRequiredViewAsType(source, R.id.bt_godetail_service_person_home, "field 'godetailServiceBt'", VariableStateButton.class);
    target.chatServiceIv = Utils.findRequiredViewAsType(source, R.id.iv_chat_service_person_home, "field 'chatServiceIv'", ImageView.class);
    target.optionChatLl = Utils.findRequiredViewAsType(source, R.id.ll_chat_option_person_home, "field 'optionChatLl'", LinearLayout.class);
    target.chatBt = Utils.findRequiredViewAsType(source, R.id.bt_chat_person_home, "field 'chatBt'", RTextView.class);
    target.followIv = Utils.findRequiredViewAsType(source, R.id.iv_follow_person_home, "field 'followIv'", ImageView.class);
    target.optionFollowLl = Utils.findRequiredViewAsType(source, R.id.ll_follow_option_person_home, "field 'optionFollowLl'", LinearLayout.class);
    target.followBt = Utils.findRequiredViewAsType(source, R.id.bt_follow_person_home, "field 'followBt'", VariableStateButton.class);
    target.chatIv = Utils.findRequiredViewAsType(source, R.id.iv_chat_person_home, "field 'chatIv'", ImageView.class);
    target.editInfoTv = Utils.findRequiredViewAsType(source, R.id.edit_info_person_home, "field 'editInfoTv'", RTextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.username_person_home, "field 'tvUsername'", TextView.class);
    target.tvBakname = Utils.findRequiredViewAsType(source, R.id.tv_bakname, "field 'tvBakname'", TextView.class);
    target.tvIpAddress = Utils.findRequiredViewAsType(source, R.id.tv_ip_address, "field 'tvIpAddress'", TextView.class);
    target.tvPopularNum = Utils.findRequiredViewAsType(source, R.id.num_popular_person_home, "field 'tvPopularNum'", TextView.class);
    target.tvPopular = Utils.findRequiredViewAsType(source, R.id.tv_popular_person_home, "field 'tvPopular'", TextView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.num_follow_person_home, "field 'tvFollowNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.num_fan_person_home, "field 'tvFansNum'", TextView.class);
    // The signature id must resolve to the app's ScrollableTextView, not a plain TextView, or the
    // typed lookup fails.
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.signature_person_home, "field 'tvSign'", ScrollableTextView.class);
    // Only the list view itself is bound here; its rows are not touched by this binding.
    target.levelLayout = Utils.findRequiredViewAsType(source, R.id.rv_level_person_home, "field 'levelLayout'", RecyclerView.class);
    target.space = Utils.findRequiredView(source, R.id.space_person_home_head, "field 'space'");
    target.moreinfoLl = Utils.findRequiredViewAsType(source, R.id.ll_more_info, "field 'moreinfoLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonHomeHeaderModuleAdapter.HeaderViewHolder target = this.target;
    // The target is read into a local and the field nulled before any view is cleared, so a second
    // call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the header views, so these fields no
    // longer keep the inflated view tree reachable.
    target.ivHeader = null;
    target.flUserHead = null;
    target.customAvatar = null;
    target.ivAudit = null;
    target.optionServiceLl = null;
    target.followedServiceBt = null;
    target.followServiceBt = null;
    target.godetailServiceBt = null;
    target.chatServiceIv = null;
    target.optionChatLl = null;
    target.chatBt = null;
    target.followIv = null;
    target.optionFollowLl = null;
    target.followBt = null;
    target.chatIv = null;
    target.editInfoTv = null;
    target.tvUsername = null;
    target.tvBakname = null;
    target.tvIpAddress = null;
    target.tvPopularNum = null;
    target.tvPopular = null;
    target.tvFollowNum = null;
    target.tvFansNum = null;
    target.tvSign = null;
    target.levelLayout = null;
    target.space = null;
    target.moreinfoLl = null;
  }
}
