/*
 * Lists consumption records in a RecyclerView, followed by one footer row whose visible child
 * depends on loadState. feeds holds the records: setFeeds replaces them only with a non-empty
 * list, appendFeeds adds to them, and setLoadState changes the footer. Each of these calls
 * notifyDataSetChanged, which rebinds every row. isLoadingMore reports whether loadState is 1104,
 * the state that shows the load-more text.
 */
package com.pelmevex.app204634.classify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.classify.entity.MyConsumeEntity;

import com.cyrofen.base.router.ActivityRouter;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MyConsumeAdapter extends RecyclerView.Adapter {
    /**
     * Records in display order. List index i is adapter position i, and the footer sits after the
     * last record.
     */
    public List<MyConsumeEntity.DataBean.FeedBean> feeds;
    public Context context;
    public LayoutInflater inflater;

    /**
     * Footer state code; the initial 1107 hides every footer view.
     */
    public int loadState = 1107;

    public MyConsumeAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        feeds = new ArrayList<>();
        this.context = context;
    }


    @Override
    public int getItemCount() {
        // One extra row is added for the footer, so an empty list still has one item. Example: 3
        // feeds give 4 rows, positions 0 to 2 for the feeds and 3 for the footer.
        return feeds.size() + 1;
    }


    @Override
    public int getItemViewType(int position) {
        // The last position is type 1 and every other position is type 2; onCreateViewHolder
        // builds the footer only for type 1.
        if (position == getItemCount() - 1) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        if (viewHolder instanceof FooterViewHolder) {
            final FooterViewHolder holder = (FooterViewHolder) viewHolder;
            // Each case shows at most one footer view and hides the rest: 1103 the progress bar,
            // 1104 the load-more text, 1105 the no-more text, 1106 the retry text, 1108 the empty
            // layout, 1109 the load-all text, and 1107 none.
            switch (getLoadState()) {
                case 1103:
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.againView.setVisibility(View.GONE);
                    holder.nomoreView.setVisibility(View.GONE);
                    holder.loadMoreView.setVisibility(View.GONE);
                    holder.emptyLayout.setVisibility(View.GONE);
                    holder.loadAllView.setVisibility(View.GONE);
                    break;
                case 1104:
                    holder.progressBar.setVisibility(View.GONE);
                    holder.againView.setVisibility(View.GONE);
                    holder.nomoreView.setVisibility(View.GONE);
                    holder.loadMoreView.setVisibility(View.VISIBLE);
                    holder.emptyLayout.setVisibility(View.GONE);
                    holder.loadAllView.setVisibility(View.GONE);
                    break;
                case 1105:

                    holder.progressBar.setVisibility(View.GONE);
                    holder.againView.setVisibility(View.GONE);
                    holder.nomoreView.setVisibility(View.VISIBLE);
                    holder.loadMoreView.setVisibility(View.GONE);
                    holder.emptyLayout.setVisibility(View.GONE);
                    holder.loadAllView.setVisibility(View.GONE);
                    break;
                case 1106:
                    holder.progressBar.setVisibility(View.GONE);
                    holder.againView.setVisibility(View.VISIBLE);
                    holder.nomoreView.setVisibility(View.GONE);
                    holder.loadMoreView.setVisibility(View.GONE);
                    holder.emptyLayout.setVisibility(View.GONE);
                    holder.loadAllView.setVisibility(View.GONE);
                    break;
                case 1107:
                    holder.progressBar.setVisibility(View.GONE);
                    holder.againView.setVisibility(View.GONE);
                    holder.nomoreView.setVisibility(View.GONE);
                    holder.loadMoreView.setVisibility(View.GONE);
                    holder.loadAllView.setVisibility(View.GONE);
                    holder.emptyLayout.setVisibility(View.GONE);
                    break;
                case 1108:
                    holder.emptyLayout.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.GONE);
                    holder.againView.setVisibility(View.GONE);
                    holder.nomoreView.setVisibility(View.GONE);
                    holder.loadMoreView.setVisibility(View.GONE);
                    holder.loadAllView.setVisibility(View.GONE);
                    break;
                case 1109:
                    holder.loadAllView.setVisibility(View.VISIBLE);
                    holder.emptyLayout.setVisibility(View.GONE);
                    holder.progressBar.setVisibility(View.GONE);
                    holder.againView.setVisibility(View.GONE);
                    holder.nomoreView.setVisibility(View.GONE);
                    holder.loadMoreView.setVisibility(View.GONE);
                    break;
                // Any other code changes nothing, so the footer keeps the visibility it had from
                // its previous bind.
                default:
                    break;
            }

        } else if (viewHolder instanceof FeedViewHolder) {
            final FeedViewHolder holder = (FeedViewHolder) viewHolder;
            // position indexes feeds directly, since only positions below feeds.size() are feed
            // rows.
            final MyConsumeEntity.DataBean.FeedBean feed = feeds.get(position);

            holder.nameView.setText(feed.getTitle());
            holder.timeView.setText(feed.getTime());
            holder.rightView.setText(feed.getCost());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a record with a non-empty direct opens a page; taps on other records do
                    // nothing.
                    if (!StringUtils.isEmpty(feed.getDirect())) {
                        ActivityRouter.openDirect(context, feed.getDirect(), false);

                    }
                }
            });

        }
    }

    /**
     * notifyDataSetChanged rebinds all rows, not just the footer, on every state change.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Any view type other than 1 gets a feed holder.
        if (i != 1) {
            return new FeedViewHolder(inflater.inflate(R.layout.item_my_consume, viewGroup, false));
        } else {
            return new FooterViewHolder(inflater.inflate(R.layout.item_footer, viewGroup, false));
        }

    }

    public void appendFeeds(List<MyConsumeEntity.DataBean.FeedBean> list) {
        // Adds after the existing records; a null list throws NullPointerException from
        // ArrayList.addAll.
        feeds.addAll(list);
        notifyDataSetChanged();
    }


    public void setFeeds(List<MyConsumeEntity.DataBean.FeedBean> list) {
        // A null or empty list is ignored: the current records stay and nothing is notified, so
        // setFeeds cannot empty the list.
        if (list != null && list.size() > 0) {
            feeds.clear();
            feeds.addAll(list);
            notifyDataSetChanged();
        }
    }

    public int getLoadState() {
        return loadState;
    }

    /**
     * True only in state 1104, the one that shows the load-more text.
     */
    public boolean isLoadingMore() {
        return loadState == 1104;
    }


    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        public TextView nomoreView; // 没有更多了...
        public TextView againView; // 再试一下
        public TextView loadMoreView; // 加载更多 ...
        public TextView loadAllView; // 已显示全部
        public ProgressBar progressBar;
        /**
         * Empty-state layout, shown only in state 1108.
         */
        public RelativeLayout emptyLayout;

        public FooterViewHolder(View itemView) {
            super(itemView);
            this.nomoreView = itemView.findViewById(R.id.tv_footer_nomore);
            this.againView = itemView.findViewById(R.id.tv_footer_again);
            this.loadMoreView = itemView.findViewById(R.id.tv_footer_loadmore);
            this.loadAllView = itemView.findViewById(R.id.tv_footer_load_all);
            this.progressBar = itemView.findViewById(R.id.pro_footer);
            LinearLayout footerLayout = itemView.findViewById(R.id.ll_footer);
            this.emptyLayout = itemView.findViewById(R.id.rl_pai_reply_empty);
        }
    }

    public static class FeedViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView timeView;
        public TextView rightView;

        public FeedViewHolder(View itemView) {
            super(itemView);

            // Views are looked up once here and reused on every bind of this holder.
            nameView = itemView.findViewById(R.id.tv_name);
            timeView = itemView.findViewById(R.id.tv_time);
            rightView = itemView.findViewById(R.id.tv_right);

        }
    }
}
