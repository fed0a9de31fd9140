/*
 * Lists the user's groups with a status badge and a trailing footer row. A tap opens either the
 * group chat or a pending-review screen, depending on the group's status code. The groups list is
 * owned by the adapter and filled through setGroups, which replaces its contents, or addGroups,
 * which appends. As in the other adapters, footerState picks one of four footer views, and the
 * retry view posts 1103 to the shared handler.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.ChatActivity;
import com.pelmevex.app204634.activity.Chat.GroupsPendActivity;
import com.pelmevex.app204634.entity.chat.MyGroupEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import com.quadalio.qfimage.QfImage;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的Group的 adapter
 */
public class SubscriptionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Built from MyGroupAdapter's simple name, not this class's, so log lines here carry that tag.
     */
    public static final String TAG = MyGroupAdapter.class.getSimpleName();
    public Context context;
    public List<MyGroupEntity.MyGroupList.MyGroupData> groups;

    public Handler handler;
    public LayoutInflater inflater;

    /**
     * Starts at 1103, showing the footer's progress bar until setFooterState changes it.
     */
    public int footerState = 1103;

    public SubscriptionListAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
        groups = new ArrayList<>();
    }

    public void setFooterState(int footerState) {
        // Rebinds only the footer at the last position.
        this.footerState = footerState;
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        return groups.size() + 1;
    }

    @Override
    public int getItemViewType(int pos) {
        // Same split as the other adapters, written from the other side: the index equal to
        // groups.size() is the footer. With 4 groups, position 4 returns 1203 and positions 0 to 3
        // return 1204.
        if (pos + 1 == getItemCount()) {
            return 1203;
        }
        return 1204;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SubscriptionItemViewHolder) {
            SubscriptionItemViewHolder item = (SubscriptionItemViewHolder) holder;
            final MyGroupEntity.MyGroupList.MyGroupData groupData = groups.get(position);
            // Name and cover come straight from the group data; the cover string is parsed into a
            // Uri for the avatar.
            item.name.setText(groupData.getName());
            //头像
            QfImage.load(item.avatar, Uri.parse(groupData.getCover()));
            //状态
            if (groupData.getStatus() == 2) {
                //被拒
                item.status.setVisibility(View.VISIBLE);
                // Statuses 2 and 3 each restyle the same badge view with their own text, colour,
                // outlined background and 10sp size. Every other status hides it, which also
                // clears a badge left on a recycled row.
                item.status.setText("已被拒");
                item.status.setTextColor(context.getResources().getColor(R.color.color_d33c3c));
                item.status.setBackgroundResource(R.drawable.corner_d33c3c_hollow);
                item.status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            } else if (groupData.getStatus() == 3) {
                //审核中
                item.status.setVisibility(View.VISIBLE);
                item.status.setText("审核中");
                item.status.setTextColor(context.getResources().getColor(R.color.color_ffb627));
                item.status.setBackgroundResource(R.drawable.corner_ffb627_hollow);
                item.status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            } else {
                item.status.setVisibility(View.GONE);
            }
            //点击跳转
            item.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Status 1 opens ChatActivity as chat type 2, passing the group's eid under
                    // the uid key along with its name and cover. Statuses 2 and 3 open
                    // GroupsPendActivity with the gid, and any other status does nothing on tap.
                    switch (groupData.getStatus()) {
                        case 1:
                            Intent intent = new Intent(context, ChatActivity.class);
                            intent.putExtra("chatType", 2);
                            intent.putExtra("uid", groupData.getEid());//eid
                            intent.putExtra("nickname", groupData.getName());//名称
                            intent.putExtra("headimagename", groupData.getCover());//头像
                            context.startActivity(intent);
                            break;
                        case 2:
                        case 3:
                            // The tempGroupAvatar preference is reset to an empty string before
                            // the pending screen opens.
                            SpUtils.getInstance().put("tempGroupAvatar", "");
                            Intent in = new Intent(context, GroupsPendActivity.class);
                            in.putExtra("groupId", groupData.getGid());
                            context.startActivity(in);
                            break;
                    }
                }
            });
        } else if (holder instanceof SubscriptionFooterViewHolder) {
            bindFooter(holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1204:
                return new SubscriptionItemViewHolder(inflater.inflate(R.layout.item_my_group, parent, false));
            case 1203:
                return new SubscriptionFooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
        }
        // Reached only for a type other than the two that getItemViewType returns.
        LogUtils.log(TAG, "onCreateViewHolder,no such type");
        return null;
    }

    public class SubscriptionItemViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView name;
        public SimpleDraweeView avatar;
        public TextView status;

        public SubscriptionItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            name = (TextView) itemView.findViewById(R.id.name);
            avatar = (SimpleDraweeView) itemView.findViewById(R.id.smv_avater);
            status = (TextView) itemView.findViewById(R.id.tv_status);
        }
    }

    /**
     * 底部提示
     */
    public class SubscriptionFooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar proFooter;
        public TextView tvFooterNomore;
        public TextView tvFooterAgain;
        public TextView tvFooterLoadmore;

        public SubscriptionFooterViewHolder(View itemView) {
            super(itemView);
            proFooter = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            tvFooterNomore = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            tvFooterAgain = (TextView) itemView.findViewById(R.id.tv_footer_again);
            tvFooterLoadmore = (TextView) itemView.findViewById(R.id.tv_footer_loadmore);
            LinearLayout llFooter = (LinearLayout) itemView.findViewById(R.id.ll_footer);
        }
    }

    /**
     * 底部的点击事件
     */
    public final void bindFooter(RecyclerView.ViewHolder holder) {
        // Call only with a SubscriptionFooterViewHolder; onBindViewHolder checks the type before
        // calling.
        SubscriptionFooterViewHolder footerHolder = (SubscriptionFooterViewHolder) holder;
        // Each known state shows one of the four footer views and hides the other three. An
        // unknown value leaves them as they were.
        switch (footerState) {
            case 1103://上拉显示有更多数据
                footerHolder.proFooter.setVisibility(View.VISIBLE);
                footerHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerHolder.tvFooterNomore.setVisibility(View.GONE);
                footerHolder.tvFooterAgain.setVisibility(View.GONE);

                break;
            case 1104:
                footerHolder.proFooter.setVisibility(View.GONE);
                footerHolder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                footerHolder.tvFooterNomore.setVisibility(View.GONE);
                footerHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case 1105:
                //显示没有更多数据
                footerHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerHolder.proFooter.setVisibility(View.GONE);
                footerHolder.tvFooterNomore.setVisibility(View.VISIBLE);
                footerHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case 1106:
                //网络出错,需要重新加载一次
                footerHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerHolder.proFooter.setVisibility(View.GONE);
                footerHolder.tvFooterNomore.setVisibility(View.GONE);
                footerHolder.tvFooterAgain.setVisibility(View.VISIBLE);
                // Only state 1106 attaches a listener. A retry tap posts 1103 to the handler, and
                // footerState stays unchanged until setFooterState is called.
                footerHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
        }
    }

    /**
     * A null argument is ignored entirely, leaving the current groups and skipping the refresh.
     * Otherwise the elements are copied into the adapter's own list, so later additions or
     * removals on the argument list do not show here.
     */
    public void setGroups(List<MyGroupEntity.MyGroupList.MyGroupData> groups) {
        if (groups != null) {
            this.groups.clear();
            this.groups.addAll(groups);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends after the existing groups and refreshes every row. A null argument is ignored
     * without a refresh.
     */
    public void addGroups(List<MyGroupEntity.MyGroupList.MyGroupData> groups) {
        if (groups != null) {
            this.groups.addAll(groups);
            notifyDataSetChanged();
        }
    }
}
