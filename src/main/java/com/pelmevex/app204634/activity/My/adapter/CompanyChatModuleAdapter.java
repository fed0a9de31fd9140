/*
 * Supplies a one-row vlayout module that shows a company's group chats. The constructor stores the
 * entity and a shared view pool, and onCreateViewHolder inflates item_company_chat. Each bind
 * builds a new vertical GroupChatAdapter over the entity's list and attaches it to the nested
 * RecyclerView. That nested list takes its item views from the supplied RecycledViewPool. When the
 * entity is null, the row still appears but its nested list gets no adapter.
 */
package com.pelmevex.app204634.activity.My.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.adapter.GroupChatAdapter;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.my.CompanyGroupChatItemEntity;

public class CompanyChatModuleAdapter extends QfModuleAdapter<CompanyGroupChatItemEntity, CompanyChatModuleAdapter.HeaderViewHolder> {

    private Context mContext;

    private CompanyGroupChatItemEntity chatItemEntity;
    private RecyclerView.RecycledViewPool mRecycledViewPool;

    private Activity mActivity;


    /**
     * The context must be an Activity, because the cast throws ClassCastException otherwise. The
     * pool is kept so that every bind can hand it to the nested list.
     */
    public CompanyChatModuleAdapter(Context mContext, CompanyGroupChatItemEntity chatItemEntity, RecyclerView.RecycledViewPool recycledViewPool) {
        this.mContext = mContext;
        this.chatItemEntity = chatItemEntity;
        this.mRecycledViewPool = recycledViewPool;
        mActivity = (Activity) mContext;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A plain linear helper stacks this module's single row in the vlayout stream.
        return new LinearLayoutHelper();
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_company_chat, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onQfBindViewHolder(HeaderViewHolder holder, int position, int type) {
        // Every bind makes a new layout manager and a new adapter, so rebinding replaces whatever
        // the nested list held before.
        if (chatItemEntity != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            GroupChatAdapter chatAdapter = new GroupChatAdapter(mContext, R.layout.item_company_group_chat, chatItemEntity.getList());
            holder.rv_group_chat.setRecycledViewPool(mRecycledViewPool);
            holder.rv_group_chat.setLayoutManager(linearLayoutManager);
            holder.rv_group_chat.setAdapter(chatAdapter);

        }
    }

    @Override
    public CompanyGroupChatItemEntity getBindData() {
        return chatItemEntity;
    }

    @Override
    public int getItemCount() {
        // There is always exactly one row; the whole chat list lives in the nested RecyclerView
        // inside it.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports this same fixed view type.
        return 137;
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        /**
         * 群聊
         */
        RecyclerView rv_group_chat;


        public HeaderViewHolder(View itemView) {
            super(itemView);
            // This holder finds its nested list directly with findViewById rather than through
            // annotations.
            rv_group_chat = itemView.findViewById(R.id.rv_group_chat);
        }


    }


}
