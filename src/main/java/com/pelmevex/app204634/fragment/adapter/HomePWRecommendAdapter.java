/*
 * Shows the user's columns in the column editor in one of two modes, chosen by needDrag. Normally
 * a tap reports the column to open, and the current one is drawn blue. In edit mode each name gets
 * a " ×" and a tap reports the column for deletion. The list is the caller's own and is changed in
 * place by addData and removeItem.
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
 * 栏目编辑弹窗中"我的栏目"：点击切换栏目，编辑状态下点击删除栏目
 */
public class HomePWRecommendAdapter extends RecyclerView.Adapter<HomePWRecommendAdapter.ViewHolder> {
    private Context mContext;
    private List<ColumnEditEntity> mList;
    private RecyclerView mRecyclerView;
    /**
     * Edit mode decides both the " ×" suffix and whether a tap goes to the delete listener or the
     * click listener.
     */
    private boolean needDrag = false;
    /**
     * The position drawn in the highlight colour; starts at the first column.
     */
    private int currentPosition = 0;
    private OnItemClickListener onItemClickListener;
    private OnItemDeleteListener onItemDeleteListener;

    public HomePWRecommendAdapter(Context context, List<ColumnEditEntity> list, RecyclerView recyclerView) {
        this.mContext = context;
        this.mList = list;
        this.mRecyclerView = recyclerView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, DeviceUtils.dp2px(mContext, 8), 0, DeviceUtils.dp2px(mContext, 8));
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ColumnEditEntity entity = mList.get(position);
        holder.textView.setText(needDrag ? entity.getCol_name() + " ×" : entity.getCol_name());
        holder.textView.setTextColor(position == currentPosition ? Color.parseColor("#4B8DFF") : Color.parseColor("#333333"));
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time so it matches the row's place after earlier deletions.
                int pos = holder.getAdapterPosition();
                if (needDrag) {
                    if (onItemDeleteListener != null) {
                        onItemDeleteListener.onItemDelete(pos);
                    }
                } else if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Only stores the flag; rows show the new mode when they are next bound.
     */
    public void setNeedDrag(boolean needDrag) {
        this.needDrag = needDrag;
    }

    /**
     * Also only stored; the highlight moves when rows are rebound.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void addData(ColumnEditEntity entity) {
        mList.add(entity);
        // The new column goes to the end, so its index is size - 1 after adding.
        notifyItemInserted(mList.size() - 1);
    }

    public void removeItem(int position) {
        mList.remove(position);
        // Rows after the removed one move up by one. Removing position 2 from 5 columns turns
        // positions 3 and 4 into 2 and 3.
        notifyItemRemoved(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemDeleteListener {
        void onItemDelete(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        ViewHolder(TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }
}
