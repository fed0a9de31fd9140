/*
 * Builds the discover page as a list whose rows come in two kinds, chosen by each entry's getType:
 * 0 is a titled grid of shortcuts and 1 is a cycling ad carousel. Each bind of a grid row gives it
 * a fresh four-column DiscoverItemAdapter and a height scaled to its number of rows. Carousel rows
 * get a DiscoverAdPagerAdapter and a circle indicator. The SwipeRefreshLayout passed in is shared
 * by every carousel, whose touch listener switches pull-to-refresh off during a drag and back on
 * when the touch ends. The adapter never fills items itself; callers write to the public list.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.discover.DiscoverDetailEntity;
import com.pelmevex.app204634.entity.discover.DiscoverItemEntity;
import com.pelmevex.app204634.wedgit.CircleIndicator;
import com.pelmevex.app204634.wedgit.CyclePaiViewPager;

import com.cyrofen.base.router.ActivityRouter;

import java.util.ArrayList;
import java.util.List;

public class DiscoverFragmentAdapter extends RecyclerView.Adapter<DiscoverFragmentAdapter.ViewHolder> {

    /**
     * Row entries; the list size is the row count, and each entry's type picks the layout used in
     * onCreateViewHolder and onBindViewHolder.
     */
    public List<DiscoverItemEntity> items;
    public LayoutInflater inflater;
    public Context context;


    /**
     * Disabled and re-enabled by carousel touches so a sideways drag is not taken as a pull to
     * refresh.
     */
    public SwipeRefreshLayout swipeRefreshLayout;


    public DiscoverFragmentAdapter(Context context, SwipeRefreshLayout swipeRefreshLayout) {
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
        this.context = context;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int i) {
        int itemViewType = getItemViewType(i);
        DiscoverItemEntity discoverItemEntity = items.get(i);
        if (itemViewType == 0) {

            // The first row shows the thin line instead of the spacer divider; every later row
            // shows the spacer.
            if (i == 0) {
                holder.topDividerLine.setVisibility(View.VISIBLE);
                holder.topDivider.setVisibility(View.GONE);
            } else {
                holder.topDividerLine.setVisibility(View.GONE);
                holder.topDivider.setVisibility(View.VISIBLE);
            }

            holder.title.setText(discoverItemEntity.getTitle());
            int spanCount = 4;
            // A partial row counts as a full row; for example, 10 entries over 4 columns gives 3
            // rows, so the last 2 entries stay inside the set height.
            int rows = (discoverItemEntity.getVal().size() + spanCount - 1) / spanCount;
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
            ViewGroup.LayoutParams layoutParams = holder.recyclerView.getLayoutParams();
            // The holder is reused, so the layout's one-row height is captured only on the first
            // bind. For example, with 100px from the layout, 3 rows give 300. Rebinding for 2 rows
            // then gives 200, not 600 from multiplying the already scaled height.
            if (holder.itemHeight == 0) {

                holder.itemHeight = layoutParams.height;
            }
            layoutParams.height = holder.itemHeight * rows;
            holder.recyclerView.setLayoutParams(layoutParams);
            holder.recyclerView.setLayoutManager(gridLayoutManager);
            // Overrides the false set in the ViewHolder constructor.
            holder.recyclerView.setNestedScrollingEnabled(true);
            holder.recyclerView.setItemAnimator(new DefaultItemAnimator());

            // A new child adapter on every bind; clearItems then addItems copies this row's
            // entries into the child's own list.
            DiscoverItemAdapter discoverItemAdapter = new DiscoverItemAdapter(context);
            holder.recyclerView.setAdapter(discoverItemAdapter);
            discoverItemAdapter.clearItems();
            discoverItemAdapter.addItems(discoverItemEntity.getVal());


        } else if (itemViewType == 1) {
            List<DiscoverDetailEntity> val = discoverItemEntity.getVal();
            // An empty ad list only hides the line and configures no carousel.
            if (val.size() == 0) {
                holder.adLine.setVisibility(View.GONE);
            } else {
                holder.adLine.setVisibility(View.VISIBLE);
                // The final line visibility depends only on position: it is hidden in the first
                // row and shown elsewhere.
                if (i == 0) {
                    holder.adLine.setVisibility(View.GONE);
                } else {
                    holder.adLine.setVisibility(View.VISIBLE);
                }
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.viewPager.getLayoutParams();
                // Full screen width, and a height of width / 3.3023; for example, 1080 wide gives
                // 327 high.
                layoutParams.width = ActivityRouter.getScreenWidth(context);
                layoutParams.height = (int) (layoutParams.width / 3.3023f);
                holder.viewPager.setLayoutParams(layoutParams);

                DiscoverAdPagerAdapter discoverAdPagerAdapter = new DiscoverAdPagerAdapter(context);
                discoverAdPagerAdapter.setData(val);
                holder.viewPager.setAdapter(discoverAdPagerAdapter);


                // With more than one ad, the pager uses type 1 and the indicator is shown and also
                // linked through setViewPager1. With one ad, it uses type 0 and the indicator is
                // hidden.
                holder.indicator.setViewPager(holder.viewPager);
                if (val.size() > 1) {
                    holder.viewPager.setPagerType(1);
                    holder.indicator.setVisibility(View.VISIBLE);
                    holder.indicator.setViewPager1(holder.viewPager);
                } else {
                    holder.viewPager.setPagerType(0);
                    holder.indicator.setVisibility(View.GONE);
                }

                holder.viewPager.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        int action = event.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                break;
                            case MotionEvent.ACTION_MOVE:
                                //  拖动轮播图时禁止触发下拉刷新
                                if (swipeRefreshLayout.isEnabled()) {
                                    swipeRefreshLayout.setEnabled(false);
                                }

                                break;
                            case MotionEvent.ACTION_UP:
                                //  恢复下拉刷新
                                swipeRefreshLayout.setEnabled(true);

                                break;
                            // A cancelled gesture also re-enables refresh, so it is not left off
                            // when the touch is taken away.
                            case MotionEvent.ACTION_CANCEL:
                                swipeRefreshLayout.setEnabled(true);
                                break;
                            default:
                                break;
                        }

                        // Returning false lets the pager still handle the event for its own
                        // swiping.
                        return false;
                    }
                });
                // Started only after the adapter and pager type are set.
                holder.viewPager.start();
            }
        }

    }

    /**
     * Type 0 inflates the grid row and type 1 the ad row; the holder then looks up the views for
     * that type.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = null;
        if (type == 0) {
            view = inflater.inflate(R.layout.item_discover_gridview, viewGroup, false);
        } else if (type == 1) {
            view = inflater.inflate(R.layout.item_discover_ad_viewpager, viewGroup, false);
        }

        return new ViewHolder(type, view);
    }

    /**
     * Holds the views of one row kind; fields that belong to the other kind stay null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public TextView title;
        public CyclePaiViewPager viewPager;
        public CircleIndicator indicator;
        public View adLine;
        /**
         * One-row height of the grid list, captured on first bind; 0 means not yet captured.
         */
        public int itemHeight;

        public View topDivider, topDividerLine;

        public ViewHolder(int type, View itemView) {
            super(itemView);
            if (type == 0) {
                recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
                title = (TextView) itemView.findViewById(R.id.name);
                recyclerView.setNestedScrollingEnabled(false);
                itemHeight = 0;
                topDivider = itemView.findViewById(R.id.view_top_divider);
                topDividerLine = itemView.findViewById(R.id.view_top_divider_line);
            } else if (type == 1) {
                adLine = itemView.findViewById(R.id.ad_line);
                viewPager = (CyclePaiViewPager) itemView.findViewById(R.id.viewpager);
                indicator = (CircleIndicator) itemView.findViewById(R.id.indicator);
            }

        }

    }
}
