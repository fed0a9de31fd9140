/*
 * A RecyclerView adapter over a caller-supplied list of collection entries, with one extra row
 * counted after the data for a footer. getItemCount and getItemViewType agree that the last
 * position is the footer. The add, remove, addData and clear methods change the shared list in
 * place and then fire the matching RecyclerView notification. Every holder it creates is a
 * FooterViewHolder inflated from the footer layout, and onBindViewHolder leaves it as inflated.
 */
package com.pelmevex.app204634.activity.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.collection.CollectionEntity;

import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is held by reference and not copied, so the caller and this adapter see the same
     * changes; edits made elsewhere must be followed by a notify call.
     */
    private List<CollectionEntity.DataEntity> mInfos;
    private Context                           mContext;
    private Handler                           mHandler;
    private LayoutInflater                    mInflater;
    private static final int                  TYPE_ITEM   = 0;
    private static final int                  TYPE_FOOTER = 1;
    private int                               state       = 1;

    public CollectionAdapter(Context mContext, List<CollectionEntity.DataEntity> infos, Handler mHandler) {
        this.mContext  = mContext;
        this.mInfos    = infos;
        this.mHandler  = mHandler;
        mInflater      = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 entries getItemCount() is 4, so position 3 is the footer and positions 0 to 2 are
        // items; an empty list yields only the footer at position 0.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // viewType is not consulted, so item and footer positions alike get a holder built from
        // the footer layout.
        View               view   = mInflater.inflate(R.layout.item_footer, parent, false);
            holder = new FooterViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return mInfos.size() + 1;
    }

    /**
     * Inserts at postion exactly, unlike the list overload which shifts by one; postion must lie
     * between 0 and size, or List.add throws before any notification is sent.
     */
    public void addItem(CollectionEntity.DataEntity item, int postion) {
        mInfos.add(postion, item);
        notifyItemInserted(postion);
    }

    public void addItem(List<CollectionEntity.DataEntity> infos, int postion) {
        // Inserts and notifies at postion - 1, so postion must be at least 1 and at most
        // size + 1.
        mInfos.addAll(postion - 1, infos);
        notifyItemRangeInserted(postion - 1, infos.size());
    }

    /**
     * postion must name an existing entry (0 to size - 1); passing the footer position throws from
     * List.remove.
     */
    public void removeItem(int postion) {
        mInfos.remove(postion);
        notifyItemRemoved(postion);
    }

    /**
     * Appends to the end and redraws every row, including the footer.
     */
    public void addData(List<CollectionEntity.DataEntity> infos) {
        mInfos.addAll(infos);
        notifyDataSetChanged();
    }

    public void clear() {
        mInfos.clear();
        notifyDataSetChanged();
    }

    /**
     * Stores the value and asks RecyclerView to rebind only the footer row.
     */
    public void setFooterState(int state) {
        this.state = state;
        // The footer's index is getItemCount() - 1.
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * Looks up the three footer views once, so later code can toggle them without repeated
     * findViewById calls.
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder {
        ProgressBar pro_footer;
        TextView    tv_footer_nomore;
        TextView    tv_footer_again;

        public FooterViewHolder(View itemView) {
            super(itemView);
            tv_footer_nomore   = itemView.findViewById(R.id.tv_footer_nomore);
            tv_footer_again    = itemView.findViewById(R.id.tv_footer_again);
            pro_footer         = itemView.findViewById(R.id.pro_footer);
        }
    }
}
