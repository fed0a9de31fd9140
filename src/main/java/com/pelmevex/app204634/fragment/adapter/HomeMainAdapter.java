/*
 * Drives the home screen list, whose rows run in this order: an optional carousel of top ads, then
 * an optional grid row, then one row per info-flow item, and always a footer at the end. The grid
 * row holds the menu entrances, a scrolling hot-item ticker, the site indexes and the weather.
 * getItemCount decides which header rows exist and stores that in hasTopAd and hasEntrance.
 * getItemViewType, onBindViewHolder and InfoFlowClickListener subtract those flags from adapter
 * positions to reach infoFlowList. The owner must fill the public lists and set inflater, context,
 * handler, adPagerAdapter, hotViews and clickedUqids before the rows that use them are created or
 * bound. Every click listener shares one debounce through isClickTooFast and routes through
 * ActivityRouter, entrance and site taps also send a record through submitAction, and
 * PagerAttachListener keeps the carousel page across detach and attach.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.weather.SearchCityActivity;
import com.pelmevex.app204634.activity.weather.WeatherDetailActivity;
import com.pelmevex.app204634.entity.BaseResultEntity;
import com.pelmevex.app204634.entity.home.HomeMainEntity;
import com.pelmevex.app204634.entity.home.InfoFlowEntity;
import com.pelmevex.app204634.entity.weather.HomeWeatherEntity;
import com.pelmevex.app204634.wedgit.AutoTextView;
import com.pelmevex.app204634.wedgit.CircleIndicator;
import com.pelmevex.app204634.wedgit.CycleViewPager;
import com.pelmevex.app204634.wedgit.QfRelativeLayout;
import com.pelmevex.app204634.wedgit.viewholder.BaseInfoFlowViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import com.pelmevex.app204634.api.ApiRequest;
import com.pelmevex.app204634.entity.ResultCallback;
import com.miterix.utilslibrary.StringUtils;
import com.cyrofen.base.util.EventTracker;
import com.miterix.imageloader.ImageLoader;
import com.cyrofen.base.router.ActivityRouter;
import com.pelmevex.app204634.wedgit.WeatherView.WeatherUtils;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页适配器
 */

