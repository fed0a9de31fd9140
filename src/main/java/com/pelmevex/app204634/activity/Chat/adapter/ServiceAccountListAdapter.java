/*
 * Lists service accounts with avatar and name, and opens a chat with an account when its row is
 * tapped. updateAccounts either appends a page of accounts or replaces the whole list and then
 * refreshes every row, while clear empties it.
 */
package com.pelmevex.app204634.activity.Chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.chat.EnterServiceListEntity;
import com.pelmevex.app204634.util.PageNavigator;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ServiceAccountListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public Context context;

    public ServiceAccountListAdapter(Context context) {
        this.context = context;
        // The accounts field has no initializer, so this creates the empty list that getItemCount
        // and updateAccounts depend on.
        if (this.accounts == null) {
            this.accounts = new ArrayList();
        }
    }

    public void clear() {
        if (this.accounts != null) {
            this.accounts.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return this.accounts.size();
    }

    public List<EnterServiceListEntity.DataEntity> accounts;

    public void updateAccounts(List<EnterServiceListEntity.DataEntity> serviceAccounts, boolean append) {
        // In append mode a null page adds nothing; in replace mode a null page leaves the list
        // empty.
        if(append){
            if(serviceAccounts != null)
                this.accounts.addAll(serviceAccounts);
        }else{
            this.accounts.clear();
            if(serviceAccounts != null)
                this.accounts.addAll(serviceAccounts);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes made through it do not show until a notify call.
     */
    public List<EnterServiceListEntity.DataEntity> getAccounts() {
        return accounts;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int i) {
        ImageView avatarView = (ImageView) baseViewHolder.getView(R.id.iv_avatar);
        final EnterServiceListEntity.DataEntity entity = accounts.get(i);
        TextView name = (TextView) baseViewHolder.getView(R.id.tv_name);
        AvatarLoader.INSTANCE.loadFromUrl(avatarView, entity.getAvatar());
        name.setText(entity.getUsername());
        baseViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the chat by uid, passing the username and avatar along for the chat
                // screen.
                PageNavigator.startChatActivity(context, entity.getUid(), entity.getUsername(), entity.getAvatar());
            }
        });
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // All rows share one layout, so the view type argument is not used.
        View view = LayoutInflater.from(context).inflate(R.layout.item_service_account_list, viewGroup, false);
        BaseViewHolder baseViewHolder = new BaseViewHolder(view);
        return baseViewHolder;
    }
}
