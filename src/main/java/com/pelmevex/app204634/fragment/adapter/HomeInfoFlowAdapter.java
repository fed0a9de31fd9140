/*
 * Feeds a RecyclerView with info-flow entries followed by one footer row that shows the load
 * state. getItemViewType maps each entry's show_mode to a layout chosen in onCreateViewHolder, and
 * the extra last position maps to 1000, the footer. onBindViewHolder either sets footer visibility
 * from footerState or passes an entry to BaseInfoFlowViewHolder.bind, together with whether its
 * uqid is in readUqids. A click routes through ActivityRouter; on success the uqid is added to
 * readUqids and the row is rebound so it shows as read.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.home.InfoFlowEntity;
import com.pelmevex.app204634.wedgit.viewholder.BaseInfoFlowViewHolder;

import com.cyrofen.base.router.ActivityRouter;
import com.cyrofen.base.util.EventTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯流列表 Adapter，末尾带加载状态 Footer
 */
public class HomeInfoFlowAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<InfoFlowEntity> items = new ArrayList<>();
    /**
     * The values 1 to 4 select the footer views in onBindViewHolder; the starting value 1 makes
     * the footer show the progress bar first.
     */
    public int footerState = 1;
    public FooterClickListener listener;
    public LayoutInflater inflater;
    /**
     * setItems does not clear this list, and each successful click adds the uqid again without
     * checking for duplicates.
     */
    public List<Integer> readUqids = new ArrayList<>(); // 记录已浏览过的资讯id
    /**
     * Every ItemClickListener of this adapter shares this one timestamp, so the throttle covers
     * all rows, not each row separately.
     */
    public long lastClickTime = 0;

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView noMoreText; // 所有的都加完了
        public TextView retryText; // 加载失败
        public TextView loadMoreText; // 列表唤醒 加载更多
        public ProgressBar progressBar;

        public FooterViewHolder(View itemView) {
            super(itemView);
            noMoreText = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            retryText = (TextView) itemView.findViewById(R.id.tv_footer_again);
            loadMoreText = (TextView) itemView.findViewById(R.id.tv_footer_loadmore);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            LinearLayout footer = (LinearLayout) itemView.findViewById(R.id.ll_footer);
        }
    }

    public HomeInfoFlowAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // The +1 is the footer; an empty list still gives a count of 1, so only the footer shows.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 entries the count is 4, so position 3 gives currentPos 4, which equals the count
        // and returns 1000 for the footer.
        int currentPos = position + 1;
        if (currentPos == getItemCount()) {
            return 1000;
        } else {
            // 正常列表，根据 show_mode 返回
            return items.get(position).getShow_mode();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footer = (FooterViewHolder) holder;
            // A state outside 1 to 4 sets nothing and leaves the recycled footer's visibility as
            // it was.
            switch (footerState) {
                case 1: // 正在加载
                    footer.progressBar.setVisibility(View.VISIBLE);
                    footer.retryText.setVisibility(View.GONE);
                    footer.noMoreText.setVisibility(View.GONE);
                    footer.loadMoreText.setVisibility(View.GONE);
                    break;
                case 2: // 所有的都加完了
                    footer.progressBar.setVisibility(View.GONE);
                    footer.retryText.setVisibility(View.GONE);
                    footer.noMoreText.setVisibility(View.VISIBLE);
                    footer.loadMoreText.setVisibility(View.GONE);
                    break;
                case 3: // 加载失败
                    footer.progressBar.setVisibility(View.GONE);
                    footer.retryText.setVisibility(View.VISIBLE);
                    footer.noMoreText.setVisibility(View.GONE);
                    footer.loadMoreText.setVisibility(View.GONE);
                    break;
                case 4: // 列表唤醒 加载更多
                    footer.loadMoreText.setVisibility(View.VISIBLE);
                    footer.progressBar.setVisibility(View.GONE);
                    footer.retryText.setVisibility(View.GONE);
                    footer.noMoreText.setVisibility(View.GONE);
                    break;
            }
            // Only the retry text gets a listener; the click does nothing until
            // setFooterClickListener has supplied one.
            footer.retryText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onFooterClick();
                    }
                }
            });
        } else {
            int itemViewType = getItemViewType(position);
            InfoFlowEntity infoFlowEntity = items.get(position);
            boolean readAlreadyItem = readUqids.contains(infoFlowEntity.getUqid()); // 是否已浏览过此资讯
            boolean lastItem = false;
            // For entries with show_mode [0, 8, 1]: position 0 is followed by mode 8, so it is not
            // last; position 1 is followed by mode 1, so it is last; position 2 has no next entry,
            // so it is last.
            if (position < items.size() - 1) {
                // 下一项为专题头部时，本项不算末项
                if(items.get(position + 1).getShow_mode() == 8){
                    lastItem = false;
                }else{
                    lastItem = true;
                }
            } else {
                lastItem = true;
            }
            ((BaseInfoFlowViewHolder) holder).getClickView().setOnClickListener(new ItemClickListener
                    (infoFlowEntity, position));
            ((BaseInfoFlowViewHolder) holder).bind(context, itemViewType, readAlreadyItem, infoFlowEntity, position, lastItem);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view types here must match the show_mode values that getItemViewType returns; 1000
        // is the footer type produced for the extra last position.
        if (viewType == 0) {
            View itemView = inflater.inflate(R.layout.item_info_flow_mode_default, parent, false);
            return new BaseInfoFlowViewHolder(itemView);
        } else if (viewType == 1) {
            View itemView = inflater.inflate(R.layout.item_info_flow_mode_simple, parent, false);
            return new BaseInfoFlowViewHolder(itemView);
        } else if (viewType == 4) {
            View itemView = inflater.inflate(R.layout.item_info_flow_mode_multi, parent, false);
            return new BaseInfoFlowViewHolder(itemView);
        } else if (viewType == 10) {
            View itemView = inflater.inflate(R.layout.item_info_flow_mode_banner, parent, false);
            return new BaseInfoFlowViewHolder(itemView);
        } else if (viewType == 8) {
            View itemView = inflater.inflate(R.layout.item_info_flow_mode_subject_head, parent, false);
            return new BaseInfoFlowViewHolder(itemView);
        } else if (viewType == 9) {
            View itemView = inflater.inflate(R.layout.item_info_flow_mode_subject_foot, parent, false);
            return new BaseInfoFlowViewHolder(itemView);
        } else if (viewType == 998) {
            View itemView = inflater.inflate(R.layout.item_home_top, parent, false);
            // Type 998 reuses the top-item holder from HomeMainAdapter.
            return new HomeMainAdapter.HomeTopItemViewHolder(itemView);
        } else if (viewType == 1000) {
            View itemView = inflater.inflate(R.layout.item_footer, parent, false);
            return new FooterViewHolder(itemView);
        } else {
            return null;
        }
    }

    /**
     * item点击事件  跳转页面
     */
    public class ItemClickListener implements View.OnClickListener {

        public int position = -1;
        public InfoFlowEntity entity;

        public ItemClickListener(InfoFlowEntity entity, int position) {
            this.entity = entity;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The throttle runs before routing, so a click within a second of the last one neither
            // routes nor logs.
            if (isFastClick()) {
                return;
            }
            int targetType = entity.getTo_type();
            boolean targetEnable = ActivityRouter.route(context,
                    targetType,
                    entity.getTo_id(), entity.getTitle(),
                    "" + entity.getTo_url(), position, entity.getIs_skip(),entity.getDirect_url());
            // Ad reporting, marking as read and the click log all happen only when
            // ActivityRouter.route returns true.
            if (targetEnable) {// 如果成功几率调转 否则  不记录点击次数
                // An advert_id of 0 means there is no ad to report.
                if (entity.getAdvert_id() != 0) { // 广告点击上传
                    EventTracker.reportAdEvent(context, 0, "4_2", String.valueOf(entity.getUqid()));
                    EventTracker.recordAdClick(Integer.valueOf(entity.getUqid()), "4_2", entity.getTitle());
                }
                // 点击日志
                int uqid = items.get(position).getUqid();
                readUqids.add(uqid); // 记录已浏览过
                // Rebinding this row lets onBindViewHolder find the uqid in readUqids and pass
                // readAlreadyItem as true.
                notifyItemChanged(position);
                EventTracker.recordItemClick(targetType, 0, position, uqid);
            }
        }
    }

    /**
     * Appends to the current entries and refreshes everything; a null list changes nothing.
     */
    public void addItems(List<InfoFlowEntity> items) {
        if (items != null) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * 刷新列表
     */
    public void setItems(List<InfoFlowEntity> items) {
        // A null list keeps the current entries instead of clearing them.
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * 直接修改 footer 状态
     *
     * @param state Footer 对应的状态
     */
    public void setFooterState(int state) {
        this.footerState = state;
        // The footer is always the last position, count minus 1, so only that row is rebound.
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * 获取Items
     */
    public List<InfoFlowEntity> getItems() {
        // Returns the live backing list, not a copy, so changes to it affect what the adapter
        // shows.
        return items;
    }

    // Footer 重新加载点击回调
    public interface FooterClickListener {
        void onFooterClick();
    }

    public void setFooterClickListener(FooterClickListener listener) {
        this.listener = listener;
    }

    /**
     * 判断短时间内重复点击相同的view,触发相同的clickListener
     *
     * @return 两次点击间隔是否在 1 秒以内
     */
    public boolean isFastClick() {
        // Each call stores the current time, even when it reports a fast click. The first call
        // measures from 0 and returns false. Calls at t and t+900 ms return true for the second,
        // and a third call at t+1800 ms is again 900 ms after the stored time, so it also returns
        // true.
        long currentTime = System.currentTimeMillis();
        long time = currentTime - lastClickTime;
        lastClickTime = currentTime;
        return time <= 1000;
    }
}
