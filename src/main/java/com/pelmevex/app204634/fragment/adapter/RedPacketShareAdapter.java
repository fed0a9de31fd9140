/*
 * Lists red packet records as plain text rows between one header row and one footer row, so every
 * record position is offset by one and the count is two more than the data. setData replaces the
 * records and the shown kind, addData appends a page, and setFooterState redraws only the last
 * row. Taps on the header and on the retry view do no work here; they post empty messages to the
 * Handler given by the owner.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.packet.RedPacketShareEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 现金红包记录：第一行切换记录类型(通知页面 what 1)，中间是记录，最后一行是加载状态(1103 加载中，1104 加载更多，1105 没有更多，1106 重新加载 -> what 1103)
 */
public class RedPacketShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;
    public Context context;
    public Handler handler;
    /**
     * Picks the header text: 1 shows received packets and any other value shows sent ones.
     */
    public int type = 1;
    /**
     * Starts in the load-more state until the owner sets another.
     */
    public int footerState = 1104;
    public List<String> data = new ArrayList<>();

    public RedPacketShareAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void setData(int type, RedPacketShareEntity.DataBean dataBean) {
        this.type = type;
        // Cleared even when dataBean is null, so a null response shows an empty list that still
        // has its header and footer.
        data.clear();
        if (dataBean != null && dataBean.getList() != null) {
            data.addAll(dataBean.getList());
        }
        notifyDataSetChanged();
    }

    public void addData(List<String> list) {
        if (list == null) {
            return;
        }
        // The header takes position 0, so with 10 records held (rows 1 to 10) the new rows start
        // at 11.
        int start = data.size() + 1;
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // The footer is always the last position, data.size() + 1.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        // With no records the count is 2, so position 1 is the footer and no item row exists.
        return position == getItemCount() - 1 ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return data.size() + 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and items share the platform's one-line layout, which onBindViewHolder reads
        // through android.R.id.text1.
        int layout = viewType == TYPE_FOOTER ? R.layout.item_footer : android.R.layout.simple_list_item_1;
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                TextView header = holder.itemView.findViewById(android.R.id.text1);
                header.setText(type == 1 ? "收到的红包" : "发出的红包");
                header.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1);
                    }
                });
                break;
            case TYPE_ITEM:
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(data.get(position - 1));
                break;
            default:
                // Exactly one footer view is visible for each code from 1103 to 1106; any other
                // state hides all four.
                holder.itemView.findViewById(R.id.pro_footer).setVisibility(footerState == 1103 ? View.VISIBLE : View.GONE);
                holder.itemView.findViewById(R.id.tv_footer_loadmore).setVisibility(footerState == 1104 ? View.VISIBLE : View.GONE);
                holder.itemView.findViewById(R.id.tv_footer_nomore).setVisibility(footerState == 1105 ? View.VISIBLE : View.GONE);
                View again = holder.itemView.findViewById(R.id.tv_footer_again);
                again.setVisibility(footerState == 1106 ? View.VISIBLE : View.GONE);
                again.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
        }
    }
}
