package com.pelmevex.app204634.activity.Setting.help.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * RecyclerView adapter over a list of T with a single item layout. Subclasses fill each row in
 * convertItem.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {

    public Context context;
    public List<T> items;
    public LayoutInflater inflater;
    public OnItemClickListener itemClickListener;
    public int layoutId;
    public RecyclerView recyclerView;

    /**
     * Throttling applies only to repeat clicks on the same position. A click on another position
     * always goes through.
     */
    public static final int CLICK_INTERVAL_MS = 2000; // 同一位置两次点击的最小间隔（毫秒）
    public long lastClickTime = 0; // 上一次点击的时间
    public int lastClickPosition = -1; // 上一次点击的位置


    public BaseListAdapter(Context context, int layoutId) {
        this.context = context;
        this.items = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
    }

    /**
     * The given list is kept, not copied, so later changes to it show in the adapter. It must not
     * be null for the add, clear and remove methods.
     */
    public BaseListAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position);

        void onItemLongClick(RecyclerView parent, View view, int position);
    }

    @Override
    @NonNull
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ItemViewHolder.create(inflater.inflate(layoutId, parent, false), context);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
        // Listeners are rebuilt on each bind. The throttle keys on the position captured at bind
        // time, while the listener gets the position from getChildAdapterPosition at click time.
        // That value can differ after moves or be NO_POSITION.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == lastClickPosition) {
                    // 检查时间间隔
                    long currentTime = Calendar.getInstance().getTimeInMillis();
                    // Example: clicks on row 3 at 0 and 1500 ms drop the second one and leave
                    // lastClickTime at 0, so a third click at 2500 ms fires. This uses wall-clock
                    // time, so a clock change shifts the window.
                    if (currentTime - lastClickTime > CLICK_INTERVAL_MS) {
                        // 如果时间间隔大于定义的时间间隔，则允许点击
                        lastClickTime = currentTime;
                        // lastClickTime advances even when no listener is set or the adapter is
                        // detached.
                        if (itemClickListener != null && v != null && recyclerView != null) {
                            final int pos = recyclerView.getChildAdapterPosition(v);
                            itemClickListener.onItemClick(recyclerView, v, pos);
                        }
                    }
                } else {
                    // 点击的不是同一位置，直接处理点击事件
                    if (itemClickListener != null && v != null && recyclerView != null) {
                        final int pos = recyclerView.getChildAdapterPosition(v);
                        itemClickListener.onItemClick(recyclerView, v, pos);
                    }
                    // 更新最后一次点击的位置和时间
                    lastClickPosition = position;
                    lastClickTime = Calendar.getInstance().getTimeInMillis();
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemClickListener != null && v != null && recyclerView != null) {
                    final int position = recyclerView.getChildAdapterPosition(v);
                    itemClickListener.onItemLongClick(recyclerView, v, position);
                }
                // Long presses are always consumed, even with no listener, so no plain click
                // follows them.
                return true;
            }
        });
        // convertItem runs after the listeners are set, so it may replace them.
        convertItem(holder, items.get(position), position);
    }

    public abstract void convertItem(ItemViewHolder holder, T entity, int position);

    /**
     * Returns null only when the list is null. An out-of-range pos still throws.
     */
    public T getItem(int pos) {
        return items != null ? this.items.get(pos) : null;
    }

    public void setItemClickListener(OnItemClickListener l) {
        this.itemClickListener = l;
    }

    public void replaceItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (this.items == null) ? 0 : items.size();
    }

    public void clearItems() {
        this.items.clear();
        notifyDataSetChanged();
    }

    public void removeItem(int pos) {
        items.remove(pos);
        this.notifyItemRemoved(pos);
    }

    /**
     * 添加一个
     **/
    public void addItem(T n) {
        this.items.add(this.items.size(), n);
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Held only while attached. The click handlers check it for null.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    public void insertItem(T n, int pos) {
        this.items.add(pos, n);
        notifyItemInserted(pos);
    }

    public void addItems(List<T> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Empty payloads mean a full bind. Otherwise only the first payload is used, and it must
        // be a Bundle; any other type throws ClassCastException.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            Bundle diffBundle = (Bundle) payloads.get(0);
            onPartialBind(holder, items.get(position), position, diffBundle);
        }
    }

    /**
     * 局部刷新
     */
    public void onPartialBind(ItemViewHolder holder, T item, int position, Bundle diffBundle) {
    }
}
