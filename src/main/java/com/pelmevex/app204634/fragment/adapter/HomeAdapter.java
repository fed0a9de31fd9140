/*
 * Drives a RecyclerView home screen with these rows in order: an optional top ad carousel, an
 * optional grid row, one row per homeList entry, and a footer row that is always last. The grid
 * row combines entrance cells, a hot-ad ticker, three site entries and a weather block.
 * getItemCount recomputes the topAdRow, gridRow and hasHot flags. getItemViewType calls
 * getItemCount first, then maps each position to a type code; onCreateViewHolder inflates the
 * layout for that code and onBindViewHolder fills it. onBindViewHolder turns a position into a
 * homeList index by subtracting the two row flags. All click listeners share one isDoubleClick
 * timestamp, report entrance and site taps through one lazily created ApiRequest, and pass
 * navigation to ActivityRouter; opening a list item also stores its id in readIds and rebinds that
 * row.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.weather.SearchCityActivity;
import com.pelmevex.app204634.activity.weather.WeatherDetailActivity;
import com.pelmevex.app204634.entity.BaseResultEntity;
import com.pelmevex.app204634.entity.home.HomeEntity;
import com.pelmevex.app204634.entity.weather.HomeWeatherEntity;
import com.pelmevex.app204634.wedgit.AutoTextView;
import com.pelmevex.app204634.wedgit.CircleIndicator;
import com.pelmevex.app204634.wedgit.CycleViewPager;
import com.pelmevex.app204634.wedgit.QfRelativeLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import com.pelmevex.app204634.api.ApiRequest;
import com.pelmevex.app204634.entity.ResultCallback;
import com.cyrofen.base.router.ActivityRouter;
import com.cyrofen.base.util.EventTracker;
import com.miterix.imageloader.ImageLoader;
import com.miterix.utilslibrary.StringUtils;
import com.cyrofen.base.util.TagTextUtils;
import com.pelmevex.app204634.wedgit.WeatherView.WeatherUtils;
import okhttp3.Request;
import com.cyrofen.base.util.GifUtils;
import com.miterix.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * All screen data sits in public fields that the owner assigns directly. Nothing in this class
 * copies or validates them, so every bind and every click reads whatever the fields hold at that
 * moment.
 */
