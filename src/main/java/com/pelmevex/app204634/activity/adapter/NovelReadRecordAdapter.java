/*
 * Shows the user's novel reading records as rows of a cover and a book name. setData replaces the
 * list contents in place and redraws, and each bind loads the cover image through QfImage.
 */
package com.pelmevex.app204634.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.cyrofen.base.entity.NovelReadItem;
import com.quadalio.qfimage.QfImage;

import java.util.ArrayList;
import java.util.List;

/**
 * 小说阅读记录：封面和书名
 */
public class NovelReadRecordAdapter extends RecyclerView.Adapter<NovelReadRecordAdapter.ViewHolder> {

    public Context context;
    /**
     * setData refills this list rather than replacing the object.
     */
    public List<NovelReadItem> items = new ArrayList<>();

    public NovelReadRecordAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<NovelReadItem> data) {
        // Clearing before adding makes each call a full replacement. data must not be null,
        // because addAll throws on null.
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_novel_read_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NovelReadItem item = items.get(position);
        holder.tvName.setText(item.getBookName());
        // Loaded on every bind, so a reused holder shows this row's cover instead of the one it
        // showed before.
        QfImage.INSTANCE.loadImage(holder.ivCover, item.getCoverImage());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
