/*
 * Backs the red packet list. data holds the packets, and one footer row is always added after
 * them: positions 0 to size-1 are packets bound by RedPacketListViewHolder, and the last position
 * is the load-more footer. setData replaces the list, addData appends a page, and updateStatus and
 * updateItem change one packet found by user_envelope_id. setFooterState redraws the footer, and a
 * retry tap on the footer sends a message to the Handler given by the owner.
 */
package com.pelmevex.app204634.activity.My.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.my.RedPacketListEntity;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RedPacketListAdapter extends RecyclerView.Adapter {
    public static int TYPE_ITEM = 1;
    public static int TYPE_FOOTER = 2;
    /**
     * Starts in the load-more state. The accepted values are the ones listed in bindFooter.
     */
    public int footerState = 1104;
    public List<RedPacketListEntity.RedPacketEntity> data = new ArrayList<>();
    public Context context;
    public Handler handler;

    public RedPacketListAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public int getFooterState() {
        return footerState;
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // The footer is always the last position, so only that row is redrawn. For example, with 4
        // packets the footer is position 4.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        // With empty data the count is 1 and position 0 is the footer, so an empty list still
        // shows the footer.
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    public void setData(List<RedPacketListEntity.RedPacketEntity> data) {
        this.data.clear();
        // Passing a null list throws at addAll; pass an empty list to clear the data.
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<RedPacketListEntity.RedPacketEntity> data) {
        int length = this.data.size();
        this.data.addAll(data);
        // New rows are reported starting at the old size, just before the footer. For example, 3
        // packets plus 2 new ones gives inserts at 3 and 4, and the footer moves from 3 to 5.
        notifyItemRangeInserted(length, data.size());
    }

    @Override
    public int getItemCount() {
        return data.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_red_packet, parent, false);
            return new RedPacketListViewHolder(view, context);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false);
            return new BaseViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the position, which matches the holder only while
        // every change to data is followed by a notify call.
        int type = getItemViewType(position);
        if (type == TYPE_ITEM) {
            RedPacketListViewHolder viewHolder = (RedPacketListViewHolder) holder;
            viewHolder.bind(context, data.get(position));
        } else {
            BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
            bindFooter(baseViewHolder, footerState, handler);
        }
    }

    public void bindFooter(BaseViewHolder holder, int state, Handler handler) {
        ProgressBar pro_footer = (ProgressBar) holder.getView(R.id.pro_footer);
        TextView tv_nomore = (TextView) holder.getView(R.id.tv_footer_nomore);
        TextView tv_again = (TextView) holder.getView(R.id.tv_footer_again);
        TextView tv_load_more = (TextView) holder.getView(R.id.tv_footer_loadmore);
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.ll_footer);
        // A state outside 1103 to 1107 matches no case and leaves each footer view as its last
        // bind set it.
        linearLayout.setBackgroundColor(Color.WHITE);
        // 1103 加载中, 1104 加载更多, 1105 没有更多, 1106 重新加载, 1107 全部隐藏
        switch (state) {
            case 1103:
                pro_footer.setVisibility(View.VISIBLE);
                tv_load_more.setVisibility(View.GONE);
                tv_nomore.setVisibility(View.GONE);
                tv_again.setVisibility(View.GONE);
                break;
            case 1104:
                pro_footer.setVisibility(View.GONE);
                tv_load_more.setVisibility(View.VISIBLE);
                tv_nomore.setVisibility(View.GONE);
                tv_again.setVisibility(View.GONE);
                break;
            case 1105:
                tv_load_more.setVisibility(View.GONE);
                pro_footer.setVisibility(View.GONE);
                tv_nomore.setVisibility(View.VISIBLE);
                tv_again.setVisibility(View.GONE);

                break;
            case 1106:
                tv_load_more.setVisibility(View.GONE);
                pro_footer.setVisibility(View.GONE);
                tv_nomore.setVisibility(View.GONE);
                tv_again.setVisibility(View.VISIBLE);
                // A retry tap sends message 1103, the loading code, to the owner's handler. The
                // footer itself stays in the retry state until setFooterState is called.
                tv_again.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
            case 1107:
                tv_load_more.setVisibility(View.GONE);
                pro_footer.setVisibility(View.GONE);
                tv_nomore.setVisibility(View.GONE);
                tv_again.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * 修改红包状态
     */
    public void updateStatus(int id, int status) {
        // Only the first packet with that id is changed. If none matches, nothing is updated or
        // redrawn.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getUser_envelope_id() == id) {
                data.get(i).setStatus(status);
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 修改红包
     */
    public void updateItem(RedPacketListEntity.RedPacketEntity packet) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getUser_envelope_id() == packet.getUser_envelope_id()) {
                // The whole entry is replaced by the new object, matched on user_envelope_id. A
                // packet whose id is not in the list is ignored.
                data.set(i, packet);
                notifyItemChanged(i);
                break;
            }

        }
    }


}
