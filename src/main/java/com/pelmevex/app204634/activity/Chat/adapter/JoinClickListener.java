/*
 * Handles a tap on a group row's join icon. A logged-in user triggers GroupUtils.checkGroupState
 * with the group's id, IM group id, name and cover, plus a JoinResultCallback. Any other user is
 * sent to LoginActivity. The adapter, data and holder fields stay public so that callback can
 * update the tapped row.
 */
package com.pelmevex.app204634.activity.Chat.adapter;

import android.content.Intent;
import android.view.View;

import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.entity.chat.GroupsEntity;
import com.pelmevex.app204634.util.GroupUtils;

import com.miterix.dbhelper.utils.UserDataUtils;

public class JoinClickListener implements View.OnClickListener {
    public final GroupsEntity.GroupsList.GroupsData data;
    public final GroupsAdapter.MyViewHolder holder;
    public final GroupsAdapter adapter;

    public JoinClickListener(GroupsAdapter adapter,
                             GroupsEntity.GroupsList.GroupsData data,
                             GroupsAdapter.MyViewHolder myViewHolder) {
        this.adapter = adapter;
        this.data = data;
        this.holder = myViewHolder;
    }

    @Override
    public void onClick(View view) {
        // Login state is read from UserDataUtils at tap time rather than at bind time.
        if (UserDataUtils.getInstance().isLogin()){
            GroupUtils.checkGroupState(adapter.context, data.getGid(),
                    data.getIm_group_id(), data.getName(), data.getCover(), new JoinResultCallback(this));
        }else{
            Intent intent = new Intent(adapter.context, LoginActivity.class);
            adapter.context.startActivity(intent);
        }
    }
}
