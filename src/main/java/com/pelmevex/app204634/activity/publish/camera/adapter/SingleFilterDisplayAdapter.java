/*
 * Reports Integer.MAX_VALUE items so the list can scroll endlessly, while getRealCount gives
 * SingleLoopWrapContentRecyclerView the true filter count. Every position maps to a filter by the
 * remainder after dividing by that count, both when binding the name and when reporting a click.
 */
package com.pelmevex.app204634.activity.publish.camera.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.activity.publish.camera.CameraConfig;
import com.pelmevex.app204634.wedgit.camera.filter.SingleLoopWrapContentRecyclerView;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;

/**
 * 相机页滤镜名称横向轮播，一页一个滤镜；位置对滤镜个数取余即滤镜下标
 */
public class SingleFilterDisplayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements SingleLoopWrapContentRecyclerView.LoopAdapter {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private Context mContext;
    private PLBuiltinFilter[] mFilters;
    private OnItemClickListener mOnItemClickListener;

    public SingleFilterDisplayAdapter(Context context, PLBuiltinFilter[] filters) {
        this.mContext = context;
        // A null array becomes an empty one. getItemCount then returns 0, so no bind ever takes a
        // remainder by zero.
        this.mFilters = filters == null ? new PLBuiltinFilter[0] : filters;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(mContext);
        // 12 dp converted to pixels for this display.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(CameraConfig.getFilterCN(mFilters[position % mFilters.length].getName()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read when the click happens, not captured at bind time,
                    // because the holder can be rebound to another position. It is reported as a
                    // filter index, not a list position.
                    mOnItemClickListener.onItemClick(holder.getAdapterPosition() % mFilters.length);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Effectively endless when there are filters, and empty when there are none.
        return mFilters.length == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public int getRealCount() {
        return mFilters.length;
    }
}
