/*
 * Fills the fourteen view fields of the recommendation list's item holder from a row view, and
 * sets them back to null on unbind. ItemViewHolder's constructor calls ButterKnife.bind, which
 * builds this binding. After that, bindItem in the adapter reads these fields to show the name,
 * avatar, rank badge, follow button, four preview pictures and divider. The fields are plain
 * public fields on the holder, so this class writes them directly.
 */
package com.pelmevex.app204634.fragment.pai.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.UserLevelLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public class PaiFriendRecommendForCareAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public PaiFriendRecommendForCareAdapter.ItemViewHolder target;

  @UiThread
  public PaiFriendRecommendForCareAdapter$ItemViewHolder_ViewBinding(PaiFriendRecommendForCareAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws with the field name if the id is absent or the view is not of
    // the given class. A layout change therefore fails when a row is first created, not later
    // inside bindItem.
    target.simpleDraweeViewHead = Utils.findRequiredViewAsType(source,R.id.simpleDraweeView_head_participate, "field 'simpleDraweeViewHead'", SimpleDraweeView.class);
    target.iconVip = Utils.findRequiredViewAsType(source,R.id.icon_vip_participate, "field 'iconVip'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source,R.id.name_participate, "field 'name'", TextView.class);
    target.userLevelLayout = Utils.findRequiredViewAsType(source,R.id.level_view, "field 'userLevelLayout'", UserLevelLayout.class);
    target.number = Utils.findRequiredViewAsType(source,R.id.number_participate, "field 'number'", TextView.class);
    target.rank = Utils.findRequiredViewAsType(source,R.id.rank_participate, "field 'rank'", ImageView.class);
    target.follow = Utils.findRequiredViewAsType(source,R.id.follow_participate, "field 'follow'", ImageView.class);
    target.pic_container = Utils.findRequiredViewAsType(source,R.id.participate_pic_container, "field 'pic_container'", LinearLayout.class);
    target.listPic01 = Utils.findRequiredViewAsType(source,R.id.participate_list_pic_01, "field 'listPic01'", SimpleDraweeView.class);
    target.listPic02 = Utils.findRequiredViewAsType(source,R.id.participate_list_pic_02, "field 'listPic02'", SimpleDraweeView.class);
    target.listPic03 = Utils.findRequiredViewAsType(source,R.id.participate_list_pic_03, "field 'listPic03'", SimpleDraweeView.class);
    target.listPic04 = Utils.findRequiredViewAsType(source,R.id.participate_list_pic_04, "field 'listPic04'", SimpleDraweeView.class);
    target.listItemContainer = Utils.findRequiredViewAsType(source,R.id.participate_List_item_container, "field 'listItemContainer'", LinearLayout.class);
    // The divider is taken as a plain View, so no type check is made for it.
    target.divider = Utils.findRequiredView(source,R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target before touching the fields, so calling unbind a second time finds
    // null and throws.
    PaiFriendRecommendForCareAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, bindItem would fail on this holder, so it must not be bound
    // again after unbinding.
    target.simpleDraweeViewHead = null;
    target.iconVip = null;
    target.name = null;
    target.userLevelLayout = null;
    target.number = null;
    target.rank = null;
    target.follow = null;
    target.pic_container = null;
    target.listPic01 = null;
    target.listPic02 = null;
    target.listPic03 = null;
    target.listPic04 = null;
    target.listItemContainer = null;
    target.divider = null;
  }
}
