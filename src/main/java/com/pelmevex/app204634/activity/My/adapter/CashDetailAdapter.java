/*
 * Shows a paged list of cash or convert detail rows with one status footer that is always the last
 * row. The list and the footer state are both set from outside. setData replaces the rows, addData
 * appends a page, and setFooterState redraws only the footer. Item rows are inflated and never
 * filled, so only the footer reacts to state.
 */
package com.pelmevex.app204634.activity.My.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.gift.GiftCashDetailEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the cash/convert detail list plus one trailing footer row. The footer states are the
 * activity's: 1 loading, 2 no more, 3 failed, 4 load more.
 */
public class CashDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    private final Context context;
    private final List<GiftCashDetailEntity.DataEntity.CashDetailData> items = new ArrayList<>();
    /**
     * Footer state. The values match the class comment, and any other value hides all four footer
     * views.
     */
    private int footerState = 1;

    public CashDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list clears every row and leaves only the footer. The whole list is redrawn because
     * both its size and its contents can change.
     */
    public void setData(List<GiftCashDetailEntity.DataEntity.CashDetailData> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Adds a page without redrawing the rows already shown. An empty or null page does nothing at
     * all, and the footer keeps its current state.
     */
    public void addData(List<GiftCashDetailEntity.DataEntity.CashDetailData> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // The new rows go where the footer was. For example, with 10 rows the footer sits at 10;
        // adding 5 fills positions 10 to 14 and the footer moves to 15.
        int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void setFooterState(int state) {
        footerState = state;
        // The footer is always at getItemCount() - 1, so only that row is rebound.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        // Plus one for the footer, so the count is never below 1, even when there is no data.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position past the data is the footer. Since the count is size + 1, that is exactly
        // one position.
        return position < items.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_ITEM) {
            return new ItemHolder(inflater.inflate(R.layout.item_cash_detail, parent, false));
        }
        return new FooterHolder(inflater.inflate(R.layout.item_footer, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // CashDetailData carries no fields, so an item row has nothing to bind.
        if (holder instanceof FooterHolder) {
            FooterHolder footer = (FooterHolder) holder;
            footer.progress.setVisibility(footerState == 1 ? View.VISIBLE : View.GONE);
            footer.noMore.setVisibility(footerState == 2 ? View.VISIBLE : View.GONE);
            footer.again.setVisibility(footerState == 3 ? View.VISIBLE : View.GONE);
            footer.loadMore.setVisibility(footerState == 4 ? View.VISIBLE : View.GONE);
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        ItemHolder(View itemView) {
            super(itemView);
        }
    }

    static class FooterHolder extends RecyclerView.ViewHolder {
        final View progress;
        final View noMore;
        final View again;
        final View loadMore;

        FooterHolder(View itemView) {
            super(itemView);
            progress = itemView.findViewById(R.id.pro_footer);
            noMore = itemView.findViewById(R.id.tv_footer_nomore);
            again = itemView.findViewById(R.id.tv_footer_again);
            loadMore = itemView.findViewById(R.id.tv_footer_loadmore);
        }
    }
}
