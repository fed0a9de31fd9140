/*
 * Shows a tab's topic feed as a two-column staggered grid, with a cached first page,
 * pull-to-refresh and cursor-based paging. init runs initViews, initListeners and loadCachedTopics
 * in that order, and loadCachedTopics ends in requestTopics. The request callbacks update the
 * loading view and footer, then pass good data to bindEntity, which fills the adapter and the
 * topic header. The fields page, cursor, loading and hasMore carry paging state between
 * requestTopics, bindEntity, resetRequest and the scroll-driven more-loader. initViews must run
 * before the cache is read, because it builds cacheKey from tabId.
 */
package com.pelmevex.app204634.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Pai.PaiTagActivity;
import com.pelmevex.app204634.entity.home.HomeTopicEntity;
import com.pelmevex.app204634.fragment.adapter.column.ColumnTopicAdapter;
import com.pelmevex.app204634.fragment.channel.ChannelFragment;
import com.pelmevex.app204634.util.ValueUtils;
import com.pelmevex.app204634.wedgit.behavior.CommonBehavior;
import com.pelmevex.app204634.base.BaseColumnFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.fragment.channel.ChannelAuthEntity;
import com.pelmevex.app204634.event.LoginEvent;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app204634.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.skinlibrary.bean.config.FloatEntrance;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.miterix.utilslibrary.DensityUtil;

import com.cyrofen.base.util.DataCache;

import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;

import app.api.HomeApi;

import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

import com.pelmevex.app204634.wedgit.PreLoader.InfLoaderExecutor;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import com.pelmevex.app204634.event.TagEvent;

import com.miterix.utilslibrary.sharedpreferences.SpUtils;

