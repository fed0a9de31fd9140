/*
 * Shows debug rows in a RecyclerView. setData copies the given list and redraws everything, and
 * each bound row takes its layout direction and text from its DebugBean. A row with a value shows
 * that value and can copy it. A row without one falls back to its content text and gets no
 * long-press.
 */
package com.pelmevex.app204634.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miterix.utilslibrary.ClipBoardUtils;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.DebugBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 调试信息的行：名称和值，较长的值换行显示；只带原始值的行长按复制该值
 */
public class DebugDetailInfoAdapter extends RecyclerView.Adapter<DebugDetailInfoAdapter.DebugViewHolder> {

    public Context context;
    /**
     * Starts empty, so getItemCount returns 0 before the first setData.
     */
    public List<DebugBean> list = new ArrayList<>();

    public DebugDetailInfoAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<DebugBean> data) {
        // Because this is a copy, later changes to the caller's list do not reach the adapter
        // until setData is called again.
        list = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DebugViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DebugViewHolder(LayoutInflater.from(context).inflate(R.layout.item_debug_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DebugViewHolder holder, int position) {
        final DebugBean bean = list.get(position);
        // Set on every bind because a holder is reused across rows of both kinds.
        holder.layout.setOrientation(bean.isMultiLine() ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        holder.title.setText(bean.getTitle());
        if (TextUtils.isEmpty(bean.getValue())) {
            holder.content.setText(bean.getContent());
            // Clearing the listener matters for the same reason: otherwise a holder that last
            // showed a value row would still copy that old value.
            holder.itemView.setOnLongClickListener(null);
        } else {
            holder.content.setText(bean.getValue());
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Copies the value with the row title as its label; returning true consumes
                    // the long-press.
                    ClipBoardUtils.addContentToClip(context, bean.getTitle(), bean.getValue());
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class DebugViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout;
        public TextView title;
        public TextView content;

        public DebugViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.ll_debug_info);
            title = itemView.findViewById(R.id.tv_debug_title);
            content = itemView.findViewById(R.id.tv_debug_content);
        }
    }
}
