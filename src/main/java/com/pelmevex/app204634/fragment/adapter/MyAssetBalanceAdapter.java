/*
 * Lists wallet balance records in a RecyclerView with one footer row after them. Records come in
 * through setItems, which replaces the list, or addData, which appends; both redraw the whole
 * list. The footer's visible child is chosen by footerState, which setFooterState updates before
 * rebinding only the last position. Tapping a record with a positive id opens
 * MyAssetBalanceDetailActivity, and tapping the footer's retry text posts message 1103 to the
 * Handler given to the constructor, leaving the reload to whoever owns that handler.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.wallet.MyAssetBalanceDetailActivity;
import com.pelmevex.app204634.entity.my.MyAssetBalanceEntity;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MyAssetBalanceAdapter extends RecyclerView.Adapter {

    public static final String TAG = "MyAssetBalanceAdapter";

    public LayoutInflater inflater;
    public List<MyAssetBalanceEntity.MyAssetBalanceData> items;
    public Context context;
    /**
     * Footer state read by updateFooter; it starts at 1103, which shows the progress bar.
     */
    public int footerState = 1103;
    /**
     * Receives message 1103 when the retry text is tapped; the adapter does nothing else on retry.
     */
    public Handler handler;

    public MyAssetBalanceAdapter(Context context, Handler handler) {
        this.context = context;
        items = new ArrayList<>();
        this.handler = handler;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Appends records and redraws the whole list, footer included.
     */
    public void addData(List<MyAssetBalanceEntity.MyAssetBalanceData> dataList) {
        items.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Sets footer visibility from footerState: 1103 shows only the progress bar, 1105 only the
     * no-more text, 1106 only the retry text, 1104 only the load-more text. Other values leave the
     * views as they were. The holder must be a FooterHolder2, or the cast throws
     * ClassCastException.
     */
    public final void updateFooter(RecyclerView.ViewHolder holder) {
        FooterHolder2 footerHolder = (FooterHolder2) holder;
        switch (footerState) {
            case 1103:
                footerHolder.progressBar.setVisibility(View.VISIBLE);
                footerHolder.loadMoreText.setVisibility(View.GONE);
                footerHolder.noMoreText.setVisibility(View.GONE);
                footerHolder.retryText.setVisibility(View.GONE);
                break;
            case 1105:
                footerHolder.loadMoreText.setVisibility(View.GONE);
                footerHolder.progressBar.setVisibility(View.GONE);
                footerHolder.noMoreText.setVisibility(View.VISIBLE);
                footerHolder.retryText.setVisibility(View.GONE);
                break;
            case 1106:
                footerHolder.loadMoreText.setVisibility(View.GONE);
                footerHolder.progressBar.setVisibility(View.GONE);
                footerHolder.noMoreText.setVisibility(View.GONE);
                footerHolder.retryText.setVisibility(View.VISIBLE);
                // The retry listener is installed only in state 1106, the one state in which the
                // retry text is visible.
                footerHolder.retryText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
            case 1104:
                footerHolder.loadMoreText.setVisibility(View.VISIBLE);
                footerHolder.progressBar.setVisibility(View.GONE);
                footerHolder.noMoreText.setVisibility(View.GONE);
                footerHolder.retryText.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One slot beyond the records for the footer, so an empty list still shows the footer at
        // position 0.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions before the last are records (1204) and the last is the footer (1203), the same
        // codes onCreateViewHolder switches on. Example: 3 records give a count of 4, with
        // positions 0 to 2 as records and 3 as the footer.
        if (position < getItemCount() - 1) {
            return 1204;
        } else {
            return 1203;
        }
    }

    public void setItems(List<MyAssetBalanceEntity.MyAssetBalanceData> list) {
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        this.footerState = state;
        // Rebinds only the footer position, so the rest of the list is not redrawn.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Chooses how to bind by the holder's class rather than by the view type.
        if (holder instanceof ItemHolder) {
            final MyAssetBalanceEntity.MyAssetBalanceData entity = items.get(position);
            ItemHolder itemHolder = (ItemHolder) holder;
            itemHolder.titleText.setText(entity.getTitle());
            itemHolder.priceText.setText(entity.getAmount());
            itemHolder.dateText.setText(entity.getDate());
            itemHolder.balanceText.setText(entity.getBalance());
            // Amounts containing a minus sign use the color_222222 resource and all others use
            // color_FFB648; for example "-10.00" gets the first and "10.00" the second.
            if(entity.getAmount().contains("-")) {
                itemHolder.priceText.setTextColor(context.getResources().getColor(R.color.color_222222));
            }else{
                itemHolder.priceText.setTextColor(context.getResources().getColor(R.color.color_FFB648));
            }
            // The arrow appears only for records with a positive id, matching the click handler
            // below, which opens details only for those records.
            if (entity.getId() > 0) {
                itemHolder.arrowView.setVisibility(View.VISIBLE);
            } else {
                itemHolder.arrowView.setVisibility(View.GONE);
            }
            // The tips row is hidden when the tip text is null or empty.
            if (!TextUtils.isEmpty(entity.getTips())) {
                itemHolder.tipsText.setVisibility(View.VISIBLE);
                itemHolder.tipsText.setText(entity.getTips());
            } else {
                itemHolder.tipsText.setVisibility(View.GONE);
            }
            itemHolder.balanceText.setText(entity.getBalance());

            // The listener is set on every record, but taps on records whose id is zero or less do
            // nothing.
            itemHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (entity.getId() > 0) {
                        Intent intent = new Intent(context, MyAssetBalanceDetailActivity.class);
                        intent.putExtra("asset_detail_id", entity.getId());
                        context.startActivity(intent);
                    }
                }
            });

        } else if (holder instanceof FooterHolder2) {
            updateFooter(holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        RecyclerView.ViewHolder holder = null;
        switch (type) {
            case 1204:
                // Both layouts are inflated with attachToRoot false so that RecyclerView can
                // attach them itself.
                holder = new ItemHolder(inflater.inflate(R.layout.item_bounty_item, viewGroup, false));
                break;
            case 1203:
                holder = new FooterHolder2(inflater.inflate(R.layout.item_footer, viewGroup, false));
                break;
            default:
                LogUtils.error(TAG, "onCreateViewHolder,no such type");
        }
        return holder;
    }

    /**
     * Finds the record row's child views once and keeps the inflated root as the target of the
     * click listener.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public TextView titleText;
        public ImageView arrowView;
        public TextView priceText;
        public TextView dateText;
        public TextView balanceText;
        public TextView tipsText;

        public ItemHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            arrowView = itemView.findViewById(R.id.iv_arrow);
            priceText = itemView.findViewById(R.id.tv_price);
            dateText = itemView.findViewById(R.id.tv_date);
            balanceText = itemView.findViewById(R.id.tv_balance);
            tipsText = itemView.findViewById(R.id.tv_tips);
            rootView = itemView;
        }
    }

    /**
     * Footer row views whose visibility updateFooter sets from footerState.
     */
    public class FooterHolder2 extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView noMoreText;
        public TextView loadMoreText;
        public TextView retryText;
        public LinearLayout footerLayout;

        public FooterHolder2(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pro_footer);
            noMoreText = itemView.findViewById(R.id.tv_footer_nomore);
            retryText = itemView.findViewById(R.id.tv_footer_again);
            loadMoreText = itemView.findViewById(R.id.tv_footer_loadmore);
            footerLayout = itemView.findViewById(R.id.ll_footer);
        }
    }
}
