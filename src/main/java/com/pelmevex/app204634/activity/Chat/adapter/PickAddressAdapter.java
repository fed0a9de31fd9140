/*
 * Lists point-of-interest results from the Baidu map search as pickable addresses, followed by a
 * single footer row, and returns the user's choice to the hosting activity. Items are filled
 * through addPois and emptied through clearPois. Tapping an item writes its name and coordinates
 * into the activity's intent, sets RESULT_OK and finishes the activity. The footer shows one of
 * four views chosen by footerState, and only its retry view talks back, posting 1103 to the
 * handler.
 */
package com.pelmevex.app204634.activity.Chat.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.baidu.mapapi.search.core.PoiInfo;

import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class PickAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public Activity activity;
    public Handler handler;
    /**
     * Starts at 1103, so a new footer shows the progress bar until another state is set.
     */
    public int footerState = 1103;
    public List<PoiInfo> poiList;
    public static final String TAG = PickAddressAdapter.class.getSimpleName();
    public LayoutInflater inflater;

    /**
     * The activity doubles as the Context for inflation and is the one finished on selection.
     */
    public PickAddressAdapter(Activity activity, Handler handler) {
        this.context = activity;
        this.activity = activity;
        this.handler = handler;
        poiList = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return poiList.size() + 1;
    }

    @Override
    public int getItemViewType(int pos) {
        // Positions before the last are address rows, and the last, equal to poiList.size(), is
        // the footer. With 5 POIs, positions 0 to 4 are rows and 5 is the footer.
        if (pos < getItemCount() - 1) {
            return 1204;
        }
        return 1203;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder itemHolder = (MyViewHolder) holder;
            final PoiInfo poi = poiList.get(position);
            itemHolder.name.setText(poi.name);
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The activity's own launching intent is reused as the result, so any extras
                    // it already held travel back alongside these three.
                    Intent intent = activity.getIntent();
                    intent.putExtra("name", poi.name);
                    // Coordinates are sent as strings by concatenating the doubles with an empty
                    // string, so the receiver must parse them.
                    intent.putExtra("latitude", poi.location.latitude + "");
                    intent.putExtra("longitude", poi.location.longitude + "");
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            });
        } else if (holder instanceof PickFooterViewHolder) {
            bindFooter(holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1204:
                return new MyViewHolder(inflater.inflate(R.layout.item_pick_address, parent, false));
            case 1203:
                return new PickFooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
        }
        LogUtils.log(TAG, "onCreateViewHolder,no such type");
        return null;
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // Rebinds only the footer row at the last position.
        notifyItemChanged(getItemCount() - 1);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView name;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            name = (TextView) itemView.findViewById(R.id.name);
        }
    }

    /**
     * 底部提示
     */
    public class PickFooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar proFooter;
        public TextView tvFooterNomore;
        public TextView tvFooterAgain;
        public TextView tvFooterLoadmore;

        public PickFooterViewHolder(View itemView) {
            super(itemView);
            proFooter = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            tvFooterNomore = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            tvFooterAgain = (TextView) itemView.findViewById(R.id.tv_footer_again);
            tvFooterLoadmore = (TextView) itemView.findViewById(R.id.tv_footer_loadmore);
            LinearLayout llFooter = (LinearLayout) itemView.findViewById(R.id.ll_footer);
        }
    }

    /**
     * 底部的点击事件
     */
    public final void bindFooter(RecyclerView.ViewHolder holder) {
        // The cast holds because onBindViewHolder only calls this for a PickFooterViewHolder.
        PickFooterViewHolder footerHolder = (PickFooterViewHolder) holder;
        switch (footerState) {
            case 1103://上拉显示有更多数据
                footerHolder.proFooter.setVisibility(View.VISIBLE);
                footerHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerHolder.tvFooterNomore.setVisibility(View.GONE);
                footerHolder.tvFooterAgain.setVisibility(View.GONE);

                break;
            // In this adapter this state shows the load-more view with no click listener attached.
            case 1104:
                footerHolder.proFooter.setVisibility(View.GONE);
                footerHolder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                footerHolder.tvFooterNomore.setVisibility(View.GONE);
                footerHolder.tvFooterAgain.setVisibility(View.GONE);
                break;

            case 1105:
                //显示没有更多数据
                footerHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerHolder.proFooter.setVisibility(View.GONE);
                footerHolder.tvFooterNomore.setVisibility(View.VISIBLE);
                footerHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case 1106:
                //网络出错,需要重新加载一次
                footerHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerHolder.proFooter.setVisibility(View.GONE);
                footerHolder.tvFooterNomore.setVisibility(View.GONE);
                footerHolder.tvFooterAgain.setVisibility(View.VISIBLE);
                // The retry listener is set again on every bind in this state. Each tap posts an
                // empty message whose what is 1103.
                footerHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
        }
    }

    /**
     * Does not notify the RecyclerView. The rows refresh on the next addPois, which notifies even
     * when given null.
     */
    public void clearPois() {
        poiList.clear();
    }

    /**
     * Appends rather than replaces, and always refreshes the whole list, footer included.
     */
    public void addPois(List<PoiInfo> pois) {
        if (pois != null) {
            poiList.addAll(pois);
        }
        notifyDataSetChanged();
    }
}
