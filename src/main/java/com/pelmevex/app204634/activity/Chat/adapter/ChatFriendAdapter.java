/*
 * Lists chat friends in a RecyclerView and adds one footer row at the end that shows the paging
 * state. getItemViewType marks the last position as the footer and every earlier position as a
 * friend row. The owner sets the footer's look through setFooterState, which redraws only that
 * row. The footer's retry text posts a message to the Handler given at construction. Tapping a
 * friend opens either a dating home page or a person home page, depending on an app setting, or
 * opens the login screen when no user is signed in.
 */
package com.pelmevex.app204634.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.DatingHomeActivity;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;
import com.pelmevex.app204634.entity.chat.ChatFriendEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.miterix.utilslibrary.LogUtils;

import app.setting.AppSettings;
import com.miterix.dbhelper.utils.UserDataUtils;

import java.util.List;

/**
 * 显示聊天的朋友列表
 */
public class ChatFriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<ChatFriendEntity.ChatFriendData> friends;
    /**
     * Holds one of 1103, 1104, 1105 or 1106, which updateFooter maps to a footer look. It starts
     * at 1103, so the footer shows the progress bar until the owner changes it.
     */
    public int footerState = 1103;
    public static final String TAG = "ChatFriendAdapter";
    public final LayoutInflater inflater;
    /**
     * Gets a message whose what is 1103 when the retry text in the footer is tapped. How that
     * message is handled is up to the owner.
     */
    public Handler handler;

    @Override
    public int getItemCount() {
        // The +1 is the footer, so even an empty list yields one row, which is the footer alone.
        return friends.size() + 1;
    }

    /**
     * @param position 位置
     * @return 1204 for content items, 1203 for the footer
     */
    @Override
    public int getItemViewType(int position) {
        // With 3 friends the count is 4. Positions 0 to 2 are friend rows (1204), and position 3
        // is the footer (1203).
        if (position < getItemCount() - 1) {   //every item except the last is content
            return 1204;
        }
        return 1203;
    }

    /**
     * Only the last position is notified, because the footer is the only row that depends on
     * footerState.
     */
    public void setFooterState(int state) {
        footerState = state;
        notifyItemChanged(getItemCount() - 1);
    }

    public ChatFriendAdapter(Context context, List<ChatFriendEntity.ChatFriendData> friends, Handler handler) {
        this.context = context;
        // The caller's list is kept by reference, so the owner can add friends to it and then
        // notify this adapter.
        this.friends = friends;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FriendViewHolder) {
            FriendViewHolder viewHolder = (FriendViewHolder) holder;
            // This branch runs only for friend-row positions, which are below friends.size(), so
            // get stays inside the list.
            final ChatFriendEntity.ChatFriendData friend1 = friends.get(position);
            AvatarLoader.instance.display(viewHolder.avatar, "" + friend1.getUser_icon());
            viewHolder.nameText.setText(friend1.getUser_name());
            viewHolder.contentText.setText(friend1.getContent());
            viewHolder.timeText.setText(friend1.getCreated_at());
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (UserDataUtils.getInstance().isLogin()) {
                            // When getOpenJiaoyouAdvanced returns 1, DatingHomeActivity opens with
                            // a user_id extra. Otherwise PersonHomeActivity opens with uid and
                            // enter_type extras.
                            if (AppSettings.getInstance().getOpenJiaoyouAdvanced() == 1) {
                                Intent intent = new Intent(context, DatingHomeActivity.class);
                                intent.putExtra("user_id", "" + friend1.getUser_id());
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, PersonHomeActivity.class);
                                intent.putExtra("uid", String.valueOf(friend1.getUser_id()));
                                intent.putExtra("enter_type", "enter_jiayou");
                                context.startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            if (holder instanceof FooterViewHolder) {
                updateFooter(holder);
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View itemView = null;
        // getItemViewType yields only 1203 and 1204, so these two cases cover every position it
        // can produce.
        switch (viewType) {
            case 1203:
                itemView = inflater.inflate(R.layout.item_footer, parent, false);
                holder = new FooterViewHolder(itemView);
                break;
            case 1204:
                itemView = inflater.inflate(R.layout.item_chat_friend, parent, false);
                holder = new FriendViewHolder(itemView);
                break;
            default:
                LogUtils.error(TAG, "onCreateViewHolder,no such type");
        }
        return holder;
    }

    public class FriendViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView avatar;
        public TextView nameText;
        public TextView contentText;
        public TextView timeText;

        public FriendViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            avatar = (ImageView) rootView.findViewById(R.id.iv_header);
            nameText = (TextView) rootView.findViewById(R.id.tv_name);
            contentText = (TextView) rootView.findViewById(R.id.tv_content);
            timeText = (TextView) rootView.findViewById(R.id.tv_time);
        }
    }

    /**
     * footer view holder
     */

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView noMoreText, retryText, loadMoreText;
        public LinearLayout container;

        public FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            noMoreText = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            retryText = (TextView) itemView.findViewById(R.id.tv_footer_again);
            loadMoreText = (TextView) itemView.findViewById(R.id.tv_footer_loadmore);
            container = (LinearLayout) itemView.findViewById(R.id.ll_footer);
        }
    }

    /**
     * Shows exactly one footer child for each known state and hides the other three. A footerState
     * outside 1103 to 1106 leaves the views as they were.
     */
    public final void updateFooter(RecyclerView.ViewHolder viewHolder) {
        FooterViewHolder holder = (FooterViewHolder) viewHolder;
        switch (footerState) {
            case 1103:  //loading
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.loadMoreText.setVisibility(View.GONE);
                holder.noMoreText.setVisibility(View.GONE);
                holder.retryText.setVisibility(View.GONE);
                break;
            case 1104:  //等待加载
                holder.progressBar.setVisibility(View.GONE);
                holder.loadMoreText.setVisibility(View.VISIBLE);
                holder.noMoreText.setVisibility(View.GONE);
                holder.retryText.setVisibility(View.GONE);
                break;
            case 1105:  //没有更多
                holder.loadMoreText.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
                holder.noMoreText.setVisibility(View.VISIBLE);
                holder.retryText.setVisibility(View.GONE);
                break;
            case 1106:  //加载错误
                holder.loadMoreText.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
                holder.noMoreText.setVisibility(View.GONE);
                holder.retryText.setVisibility(View.VISIBLE);
                // The retry listener is set only in the error state. It stays on the view after
                // the state changes, but the retry text is hidden in every other state.
                holder.retryText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChatFriendAdapter.this.handler.sendEmptyMessage(1103);
                    }
                });
                break;

        }
    }
}
