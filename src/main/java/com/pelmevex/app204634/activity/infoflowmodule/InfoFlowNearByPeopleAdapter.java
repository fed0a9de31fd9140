/*
 * Shows one nearby user as a single feed row of type 117. Binding reads every value from the one
 * InfoFlowNearByPeople entity: nickname, avatar with badges, tag group, signature, last-seen time
 * and distance. Tapping the row container opens PersonHomeActivity for that user.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.chat.InfoFlowNearByPeople;
import com.pelmevex.app204634.wedgit.LayerIconsAvatar;
import com.pelmevex.app204634.wedgit.UserLevelLayout;

public class InfoFlowNearByPeopleAdapter extends QfModuleAdapter<InfoFlowNearByPeople,BaseView> {

	private Context mContext;
	private InfoFlowNearByPeople mEntity;

	public InfoFlowNearByPeopleAdapter(Context context, InfoFlowNearByPeople entity) {
		super();
		mContext = context;
		mEntity = entity;
	}
	//设置线性排版
	@Override
	public LayoutHelper onCreateLayoutHelper() {
		return new LinearLayoutHelper();
	}

	//初始化
	@Override
	public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.nearby_list_item, parent, false);
		return new BaseView(view);
	}

	@Override
	public void onQfBindViewHolder(BaseView holder, int position, int totalOffset){
		holder.setText(R.id.name_nearby,mEntity.getUsername());//昵称
		LayerIconsAvatar avatar = holder.getView(R.id.la_avatar);
		// The avatar view loads the image together with the user's badges in one call.
		avatar.loadSelf(mEntity.getAvatar(),mEntity.getBadges());//头像
		UserLevelLayout levelLayout = holder.getView(R.id.sex_nearby);
		// The entity's tags are handed to UserLevelLayout for display next to the name.
		levelLayout.addUserGroup(mEntity.getTags());
		// A null signature leaves the text view as it was, holding either the layout's default or
		// a previous bind's value. An empty string shows the placeholder text, and any other value
		// is shown as is.
		if(mEntity.getSignature()!=null){
			if(mEntity.getSignature().equals("")){
				holder.setText(R.id.sign_message,"这人很懒，什么都没有留下...");
			}
			else holder.setText(R.id.sign_message,mEntity.getSignature());
		}
		// A new listener is attached on every bind; it reads mEntity when tapped, not when bound.
		holder.getView(R.id.nearby_List_item_container).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext,PersonHomeActivity.class);
				// The user id is passed as a string extra named uid, so an id of 42 is sent as
				// "42".
				intent.putExtra("uid",mEntity.getUser_id()+"");
				mContext.startActivity(intent);
			}
		});
		// The time and distance are shown exactly as the entity provides them, as ready-made
		// strings.
		holder.setText(R.id.nearby_time,mEntity.getNear_last_time());
		holder.setText(R.id.nearby_distance,mEntity.getNear_distance());
	}

	@Override
	public InfoFlowNearByPeople getBindData() {
		return mEntity;
	}

	@Override
	public int getItemCount() {
		return 1;
	}

	@Override
	public int getItemViewType(int position) {
		return 117;
	}
}