public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate ticker lines, resolve colors, start the weather activities and route taps,
     * so it must be set before the first bind or click.
     */
    public Context context;
    /**
     * Selects the entrance grid mode. With 5, entrance i fills cell i. With 4, the fifth cell of
     * each row is skipped. Any other value fills no cell. It is also the count that entrances must
     * exceed before the second grid row shows.
     */
    public int gridColumns;
    /**
     * Feed entries. Adapter position p maps to index p - topAdRow - gridRow, both here and in
     * ItemClickListener.
     */
    public List<HomeEntity.HomeDataEntity.HomeListEntity> homeList;

    /**
     * A non-empty list makes getItemCount add the carousel row at position 0. The name of its
     * first entry is the caption shown before any page change.
     */
    public List<HomeEntity.HomeDataEntity.TopAdEntity> topAds;
    /**
     * Rewritten on every getItemCount call. getItemViewType, onBindViewHolder and
     * ItemClickListener all read it to shift positions past the carousel row.
     */
    public int topAdRow;//只有0和1
    /**
     * Set to 1 by getItemCount when entrances, siteIndexes, weather or a non-empty hotAds is
     * present; otherwise 0. Every list index is shifted by it.
     */
    public int gridRow;//只有0和1
    /**
     * 1 shows the progress bar, 2 the no-more text and 3 the retry text. Any other value leaves
     * the three footer views as the last bind left them.
     */
    public int footerState;

    /**
     * Inflates every row layout in onCreateViewHolder, so it must be assigned before the first
     * layout pass.
     */
    public LayoutInflater inflater;
    /**
     * Reused as the carousel pager's adapter each time the top row is bound; clearAds is called on
     * it before setAdapter.
     */
    public HomeAdPagerAdapter adPagerAdapter;
    /**
     * Set by getItemCount from hotAds and checked by getItemViewType only for position 0.
     */
    public int hasHot;//只有0和1

    /**
     * Receives the carousel messages. Each bind with several ads posts what 1002 immediately. Each
     * page selection posts what 1001 with a 5000 ms delay. Both messages carry the pager as obj.
     */
    public Handler handler;

    /**
     * Ids of entries the user opened; a list row whose id is in here gets the grey title color.
     * ItemClickListener adds ids without checking, so one id can appear more than once, and
     * contains still matches it.
     */
    public List<Integer> readIds;
    /**
     * Created on the first reportAction or revokeAction call and shared by both afterwards.
     */
    public ApiRequest<BaseResultEntity> request;

    /**
     * Created on the first bind of the top row around that bind's pager; later binds reuse the
     * same instance.
     */
    public PagerAttachListener pagerAttachListener;
    /**
     * Carousel page stored when the top row detaches from the window and restored when it attaches
     * again; starts at 0.
     */
    public int currentPage;
    /**
     * When this is true at detach, the stored page becomes 0 instead of the pager's current item,
     * and the flag clears so that later detaches store the real page again.
     */
    public boolean resetPager;
    /**
     * Invoked from the footer's retry text. While it is null, a tap on retry does nothing.
     */
    public RetryListener retryListener;
    /**
     * A non-null value alone is enough to create the grid row. With weatherStyle 1 it also fills
     * the weather block, whose tap reads weather_type at that moment.
     */
    public HomeWeatherEntity weather;
    /**
     * Only the value 1 shows the weather block; any other value hides it, even when weather is
     * set.
     */
    public int weatherStyle;
    /**
     * Source for the entrance cells. A non-empty list shows the first grid row and makes
     * getItemCount add the grid row.
     */
    public List<HomeEntity.HomeDataEntity.EntranceEntity> entrances;
    /**
     * Supplies the grid row's title image and its tap target. Both are read at bind time and at
     * tap time respectively.
     */
    public HomeEntity.HomeDataEntity.TopAdEntity currentTopAd;
    /**
     * Each entry becomes one inflated ticker line. A non-empty list also shows linHot, sets hasHot
     * and guarantees a grid row.
     */
    public List<HomeEntity.HomeDataEntity.TopAdEntity> hotAds;
    /**
     * Rebuilt from hotAds on every grid bind, then handed to tv_content as a whole.
     */
    public List<View> hotViews;

    /**
     * Static, so every adapter instance shares one value. It is applied as the carousel container
     * height with a match-parent width.
     */
    public static int topAdHeight;
    /**
     * The site block appears only when this list has exactly three entries. SiteClickListener
     * indexes 0 to 2 into it at tap time.
     */
    public List<HomeEntity.HomeDataEntity.SiteIndexEntity> siteIndexes;

    /**
     * Time of the last isDoubleClick call, shared by every click listener in this adapter. Its
     * initial 0 lets the first tap through.
     */
    public long lastClickTime;

    /**
     * Keeps the carousel's page when RecyclerView detaches and reattaches the top row. It stores
     * the page in the adapter's currentPage and honors its resetPager flag.
     */
    public class PagerAttachListener implements View.OnAttachStateChangeListener {

        /**
         * Pager whose current item is saved on detach and set again on attach.
         */
        public ViewPager pager;

        public PagerAttachListener(ViewPager pager) {
            this.pager = pager;
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            // Restores the page saved at the last detach, or page 0 if none has been saved yet.
            pager.setCurrentItem(currentPage);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // A pending reset wins over the pager's actual position once; clearing the flag here
            // makes later detaches save the real page again.
            if (resetPager) {
                currentPage = 0;
                resetPager = false;
            } else {
                currentPage = pager.getCurrentItem();
            }
        }
    }

    /**
     * Callback for the footer's retry text; the adapter only forwards the tap and does not change
     * footerState itself.
     */
    public interface RetryListener {
        void onRetry();
    }

    /**
     * Dispatches on the holder's class rather than on a type code. The footer, carousel and grid
     * holders come first; everything else is a list entry indexed through topAdRow and gridRow. A
     * footerState change only reaches the screen when the footer position is rebound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            switch (footerState) {
                case 1://正在加载
                    footerViewHolder.retryText.setVisibility(View.GONE);
                    footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                    footerViewHolder.noMoreText.setVisibility(View.GONE);
                    break;
                case 2://没有更多数据
                    footerViewHolder.retryText.setVisibility(View.GONE);
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.noMoreText.setVisibility(View.VISIBLE);
                    break;
                case 3://错误
                    footerViewHolder.retryText.setVisibility(View.VISIBLE);
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.noMoreText.setVisibility(View.GONE);
                    break;
            }
            // A new listener is set on every bind. It reads retryListener at tap time, so a
            // listener assigned after the bind still receives the tap.
            footerViewHolder.retryText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != retryListener) {
                        retryListener.onRetry();
                    }
                }
            });
        } else if (holder instanceof HomeTopItemViewHolder) {
            final HomeTopItemViewHolder topItemViewHolder = (HomeTopItemViewHolder) holder;
            // Covers topAds being null or empty at bind time. The pager adapter's ads are cleared
            // too, so the carousel does not keep entries from an earlier list.
            if (topAds == null || topAds.size() == 0) {
                topItemViewHolder.rl_topad.setVisibility(View.GONE);
                topItemViewHolder.ll_top_ad_title.setVisibility(View.GONE);
                topItemViewHolder.tv_ad_title.setVisibility(View.GONE);
                if (adPagerAdapter != null) {
                    adPagerAdapter.clearAds();
                }
            } else {
                // -1 is MATCH_PARENT. The height comes from the static topAdHeight, so whatever
                // value it holds at bind time sizes the carousel.
                topItemViewHolder.rl_topad.setLayoutParams(new LinearLayout.LayoutParams(-1, topAdHeight));
                topItemViewHolder.rl_topad.setVisibility(View.VISIBLE);
                topItemViewHolder.ll_top_ad_title.setVisibility(View.VISIBLE);
                topItemViewHolder.tv_ad_title.setVisibility(View.VISIBLE);
                // The caption starts from the first ad; onPageSelected replaces it as pages
                // change.
                String topAdTitle = topAds.get(0).getName();
                if (StringUtils.isEmpty(topAdTitle)) {
                    topAdTitle = "";
                }
                topItemViewHolder.tv_ad_title.setText(topAdTitle);
                // Drops any 1001 message still queued from an earlier page selection before the
                // pager is set up again.
                if (handler.hasMessages(1001)) {
                    handler.removeMessages(1001);
                }
                // clearAds runs before setAdapter on every bind of this row, whatever the adapter
                // held before.
                adPagerAdapter.clearAds();
                topItemViewHolder.homeViewPager.setAdapter(adPagerAdapter);
                // More than one ad selects pager type 1; exactly one ad selects type 0.
                if (topAds.size() > 1) {
                    topItemViewHolder.homeViewPager.setPagerType(1);
                } else {
                    topItemViewHolder.homeViewPager.setPagerType(0);
                }
                // The indicator and the immediate 1002 message apply only with several ads. With a
                // single ad the indicator is hidden and no message is posted.
                if (topAds.size() > 1) {
                    topItemViewHolder.circleIndiator.setVisibility(View.VISIBLE);
                    topItemViewHolder.circleIndiator.setViewPager1(topItemViewHolder.homeViewPager);
                    Message msg = new Message();
                    msg.what = 1002;
                    msg.obj = topItemViewHolder.homeViewPager;
                    handler.sendMessage(msg);
                } else {
                    topItemViewHolder.circleIndiator.setVisibility(View.GONE);
                }
                //保存和恢复轮播位置
                if (pagerAttachListener != null) {
                    // Removing before adding keeps a single registration of the shared listener on
                    // this itemView when the same holder is bound again.
                    topItemViewHolder.itemView.removeOnAttachStateChangeListener(pagerAttachListener);
                } else {
                    // The first bind builds the listener around this bind's pager, and currentPage
                    // starts at 0.
                    pagerAttachListener = new PagerAttachListener(topItemViewHolder.homeViewPager);
                }
                topItemViewHolder.itemView.addOnAttachStateChangeListener(pagerAttachListener);

                topItemViewHolder.homeViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Pages 1 to topAds.size() map to ads 0 to size-1. For example, with 3 ads
                        // page 2 shows the name of ad 1, while pages 0 and 4 leave the caption
                        // unchanged.
                        if (position < topAds.size() + 1 && position > 0) {
                            String topAdTitle = topAds.get(position - 1).getName();
                            if (StringUtils.isBlank(topAdTitle)) {
                                topAdTitle = "";
                            }
                            topItemViewHolder.tv_ad_title.setText(topAdTitle);
                        }
                        // Every selection cancels the queued 1001 message and posts a new one 5000
                        // ms later. At most one such message is queued from this path, and its
                        // delay restarts with each page change.
                        if (handler.hasMessages(1001)) {
                            handler.removeMessages(1001);
                        }
                        Message msg = new Message();
                        msg.what = 1001;
                        msg.obj = topItemViewHolder.homeViewPager;
                        handler.sendMessageDelayed(msg, 5000);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        } else if (holder instanceof GridViewHolder) {
            GridViewHolder girHolder = (GridViewHolder) holder;

            // With no entrances, both grid rows and the spacer are hidden. The second-row check
            // below then sets gridTwo again either way, and the weather block may hide spaceGrid
            // later.
            if (null == entrances || entrances.size() <= 0) {
                girHolder.gridOne.setVisibility(View.GONE);
                girHolder.gridTwo.setVisibility(View.GONE);
                girHolder.spaceGrid.setVisibility(View.GONE);
            } else {
                girHolder.gridOne.setVisibility(View.VISIBLE);
                girHolder.gridTwo.setVisibility(View.VISIBLE);
                girHolder.spaceGrid.setVisibility(View.VISIBLE);
            }
            //第二行
            if (null != entrances && entrances.size() > gridColumns) {
                // The second row shows only when entrances outnumber gridColumns. For example, 6
                // entrances with 5 columns show it, and 5 entrances hide it.
                girHolder.gridTwo.setVisibility(View.VISIBLE);
            } else {
                girHolder.gridTwo.setVisibility(View.GONE);
            }
            // Walks all ten cells. index is the entrance index, and in five-column mode also the
            // cell index.
            for (int index = 0; index < girHolder.gridItems.size(); index++) {
                if (null != entrances && index < entrances.size()) {
                    // Five columns: entrance i fills cell i, and its listener gets i as the
                    // position.
                    if (gridColumns == 5) {
                        final HomeEntity.HomeDataEntity.EntranceEntity data = entrances.get(index);
                        ImageLoader.load(girHolder.gridIcons.get(index), entrances.get(index).getIcon());
                        girHolder.gridNames.get(index).setText(data.getName());
                        //设置点击监听
                        girHolder.gridItems.get(index).setOnClickListener(
                                new EntranceClickListener(
                                        data.getType(), data.getId(), data.getRecord_id(),
                                        data.getUrl(), data.getName(), data.getIs_need_login(),
                                        index));
                        girHolder.gridItems.get(index).setVisibility(View.VISIBLE);
                    } else if (gridColumns == 4) {
                        //第一行
                        if (index < 4) {
                            // Four columns, first row: entrances 0 to 3 fill cells 0 to 3
                            // unchanged.
                            final HomeEntity.HomeDataEntity.EntranceEntity dataOne = entrances.get(index);
                            ImageLoader.load(girHolder.gridIcons.get(index), entrances.get(index).getIcon());
                            girHolder.gridNames.get(index).setText(dataOne.getName());
                            //设置点击监听
                            girHolder.gridItems.get(index).setOnClickListener(
                                    new EntranceClickListener(
                                            dataOne.getType(), dataOne.getId(), dataOne.getRecord_id(),
                                            dataOne.getUrl(), dataOne.getName(), dataOne.getIs_need_login(),
                                            index));
                            girHolder.gridItems.get(index).setVisibility(View.VISIBLE);
                        } else if (index < 9) {
                            // Four columns, second row: entrance i goes to cell i+1 to step over
                            // cell 4. For example, entrance 4 fills cell 5. The listener still
                            // receives the entrance index, not the cell index.
                            final HomeEntity.HomeDataEntity.EntranceEntity dataTwo = entrances.get(index);
                            ImageLoader.load(girHolder.gridIcons.get(index + 1), entrances.get(index).getIcon());
                            girHolder.gridNames.get(index + 1).setText(dataTwo.getName());
                            //设置点击监听
                            girHolder.gridItems.get(index + 1).setOnClickListener(
                                    new EntranceClickListener(
                                            dataTwo.getType(), dataTwo.getId(), dataTwo.getRecord_id(),
                                            dataTwo.getUrl(), dataTwo.getName(), dataTwo.getIs_need_login(),
                                            index));
                            girHolder.gridItems.get(index + 1).setVisibility(View.VISIBLE);
                        }
                    }
                } else {//不足的网络入口需要隐藏
                    // Cells without an entrance become INVISIBLE rather than GONE, so they keep
                    // their width and the filled cells stay in their columns. Four-column mode
                    // applies the same index+1 shift as above.
                    if (gridColumns == 5) {
                        girHolder.gridItems.get(index).setVisibility(View.INVISIBLE);
                    } else if (gridColumns == 4) {
                        if (index < 4) {
                            girHolder.gridItems.get(index).setVisibility(View.INVISIBLE);
                        } else if (index < 9) {
                            girHolder.gridItems.get(index + 1).setVisibility(View.INVISIBLE);
                        }
                    }
                }
                //四列时隐藏每行的第五格
                if (gridColumns == 4) {
                    // Cells 4 and 9 are the fifth cell of each row: GONE in four-column mode and
                    // visible in any other mode.
                    girHolder.gridItems.get(4).setVisibility(View.GONE);
                    girHolder.gridItems.get(9).setVisibility(View.GONE);
                } else {
                    girHolder.gridItems.get(4).setVisibility(View.VISIBLE);
                    girHolder.gridItems.get(9).setVisibility(View.VISIBLE);
                }
            }


            // Without a current top ad the title image keeps whatever URI it already had, and a
            // tap on it does nothing.
            if (null != currentTopAd) {
                girHolder.sdv_image_title.setImageURI(currentTopAd.getImg());
            }

            // The ticker area shows only for a non-empty hotAds; a null list is treated like an
            // empty one.
            if (hotAds != null && hotAds.size() > 0) {
                girHolder.linHot.setVisibility(View.VISIBLE);
            } else {
                girHolder.linHot.setVisibility(View.GONE);
            }

            //跳转到信息
            girHolder.sdv_image_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // currentTopAd is read when the tap happens, so the target follows the field's
                    // latest value rather than the bound one.
                    if (isDoubleClick()) {
                        // 双击事件
                    } else if (null != currentTopAd) {
                        // to_id is concatenated with an empty string to pass it as text.
                        ActivityRouter.open(context, currentTopAd.getType(), currentTopAd.getTo_id() + "",
                                currentTopAd.getName(), currentTopAd.getUrl(),
                                currentTopAd.getIs_need_login(), 0, "");
                    }
                }
            });

            // Clearing first keeps views from an earlier bind out of the list that tv_content
            // receives.
            hotViews.clear();
            // A null hotAds, as tolerated by the linHot check above, adds no views.
            for (int i = 0; hotAds != null && i < hotAds.size(); i++) {
                // Inflated with a null root, so the layout_ attributes on item_view's root element
                // are not applied.
                LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_view, null);
                TextView textView = view.findViewById(R.id.tv_title1);
                // Each line captures its own ad, so every tap routes to the entry that line
                // displays.
                final HomeEntity.HomeDataEntity.TopAdEntity ad = hotAds.get(i);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isDoubleClick()) {
                            // 双击事件
                        } else {
                            ActivityRouter.open(context, ad.getType(), ad.getTo_id() + "",
                                    ad.getName(), ad.getUrl(), ad.getIs_need_login(), 0, "");
                        }
                    }
                });

                textView.setText(hotAds.get(i).getName());
                hotViews.add(view);
            }
            girHolder.tv_content.setViews(hotViews);
            //只有三条地区时才展示
            if (null != siteIndexes && siteIndexes.size() == 3) {
                // All three site entries are filled from indexes 0, 1 and 2, and every cell gets
                // its own SiteClickListener, which picks the entry by the cell's view id.
                girHolder.ll_site.setVisibility(View.VISIBLE);
                girHolder.dividerSite.setVisibility(View.VISIBLE);
                girHolder.dividerWeather.setVisibility(View.VISIBLE);
                girHolder.tv_first_site_title.setText(siteIndexes.get(0).getName() + "");
                girHolder.tv_first_site_content.setText(siteIndexes.get(0).getDesc() + "");
                girHolder.tv_second_site_title.setText(siteIndexes.get(1).getName() + "");
                girHolder.tv_second_site_content.setText(siteIndexes.get(1).getDesc() + "");
                girHolder.tv_third_site_title.setText(siteIndexes.get(2).getName() + "");
                girHolder.tv_third_site_content.setText(siteIndexes.get(2).getDesc() + "");
                girHolder.ll_site_first.setOnClickListener(new SiteClickListener());
                girHolder.ll_site_second.setOnClickListener(new SiteClickListener());
                girHolder.ll_site_third.setOnClickListener(new SiteClickListener());
            } else {
                //有天气或有网络入口时才展示分割线
                if (weather != null && !StringUtils.isEmpty(weather.getWeather())) {
                    girHolder.dividerSite.setVisibility(View.VISIBLE);
                } else {
                    if (null != entrances && entrances.size() > 0) {
                        girHolder.dividerSite.setVisibility(View.VISIBLE);
                    } else {
                        girHolder.dividerSite.setVisibility(View.GONE);
                    }
                }
                // Outside the three-site case, dividerWeather is always hidden, whatever weather
                // or entrances hold.
                girHolder.dividerWeather.setVisibility(View.GONE);
                girHolder.ll_site.setVisibility(View.GONE);
            }


            // The weather block needs both weatherStyle 1 and a non-null weather. Showing it hides
            // spaceGrid, overriding the entrance check above.
            if (weatherStyle == 1 && weather != null) {
                girHolder.llWeather.setVisibility(View.VISIBLE);
                girHolder.spaceGrid.setVisibility(View.GONE);
                // weather_type 0 shows a placeholder text and leaves the icon as it was. Any other
                // type shows the weather text, with an icon from weather_code, or ic_weather_02
                // when the code is empty.
                if (weather.getWeather_type() == 0) {
                    girHolder.tvWeather.setText("获取天气中…");
                } else {
                    girHolder.tvWeather.setText(weather.getWeather());
                    if (StringUtils.isEmpty(weather.getWeather_code())) {
                        girHolder.imvWeather.setImageResource(R.mipmap.ic_weather_02);
                    } else {
                        girHolder.imvWeather.setImageResource(WeatherUtils.getWeatherIcon(weather.getWeather_code()));
                    }
                }

                girHolder.llWeather.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The weather field is read at tap time. Type -1 opens the city search
                        // with LOCATION_FAIL set to -1; any other type opens the detail screen for
                        // city_name.
                        if (weather.getWeather_type() == -1) {
                            Intent intent = new Intent(context, SearchCityActivity.class);
                            intent.putExtra("LOCATION_FAIL", -1);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, WeatherDetailActivity.class);
                            intent.putExtra("city_name", weather.getCity_name());
                            context.startActivity(intent);
                        }
                    }
                });
            } else {
                girHolder.llWeather.setVisibility(View.GONE);
            }
        } else {
            // Subtracts the leading rows. For example, with a carousel and a grid row, position 2
            // reads homeList entry 0 and position 6 reads entry 4.
            final int dataposition = position - topAdRow - gridRow;
            final HomeEntity.HomeDataEntity.HomeListEntity item = homeList.get(dataposition);
            // The whole row opens the entry. The listener keeps the adapter position so it can
            // rebind this row after opening.
            holder.itemView.setOnClickListener(new ItemClickListener(item, position));
            // Read state decides the title color in every list layout below except topic and
            // activity rows.
            final boolean isRead = readIds.contains(item.getId());

            // A nonzero show_ad marks a promoted entry. It gets the ad badge in most layouts, and
            // the bottom bar is never hidden for it.
            final int show_ad = item.getShow_ad(); //1 有显示
            // For ordinary entries the source line shows source and the count shows view_num.
            // favor_num holds push_at and only feeds the bottomHide test below.
            String show_comment = item.getSource();
            String view_num = item.getView_num();
            String favor_num = item.getPush_at();
            // Entries with is_ad 1 show desc in the source line and blank the view count.
            if (item.getIs_ad() == 1) {
                show_comment = item.getDesc();
                view_num = "";
            }
            boolean bottomHide = false;
            // The bottom bar hides only for a non-promoted entry whose source line, view count and
            // push time are all empty. For example, show_ad 0 with only push_at set still keeps
            // the bar.
            if (show_ad == 0 && StringUtils.isEmpty(show_comment) && StringUtils.isEmpty(view_num) && StringUtils.isEmpty(favor_num)) {
                bottomHide = true;
            }
            String title = item.getTitle();
            if (StringUtils.isEmpty(title)) {
                title = "";
            }
            if (holder instanceof HomeOneLongImageViewHolder) {
                HomeOneLongImageViewHolder oneImageHolder = (HomeOneLongImageViewHolder) holder;
                oneImageHolder.titleText.setText(TagTextUtils.buildTitle(context, false, oneImageHolder.titleText, title, item.getTags()));
                if (isRead) {//已阅读
                    oneImageHolder.titleText.setTextColor(ContextCompat.getColor(context, R.color.color_8e8e8e));
                } else {
                    oneImageHolder.titleText.setTextColor(ContextCompat.getColor(context, R.color.home_title_text_color));
                }
                oneImageHolder.viewNumText.setText(view_num);
                // Badge rule repeated in most layouts: a non-promoted news entry shows icon_news,
                // other non-promoted entries hide the badge, and promoted entries show
                // ic_advertisement.
                if (item.getShow_ad() == 0) {
                    if (item.getIs_news() != 0) {
                        oneImageHolder.spreadIcon.setVisibility(View.VISIBLE);
                        oneImageHolder.spreadIcon.setBackgroundResource(R.mipmap.icon_news);
                    } else {
                        oneImageHolder.spreadIcon.setVisibility(View.GONE);
                    }
                } else {
                    oneImageHolder.spreadIcon.setVisibility(View.VISIBLE);
                    oneImageHolder.spreadIcon.setBackgroundResource(R.mipmap.ic_advertisement);
                }
                // Only the first attachment is used; with none, the URI is parsed from an empty
                // string.
                String mPictureUrl = "";
                if (null != item.getAttaches() && item.getAttaches().size() != 0) {
                    mPictureUrl += item.getAttaches().get(0).getUrl();
                }
                // show_type 2 uses the large view and 3 the banner view. Both arrive here because
                // onCreateViewHolder maps types 2 and 3 to the same holder; other types change
                // neither view.
                if (item.getShow_type() == 2) {
                    oneImageHolder.image_large.setVisibility(View.VISIBLE);
                    oneImageHolder.image_banner.setVisibility(View.GONE);
                    oneImageHolder.image_large.setImageURI(Uri.parse(mPictureUrl));
                } else if (item.getShow_type() == 3) {
                    oneImageHolder.image_large.setVisibility(View.GONE);
                    oneImageHolder.image_banner.setVisibility(View.VISIBLE);
                    oneImageHolder.image_banner.setImageURI(Uri.parse(mPictureUrl));
                }
                if (StringUtils.isEmpty(show_comment)) {
                    oneImageHolder.sourceText.setVisibility(View.GONE);
                } else {
                    oneImageHolder.sourceText.setVisibility(View.VISIBLE);
                    oneImageHolder.sourceText.setText(show_comment);
                }
                oneImageHolder.timeText.setText(item.getPush_at() + "");
                //底部信息全空时隐藏底部
                if (bottomHide) {
                    oneImageHolder.bottomLayout.setVisibility(View.GONE);
                } else {
                    oneImageHolder.bottomLayout.setVisibility(View.VISIBLE);
                }
            } else if (holder instanceof HomeThreeImageViewHolder) {
                HomeThreeImageViewHolder threeImageHolder = (HomeThreeImageViewHolder) holder;
                threeImageHolder.titleText.setText(TagTextUtils.buildTitle(context, false, threeImageHolder.titleText, title, item.getTags()));
                if (isRead) {//已阅读
                    threeImageHolder.titleText.setTextColor(ContextCompat.getColor(context, R.color.color_8e8e8e));
                } else {
                    threeImageHolder.titleText.setTextColor(ContextCompat.getColor(context, R.color.home_title_text_color));
                }
                threeImageHolder.viewNumText.setText(view_num);
                if (item.getShow_ad() == 0) {
                    if (item.getIs_news() != 0) {
                        threeImageHolder.spreadIcon.setVisibility(View.VISIBLE);
                        threeImageHolder.spreadIcon.setBackgroundResource(R.mipmap.icon_news);
                    } else {
                        threeImageHolder.spreadIcon.setVisibility(View.GONE);
                    }
                } else {
                    threeImageHolder.spreadIcon.setVisibility(View.VISIBLE);
                    threeImageHolder.spreadIcon.setBackgroundResource(R.mipmap.ic_advertisement);
                }
                if (StringUtils.isEmpty(show_comment)) {
                    threeImageHolder.sourceText.setVisibility(View.GONE);
                } else {
                    threeImageHolder.sourceText.setVisibility(View.VISIBLE);
                    threeImageHolder.sourceText.setText(show_comment);
                }
                threeImageHolder.timeText.setText(item.getPush_at() + "");

                if (null != item.getAttaches() && item.getAttaches().size() != 0) {
                    threeImageHolder.ll_image.setVisibility(View.VISIBLE);
                    int attrNum = item.getAttaches().size();
                    String mPictureUrl_01 = "";
                    String mPictureUrl_02 = "";
                    String mPictureUrl_03 = "";
                    // Slots beyond the attachment count become INVISIBLE so the filled slots keep
                    // their size and place. For example, 2 attachments fill the first two slots
                    // and keep an empty third.
                    if (attrNum == 1) {
                        mPictureUrl_01 = item.getAttaches().get(0).getUrl() + "";
                        threeImageHolder.rl_image_first.setVisibility(View.VISIBLE);
                        threeImageHolder.rl_image_second.setVisibility(View.INVISIBLE);
                        threeImageHolder.rl_image_third.setVisibility(View.INVISIBLE);
                    } else if (attrNum == 2) {
                        mPictureUrl_01 = item.getAttaches().get(0).getUrl() + "";
                        mPictureUrl_02 = item.getAttaches().get(1).getUrl() + "";
                        threeImageHolder.rl_image_first.setVisibility(View.VISIBLE);
                        threeImageHolder.rl_image_second.setVisibility(View.VISIBLE);
                        threeImageHolder.rl_image_third.setVisibility(View.INVISIBLE);
                    } else if (attrNum >= 3) {
                        mPictureUrl_01 = item.getAttaches().get(0).getUrl() + "";
                        mPictureUrl_02 = item.getAttaches().get(1).getUrl() + "";
                        mPictureUrl_03 = item.getAttaches().get(2).getUrl() + "";
                        threeImageHolder.rl_image_first.setVisibility(View.VISIBLE);
                        threeImageHolder.rl_image_second.setVisibility(View.VISIBLE);
                        threeImageHolder.rl_image_third.setVisibility(View.VISIBLE);
                    }
                    // A GIF URL shows the marker on its slot; when to_type is 5 the URL also gets
                    // "/format/jpg" appended before the image is set.
                    if (GifUtils.isGif(mPictureUrl_01)) {
                        if (item.getTo_type() == 5) {
                            mPictureUrl_01 += "/format/jpg";
                        }
                        threeImageHolder.icon_gif_first.setVisibility(View.VISIBLE);
                    } else {
                        threeImageHolder.icon_gif_first.setVisibility(View.GONE);
                    }
                    if (GifUtils.isGif(mPictureUrl_02)) {
                        if (item.getTo_type() == 5) {
                            mPictureUrl_02 += "/format/jpg";
                        }
                        threeImageHolder.icon_gif_second.setVisibility(View.VISIBLE);
                    } else {
                        threeImageHolder.icon_gif_second.setVisibility(View.GONE);
                    }
                    if (GifUtils.isGif(mPictureUrl_03)) {
                        if (item.getTo_type() == 5) {
                            mPictureUrl_03 += "/format/jpg";
                        }
                        // The third GIF marker is hidden whenever the count badge shows, that is
                        // when attach_num exceeds 3.
                        if (item.getAttach_num() > 3) {
                            threeImageHolder.icon_gif_third.setVisibility(View.GONE);
                        } else {
                            threeImageHolder.icon_gif_third.setVisibility(View.VISIBLE);
                        }
                    } else {
                        threeImageHolder.icon_gif_third.setVisibility(View.GONE);
                    }
                    threeImageHolder.image_first.setImageURI(Uri.parse(mPictureUrl_01));
                    threeImageHolder.image_second.setImageURI(Uri.parse(mPictureUrl_02));
                    threeImageHolder.image_third.setImageURI(Uri.parse(mPictureUrl_03));
                    // For example, attach_num 7 shows the badge text "7图"; 3 or fewer hides it.
                    if (item.getAttach_num() > 3) {
                        threeImageHolder.tv_image_num.setVisibility(View.VISIBLE);
                        threeImageHolder.tv_image_num.setText(item.getAttach_num() + "图");
                    } else {
                        threeImageHolder.tv_image_num.setVisibility(View.GONE);
                    }

                    //底部信息全空时隐藏底部
                    if (bottomHide) {
                        threeImageHolder.bottomLayout.setVisibility(View.GONE);
                    } else {
                        threeImageHolder.bottomLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Without attachments the strip is INVISIBLE, so the row keeps the strip's
                    // space.
                    threeImageHolder.ll_image.setVisibility(View.INVISIBLE);
                }
            } else if (holder instanceof HomeVideoViewHolder) {
                HomeVideoViewHolder oneImageNormalHolder = (HomeVideoViewHolder) holder;
                oneImageNormalHolder.titleText.setText(TagTextUtils.buildTitle(context, false, oneImageNormalHolder.titleText, title, item.getTags()));
                if (isRead) {//已阅读
                    oneImageNormalHolder.titleText.setTextColor(ContextCompat.getColor(context, R.color.color_8e8e8e));
                } else {
                    oneImageNormalHolder.titleText.setTextColor(ContextCompat.getColor(context, R.color.home_title_text_color));
                }
                oneImageNormalHolder.viewNumText.setText(view_num);
                if (item.getShow_ad() == 0) {
                    if (item.getIs_news() != 0) {
                        oneImageNormalHolder.spreadIcon.setVisibility(View.VISIBLE);
                        oneImageNormalHolder.spreadIcon.setBackgroundResource(R.mipmap.icon_news);
                    } else {
                        oneImageNormalHolder.spreadIcon.setVisibility(View.GONE);
                    }
                } else {
                    oneImageNormalHolder.spreadIcon.setVisibility(View.VISIBLE);
                    oneImageNormalHolder.spreadIcon.setBackgroundResource(R.mipmap.ic_advertisement);
                }

                if (StringUtils.isEmpty(show_comment)) {
                    oneImageNormalHolder.sourceText.setVisibility(View.GONE);
                } else {
                    oneImageNormalHolder.sourceText.setVisibility(View.VISIBLE);
                    oneImageNormalHolder.sourceText.setText(show_comment);
                }
                oneImageNormalHolder.timeText.setText(item.getPush_at() + "");
                // The first attachment is the cover. With none, the recycled holder keeps its
                // previous cover.
                if (null != item.getAttaches() && item.getAttaches().size() > 0) {
                    oneImageNormalHolder.sdvVideo.setImageURI(Uri.parse(item.getAttaches().get(0).getUrl()));
                }
                // The duration label shows only for a non-empty video_time_out.
                String mTime = item.getVideo_time_out();
                if (!StringUtils.isEmpty(mTime)) {
                    oneImageNormalHolder.tvVideoTime.setVisibility(View.VISIBLE);
                    oneImageNormalHolder.tvVideoTime.setText(mTime);
                } else {
                    oneImageNormalHolder.tvVideoTime.setVisibility(View.GONE);
                }
            } else if (holder instanceof HomeNoImageViewHolder) {
                HomeNoImageViewHolder noImageHolder = (HomeNoImageViewHolder) holder;
                noImageHolder.titleText.setText(TagTextUtils.buildTitle(context, false, noImageHolder.titleText, title, item.getTags()));
                if (isRead) {//已阅读
                    noImageHolder.titleText.setTextColor(ContextCompat.getColor(context, R.color.color_8e8e8e));
                } else {
                    noImageHolder.titleText.setTextColor(ContextCompat.getColor(context, R.color.home_title_text_color));
                }
                noImageHolder.viewNumText.setText(view_num);
                if (item.getShow_ad() == 0) {
                    if (item.getIs_news() != 0) {
                        noImageHolder.spreadIcon.setVisibility(View.VISIBLE);
                        noImageHolder.spreadIcon.setBackgroundResource(R.mipmap.icon_news);
                    } else {
                        noImageHolder.spreadIcon.setVisibility(View.GONE);
                    }
                } else {
                    noImageHolder.spreadIcon.setVisibility(View.VISIBLE);
                    noImageHolder.spreadIcon.setBackgroundResource(R.mipmap.ic_advertisement);
                }
                noImageHolder.timeText.setText(item.getPush_at() + "");
                if (StringUtils.isEmpty(show_comment)) {
                    noImageHolder.sourceText.setVisibility(View.GONE);
                } else {
                    noImageHolder.sourceText.setVisibility(View.VISIBLE);
                    noImageHolder.sourceText.setText(show_comment);
                }
                //底部信息全空时隐藏底部
                if (bottomHide) {
                    noImageHolder.bottomLayout.setVisibility(View.GONE);
                } else {
                    noImageHolder.bottomLayout.setVisibility(View.VISIBLE);
                }
            } else if (holder instanceof HomeOneImageNormalViewHolder) {
                HomeOneImageNormalViewHolder oneImageNormalHolder = (HomeOneImageNormalViewHolder) holder;
                oneImageNormalHolder.tv_title.setText(TagTextUtils.buildTitle(context, false, oneImageNormalHolder.tv_title, title, item.getTags()));
                // Fewer than three title lines centers the image vertically. Three or more lines
                // removes that rule with addRule(..., 0), so the image falls back to its other
                // layout rules.
                if (oneImageNormalHolder.tv_title.getLineCount() < 3) {//需要的是图片项居中
                    RelativeLayout.LayoutParams rll = (RelativeLayout.LayoutParams) oneImageNormalHolder.image.getLayoutParams();
                    rll.addRule(RelativeLayout.CENTER_VERTICAL);
                    oneImageNormalHolder.image.setLayoutParams(rll);
                } else {
                    RelativeLayout.LayoutParams rll = (RelativeLayout.LayoutParams) oneImageNormalHolder.image.getLayoutParams();
                    rll.addRule(RelativeLayout.CENTER_VERTICAL, 0);
                    oneImageNormalHolder.image.setLayoutParams(rll);
                }
                if (isRead) {//已阅读
                    oneImageNormalHolder.tv_title.setTextColor(ContextCompat.getColor(context, R.color.color_8e8e8e));
                } else {
                    oneImageNormalHolder.tv_title.setTextColor(ContextCompat.getColor(context, R.color.home_title_text_color));
                }


                // The title gets the same listener as the row, with the same entry and position.
                oneImageNormalHolder.tv_title.setOnClickListener(new ItemClickListener(item, position));
                if (StringUtils.isEmpty(show_comment)) {
                    oneImageNormalHolder.tv_source.setVisibility(View.GONE);
                } else {
                    oneImageNormalHolder.tv_source.setVisibility(View.VISIBLE);
                    oneImageNormalHolder.tv_source.setText(show_comment);
                }
                oneImageNormalHolder.tv_view_num.setText(view_num);
                if (item.getShow_ad() == 0) {
                    if (item.getIs_news() != 0) {
                        oneImageNormalHolder.icon_spread.setVisibility(View.VISIBLE);
                        oneImageNormalHolder.icon_spread.setBackgroundResource(R.mipmap.icon_news);
                    } else {
                        oneImageNormalHolder.icon_spread.setVisibility(View.GONE);
                    }
                } else {
                    oneImageNormalHolder.icon_spread.setVisibility(View.VISIBLE);
                    oneImageNormalHolder.icon_spread.setBackgroundResource(R.mipmap.ic_advertisement);
                }


                String mPictureUrl = "";
                if (null != item.getAttaches() && item.getAttaches().size() != 0) {
                    mPictureUrl += item.getAttaches().get(0).getUrl();
                    // The GIF marker is hidden when attach_num is 2, where the count badge shows
                    // instead. With no attachments, the marker keeps its previous state.
                    if (GifUtils.isGif(mPictureUrl)) {
                        if (item.getAttach_num() == 2) {
                            oneImageNormalHolder.icon_gif.setVisibility(View.GONE);
                        } else {
                            oneImageNormalHolder.icon_gif.setVisibility(View.VISIBLE);
                        }
                    } else {
                        oneImageNormalHolder.icon_gif.setVisibility(View.GONE);
                    }
                }
                // GifUtils.formatUrl receives the first attachment URL, or an empty string when
                // there is none.
                oneImageNormalHolder.image.setImageURI(Uri.parse(GifUtils.formatUrl(mPictureUrl)));
                // Only an attach_num of exactly 2 shows the count badge, for example "2图".
                if (item.getAttach_num() == 2) {
                    oneImageNormalHolder.tv_image_num.setVisibility(View.VISIBLE);
                    oneImageNormalHolder.tv_image_num.setText(item.getAttach_num() + "图");
                } else {
                    oneImageNormalHolder.tv_image_num.setVisibility(View.GONE);
                }
            } else if (holder instanceof HomeTopicViewHolder) {
                HomeTopicViewHolder topicHolder = (HomeTopicViewHolder) holder;
                topicHolder.tv_title.setText(TagTextUtils.buildTitle(context, false, topicHolder.tv_title, title, item.getTags()));
                // Topic rows always show desc as the source, and the badge only toggles
                // visibility; there is no news case and no read color.
                topicHolder.tv_source.setText(item.getDesc() + "");
                if (item.getShow_ad() == 0) {
                    topicHolder.icon_spread.setVisibility(View.GONE);
                } else {
                    topicHolder.icon_spread.setVisibility(View.VISIBLE);
                }
                // The image strip needs a nonzero attach_num and at least three attachments;
                // otherwise it is GONE.
                if (item.getAttach_num() != 0 && null != item.getAttaches() && item.getAttaches().size() != 0 && item.getAttaches().size() >= 3) {
                    topicHolder.ll_image.setVisibility(View.VISIBLE);
                    int attrNum = item.getAttaches().size();
                    String mPictureUrl_01 = "";
                    String mPictureUrl_02 = "";
                    String mPictureUrl_03 = "";
                    topicHolder.rl_image_first.setVisibility(View.INVISIBLE);
                    topicHolder.rl_image_second.setVisibility(View.INVISIBLE);
                    topicHolder.rl_image_third.setVisibility(View.INVISIBLE);

                    if (attrNum == 1) {
                        mPictureUrl_01 = item.getAttaches().get(0).getUrl() + "";
                        topicHolder.rl_image_first.setVisibility(View.VISIBLE);
                    } else {
                        topicHolder.rl_image_second.setVisibility(View.INVISIBLE);
                        topicHolder.rl_image_third.setVisibility(View.INVISIBLE);
                    }
                    if (attrNum == 2) {
                        mPictureUrl_01 = item.getAttaches().get(0).getUrl() + "";
                        mPictureUrl_02 = item.getAttaches().get(1).getUrl() + "";
                        topicHolder.rl_image_first.setVisibility(View.VISIBLE);
                        topicHolder.rl_image_second.setVisibility(View.VISIBLE);
                    } else {
                        topicHolder.rl_image_third.setVisibility(View.INVISIBLE);
                    }
                    if (attrNum >= 3) {
                        mPictureUrl_01 = item.getAttaches().get(0).getUrl() + "";
                        mPictureUrl_02 = item.getAttaches().get(1).getUrl() + "";
                        mPictureUrl_03 = item.getAttaches().get(2).getUrl() + "";
                        topicHolder.rl_image_first.setVisibility(View.VISIBLE);
                        topicHolder.rl_image_second.setVisibility(View.VISIBLE);
                        topicHolder.rl_image_third.setVisibility(View.VISIBLE);
                    }
                    if (GifUtils.isGif(mPictureUrl_01)) {
                        topicHolder.icon_gif_first.setVisibility(View.VISIBLE);
                    } else {
                        topicHolder.icon_gif_first.setVisibility(View.GONE);
                    }

                    if (GifUtils.isGif(mPictureUrl_02)) {
                        topicHolder.icon_gif_second.setVisibility(View.VISIBLE);
                    } else {
                        topicHolder.icon_gif_second.setVisibility(View.GONE);
                    }

                    if (GifUtils.isGif(mPictureUrl_03)) {
                        if (item.getAttach_num() > 3) {
                            topicHolder.icon_gif_third.setVisibility(View.GONE);
                        } else {
                            topicHolder.icon_gif_third.setVisibility(View.VISIBLE);
                        }
                    } else {
                        topicHolder.icon_gif_third.setVisibility(View.GONE);
                    }

                    // Each slot loads at 200 by 200 through ImageLoader.loadResize, after
                    // GifUtils.formatUrl.
                    ImageLoader.loadResize(topicHolder.image_first, GifUtils.formatUrl(mPictureUrl_01), 200, 200);
                    ImageLoader.loadResize(topicHolder.image_second, GifUtils.formatUrl(mPictureUrl_02), 200, 200);
                    ImageLoader.loadResize(topicHolder.image_third, GifUtils.formatUrl(mPictureUrl_03), 200, 200);
                    if (item.getAttach_num() > 3) {
                        topicHolder.tv_image_num.setVisibility(View.VISIBLE);
                        topicHolder.tv_image_num.setText(item.getAttach_num() + "图");
                    } else {
                        topicHolder.tv_image_num.setVisibility(View.GONE);
                    }
                } else {
                    topicHolder.ll_image.setVisibility(View.GONE);
                }
            } else if (holder instanceof HomeActivityViewHolder) {
                HomeActivityViewHolder activityHolder = (HomeActivityViewHolder) holder;
                activityHolder.tv_title.setText(TagTextUtils.buildTitle(context, false, activityHolder.tv_title, title, item.getTags()));
                activityHolder.tv_source.setText(item.getDesc() + "");
                if (item.getShow_ad() == 0) {
                    if (item.getIs_news() != 0) {
                        activityHolder.icon_spread.setVisibility(View.VISIBLE);
                        activityHolder.icon_spread.setBackgroundResource(R.mipmap.icon_news);
                    } else {
                        activityHolder.icon_spread.setVisibility(View.GONE);
                    }
                } else {
                    activityHolder.icon_spread.setVisibility(View.VISIBLE);
                    activityHolder.icon_spread.setBackgroundResource(R.mipmap.ic_advertisement);
                }
                // Without attachments the image keeps whatever the recycled holder showed before.
                if (null != item.getAttaches() && item.getAttaches().size() != 0) {
                    String gifUrl = "";
                    gifUrl += item.getAttaches().get(0).getUrl() + "";
                    activityHolder.image.setImageURI(GifUtils.formatUrl(gifUrl));
                }
            }
        }
    }

    /**
     * Each layout is inflated against parent without being attached, since RecyclerView attaches
     * it. 998, 999 and 1000 are the special rows from getItemViewType. 0 to 7 are show_type values
     * or the attachment-based types 1 and 4, with 2 and 3 sharing one holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {//正常
            View item = inflater.inflate(R.layout.item_home_noimage, parent, false);
            return new HomeNoImageViewHolder(item);
        } else if (viewType == 1) {//一图左
            View item = inflater.inflate(R.layout.item_home_oneimage_normal, parent, false);
            return new HomeOneImageNormalViewHolder(item);
        } else if (viewType == 2 || viewType == 3) {//长图  或者 banner
            View item = inflater.inflate(R.layout.item_home_oneimage_long, parent, false);
            return new HomeOneLongImageViewHolder(item);
        } else if (viewType == 4) {//三图
            View item = inflater.inflate(R.layout.item_home_threeimage, parent, false);
            return new HomeThreeImageViewHolder(item);
        } else if (viewType == 5) {//专题
            View item = inflater.inflate(R.layout.item_home_topic, parent, false);
            return new HomeTopicViewHolder(item);
        } else if (viewType == 6) {//活动
            View item = inflater.inflate(R.layout.item_home_activity, parent, false);
            return new HomeActivityViewHolder(item);
        } else if (viewType == 7) {//视频
            View item = inflater.inflate(R.layout.item_home_video, parent, false);
            return new HomeVideoViewHolder(item);
        } else if (viewType == 998) {
            View item = inflater.inflate(R.layout.item_home_top, parent, false);
            return new HomeTopItemViewHolder(item);
        } else if (viewType == 999) {//热点&网络公告
            View item = inflater.inflate(R.layout.item_home_grid, parent, false);
            return new GridViewHolder(item);
        } else if (viewType == 1000) {
            View item = inflater.inflate(R.layout.item_footer, parent, false);
            return new FooterViewHolder(item);
        } else {
            return null;
        }
    }

    //汇报自定义事件接口
    public final void reportAction(String report, String mData, int position) {
        // Lazily creates the shared request, then sends report with the entrance record id. The
        // callbacks only call their super versions, so nothing here acts on the outcome.
        if (null == request) {
            request = new ApiRequest<BaseResultEntity>();
        }
        request.report(report, new ResultCallback<BaseResultEntity>() {

            @Override
            public void onSuccess(BaseResultEntity data) {
                super.onSuccess(data);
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
     * 是否连续点击 并更新点击时间
     *
     * @return true连续点击， false不是连续点击
     */
    public boolean isDoubleClick() {
        // 双击过滤掉
        long currentTime = System.currentTimeMillis();
        // The timestamp updates on every call, accepted or not, so taps 800 ms apart keep being
        // rejected. For example, 0 passes, 800 and 1600 are rejected, and 2700 passes because 1100
        // ms have elapsed since 1600.
        long timeD = currentTime - lastClickTime;
        lastClickTime = currentTime;
        // Exactly 1000 ms still counts as a repeat. Because lastClickTime is shared, a tap on any
        // control blocks taps on every other control for that second.
        if (timeD <= 1000) {
            return true;
        }
        return false;

    }

    //通过另一接口上报地区入口的点击
    public final void revokeAction(String revokeAction, String mData, int position) {
        // Uses the same lazily created request as reportAction, but sends revoke with the site's
        // record id; the callbacks again only defer to super.
        if (null == request) {
            request = new ApiRequest<BaseResultEntity>();
        }
        request.revoke(revokeAction, new ResultCallback<BaseResultEntity>() {
            @Override
            public void onSuccess(BaseResultEntity data) {
                super.onSuccess(data);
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
     * Opens a list entry, then reports an ad click when needed and marks the entry read, but only
     * when the router reports success.
     */
    public class ItemClickListener implements View.OnClickListener {
        public HomeEntity.HomeDataEntity.HomeListEntity entity;
        /**
         * Adapter position at bind time, including the carousel and grid rows.
         */
        public int position = -1;

        public ItemClickListener(HomeEntity.HomeDataEntity.HomeListEntity entity, int position) {
            this.entity = entity;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // A repeat tap returns before any routing, reporting or read marking.
            if (isDoubleClick()) {
                // 双击事件
                return;
            }
            int type = entity.getTo_type();
            String gifUrl = "";
            gifUrl += entity.getTo_url() + "";
            // to_id goes through Integer.parseInt, so a null or non-numeric id throws
            // NumberFormatException before anything opens.
            if (ActivityRouter.openItem(context, type, Integer.parseInt(entity.getTo_id()), entity.getTitle(), gifUrl, position, 0, "")) {

                // Ad reporting and read marking run only when openItem returns true.
                if (entity.getIs_ad() == 1) {
                    //上报广告
                    EventTracker.reportAdClick(context, 0, "9", entity.getId() + "");
                    EventTracker.reportAdEvent(entity.getId(), "9", entity.getTitle() + "");
                }
                // Maps the stored position back to a homeList index with the current topAdRow and
                // gridRow.
                int id = homeList.get(position - topAdRow - gridRow).getId();
                readIds.add(id);
                // Rebinding this position applies the grey read color to the title.
                HomeAdapter.this.notifyItemChanged(position);
            }
        }
    }

    /**
     * Carries one entrance's fields, captured at bind time, so later changes to entrances do not
     * affect a bound cell until it is rebound.
     */
    public class EntranceClickListener implements View.OnClickListener {
        public int type;
        public String toId;
        public String recordId;
        public String url;
        public String name;
        public int needLogin;
        public int position;

        public EntranceClickListener(int type, String toId, String recordId, String url, String name, int needLogin, int position) {
            this.type = type;
            this.toId = toId;
            this.recordId = recordId;
            this.url = url;
            this.name = name;
            this.needLogin = needLogin;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // A repeat tap returns before either the report or the navigation.
            if (isDoubleClick()) {
                // 双击事件
                return;
            }
            //先上报，再跳转落地页
            reportAction(recordId, url, position);
            ActivityRouter.open(context, type, toId, name, url, needLogin, 0, "");
        }
    }

    //地区入口点击，上报后跳转
    public class SiteClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (isDoubleClick()) {
                return;
            }

            // The clicked view's id picks the site entry; a view outside the three site cells
            // keeps -1 and returns without action.
            int index = -1;
            switch (v.getId()) {
                case R.id.ll_site_first:
                    index = 0;
                    break;
                case R.id.ll_site_second:
                    index = 1;
                    break;
                case R.id.ll_site_third:
                    index = 2;
                    break;
            }
            if (index < 0) {
                return;
            }
            // siteIndexes is read at tap time, so the entry comes from the list's current
            // contents.
            HomeEntity.HomeDataEntity.SiteIndexEntity siteIndexEntity = siteIndexes.get(index);
            int type = siteIndexEntity.getType();
            String url = siteIndexEntity.getUrl();
            // An empty url becomes "" for navigation, while revokeAction receives the raw getUrl
            // value.
            if (StringUtils.isEmpty(url)) {
                url = "";
            }
            // Site taps report through revokeAction before opening, whereas entrances use
            // reportAction.
            revokeAction(siteIndexEntity.getRecord_id(), siteIndexEntity.getUrl(), index);
            ActivityRouter.open(context, type, siteIndexes.get(index).getId() + "",
                    siteIndexes.get(index).getName() + "",
                    url,
                    siteIndexes.get(index).getIs_need_login(),
                    0, "");
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Calls getItemCount first, which refreshes topAdRow, gridRow and hasHot before they are
        // read below. For example, a carousel, a grid row and 5 entries give a count of 8:
        // position 7 is 1000, 0 is 998, 1 is 999, and 2 to 6 are entry types.
        if (1 + position == getItemCount()) {
            return 1000;
        }

        if (position == 0 && topAdRow == 1) {
            return 998;
        }

        //网络公告和热点
        if (position == 0 && gridRow == 1) {
            return 999;
        }
        //有置顶广告时网络公告在第二位
        if (position == 1 && gridRow == 1 && topAdRow == 1) {
            return 999;
        }
        //前面没有置顶和网络公告，只有热点的情况
        if (position == 0 && hasHot == 1) {
            return 999;
        }

        // List positions use the entry's show_type, except type 0, which picks a layout by
        // attachment count: 1 or 2 give type 1, 3 or more give type 4, and none or null stay 0.
        int type = homeList.get(position - topAdRow - gridRow).getShow_type();
        List<HomeEntity.HomeDataEntity.HomeListEntity.AttachEntity> attr = homeList.get(position - topAdRow - gridRow).getAttaches();
        if (type == 0 && null != attr) {
            int attrNum = attr.size();
            if (attrNum > 0 && attrNum < 3) {
                return 1;
            } else if (attrNum >= 3) {
                return 4;
            }
        }
        return type;
    }

    /**
     * Besides counting, this sets topAdRow, gridRow and hasHot, which the rest of the adapter
     * reads.
     */
    @Override
    public int getItemCount() {
        //底部加载栏
        int count = 1;
        //是否有顶部广告位
        if (null != topAds && topAds.size() != 0) {
            // The carousel adds one row only for a non-empty topAds.
            topAdRow = 1;
            count++;
        } else {
            topAdRow = 0;
        }
        //网络公告和天气合并,如果有宫格或者天气则显示一栏
        if (null != entrances && entrances.size() > 0) {
            // Any one source is enough for the grid row, checked in the order entrances,
            // siteIndexes, weather, hotAds. For example, only a non-null weather still gives
            // gridRow 1 and one extra row.
            gridRow = 1;
            count++;
        } else if (null != siteIndexes && siteIndexes.size() != 0) {
            gridRow = 1;
            count++;
        } else if (null != weather) {
            gridRow = 1;
            count++;
        } else if (null != hotAds && hotAds.size() > 0) {
            gridRow = 1;
            count++;
        } else {
            gridRow = 0;
        }

        if (null != homeList && homeList.size() != 0) {
            // Each entry adds one row; with a null or empty homeList the count is just the leading
            // rows plus the footer.
            count += homeList.size();
        }

        // hasHot follows hotAds alone, independent of which branch set gridRow.
        if (null != hotAds && hotAds.size() > 0) {
            hasHot = 1;
        } else {
            hasHot = 0;
        }

        return count;
    }

    /**
     * Looks up the three footer views once per holder; onBindViewHolder only toggles their
     * visibility.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView noMoreText;
        public TextView retryText;
        public ProgressBar progressBar;

        public FooterViewHolder(View itemView) {
            super(itemView);
            noMoreText = itemView.findViewById(R.id.tv_footer_nomore);
            retryText = itemView.findViewById(R.id.tv_footer_again);
            progressBar = itemView.findViewById(R.id.pro_footer);
            LinearLayout ll_footer = (LinearLayout) itemView.findViewById(R.id.ll_footer);
        }
    }

    /**
     * Besides the ButterKnife bind, it collects the ten cells item_0 to item_9 in order, then each
     * cell's icon and name, so index i in all three lists refers to the same cell.
     */
    public static class GridViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView sdv_image_title;
        public AutoTextView tv_content;
        public LinearLayout linHot;


        public LinearLayout gridHolder;
        public LinearLayout gridOne;
        public LinearLayout gridTwo;
        public Space spaceGrid;
        public LinearLayout llWeather;
        public TextView tvWeather;
        public TextView tv_first_site_title;
        public TextView tv_first_site_content;
        public TextView tv_second_site_title;
        public TextView tv_second_site_content;
        public TextView tv_third_site_title;
        public TextView tv_third_site_content;
        public ImageView imvWeather;
        public View dividerSite;
        public View dividerWeather;
        public LinearLayout ll_site;
        public LinearLayout ll_site_first;
        public LinearLayout ll_site_second;
        public LinearLayout ll_site_third;


        public List<LinearLayout> gridItems;
        public List<SimpleDraweeView> gridIcons;
        public List<TextView> gridNames;

        public GridViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            gridIcons = new ArrayList<>();
            gridItems = new ArrayList<>();
            gridNames = new ArrayList<>();
            gridItems.add((LinearLayout) view.findViewById(R.id.item_0));
            gridItems.add((LinearLayout) view.findViewById(R.id.item_1));
            gridItems.add((LinearLayout) view.findViewById(R.id.item_2));
            gridItems.add((LinearLayout) view.findViewById(R.id.item_3));
            gridItems.add((LinearLayout) view.findViewById(R.id.item_4));
            gridItems.add((LinearLayout) view.findViewById(R.id.item_5));
            gridItems.add((LinearLayout) view.findViewById(R.id.item_6));
            gridItems.add((LinearLayout) view.findViewById(R.id.item_7));
            gridItems.add((LinearLayout) view.findViewById(R.id.item_8));
            gridItems.add((LinearLayout) view.findViewById(R.id.item_9));
            for (LinearLayout llItem : gridItems) {
                gridIcons.add((SimpleDraweeView) llItem.findViewById(R.id.sdv_icon));
                gridNames.add((TextView) llItem.findViewById(R.id.tv_name));
            }
        }
    }

    /**
     * ButterKnife fills the carousel, indicator and caption views from the annotated ids.
     */
    public static class HomeTopItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.circleIndiator)
        public CircleIndicator circleIndiator;
        @BindView(R.id.homeViewPager)
        public CycleViewPager homeViewPager;
        @BindView(R.id.rl_topad)
        public QfRelativeLayout rl_topad;
        @BindView(R.id.tv_ad_title)
        public TextView tv_ad_title;
        @BindView(R.id.ll_top_ad_title)
        public LinearLayout ll_top_ad_title;

        public HomeTopItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Base for the long-image, three-image and video holders, which inherit these six views found
     * by id.
     */
    public static class HomeNoImageViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public ImageView spreadIcon;
        public TextView sourceText;
        public TextView viewNumText;
        public TextView timeText;
        public LinearLayout bottomLayout;

        public HomeNoImageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            titleText = view.findViewById(R.id.tv_title);
            spreadIcon = view.findViewById(R.id.icon_spread);
            sourceText = view.findViewById(R.id.tv_source);
            viewNumText = view.findViewById(R.id.tv_view_num);
            timeText = view.findViewById(R.id.tv_time);
            bottomLayout = view.findViewById(R.id.ll_bottom);
        }
    }

    /**
     * One-image layout; every field comes from its ButterKnife id.
     */
    public static class HomeOneImageNormalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.tv_source)
        public TextView tv_source;
        @BindView(R.id.icon_spread)
        public ImageView icon_spread;
        @BindView(R.id.tv_view_num)
        public TextView tv_view_num;
        @BindView(R.id.ll_bottom)
        public LinearLayout ll_bottom;
        @BindView(R.id.rl_img)
        public RelativeLayout rl_img;
        @BindView(R.id.iv1)
        public SimpleDraweeView image;
        @BindView(R.id.icon_gif)
        public ImageView icon_gif;
        @BindView(R.id.tv_image_num)
        public TextView tv_image_num;

        public HomeOneImageNormalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Adds the large and banner image views to the inherited text views.
     */
    public static class HomeOneLongImageViewHolder extends HomeNoImageViewHolder {
        public SimpleDraweeView image_large;
        public SimpleDraweeView image_banner;

        public HomeOneLongImageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Adds the image strip, three slots, their GIF markers and the count badge to the inherited
     * text views.
     */
    public static class HomeThreeImageViewHolder extends HomeNoImageViewHolder {
        @BindView(R.id.ll_image)
        public LinearLayout ll_image;
        @BindView(R.id.rl_image_first)
        public RelativeLayout rl_image_first;
        @BindView(R.id.rl_image_second)
        public RelativeLayout rl_image_second;
        @BindView(R.id.rl_image_third)
        public RelativeLayout rl_image_third;

        @BindView(R.id.iv1)
        public SimpleDraweeView image_first;
        @BindView(R.id.icon_gif_first)
        public SimpleDraweeView icon_gif_first;
        @BindView(R.id.tv_image_num)
        public TextView tv_image_num;
        @BindView(R.id.iv2)
        public SimpleDraweeView image_second;
        @BindView(R.id.icon_gif_second)
        public SimpleDraweeView icon_gif_second;
        @BindView(R.id.iv3)
        public SimpleDraweeView image_third;
        @BindView(R.id.icon_gif_third)
        public SimpleDraweeView icon_gif_third;

        public HomeThreeImageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Topic layout; every field comes from its ButterKnife id.
     */
    public static class HomeTopicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.tv_source)
        public TextView tv_source;
        @BindView(R.id.icon_spread)
        public ImageView icon_spread;
        @BindView(R.id.ll_image)
        public LinearLayout ll_image;
        @BindView(R.id.rl_image_first)
        public RelativeLayout rl_image_first;
        @BindView(R.id.rl_image_second)
        public RelativeLayout rl_image_second;
        @BindView(R.id.rl_image_third)
        public RelativeLayout rl_image_third;
        @BindView(R.id.iv1)
        public SimpleDraweeView image_first;
        @BindView(R.id.icon_gif_first)
        public SimpleDraweeView icon_gif_first;
        @BindView(R.id.tv_image_num)
        public TextView tv_image_num;
        @BindView(R.id.iv2)
        public SimpleDraweeView image_second;
        @BindView(R.id.icon_gif_second)
        public SimpleDraweeView icon_gif_second;
        @BindView(R.id.iv3)
        public SimpleDraweeView image_third;
        @BindView(R.id.icon_gif_third)
        public SimpleDraweeView icon_gif_third;

        public HomeTopicViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Activity layout: title, source, badge and a single image.
     */
    public static class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.tv_source)
        public TextView tv_source;
        @BindView(R.id.icon_spread)
        public ImageView icon_spread;
        @BindView(R.id.iv1)
        public SimpleDraweeView image;

        public HomeActivityViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Adds the cover and duration views to the inherited text views.
     */
    public static class HomeVideoViewHolder extends HomeNoImageViewHolder {
        public SimpleDraweeView sdvVideo;
        public TextView tvVideoTime;

        public HomeVideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
