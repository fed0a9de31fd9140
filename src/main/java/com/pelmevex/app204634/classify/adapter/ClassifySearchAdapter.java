/*
 * Shows suggestion rows plus one trailing footer row in a RecyclerView, and both use the same
 * single-TextView layout. setData replaces the rows and stores the keyword to highlight.
 * setFooterState picks what the footer shows. Both trigger a full refresh. A tap on a suggestion
 * reports its position, which callers resolve through getData.
 */
package com.pelmevex.app204634.classify.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggested keywords under the classify search box, the typed keyword highlighted in each; the last
 * row is a footer telling loading (1103), shown (1107) or empty (1105).
 */
public class ClassifySearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    private final Context context;
    private final List<String> data = new ArrayList<>();
    private String keyword = "";
    /**
     * Defaults to the "shown" state, which hides the footer until the caller sets loading or
     * empty.
     */
    private int footerState = 1107;
    private OnItemClickListener onItemClickListener;

    public ClassifySearchAdapter(Context context) {
        this.context = context;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> items, String keyword) {
        data.clear();
        data.addAll(items);
        // A null keyword becomes empty, which turns off highlighting during binding.
        this.keyword = keyword == null ? "" : keyword;
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The row right after the last suggestion is the footer. With three suggestions, position
        // 3 is the footer.
        return position == data.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // The footer row always exists, even with no data, so an empty list still has one row for
        // the loading or empty text.
        return data.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_classify_search, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Both view types inflate item_classify_search, so the cast expects that layout's root to
        // be a TextView.
        TextView textView = (TextView) holder.itemView;
        if (getItemViewType(position) == TYPE_FOOTER) {
            holder.itemView.setOnClickListener(null);
            if (footerState == 1103) {
                textView.setVisibility(View.VISIBLE);
                textView.setText("加载中...");
            } else if (footerState == 1105) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(R.string.search_empty);
            } else {
                // Any state other than 1103 or 1105 hides the footer, and that includes the
                // default 1107.
                textView.setVisibility(View.GONE);
            }
            return;
        }
        String item = data.get(position);
        SpannableString text = new SpannableString(item);
        // Needed because indexOf of an empty string returns 0. Only the first case-sensitive match
        // is coloured. For example, the item "二手房出租" with the keyword "出租" gives start 3 and a
        // span from 3 to 5.
        int start = keyword.length() > 0 ? item.indexOf(keyword) : -1;
        if (start >= 0) {
            text.setSpan(new ForegroundColorSpan(ConfigHelper.getColorMainInt(context)), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(text);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reports the position captured when this row was bound, and it is meant as an
                    // index into getData.
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