public class HomeMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held as 0 or 1 so it can be subtracted straight from an adapter position. getItemCount
     * rewrites it on every call, so it reflects the lists as they were at the last count.
     */
    public int hasTopAd = 0;//是否显示最上面的轮播视图
    /**
     * Set to 1 by getItemCount when the grid row is shown. Together with hasTopAd it is the offset
     * between adapter positions and infoFlowList indexes: when both are 1, position 2 reads
     * infoFlowList index 0.
     */
    public int hasEntrance = 0;//是否显示九宫格
    /**
     * The carousel page to return to when its row is attached again. PagerAttachListener writes it
     * on detach and reads it on attach.
     */
    public int savedPosition = 0;//viewpage之前的位置
    /**
     * A one-shot flag read by PagerAttachListener on the next detach. That detach sends
     * savedPosition back to 0 and resets the flag to false.
     */
    public boolean paused = false;//为true时，轮播图detach后回到第一页

    public LayoutInflater inflater;
    public Context context;
    public List<HomeMainEntity.HomeDataEntity.TopAdEntity> topAdList;//轮播集合
    public List<HomeMainEntity.HomeDataEntity.TopAdEntity> hotList;//热点集合
    /**
     * A reused list of inflated hot-item rows. It is cleared and refilled on every grid bind, so
     * it must be non-null before the grid row is bound.
     */
    public List<View> hotViews;
    public List<HomeMainEntity.HomeDataEntity.EntranceEntity> entranceList;//菜单入口项列表
    public List<HomeMainEntity.HomeDataEntity.SiteIndexEntity> siteIndexList;//站点指标项列表
    public List<InfoFlowEntity> infoFlowList;//信息流列表
    /**
     * Checked on each info-flow bind to mark an item as viewed. InfoFlowClickListener adds a uqid
     * to it after a successful jump. It must be non-null before info rows are bound.
     */
    public List<Integer> clickedUqids;//被点击过的uqids
    public HomeMainEntity.HomeDataEntity.TopAdEntity topAd;//标题图片广告
    public HomeWeatherEntity weather;//天气实况
    public HomeAdPagerAdapter adPagerAdapter;//viewpage适配器
    /**
     * Created on the first carousel bind and kept afterwards, so one listener is moved from view
     * to view instead of a new one being made per bind.
     */
    public PagerAttachListener attachListener;//viewpage展示状态刷新监听

    /**
     * Created on first use by submitAction or revokeAction and then shared by both.
     */
    public ApiRequest<BaseResultEntity> requester;

    /**
     * Static, so every adapter instance sizes the carousel row with the same height. The bind
     * applies it as an exact height in pixels.
     */
    public static int topAdHeight = 0;// 顶部轮播图的高度

    /**
     * Must be set before a carousel row with ads is bound. Messages 1001 and 1002 are posted to it
     * with the pager as obj.
     */
    public Handler handler;

    /**
     * Shared by every click listener through isClickTooFast, so a tap on one row blocks a tap on
     * any other row that comes within the window.
     */
    public long lastClickTime; //记录上一次点击事件的时间戳
    /**
     * 菜单项模式（每行4个或5个）
     */
    public int gridMode;

    /**
     * 天气的显示状态
     */
    public int weatherEnabled = 0;

    /**
     * 加载状态
     * @value [1 => 请求中, 2 => 加载完成(无更多), 3 => 加载失败]
     */
    public int loadState = 0;

    /**
     * 加载失败状态监听器
     */
    public interface RetryListener {
        void onRetry();
    }

    /**
     * Called when the footer's retry text is tapped. A null listener makes that tap do nothing.
     */
    public RetryListener retryListener;

    /**
     * 热资讯显示
     */
    public int hasHot = 0;

    public static class HomeNoImageViewHolder extends RecyclerView.ViewHolder {

        protected HomeNoImageViewHolder() {
            super(null);
        }
    }

    public static class HomeOneImageNormalViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rl_img;
        public TextView tv_title;
        public SimpleDraweeView image;
        public ImageView icon_gif;
        public ImageView icon_spread;
        public TextView tv_source;
        public TextView tv_view_num;
        public TextView tv_image_num;
        public LinearLayout ll_bottom;

        protected HomeOneImageNormalViewHolder() {
            super(null);
        }
    }

    public static class HomeOneLongImageViewHolder extends HomeNoImageViewHolder {
        public SimpleDraweeView image_large;
        public SimpleDraweeView image_banner;
    }

    public static class HomeThreeImageViewHolder extends HomeNoImageViewHolder {
        public SimpleDraweeView image_first;
        public SimpleDraweeView image_second;
        public SimpleDraweeView image_third;
        public SimpleDraweeView icon_gif_first;
        public SimpleDraweeView icon_gif_second;
        public SimpleDraweeView icon_gif_third;
        public RelativeLayout rl_image_first;
        public RelativeLayout rl_image_second;
        public RelativeLayout rl_image_third;
        public LinearLayout ll_image;
        public TextView tv_image_num;
    }

    public static class HomeVideoViewHolder extends HomeNoImageViewHolder {
        public SimpleDraweeView sdvVideo;
        public TextView tvVideoTime;
    }

    public static class HomeTopicViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title;
        public SimpleDraweeView image_first;
        public SimpleDraweeView image_second;
        public SimpleDraweeView image_third;
        public SimpleDraweeView icon_gif_first;
        public SimpleDraweeView icon_gif_second;
        public SimpleDraweeView icon_gif_third;
        public TextView tv_source;
        public TextView tv_image_num;
        public LinearLayout ll_image;
        public RelativeLayout rl_image_first;
        public RelativeLayout rl_image_second;
        public RelativeLayout rl_image_third;
        public ImageView icon_spread;

        protected HomeTopicViewHolder() {
            super(null);
        }
    }

    public static class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title;
        public SimpleDraweeView image;
        public ImageView icon_spread;
        public TextView tv_source;

        protected HomeActivityViewHolder() {
            super(null);
        }
    }

    /**
     * Holder for the carousel row (view type 998). ButterKnife binds its pager, indicator and
     * title views from the row layout.
     */
    public static class HomeTopItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_viewPager)
        public CycleViewPager homeViewPager;

        @BindView(R.id.circleIndiator)
        public CircleIndicator circleIndiator;

        @BindView(R.id.rl_top_ad)
        public QfRelativeLayout rl_topad;

        @BindView(R.id.ll_top_ad_title)
        public LinearLayout ll_top_ad_title;
        @BindView(R.id.tv_ad_title)
        public TextView tv_ad_title;


        public HomeTopItemViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the grid row (view type 999). It carries the entrance slots, the image title, the
     * hot-item ticker, the three site blocks and the weather area.
     */
    public static class GridViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdv_image_title)
        public SimpleDraweeView sdv_image_title;

        @BindView(R.id.tv_content)
        public AutoTextView tv_content;

        @BindView(R.id.gridOne)
        public LinearLayout gridOne;

        @BindView(R.id.gridTwo)
        public LinearLayout gridTwo;

        @BindView(R.id.gridHolder)
        public LinearLayout gridHolder;

        @BindView(R.id.llWeather)
        public LinearLayout llWeather;

        @BindView(R.id.imvWeather)
        public ImageView imvWeather;

        @BindView(R.id.tvWeather)
        public TextView tvWeather;

        @BindView(R.id.spaceGrid)
        public Space spaceGrid;

        @BindView(R.id.ll_site)
        public LinearLayout ll_site;

        @BindView(R.id.ll_site_first)
        public LinearLayout ll_site_first;

        @BindView(R.id.ll_site_second)
        public LinearLayout ll_site_second;

        @BindView(R.id.ll_site_third)
        public LinearLayout ll_site_third;

        @BindView(R.id.view_site_weather_divider)
        public View dividerWeather;

        @BindView(R.id.view_site_indicator_divider)
        public View dividerSite;

        @BindView(R.id.tv_first_site_title)
        public TextView tv_first_site_title;

        @BindView(R.id.tv_first_site_content)
        public TextView tv_first_site_content;

        @BindView(R.id.tv_second_site_title)
        public TextView tv_second_site_title;

        @BindView(R.id.tv_second_site_content)
        public TextView tv_second_site_content;

        @BindView(R.id.tv_third_site_title)
        public TextView tv_third_site_title;

        @BindView(R.id.tv_third_site_content)
        public TextView tv_third_site_content;

        @BindView(R.id.linHot)
        public LinearLayout linHot;

        public List<SimpleDraweeView> iconViews;
        public List<LinearLayout> itemLayouts;
        public List<TextView> nameViews;


        public GridViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);

            iconViews = new ArrayList<>();
            itemLayouts = new ArrayList<>();
            nameViews = new ArrayList<>();

            // Ten entrance slots in a fixed order. Index i in iconViews and nameViews belongs to
            // itemLayouts index i, which is how the bind writes an icon, a name and a listener
            // under the same index. The four-per-row mode hides slots 4 and 9.
            itemLayouts.add((LinearLayout) view.findViewById(R.id.item_0));
            itemLayouts.add((LinearLayout) view.findViewById(R.id.item_1));
            itemLayouts.add((LinearLayout) view.findViewById(R.id.item_2));
            itemLayouts.add((LinearLayout) view.findViewById(R.id.item_3));
            itemLayouts.add((LinearLayout) view.findViewById(R.id.item_4));
            itemLayouts.add((LinearLayout) view.findViewById(R.id.item_5));
            itemLayouts.add((LinearLayout) view.findViewById(R.id.item_6));
            itemLayouts.add((LinearLayout) view.findViewById(R.id.item_7));
            itemLayouts.add((LinearLayout) view.findViewById(R.id.item_8));
            itemLayouts.add((LinearLayout) view.findViewById(R.id.item_9));

            // Each slot is searched for its own sdv_icon and tv_name, so those ids repeat inside
            // every slot layout.
            for (LinearLayout linearLayout : itemLayouts) {
                iconViews.add((SimpleDraweeView) linearLayout.findViewById(R.id.sdv_icon));
                nameViews.add((TextView) linearLayout.findViewById(R.id.tv_name));
            }
        }
    }

    /**
     * Footer holder with a spinner, a no-more text and a retry text; onBindViewHolder picks which
     * of them to show from loadState.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView  noMoreText;
        public TextView retryText;

        public FooterViewHolder(View view) {
            super(view);
            noMoreText = (TextView) view.findViewById(R.id.tv_footer_nomore);
            retryText = (TextView) view.findViewById(R.id.tv_footer_again);
            progressBar = (ProgressBar) view.findViewById(R.id.pro_footer);
            LinearLayout llFooter = (LinearLayout) view.findViewById(R.id.ll_footer);
        }
    }

    /**
     * Adds up the footer, the carousel, the grid row and the info items, and as a side effect
     * refreshes hasTopAd, hasEntrance and hasHot. Example: 3 ads, no entrances but a weather
     * object, and 10 info items give 1 + 1 + 1 + 10 = 13 rows, with the footer at position 12.
     */
    @Override
    public int getItemCount() {
        // Starts at 1 for the footer, which is present even when every list is empty, so an empty
        // adapter still shows one row.
        int count = 1;
        if (topAdList != null && topAdList.size() != 0) {
            // 有顶部广告
            hasTopAd = 1;
            count += 1;
        } else {
            hasTopAd = 0;
        }

                // The grid row is shown when there are entrances, or when site indexes, weather or
                // hot items exist without entrances, because they are drawn inside the same grid
                // row.
                if (entranceList != null && entranceList.size() > 0) {
                    count += 1;
                    hasEntrance = 1;
                } else {
                    if ((null == siteIndexList||siteIndexList.size() == 0) && null == weather && (hotList == null || hotList.size() == 0))
                    {
                        hasEntrance = 0;
                    } else {
                        count += 1;
                        hasEntrance = 1;
                    }

                }

                // Each info item takes one row after the header rows. A null or empty infoFlowList
                // adds nothing.
                if (infoFlowList != null && infoFlowList.size() != 0) {
                    count += infoFlowList.size();
                }

        // hot items alone already set hasEntrance to 1 above; here they also set hasHot.
        if (hotList != null && hotList.size() > 0)
        {
            hasHot = 1;
        }
        else
        {
            hasHot = 0;
        }

        return count;

    }

    /**
     * Calls getItemCount first, which refreshes the offset flags before they are read. It then
     * maps the last position to 1000 (footer), position 0 to 998 when ads exist, the grid row to
     * 999, and any other position to the info item's show_mode.
     */
    @Override
    public int getItemViewType(int position) {
        // The footer check runs first, so the last position is the footer even when it is also
        // position 0, as with no ads, no grid and no info items.
        if (position + 1 == getItemCount()) {
            return 1000; //Footer视图类型
        }

                // When ads exist, position 0 is the carousel and the grid row moves to position 1,
                // as checked below.
                if (position == 0 && 1 == hasTopAd) {
                    return 998; //最上面的轮播图
                }

                if (position == 0 && 1 == hasEntrance) {
                    return 999; //九宫格
                }

                if (position == 1 && 1 == hasEntrance && 1 == hasTopAd) {
                    return 999; //九宫格
                }

                if (position == 0 && 1 == hasHot) {
                    return 999; //九宫格（热点）
                }

                // The info index is the position minus the header rows. Example: with the carousel
                // and the grid both shown, position 5 reads infoFlowList index 3.
                int viewType = infoFlowList.get(position - hasTopAd - hasEntrance).getShow_mode();
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;

            // 设置加载状态
            switch (loadState) {
                case 1: // 正在加载中
                    footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                    footerViewHolder.retryText.setVisibility(View.GONE);
                    footerViewHolder.noMoreText.setVisibility(View.GONE);
                    break;
                case 2: // 加载完成(无更多内容)
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.retryText.setVisibility(View.GONE);
                    footerViewHolder.noMoreText.setVisibility(View.VISIBLE);
                    break;
                case 3: // 加载失败
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.retryText.setVisibility(View.VISIBLE);
                    footerViewHolder.noMoreText.setVisibility(View.GONE);
                    break;
            }

            // 设置footer的点击
            footerViewHolder.retryText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(retryListener != null){
                        retryListener.onRetry();
                    }
                }
            });
        }else if (holder instanceof HomeTopItemViewHolder)
        {
            final HomeTopItemViewHolder homeTopItemViewHolder = (HomeTopItemViewHolder) holder;
            if (topAdList != null && topAdList.size() != 0) {
                homeTopItemViewHolder.rl_topad.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, topAdHeight));
                homeTopItemViewHolder.rl_topad.setVisibility(View.VISIBLE);

                homeTopItemViewHolder.ll_top_ad_title.setVisibility(View.VISIBLE);
                homeTopItemViewHolder.tv_ad_title.setVisibility(View.VISIBLE);
                // The title starts from the first ad; onPageSelected replaces it as pages change.
                String str_desc = topAdList.get(0).getName();
                if (StringUtils.isEmpty(str_desc)) {
                    str_desc = "";
                }

                homeTopItemViewHolder.tv_ad_title.setText(str_desc);
                // Drops any pending 1001 message before the pager is reset, so a delayed message
                // queued for the old pages is not delivered after the rebind.
                if (handler.hasMessages(1001)) {
                    handler.removeMessages(1001);
                }

                // Ads are cleared and re-added from topAdList on each bind, so the pager adapter
                // mirrors the current list.
                adPagerAdapter.clearAds();
                adPagerAdapter.addAds(topAdList);
                homeTopItemViewHolder.homeViewPager.setAdapter(adPagerAdapter);

                // Pager type 1 is used only with two or more ads. A single ad gets type 0, and
                // below it also gets no indicator and no 1002 message.
                if (topAdList.size() > 1) {
                    homeTopItemViewHolder.homeViewPager.setPagerType(1);
                } else {
                    homeTopItemViewHolder.homeViewPager.setPagerType(0);
                }

                if (topAdList.size() > 1) {
                    homeTopItemViewHolder.circleIndiator.setVisibility(View.VISIBLE);
                    homeTopItemViewHolder.circleIndiator.setViewPager1(homeTopItemViewHolder.homeViewPager);
                    // Message 1002, with the pager as obj, is sent at once and only when there are
                    // at least two ads.
                    Message message = new Message();
                    message.what = 1002;
                    message.obj = homeTopItemViewHolder.homeViewPager;
                    handler.sendMessage(message);
                } else {
                    homeTopItemViewHolder.circleIndiator.setVisibility(View.GONE);
                }

                // The shared listener is removed from this view before it is added again, so
                // rebinding the same view does not register it twice.
                if (attachListener != null) {
                    homeTopItemViewHolder.itemView.removeOnAttachStateChangeListener(attachListener);
                } else {
                    // The listener is built around the pager of the first holder it is made for.
                    attachListener = new PagerAttachListener(homeTopItemViewHolder.homeViewPager);
                }
                homeTopItemViewHolder.itemView.addOnAttachStateChangeListener(attachListener);

                homeTopItemViewHolder.homeViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageSelected(int arg0) {
                        // Pages map to ads with an offset of one, so page p shows topAdList[p - 1]
                        // for p from 1 to size. With 3 ads, page 1 gives ad 0 and page 3 gives ad
                        // 2, while pages 0 and 4 leave the title as it was.
                        if (arg0 < topAdList.size() + 1 && arg0 > 0) {

                            String title = topAdList.get(arg0 - 1).getName();
                            if (StringUtils.isBlank(title)) {
                                title = "";
                            }
                            homeTopItemViewHolder.tv_ad_title.setText(title);
                        }

                        // Each page change replaces the pending 1001 message with a new one due in
                        // 5000 ms, so this path keeps at most one queued at a time.
                        if (handler.hasMessages(1001)) {
                            handler.removeMessages(1001);
                        }
                        Message message = new Message();
                        message.what = 1001;
                        message.obj = homeTopItemViewHolder.homeViewPager;
                        handler.sendMessageDelayed(message, 5000);

                    }

                    @Override
                    public void onPageScrolled(int arg0, float arg1, int arg2) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int arg0) {

                    }
                });

            } else {

                // With no ads the row and its title are hidden, and the pager adapter, when one
                // exists, is emptied.
                homeTopItemViewHolder.rl_topad.setVisibility(View.GONE);
                homeTopItemViewHolder.ll_top_ad_title.setVisibility(View.GONE);
                homeTopItemViewHolder.tv_ad_title.setVisibility(View.GONE);
                if (adPagerAdapter != null) {

                    adPagerAdapter.clearAds();

                }
            }
        }
        else if (holder instanceof GridViewHolder) {
            final GridViewHolder gridViewHolder = (GridViewHolder) holder;

            // 如果没有入口
            if (entranceList == null || entranceList.size() <= 0) {
                gridViewHolder.gridOne.setVisibility(View.GONE);
                gridViewHolder.gridTwo.setVisibility(View.GONE);
                gridViewHolder.spaceGrid.setVisibility(View.GONE);
            } else {
                gridViewHolder.gridOne.setVisibility(View.VISIBLE);
                gridViewHolder.gridTwo.setVisibility(View.VISIBLE);
                gridViewHolder.spaceGrid.setVisibility(View.VISIBLE);
            }
            // 如果只有一行，gridTwo隐藏
            if (entranceList != null && entranceList.size() > gridMode) {
                gridViewHolder.gridTwo.setVisibility(View.VISIBLE);
            } else {
                gridViewHolder.gridTwo.setVisibility(View.GONE);
            }
            // 菜单项赋值
            for (int i = 0; i < gridViewHolder.itemLayouts.size(); i++) {
                // 如果菜单入口存在
                if (entranceList != null && i < entranceList.size()) {
                    if (gridMode == 5) {
                        final HomeMainEntity.HomeDataEntity.EntranceEntity entranceEntity = entranceList.get(i);
                        ImageLoader.load(gridViewHolder.iconViews.get(i), entranceList.get(i).getIcon());
                        gridViewHolder.nameViews.get(i).setText(entranceEntity.getName());
                        // The listener carries the entry index i, not the slot index, as the
                        // position that submitAction reports.
                        gridViewHolder.itemLayouts.get(i).setOnClickListener(new EntranceClickListener(entranceEntity.getType(), entranceEntity.getId(), entranceEntity.getRecord_id(), entranceEntity.getUrl(), entranceEntity.getName(), entranceEntity.getIs_need_login(), i, entranceEntity.getIs_skip(), entranceEntity.getDirect_url()));
                        gridViewHolder.itemLayouts.get(i).setVisibility(View.VISIBLE);
                    } else if (gridMode == 4) {
                        if (i < 4) {
                            final HomeMainEntity.HomeDataEntity.EntranceEntity entranceEntity = entranceList.get(i);
                            ImageLoader.load(gridViewHolder.iconViews.get(i), entranceList.get(i).getIcon());
                            gridViewHolder.nameViews.get(i).setText(entranceEntity.getName());
                            gridViewHolder.itemLayouts.get(i).setOnClickListener(new EntranceClickListener(entranceEntity.getType(), entranceEntity.getId(), entranceEntity.getRecord_id(), entranceEntity.getUrl(), entranceEntity.getName(), entranceEntity.getIs_need_login(), i, entranceEntity.getIs_skip(), entranceEntity.getDirect_url()));
                            gridViewHolder.itemLayouts.get(i).setVisibility(View.VISIBLE);
                        } else if (i < 9) {
                            final HomeMainEntity.HomeDataEntity.EntranceEntity entranceEntity = entranceList.get(i);
                            ImageLoader.load(gridViewHolder.iconViews.get(i + 1), entranceList.get(i).getIcon());
                            gridViewHolder.nameViews.get(i + 1).setText(entranceEntity.getName());
                            gridViewHolder.itemLayouts.get(i + 1).setOnClickListener(new EntranceClickListener(entranceEntity.getType(), entranceEntity.getId(), entranceEntity.getRecord_id(), entranceEntity.getUrl(), entranceEntity.getName(), entranceEntity.getIs_need_login(), i, entranceEntity.getIs_skip(), entranceEntity.getDirect_url()));
                            gridViewHolder.itemLayouts.get(i + 1).setVisibility(View.VISIBLE);
                        }
                    } else if (gridMode == 5) {
                        gridViewHolder.itemLayouts.get(i).setVisibility(View.INVISIBLE);
                    } else if (gridMode == 4) {
                        if (i < 4) {
                            gridViewHolder.itemLayouts.get(i).setVisibility(View.INVISIBLE);
                        } else if (i < 9) {
                            gridViewHolder.itemLayouts.get(i + 1).setVisibility(View.INVISIBLE);
                        }
                    }
                }
                // 没有对应入口的菜单项隐藏
                else if (gridMode == 5) {
                    gridViewHolder.itemLayouts.get(i).setVisibility(View.INVISIBLE);
                } else if (gridMode == 4) {
                    if (i < 4) {
                        gridViewHolder.itemLayouts.get(i).setVisibility(View.INVISIBLE);
                    } else if (i < 9) {
                        gridViewHolder.itemLayouts.get(i + 1).setVisibility(View.INVISIBLE);
                    }
                }
                // 每行4个时，隐藏每行的第5个菜单
                if (gridMode == 4) {
                    gridViewHolder.itemLayouts.get(4).setVisibility(View.GONE);
                    gridViewHolder.itemLayouts.get(9).setVisibility(View.GONE);
                } else {
                    gridViewHolder.itemLayouts.get(4).setVisibility(View.VISIBLE);
                    gridViewHolder.itemLayouts.get(9).setVisibility(View.VISIBLE);
                }
            }

            // The image title is set only when topAd exists. Its click listener reads topAd again
            // at tap time and does nothing when topAd is null.
            if (topAd != null)
            {
                gridViewHolder.sdv_image_title.setImageURI(topAd.getImg());
            }

            if (hotList != null && hotList.size() > 0)
            {
                gridViewHolder.linHot.setVisibility(View.VISIBLE);
            }
            else {
                gridViewHolder.linHot.setVisibility(View.GONE);
            }

            gridViewHolder.sdv_image_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (topAd == null || isClickTooFast()) {
                        return;
                    }
                    // The jump's result is ignored here, unlike in InfoFlowClickListener, where it
                    // decides whether the item is marked as viewed.
                    ActivityRouter.jump(context,topAd.getType(),topAd.getTo_id()+"",topAd.getName(),topAd.getUrl(),topAd.getIs_need_login(),topAd.getIs_skip(),topAd.getDirect_url());
                }
            });
            // Hot item views are rebuilt from hotList on every bind and handed to the scrolling
            // text view. A null hotList gives no hot item views.
            hotViews.clear();
            // Each hot item gets its own inflated row. The click listener captures that item's
            // entity, so a tap routes to the item the row was built from.
            for(int i=0;hotList != null && i<hotList.size();i++)
            {
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_view,null);
                TextView tv_title1 = linearLayout.findViewById(R.id.tv_title1);
                final HomeMainEntity.HomeDataEntity.TopAdEntity adEntity =hotList.get(i);
                tv_title1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isClickTooFast()) {
                            return;
                        }
                        ActivityRouter.jump(context,adEntity.getType(), adEntity.getTo_id()+"", adEntity.getName(), adEntity.getUrl(), adEntity.getIs_need_login(), adEntity.getIs_skip(), adEntity.getDirect_url());
                    }
                });
                tv_title1.setText(hotList.get(i).getName());
                hotViews.add(linearLayout);

            }
            gridViewHolder.tv_content.setViews(hotViews);


            // 如果三个===站点指标===选项存在,则显示站点指标,反之天气也不存在则隐藏。
            if (siteIndexList != null && siteIndexList.size() == 3) {
                gridViewHolder.ll_site.setVisibility(View.VISIBLE);
                gridViewHolder.dividerSite.setVisibility(View.VISIBLE);
                gridViewHolder.dividerWeather.setVisibility(View.VISIBLE);

                gridViewHolder.tv_first_site_title.setText(siteIndexList.get(0).getName() + "");
                gridViewHolder.tv_first_site_content.setText(siteIndexList.get(0).getDesc() + "");

                gridViewHolder.tv_second_site_title.setText(siteIndexList.get(1).getName() + "");
                gridViewHolder.tv_second_site_content.setText(siteIndexList.get(1).getDesc() + "");

                gridViewHolder.tv_third_site_title.setText(siteIndexList.get(2).getName() + "");
                gridViewHolder.tv_third_site_content.setText(siteIndexList.get(2).getDesc() + "");

                gridViewHolder.ll_site_first.setOnClickListener(new SiteClickListener());
                gridViewHolder.ll_site_second.setOnClickListener(new SiteClickListener());
                gridViewHolder.ll_site_third.setOnClickListener(new SiteClickListener());
            } else {
                // Without site indexes, the site divider still shows when the weather has text or
                // when entrances exist, and it hides only when neither is present.
                if (null==weather || StringUtils.isEmpty(weather.getWeather())) {
                    if (entranceList==null || entranceList.size()<=0) {
                        gridViewHolder.dividerSite.setVisibility(View.GONE);
                    } else {
                        gridViewHolder.dividerSite.setVisibility(View.VISIBLE);
                    }
                } else {
                    gridViewHolder.dividerSite.setVisibility(View.VISIBLE);
                }
                gridViewHolder.dividerWeather.setVisibility(View.GONE);
                gridViewHolder.ll_site.setVisibility(View.GONE);
            }

            // 如果天气存在显示天气
            if (1 == weatherEnabled && null != weather) {
                gridViewHolder.llWeather.setVisibility(View.VISIBLE);
                // spaceGrid is hidden while weather shows, which overrides the visibility set from
                // the entrance check above.
                gridViewHolder.spaceGrid.setVisibility(View.GONE);

                // A weather_type of 0 shows the loading text and leaves the icon as it was.
                if (weather.getWeather_type() == 0) {
                    gridViewHolder.tvWeather.setText("获取天气中…");
                } else {
                    gridViewHolder.tvWeather.setText(weather.getWeather());
                    // An empty weather code falls back to ic_weather_02; otherwise WeatherUtils
                    // maps the code to a drawable.
                    if (StringUtils.isEmpty(weather.getWeather_code())) {
                        gridViewHolder.imvWeather.setImageResource(R.mipmap.ic_weather_02);
                    } else {
                        gridViewHolder.imvWeather.setImageResource(WeatherUtils.getWeatherIcon(weather.getWeather_code()));
                    }
                }

                // 点击后进入天气详情页
                gridViewHolder.llWeather.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the adapter's weather field at tap time. Type -1 opens the city
                        // search with LOCATION_FAIL set to -1, and any other type opens the detail
                        // page for the city name.
                        if (weather.getWeather_type() == -1) {
                            //进入城市搜索界面
                            Intent intent2 = new Intent(context, SearchCityActivity.class);
                            intent2.putExtra("LOCATION_FAIL", -1);
                            context.startActivity(intent2);
                        } else {
                            Intent intent = new Intent(context, WeatherDetailActivity.class);
                            intent.putExtra("city_name", weather.getCity_name());
                            context.startActivity(intent);
                        }
                    }
                });
            } else {
                gridViewHolder.llWeather.setVisibility(View.GONE);
            }
        } else {
            int viewType = this.getItemViewType(position);
            final InfoFlowEntity entity = infoFlowList.get(position - hasTopAd - hasEntrance);
            // An item counts as viewed when its uqid is in clickedUqids, which is filled by
            // successful taps.
            boolean isViewed = clickedUqids.contains(entity.getUqid());
            // The divider shows for the last item or when the next item's show_mode is not 8.
            // Example: at info index 2, when index 3 is in mode 8, there is no divider. At the
            // final index the next item is never read.
            boolean isShowDivider = position - hasTopAd - hasEntrance >= infoFlowList.size() - 1 ||
                    infoFlowList.get(position - hasTopAd - hasEntrance + 1).getShow_mode() != 8;
            BaseInfoFlowViewHolder infoFlowViewHolder = (BaseInfoFlowViewHolder) holder;
            // The listener gets the adapter position, and InfoFlowClickListener turns it back into
            // an info index with the same offsets.
            infoFlowViewHolder.getClickView().setOnClickListener(new InfoFlowClickListener(entity, position));
            infoFlowViewHolder.bind(context, viewType, isViewed, entity, position - hasTopAd - hasEntrance, isShowDivider);
        }
    }

    /**
     * Handles a tap on an info item. It routes through ActivityRouter and, when the jump reports
     * success, marks the item as viewed and rebinds its row.
     */
    public class InfoFlowClickListener implements View.OnClickListener {
        public InfoFlowEntity entity;
        public int position = -1;

        public InfoFlowClickListener(InfoFlowEntity entity, int position) {
            this.entity = entity;
            this.position = position;
        }

        @Override
        public void onClick(View v) {

            if (isClickTooFast()){
                return;
            }

            int type = entity.getTo_type();
            // Everything inside runs only when ActivityRouter.jump returns true. A failed jump
            // leaves the item unmarked and sends no event.
            if (ActivityRouter.jump(context, type, entity.getTo_id(), entity.getTitle(), entity.getTo_url() + "", position, entity.getIs_skip(),entity.getDirect_url())) {
                // Items with a nonzero advert_id also report a 4_2 event carrying their uqid.
                if (entity.getAdvert_id() != 0) {
                    EventTracker.track(context, 0, "4_2",
                            String.valueOf(entity.getUqid()));
                }

                // The uqid is read again from infoFlowList through the stored position and the
                // current offsets, so it reflects the list as it is at tap time.
                int currentUqid = infoFlowList.get(position - hasTopAd - hasEntrance).getUqid();
                clickedUqids.add(currentUqid);
                // Rebinding this row makes onBindViewHolder find the uqid in clickedUqids and pass
                // isViewed as true.
                notifyItemChanged(position);
            }
        }

    }


    /**
     * Holds one entrance's routing data, captured at bind time. position is the entry's index in
     * entranceList.
     */
    public class EntranceClickListener implements View.OnClickListener {
        public int type;
        public String id;
        public String url;
        public String name;
        public int is_need_login;
        public int position;
        public String recordId;
        public int isSkip;
        public String directUrl;

        public EntranceClickListener(int type, String id, String recordId, String url, String name,
                                     int is_need_login, int position, int isSkip, String directUrl) {
            this.type = type;
            this.id = id;
            this.recordId = recordId;
            this.url = url;
            this.name = name;
            this.is_need_login = is_need_login;
            this.position = position;
            this.isSkip = isSkip;
            this.directUrl = directUrl;
        }

        @Override
        public void onClick(View v) {

            if (isClickTooFast()){
                return;
            }

            // The record is sent before the jump, whether or not the jump succeeds.
            submitAction(recordId, url, position);

            ActivityRouter.jump(context, type, id, name, url, is_need_login, isSkip, directUrl);
        }
    }


    /**
     * One class serves all three site blocks and tells them apart by the tapped view's id.
     */
    public class SiteClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            if (isClickTooFast()){
                return;
            }

            // The first, second and third blocks give indexes 0, 1 and 2; any other id leaves -1
            // and the tap is dropped below.
            int position = -1;
            switch (v.getId()) {
                case R.id.ll_site_first:
                    position = 0;
                    break;
                case R.id.ll_site_second:
                    position = 1;
                    break;
                case R.id.ll_site_third:
                    position = 2;
                    break;
            }

            if (position < 0) return;

            HomeMainEntity.HomeDataEntity.SiteIndexEntity entity = siteIndexList.get(position);
            int type = entity.getType();
            String url = entity.getUrl();
            // The empty url is replaced for the jump only; submitAction still gets the entity's
            // original url.
            if (StringUtils.isEmpty(url)) {
                url = "";
            }
            // 提交行为记录
            submitAction(entity.getRecord_id(), entity.getUrl(), position);

            ActivityRouter.jump(context, type, entity.getId() + "", entity.getName() + "", url, entity.getIs_need_login(), entity.getIs_skip(), entity.getDirect_url());
        }
    }

    /**
     * Maps view types to layouts. Info show_modes 0, 1, 4, 8, 9 and 10 get their own layouts, 998,
     * 999 and 1000 give the carousel, grid and footer holders, and any other value gets the
     * default info layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        BaseInfoFlowViewHolder holder = null;
        View view;

        // Info flow types map to layouts here. A show_mode value not listed falls back to the
        // default layout.
        if (viewType == 0) {
            view = inflater.inflate(R.layout.item_info_flow_mode_default, parent, false);
            holder = new BaseInfoFlowViewHolder(view);
        } else if (viewType == 1) {
            view = inflater.inflate(R.layout.item_info_flow_mode_simple, parent, false);
            holder = new BaseInfoFlowViewHolder(view);
        } else if (viewType == 4) {
            view = inflater.inflate(R.layout.item_info_flow_mode_multi, parent, false);
            holder = new BaseInfoFlowViewHolder(view);
        } else if (viewType == 10) {
            view = inflater.inflate(R.layout.item_info_flow_mode_banner, parent, false);
            holder = new BaseInfoFlowViewHolder(view);

        } else if (viewType == 8) {
            view = inflater.inflate(R.layout.item_info_flow_mode_subject_head, parent, false);
            holder = new BaseInfoFlowViewHolder(view);
        } else if (viewType == 9) {
            view = inflater.inflate(R.layout.item_info_flow_mode_subject_foot, parent, false);
            holder = new BaseInfoFlowViewHolder(view);
        }  else if (viewType == 998) {
           //最上面的轮播图
            view = inflater.inflate(R.layout.item_home_top, parent, false);
            return new HomeTopItemViewHolder(view);
        }else if (viewType == 999) {
            //九宫格
            view = inflater.inflate(R.layout.item_home_grid, parent, false);
            return new GridViewHolder(view);
        } else if (viewType == 1000) {
            view = inflater.inflate(R.layout.item_footer, parent, false);
            return new FooterViewHolder(view);
        }
        // Reached for info modes and for unknown types. An unknown type still has a null holder at
        // this point, so it gets the default layout here.
        if (holder == null) {
            view = inflater.inflate(R.layout.item_info_flow_mode_default, parent, false);
            holder = new BaseInfoFlowViewHolder(view);
        }
        viewHolder = holder;
        return viewHolder;
    }

    /**
     * 提交行为记录
     * @param recordId 行为记录的id
     * @param url 菜单链接
     * @param position 点击的位置
     */
    public final void submitAction(String recordId, String url, int position) {
        // The requester is made once and reused. The report request carries recordId, and the
        // callback overrides pass straight through to ResultCallback's own methods.
        if (requester == null) {
            requester = new ApiRequest<>();
        }

        requester.report(recordId, new ResultCallback<BaseResultEntity>() {
            @Override
            public void onSuccess(BaseResultEntity entity) {
                super.onSuccess(entity);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }
        });
    }


    /**
     * 判断是否为快速点击
     */
    public boolean isClickTooFast() {
        // lastClickTime is updated on every call, including rejected ones, so steady tapping stays
        // blocked. Taps at 0, 800 and 1600 ms give gaps of 800 ms, so both later taps are
        // rejected. A gap of exactly 1000 ms is rejected and 1001 ms passes.
        long now = System.currentTimeMillis();
        long duration = now - lastClickTime;
        lastClickTime = now;
        boolean result = duration <= 1000;
        return result;
    }

    /**
     * 撤销行为记录
     * @param recordId 行为记录的id
     * @param url 菜单链接
     * @param position 点击的位置
     */
    public final void revokeAction(String recordId, String url, int position) {
        // Uses the same lazily made requester as submitAction and sends recordId to revoke.
        if (requester == null) {
            requester = new ApiRequest<>();
        }
        requester.revoke(recordId, new ResultCallback<BaseResultEntity>() {
            @Override
            public void onSuccess(BaseResultEntity entity) {
                super.onSuccess(entity);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }
        });
    }


    /**
     * Keeps the carousel page across the row leaving and rejoining the window, through the
     * adapter's savedPosition.
     */
    public class PagerAttachListener implements View.OnAttachStateChangeListener {

        public ViewPager pager;

        public PagerAttachListener(ViewPager viewPager) {
            pager = viewPager;
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            // Restores the saved page. savedPosition starts at 0, so the first attach shows page
            // 0.
            pager.setCurrentItem(savedPosition);
        }


        @Override
        public void onViewDetachedFromWindow(View v) {
            // When paused is set, this detach resets the page to 0 and clears the flag, so only
            // one detach is affected. Otherwise the current page is saved.
            if (paused) {
                savedPosition = 0;
                paused = false;
            } else {
                savedPosition = pager.getCurrentItem();
            }
        }
    }

}
