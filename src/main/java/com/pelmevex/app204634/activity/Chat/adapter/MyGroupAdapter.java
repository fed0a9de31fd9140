/*
 * Lists the user's groups in a RecyclerView, with one extra footer row after the last group. Rows
 * come from setData, which replaces the list, or from addData, which appends to it, and both
 * redraw every row. The footer shows one of four views chosen by footerState, and the owner
 * changes that state through setFooterState, which rebinds only the footer. Tapping a row opens a
 * chat for status 1 or a pending-group screen for status 2 or 3. Tapping the footer's retry text
 * posts message 1103 to the Handler given at construction.
 */
package com.pelmevex.app204634.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.ChatActivity;
import com.pelmevex.app204634.activity.Chat.GroupsPendActivity;
import com.pelmevex.app204634.entity.chat.MyGroupEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

import com.miterix.utilslibrary.sharedpreferences.SpUtils;

public class MyGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type ids: getItemViewType returns one of these two, and onCreateViewHolder switches on
     * them to pick a layout.
     */
    public static final int TYPE_FOOTER = 1203;
    public static final int TYPE_ITEM = 1204;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Backing rows, one per group. Adapter position i maps to dataList index i, and the footer
     * sits at position dataList.size().
     */
    public List<MyGroupEntity.MyGroupList.MyGroupData> dataList;
    public static final String TAG = MyGroupAdapter.class.getSimpleName();
    /**
     * Receives the retry message from the footer. The adapter only sends messages to it and never
     * handles them itself.
     */
    public Handler handler;
    /**
     * Starts at 1103, so the footer first binds with its progress bar shown and its three texts
     * hidden.
     */
    public int footerState = 1103;

    public MyGroupAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
        dataList = new ArrayList<>();
    }

    /**
     * Holder for a group row: the name, the cover avatar and a status label that is shown only for
     * statuses 2 and 3.
     */
    public class GroupItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView avatarView;
        public TextView statusView;
        public View rootView;

        public GroupItemViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            nameView = itemView.findViewById(R.id.name);
            avatarView = itemView.findViewById(R.id.iv_avater);
            statusView = itemView.findViewById(R.id.tv_status);
        }
    }

    /**
     * Holder for the footer row. For each of the four known states, updateFooterState makes
     * exactly one of the progress bar and the three texts visible; llFooter is looked up but never
     * toggled.
     */
    public class GroupFooterViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout llFooter;
        public ProgressBar progressBar;
        public TextView tvNoMore;
        public TextView tvAgain;
        public TextView tvLoadMore;

        public GroupFooterViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pro_footer);
            tvNoMore = itemView.findViewById(R.id.tv_footer_nomore);
            tvAgain = itemView.findViewById(R.id.tv_footer_again);
            tvLoadMore = itemView.findViewById(R.id.tv_footer_loadmore);
            llFooter = itemView.findViewById(R.id.ll_footer);
        }
    }

    /**
     * Appends the list and redraws every row. A null list is ignored and sends no notify.
     */
    public void addData(List<MyGroupEntity.MyGroupList.MyGroupData> list) {
        if (list != null) {
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // The count is one more than the number of groups, to make room for the footer. An empty
        // list still yields one row: the footer alone.
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer. For example, with 3 groups the count is 4, positions 0
        // to 2 are items and position 3 is the footer.
        if (position + 1 == this.getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * The cast expects a footer holder, and onBindViewHolder passes only GroupFooterViewHolder
     * instances here. A footerState outside 1103 to 1106 changes no visibility, so the holder
     * keeps whatever it last showed.
     */
    public final void updateFooterState(RecyclerView.ViewHolder footerViewHolder) {
        GroupFooterViewHolder holder = (GroupFooterViewHolder) footerViewHolder;
        switch (footerState) {
            case 1103:
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.tvLoadMore.setVisibility(View.GONE);
                holder.tvNoMore.setVisibility(View.GONE);
                holder.tvAgain.setVisibility(View.GONE);
                break;
            case 1104:
                holder.progressBar.setVisibility(View.GONE);
                holder.tvLoadMore.setVisibility(View.VISIBLE);
                holder.tvNoMore.setVisibility(View.GONE);
                holder.tvAgain.setVisibility(View.GONE);
                break;
            case 1105:
                holder.tvLoadMore.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
                holder.tvNoMore.setVisibility(View.VISIBLE);
                holder.tvAgain.setVisibility(View.GONE);
                break;
            case 1106:
                holder.tvLoadMore.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
                holder.tvNoMore.setVisibility(View.GONE);
                holder.tvAgain.setVisibility(View.VISIBLE);
                // This listener is set on each bind in state 1106. The click sends 1103 as the
                // message what, the same value as the loading state, and leaves the reload to
                // whoever owns the Handler.
                holder.tvAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
        }
    }

    /**
     * Returns the adapter's own list, not a copy, so edits made through it appear on screen only
     * after a notify call.
     */
    public List<MyGroupEntity.MyGroupList.MyGroupData> getData() {
        return dataList;
    }

    public void setFooterState(int state) {
        footerState = state;
        // Only the footer row is rebound, which runs onBindViewHolder and then updateFooterState
        // with the new state.
        notifyItemChanged(this.getItemCount() - 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GroupItemViewHolder) {
            GroupItemViewHolder groupItemViewHolder = (GroupItemViewHolder) holder;
            // position is always below dataList.size() here, because the footer position always
            // gets the footer holder.
            final MyGroupEntity.MyGroupList.MyGroupData groupData = dataList.get(position);
            groupItemViewHolder.nameView.setText(groupData.getName());
            AvatarLoader.INSTANCE.loadAvatar(groupItemViewHolder.avatarView, Uri.parse(groupData.getCover()));
            // Statuses 2 and 3 each get a label with its own text, color and hollow background at
            // 10sp. Any other status hides the label, so a recycled holder does not keep an old
            // one.
            if (groupData.getStatus() == 2) {
                groupItemViewHolder.statusView.setVisibility(View.VISIBLE);
                groupItemViewHolder.statusView.setText("已被拒");
                groupItemViewHolder.statusView.setTextColor(context.getResources().getColor(R.color.color_d33c3c));
                groupItemViewHolder.statusView.setBackgroundResource(R.drawable.corner_d33c3c_hollow);
                groupItemViewHolder.statusView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            } else if (groupData.getStatus() == 3) {
                groupItemViewHolder.statusView.setVisibility(View.VISIBLE);
                groupItemViewHolder.statusView.setText("审核中");
                groupItemViewHolder.statusView.setTextColor(context.getResources().getColor(R.color.color_ffb627));
                groupItemViewHolder.statusView.setBackgroundResource(R.drawable.corner_ffb627_hollow);
                groupItemViewHolder.statusView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            } else {
                groupItemViewHolder.statusView.setVisibility(View.GONE);
            }
            // The listener is replaced on every bind, so it captures this row's groupData rather
            // than the row the holder showed before.
            groupItemViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int status = groupData.getStatus();
                    switch (status) {
                        // Status 1 opens ChatActivity with chatType 2, the getIm_group_id value
                        // under the uid key and the cover as headimagename. Statuses 2 and 3 blank
                        // tempGroupAvatar in SpUtils and then open GroupsPendActivity with the
                        // gid. Any other status does nothing.
                        case 1:
                            Intent intent = new Intent(context,
                                    ChatActivity.class);
                            intent.putExtra("chatType", 2);
                            intent.putExtra("nickname", groupData.getName());
                            intent.putExtra("uid", groupData.getIm_group_id());
                            intent.putExtra("headimagename", groupData.getCover());
                            context.startActivity(intent);
                            break;
                        case 2:
                        case 3:
                            SpUtils.getInstance().putString("tempGroupAvatar", "");
                            intent = new Intent(context,
                                    GroupsPendActivity.class);
                            intent.putExtra("groupId", groupData.getGid());
                            context.startActivity(intent);
                            break;
                    }
                }
            });
        } else if (holder instanceof GroupFooterViewHolder) {
            updateFooterState(holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Only the two types returned by getItemViewType arrive here during normal binding.
        switch (viewType) {
            case TYPE_ITEM:
                holder = new GroupItemViewHolder(inflater.inflate(R.layout.item_my_group, parent, false));
                break;
            case TYPE_FOOTER:
                holder = new GroupFooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
                break;
            default:
                LogUtils.e(TAG, "onCreateViewHolder," + "no such type");
        }
        return holder;
    }

    /**
     * Replaces all rows and redraws. A null list leaves the current rows in place, while an empty
     * list clears them.
     */
    public void setData(List<MyGroupEntity.MyGroupList.MyGroupData> list) {
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }
}