public class HomeTopicFragment extends BaseColumnFragment implements SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = "HomeTopicFragment";
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public LinearLayout topTopLayout;
    public RImageView topicIcon;
    public TextView topicNameView;
    public TextView topicContentView;

    public ColumnTopicAdapter topicAdapter;
    public DataCache dataCache;
    /**
     * Stays null until initViews sets it to "topic_cache_key" plus tabId, so tabId 7 gives
     * "topic_cache_key7"; loadCachedTopics and cleanCache both use this key.
     */
    public String cacheKey = null;
    public StaggeredGridLayoutManager layoutManager;

    /**
     * Starts at 1, and bindEntity increments it after every bound response. When page is 1, the
     * adapter data is replaced and the cache is written; on later pages items are appended
     * instead.
     */
    public int page = 1;
    /**
     * Sent as "0" for a first page. Each successful response replaces it with the server's
     * getCursors value, and resetRequest puts "0" back.
     */
    public String cursor = "0";
    /**
     * Set while a request is in flight and cleared in onAfter; the more-loader reads it so a
     * second load does not start on top of a running one.
     */
    public boolean loading = false;
    /**
     * Set from hasModuleData on each successful response; once it is false, the more-loader stops
     * asking for further pages.
     */
    public boolean hasMore = true;

    public CoordinatorLayout coordinatorLayout;
    public CommonBehavior scrollBehavior;

    /**
     * Holds the latest call so resetRequest can cancel it before a fresh first-page request is
     * made.
     */
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> topicCall;

    /**
     * Packs the four values into the arguments bundle under string keys; getLayoutId reads
     * is_in_channel back, with false as the default.
     */
    public static HomeTopicFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuth) {

        Bundle args = new Bundle();
        args.putInt("tab_id", tabId);
        args.putInt("channel_id", channelId);
        args.putBoolean("is_in_channel", isInChannel);
        args.putSerializable("channel_auth", channelAuth);
        HomeTopicFragment fragment = new HomeTopicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // isInChannel is read here, before init and initViews run, because initViews uses it to
        // configure the scroll behavior and to decide whether pull-to-refresh is enabled.
        if (getArguments() != null) {
            isInChannel = getArguments().getBoolean("is_in_channel", false);
        }
        return R.layout.fragment_home_topic;
    }

    @Override
    public void setModule(Module module) {

    }

    @Override
    public void init() {
        loadingView.showLoading(false);
        // The isRegistered check keeps a repeated init from registering the same fragment on the
        // bus twice; onDestroyView unregisters it.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        initViews();
        initListeners();
        loadCachedTopics();
    }

    /**
     * Shows a cached first page at once if there is one, then refreshes it from the network; with
     * no usable cache it simply requests.
     */
    public final void loadCachedTopics() {
        dataCache = DataCache.get(context);
        Object object = dataCache.getAsObject(cacheKey);
        // Cache written in the old entity format is discarded
        if (object instanceof HomeTopicEntity.DataEntity) {
            dataCache.remove(cacheKey);
        }
        // The object is read again after the possible removal, so a discarded old-format entry
        // comes back as null and falls through to a plain request.
        ModuleDataEntity.DataEntity dataModel = (ModuleDataEntity.DataEntity) dataCache.getAsObject(cacheKey);
        // A cached page with a non-empty feed is bound with pushToCache false, so the cache is not
        // rewritten with itself. bindEntity then advances page past the cached page before
        // requestTopics runs, while the spinner shows that a reload is under way.
        if (dataModel != null && dataModel.getFeed() != null && dataModel.getFeed().size() != 0) {
            page = 1;
            bindEntity(dataModel, false);
            loadingView.dismissLoadingView();
            swipeRefreshLayout.setRefreshing(true);
            requestTopics();
        } else {
            requestTopics();
        }
    }

    public void requestTopics() {
        loading = true;
        // The selected tag comes from shared preferences under "select_name" and is an empty
        // string when nothing is stored; it is sent together with tab, channel, page and cursor.
        String selectTag = SpUtils.getInstance().getString("select_name", "");
        // Each request replaces topicCall, so only the newest call can be cancelled by
        // resetRequest.
        topicCall = RetrofitUtils.getInstance().create(HomeApi.class).getTabData(tabId, channelId, page, cursor, selectTag, ValueUtils.INSTANCE.getValue());

        topicCall.enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                try {
                    // Clearing loading here lets the more-loader trigger again, and dataHasLoad
                    // records that a response has arrived.
                    loading = false;
                    dataHasLoad = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable e, int curStatus) {
                try {
                    // On a network failure the spinner is stopped and the failed view is shown
                    // with the status. The retry click repeats requestTopics with the unchanged
                    // page and cursor.
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    loadingView.showFailed(false, curStatus);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingView.showLoading(false);
                            requestTopics();
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int curStatus) {
                try {
                    // Status 1211 shows the empty view with the pai_topic_error text. Any other
                    // status shows the failed view only when page is 1, so a failing later page
                    // leaves the items already shown on screen.
                    if (curStatus == 1211) {
                        loadingView.showEmpty(getString(R.string.pai_topic_error), false);
                    } else {
                        if (page == 1) {
                            loadingView.showFailed(false, entity.getRet());
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadingView.showLoading(false);
                                    requestTopics();
                                }
                            });
                        }
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                try {
                    loadingView.dismissLoadingView();
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    if (entity.getData() != null) {
                        ColumnExtHelper.applyExt(HomeTopicFragment.this, entity.getData());
                        // The footer state and hasMore follow hasModuleData: 1104 with hasMore
                        // true when module data is present, 1105 with hasMore false when it is
                        // not.
                        if (entity.getData().hasModuleData()) {
                            topicAdapter.setFooterState(1104);
                            hasMore = true;
                        } else {
                            topicAdapter.setFooterState(1105);
                            hasMore = false;
                        }
                        // A first page with no module data but with a topic in ext shows the empty
                        // view and returns early. Inside a channel this only happens when
                        // isChildOfChannel is false. Because of the early return, cursor, page,
                        // cache and header stay untouched.
                        if (page == 1 && entity.getData().hasModuleData() == false && entity.getData().getExt() != null && entity.getData().getExt().getTopic() != null) {
                            if (isInChannel) {
                                if (ChannelFragment.isChildOfChannel(HomeTopicFragment.this) == false) {
                                    loadingView.showEmpty(false);
                                }
                            } else {
                                loadingView.showEmpty(false);
                            }
                            return;
                        }
                        // The cursor is stored before binding so the next page request continues
                        // from this response; pushToCache true lets bindEntity save a first page.
                        cursor = entity.getData().getCursors();
                        bindEntity(entity.getData(), true);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        });
    }

    /**
     * Returns null here; it is a public hook that subclasses can override.
     */
    public View getHeaderView() {
        return null;
    }

    public final void initViews() {
        swipeRefreshLayout = (SwipeRefreshLayout) getViewRoot().findViewById(R.id.swiperefreshlayout_topic);
        recyclerView = (RecyclerView) getViewRoot().findViewById(R.id.recyclerview_topic);
        topTopLayout = (LinearLayout) getViewRoot().findViewById(R.id.ll_topic_top);
        topicIcon = (RImageView) getViewRoot().findViewById(R.id.smv_topic);
        topicNameView = (TextView) getViewRoot().findViewById(R.id.tv_topic_name);
        topicContentView = (TextView) getViewRoot().findViewById(R.id.tv_topic_content);
        coordinatorLayout = (CoordinatorLayout) getViewRoot().findViewById(R.id.nested_coordinatorlayout);
        initExtraViews();
        cacheKey = "topic_cache_key" + tabId;
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(this);
        topicAdapter = new ColumnTopicAdapter(context);
        // Two vertical spans; scrollListToTop and scrollToTop size their position arrays to match
        // this span count.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(topicAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Hides and shows the top header as the list scrolls, with a scroll threshold of 100 and a
        // 400 ms animation. The top check is ignored when the fragment sits in a channel.
        scrollBehavior = CommonBehavior.getBehaviorFrom(topTopLayout).setIgnoreTopCheck(isInChannel).setScrollThreshold(100).setAnimDuration(400).setInterpolator(new LinearOutSlowInInterpolator());
        if (isInChannel) {
            // Inside a channel, pull-to-refresh is disabled whenever isChildOfChannel reports true
            // for this fragment.
            swipeRefreshLayout.setEnabled(!ChannelFragment.isChildOfChannel(HomeTopicFragment.this));
        }
    }

    /**
     * Empty hook, called from initViews after the views are found and before the adapter and
     * layout manager are set up.
     */
    public void initExtraViews() {

    }

    public final void bindEntity(final ModuleDataEntity.DataEntity dataEntity, boolean pushToCache) {
        if (dataEntity != null) {
            // The topic header is only configured from a first page, because later pages do not
            // change it.
            if (page == 1) {
                final ModuleDataEntity.DataEntity.ExtEntity.TopicEntity topic = dataEntity.getExt() != null ?
                        dataEntity.getExt().getTopic() : null;
                if (topic != null) {
                    // When show_entrance is 1, the header is shown and the list gets 70dp of top
                    // padding so its first items start below the header. Any other value hides the
                    // header and sets the padding to 0.
                    if(topic.getShow_entrance() == 1){
                        topTopLayout.setVisibility(View.VISIBLE);
                        recyclerView.setPadding(recyclerView.getPaddingLeft(), DensityUtil.dp2px(context, 70.0f), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
                    }else{
                        topTopLayout.setVisibility(View.GONE);
                        recyclerView.setPadding(recyclerView.getPaddingLeft(), DensityUtil.dp2px(context, 0.0f), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
                    }

                     QfImage.INSTANCE.loadImage(topicIcon, topic.getIcon(), ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_f2f2f2).build());

                    topicNameView.setText(topic.getName());
                    topicContentView.setText(topic.getJoin_img_numStr());
                    topTopLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getContext(), PaiTagActivity.class);
                            // The id is turned into a string by concatenation, so an id of 42 is
                            // sent as "42".
                            intent.putExtra("tag_id", "" + topic.getId());
                            startActivity(intent);
                        }
                    });
                }
            }
            // Only a freshly fetched first page is cached; appended pages and pages bound from the
            // cache itself are never written.
            if (pushToCache && page == 1) {
                dataCache.put(cacheKey, dataEntity);
            }
            if (page == 1) {
                topicAdapter.setData(dataEntity);
            } else {
                topicAdapter.addData(dataEntity);
            }
            // page advances after every bound response, whether it was replaced or appended. A
            // null entity instead shows the empty view and leaves page as it was.
            page++;
        } else {
            loadingView.showEmpty(false);
        }
    }

    /**
     * Returns paging to the first page and cursor "0", and cancels any stored call before the
     * caller issues a new request.
     */
    public final void resetRequest() {
        page = 1;
        cursor = "0";
        if (topicCall != null) {
            topicCall.cancel();
        }
    }

    public final void initListeners() {
        // Posted to the view's queue so the spinner is turned on after the view has been laid out,
        // covering the first load.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (!isInChannel) {
                    // Outside a channel, pull-to-refresh is only enabled when the list cannot
                    // scroll further up, that is, when it is at the top. This check reads the
                    // recyclerView field rather than the rv parameter.
                    swipeRefreshLayout.setEnabled(!recyclerView.canScrollVertically(-1));
                }
                super.onScrolled(rv, dx, dy);
            }
        });

        // Asks for the next page when the list scrolls within 4 items of the end, but only while
        // loading is false and hasMore is true. getMoreData sets the loading footer state 1103 and
        // requests with the current page and cursor.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new InfLoaderExecutor() {

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean hasMoreData() {
                return hasMore;
            }

            @Override
            public int getPreLoadOffset() {
                return 4;
            }

            @Override
            public void getMoreData() {
                loading = true;
                topicAdapter.setFooterState(1103);
                requestTopics();
            }

            @Override
            public boolean openPreLoad() {
                return true;
            }
        }));
    }

    public final void scrollListToTop() {
        if (recyclerView != null) {
            // The array has two slots, one per span, and index 0 is used as the first visible
            // position. For example, if it is 30, the list jumps to 11 and then to 0; at 5 it goes
            // straight to 0.
            int[] lastPostions = layoutManager.findFirstVisibleItemPositions(new int[2]);
            // Jump close to the top first so the final scroll stays short
            if (lastPostions[0] > 11) {
                recyclerView.scrollToPosition(11);
            }
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Smooth-scrolls to the top and shows the header. If no refresh is already running, it starts
     * the spinner and reloads the first page 500 ms later; the isRefreshing check stops repeated
     * taps from stacking extra reloads.
     */
    @Override
    public void scrollToTop() {
        try {
            if (recyclerView != null) {
                int[] lastPostions = layoutManager.findFirstVisibleItemPositions(new int[2]);
                if (lastPostions[0] > 11) {
                    recyclerView.smoothScrollToPosition(11);
                }
                recyclerView.smoothScrollToPosition(0);
                if (scrollBehavior != null) {
                    scrollBehavior.show();
                }
                if (swipeRefreshLayout != null&& !swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(true);
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(true);
                            resetRequest();
                            requestTopics();
                        }
                    }, 500);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like scrollToTop but jumps without animation through scrollListToTop, then reshows the
     * header and schedules the same delayed first-page reload.
     */
    @Override
    public void fastScrollToTop() {
        try {
            scrollListToTop();
            if (scrollBehavior != null) {
                scrollBehavior.show();
            }
            if (swipeRefreshLayout != null&& !swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        resetRequest();
                        requestTopics();
                    }
                }, 500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyApplication.getBus().unregister(this);
    }

    /**
     * After a login the feed is reloaded from its first page, with the spinner shown while the
     * request runs.
     */
    public void onEvent(LoginEvent event) {
        swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Page and cursor are both reset and any running request is cancelled, so a
        // pull-to-refresh loads a fresh first page.
        resetRequest();
        requestTopics();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
    }

    public String pageTitle = "";

    public String getPageTitle() {
        return pageTitle;
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    @Override
    public int getContentHeight() {
        // Returns 0 until initViews has found the refresh layout, and after that its measured
        // height.
        return swipeRefreshLayout == null ? 0 : swipeRefreshLayout.getMeasuredHeight();
    }

    @Override
    public void cleanCache() {
        // dataCache is only assigned in loadCachedTopics, so the null check covers a call made
        // before that has run.
        if (dataCache != null) {
            dataCache.remove(cacheKey);
        }
    }

    public void onEvent(TagEvent event) {
        // Reacts only inside a channel whose channelAuth tag equals the event's tag. In that case
        // it resets paging, jumps to the top and reloads the first page.
        if (isInChannel && channelAuth != null && event.getTag().equals(channelAuth.getTag())) {
            resetRequest();
            scrollListToTop();
            requestTopics();
        }
    }

    @Override
    public void onFirstUserVisible() {

    }

    @Override
    public void initSkin(Module module) {

    }

    @Override
    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * The recycler view is exposed as this fragment's scrollable view.
     */
    @Override
    public View getScrollableView() {
        return recyclerView;
    }
}
