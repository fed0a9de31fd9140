/*
 * Fills the more-columns list of the column editor with text rows built in code, one per column in
 * the caller's list. Taps are reported by position so the caller can act on that column.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miterix.dbhelper.model.ColumnEditEntity;
import com.miterix.utilslibrary.DeviceUtils;

import java.util.List;

/**
 * 栏目编辑弹窗中"更多栏目"：点击把栏目加到我的栏目
 */
public class HomePWMoreAdapter extends RecyclerView.Adapter<HomePWMoreAdapter.ViewHolder> {
    private Context mContext;
    private List<ColumnEditEntity> mList;
    private OnItemClickListener onItemClickListener;

    public HomePWMoreAdapter(Context context, List<ColumnEditEntity> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are plain centred TextViews with 8 dp of vertical padding, so no layout file is
        // inflated.
        TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setPadding(0, DeviceUtils.dp2px(mContext, 8), 0, DeviceUtils.dp2px(mContext, 8));
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.textView.setText("+ " + mList.get(position).getCol_name());
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at tap time, so it stays correct after rows are
                    // inserted or removed since binding. It is RecyclerView.NO_POSITION, -1, while
                    // the row is being removed.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing.
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * Receives the adapter position of the tapped column.
         */
        void onItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        ViewHolder(TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }
}
