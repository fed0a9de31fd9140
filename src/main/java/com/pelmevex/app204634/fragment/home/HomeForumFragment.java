/*
 * Shows a forum column as a paged RecyclerView feed with a collapsible forum header above it. init
 * shows the cached first page from DataCache if there is one, then calls fetchPage. Every later
 * load uses fetchPage and the shared page and cursors fields: pull-to-refresh, refresh,
 * fastScrollToTop, a matching TagEvent and the scroll pre-loader. A successful response does three
 * things: it replaces the feed and the cache on page 1 or appends on later pages, it updates the
 * header through updateForumHeader, and it advances page and cursors. Paths that start over call
 * resetPaging before fetchPage, so the request begins at page 1 and the last request is cancelled.
 */
package com.pelmevex.app204634.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Forum.ForumPlateActivity;
import com.pelmevex.app204634.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app204634.fragment.channel.ChannelFragment;
import com.pelmevex.app204634.util.ValueUtils;
import com.pelmevex.app204634.wedgit.behavior.CommonBehavior;
import com.pelmevex.app204634.base.BaseColumnFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.fragment.channel.ChannelAuthEntity;
import com.pelmevex.app204634.entity.infoflowmodule.HomeColumnForumExt;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app204634.base.module.ModuleDivider;
import com.pelmevex.app204634.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.skinlibrary.bean.config.FloatEntrance;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.LogUtils;

import com.pelmevex.app204634.wedgit.PreLoader.InfLoaderExecutor;

import com.cyrofen.base.util.DataCache;

import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;

import app.api.HomeApi;

import com.miterix.retrofitutils.RetrofitUtils;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import com.pelmevex.app204634.event.TagEvent;

import retrofit2.Call;

import com.miterix.utilslibrary.sharedpreferences.SpUtils;

/**
 * 论坛版块页面
 */

public class HomeForumFragment extends BaseColumnFragment {
    /**
     * Items per page. updateFooterState treats a cached feed of at least this many items as having
     * more pages, and both scroll-to-top methods jump to this position before covering the last
     * stretch.
     */
    public static final int PAGE_SIZE = 20;
    public CoordinatorLayout coordinatorLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_top_forum)
    RelativeLayout rl_top_forum;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.img_forum)
    RImageView img_forum;
    @BindView(R.id.tv_forum_name)
    TextView tv_forum_name;
    @BindView(R.id.tv_describe)
    TextView tv_describe;
    public CommonBehavior topBehavior;
    // VLayout - Start
    public VirtualLayoutManager layoutManager;
    public InfoFlowDelegateAdapter delegateAdapter;
    // VLayout - End
    public ModuleDataEntity.DataEntity moduleData;
    public boolean searchBarShown = true; //上滑搜索条是否可见
    /**
     * Next page to request, starting at 1. onSuc increments it after each successful load, and
     * resetPaging sets it back together with cursors.
     */
    public int page = 1;
    /**
     * Paging cursor sent along with page: "0" on a fresh start, then replaced by the cursor each
     * successful response returns.
     */
    public String cursors = "0";
    /**
     * Forum id taken from the header data. It stays -1 until updateForumHeader runs, and the
     * header click does nothing while it is -1.
     */
    public int fid = -1;
    /**
     * Key for the cached first page, built from tabId in init so each tab keeps its own copy.
     */
    public String cacheKey = null;
    public DataCache cache;
    /**
     * Read by the pre-loader. onSuc sets it from whether a response carries module data, and
     * updateFooterState sets it from the cached feed size.
     */
    public boolean hasMore = true;
    /**
     * True from getMoreData until onAfter. Together with the refresh spinner it keeps the
     * pre-loader from starting a second load.
     */
    public boolean loadingMore;

    /**
     * The latest request. Each fetchPage replaces it, so resetPaging can only cancel the most
     * recent one.
     */
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> request;

    /**
     * Packs the arguments into a Bundle passed to setArguments, so Android hands them back if it
     * recreates the fragment. getLayoutId reads is_in_channel from it.
     */
    public static HomeForumFragment newInstance(int pageId, int tabId, boolean isInChannel, ChannelAuthEntity channelAuthEntity) {
        Bundle args = new Bundle();
        args.putInt("tab_id", pageId);
        args.putInt("channel_id", tabId);
        args.putBoolean("is_in_channel", isInChannel);
        args.putSerializable("channel_auth", channelAuthEntity);
        HomeForumFragment fragment = new HomeForumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init() {
        // Registration is guarded so a repeated init does not register the fragment on the bus
        // twice. onDestroy unregisters it.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        cacheKey = "forum_cache_key" + tabId;
        loadingView.showLoading(false);
        cache = DataCache.getInstance(context);
        initViews();
        // Shows the cached first page at once, with the spinner on, while fetchPage loads fresh
        // data. A cached object of another type counts as no cache.
        try {
            moduleData = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
        } catch (ClassCastException e) {
            moduleData = null;
            e.printStackTrace();
        }
        if (moduleData != null) {
            swipeRefreshLayout.setRefreshing(true);
            bindModuleData();
        }
        fetchPage(page);
    }

    @Override
    public void cleanCache() {
        // cache is null until init has run, so there is nothing to remove before then.
        if (cache != null) {
            cache.remove(cacheKey);
        }
    }


    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    public String columnName = "";

    public String getColumnName() {
        return columnName;
    }

    public View getTopView() {
        return null;
    }

    /**
     * Scrolls to the top, shows the header again and reloads from page 1 after a 1000 ms delay.
     * The isRefreshing check keeps a second call, made while the spinner is on, from queuing
     * another fetch.
     */
    public void refresh() {
        try {
            scrollToTop();
            if (topBehavior != null) {
                topBehavior.show();
            }
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetPaging();
                        fetchPage(page);
                    }
                }, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setModule(Module module) {

    }


    @Override
    public int getLayoutId() {
        // Read here, before the view is built, so isInChannel is already set when initViews
        // configures the header behavior and pull-to-refresh.
        if (getArguments() != null) {
            boolean isInChannel = getArguments().getBoolean("is_in_channel", false);
            this.isInChannel = isInChannel;
        }
        return R.layout.fragment_home_forum;
    }


    @Override
    public void onDestroy() {
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Reloads from the top only when the fragment is in a channel and the event's tag equals the
     * channel's tag. Events with any other tag are ignored.
     */
    public void onEvent(TagEvent event) {
        if (isInChannel && channelAuth != null && event.getTag().equals(channelAuth.getTag())) {
            resetPaging();
            scrollToTop();
            fetchPage(page);
        }
    }

    @Override
    public int getContentHeight() {
        // Returns 0 before the views are bound or after unbind has cleared them.
        return swipeRefreshLayout == null ? 0 : swipeRefreshLayout.getMeasuredHeight();
    }

    @Override
    public void onFirstUserVisible() {
    }

    @Override
    public void fastScrollToTop() {
        try {
            if (recyclerView != null) {
                // Jumping straight to position PAGE_SIZE keeps the smooth scroll short. For
                // example, with item 150 first visible, the list jumps to 20 and then animates
                // from 20 to 0.
                if (layoutManager.findFirstVisibleItemPosition() > PAGE_SIZE) {
                    recyclerView.scrollToPosition(PAGE_SIZE);
                }
                recyclerView.smoothScrollToPosition(0);
                if (topBehavior != null) {
                    topBehavior.show();
                }
                // Same delayed page-1 reload as refresh, skipped while a refresh is already
                // showing.
                if (!swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            resetPaging();
                            fetchPage(page);
                        }
                    }, 1000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initViews() {
        coordinatorLayout = (CoordinatorLayout) getView().findViewById(R.id.main_content);
        // refresh and fastScrollToTop call show() on this behavior to bring the header back after
        // the user has scrolled it away.
        topBehavior = CommonBehavior.getBehaviorFrom(rl_top_forum)
                .setIgnoreTopCheck(isInChannel)
                .setScrollThreshold(80)
                .setDistanceThreshold(100)
                .setAnimDuration(400)
                .setInterpolator(new LinearOutSlowInInterpolator());
        /**
         * VLayout - Start
         */
        // RecyclerView优化-1
        layoutManager = new VirtualLayoutManager(context);
        // RecyclerView优化-2
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        // RecyclerView优化-3
        if (recyclerView.getItemAnimator() != null) {
            // A zero change duration stops changed items from animating when the feed is rebound.
            recyclerView.getItemAnimator().setChangeDuration(0);
        }

        // RecyclerView优化-4 （多RecyclerView共享LayoutViewPool，减少LayoutPool重复创建）
        delegateAdapter = new InfoFlowDelegateAdapter(context, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setAdapter(delegateAdapter);
        /**
         * VLayout - End
         */
        recyclerView.addItemDecoration(new ModuleDivider(context, delegateAdapter.getAdapters()));
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        // Pull-to-refresh restarts paging and rebinds the cached first page, if any, so the list
        // is not empty while page 1 loads.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                resetPaging();
                moduleData = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
                if (moduleData != null) {
                    bindModuleData();
                }
                fetchPage(page);
            }
        });
        // Inside a channel, pull-to-refresh is set once here, disabled when ChannelFragment
        // reports this fragment as its child, and onScrolled leaves it alone.
        if (isInChannel) {
            swipeRefreshLayout.setEnabled(!ChannelFragment.isChildOfChannel(this));
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Runs once. The first time scrolling comes to rest, the loading view is dismissed
                // and the flag is cleared, so later idle states do nothing.
                if (searchBarShown) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        loadingView.dismissLoadingView();
                        searchBarShown = false;
                        LogUtils.e("ForumFragment", "hideSearchBarScrollStateChanged");
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

                // Outside a channel, pull-to-refresh is enabled only while the first item is fully
                // visible, so the gesture cannot start from mid-list.
                if (!isInChannel) {
                    swipeRefreshLayout.setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new InfLoaderExecutor() {
            @Override
            public boolean isLoading() {
                // Blocks a load-more while another load or a refresh is in progress, since both
                // read and advance page and cursors.
                return loadingMore || (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing());
            }

            @Override
            public int getPreLoadOffset() {
                return 4;
            }

            @Override
            public boolean openPreLoad() {
                return true;
            }

            @Override
            public boolean hasMoreData() {
                return hasMore;
            }

            @Override
            public void getMoreData() {
                // Set before the request so that isLoading returns true for the scroll events that
                // follow. onAfter clears it.
                loadingMore = true;
                delegateAdapter.setFooterState(1103);
                fetchPage(page);
            }
        }));

        // 顶部点击响应
        rl_top_forum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The forum id goes to ForumPlateActivity as a String extra.
                if (fid != -1) {
                    Intent intent = new Intent(context, ForumPlateActivity.class);
                    intent.putExtra("fid", String.valueOf(fid));
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Returns paging to its start and cancels the most recent request before the caller starts a
     * fresh page-1 load.
     */
    public final void resetPaging() {
        page = 1;
        cursors = "0";
        if (request != null) request.cancel();
    }

    public final void scrollToTop() {
        if (recyclerView != null) {
            // Jumps to PAGE_SIZE first when the list is far down, then to 0. Both jumps are
            // instant, unlike the smooth scroll in fastScrollToTop.
            if (layoutManager.findFirstVisibleItemPosition() > PAGE_SIZE) {
                recyclerView.scrollToPosition(PAGE_SIZE);
            }
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * The page argument is only kept for onFail's page-1 check. The request sends the field
     * this.page with cursors, and onOtherRet and onSuc test the field too. The select_name
     * preference, empty if unset, goes with every request.
     */
    public final void fetchPage(final int page) {
        String selectName = SpUtils.getInstance().getString("select_name", "");
        request = RetrofitUtils.getInstance().create(HomeApi.class)
                .getTabData(
                        tabId, channelId,
                        this.page, cursors,
                        selectName, ValueUtils.Companion.getValue()
                );
        request.enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                // Runs after every result. It stops the spinner, clears loadingMore so the
                // pre-loader can fire again, and sets dataHasLoad.
                try {
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    loadingMore = false;
                    dataHasLoad = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errCode) {
                try {
                    // A failed first page falls back to the cache. With no cache, the failed view
                    // appears with a retry that reloads the current page. A failed later page only
                    // sets footer state 1106.
                    if (page == 1) {
                        moduleData = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
                        if (moduleData == null) {
                            loadingView.showFailed(false, errCode);
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadingView.showLoading(false);
                                    fetchPage(HomeForumFragment.this.page);
                                }
                            });
                        } else {
                            bindModuleData();
                        }
                    } else {
                        delegateAdapter.setFooterState(1106);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(final BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                try {
                    // Return code 1211 shows an empty view with the pai_topic_error text. Any
                    // other code sets footer state 1106 and, on page 1, falls back to the cache
                    // the same way onFail does.
                    if (ret == 1211) {
                        loadingView.showEmpty(getString(R.string.pai_topic_error), false);
                    } else {
                        delegateAdapter.setFooterState(1106);
                        if (HomeForumFragment.this.page == 1) {
                            moduleData = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
                            if (moduleData == null) {
                                loadingView.showFailed(false, data.getRet());
                                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadingView.showLoading(false);
                                        fetchPage(HomeForumFragment.this.page);
                                    }
                                });
                            } else {
                                bindModuleData();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                try {
                    if (data.getRet() == 0 && data.getData() != null) {
                        // 是否有下一页
                        if (data.getData().hasModuleData()) {
                            delegateAdapter.setFooterState(1104);
                            hasMore = true;
                        } else {
                            delegateAdapter.setFooterState(1105);
                            hasMore = false;
                        }
                        // On page 1 the list is replaced and the response cached, with one
                        // exception: a response that has no module data but does carry forum ext
                        // data. That case shows an empty view, or inside a channel child just
                        // dismisses the loading view, and returns without advancing page or
                        // cursors.
                        if (HomeForumFragment.this.page == 1) {
                            ColumnExtHelper.applyExt(HomeForumFragment.this, data.getData());
                            if (data.getData().hasModuleData() || data.getData().getExt() == null || data.getData().getExt().getForum() == null) {
                                delegateAdapter.cleanDataWithNotify();
                                cache.put(cacheKey, data.getData());
                                delegateAdapter.setData(data.getData());
                            } else {
                                if (isInChannel) {
                                    if (!ChannelFragment.isChildOfChannel(HomeForumFragment.this)) {
                                        loadingView.showEmpty(false);
                                    } else {
                                        loadingView.dismissLoadingView();
                                    }
                                } else {
                                    loadingView.showEmpty(false);
                                }
                                return;
                            }
                        } else {
                            // Later pages are appended to the list already shown.
                            delegateAdapter.addData(data.getData());
                        }

                        // 更新顶部
                        if (data.getData().getExt() != null) {
                            HomeColumnForumExt forumInfo = data.getData().getExt().getForumInfo();
                            updateForumHeader(forumInfo);
                        }
                        // The loading view is dismissed 200 ms later, through the fragment's own
                        // handler.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadingView.dismissLoadingView();
                            }
                        }, 200);
                        // Advancing here only means a failed or rejected load retries the same
                        // page. Example: after page 1 succeeds, page becomes 2, and the next
                        // getMoreData sends page 2 with the returned cursor.
                        cursors = data.getData().getCursors();
                        HomeForumFragment.this.page++;
                    } else {
                        // ret not 0, or no data: handled the same way as onOtherRet handles codes
                        // other than 1211.
                        delegateAdapter.setFooterState(1106);
                        if (HomeForumFragment.this.page == 1) {
                            moduleData = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
                            if (moduleData == null) {
                                loadingView.showFailed(false, data.getRet());
                                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadingView.showLoading(false);
                                        fetchPage(HomeForumFragment.this.page);
                                    }
                                });
                            } else {
                                bindModuleData();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * moduleData must be non-null, since getFeed() is called on it; every caller checks this
     * first. The list is cleared before the data is added, so the cache replaces what is shown
     * instead of extending it.
     */
    public final void bindModuleData() {
        HomeColumnForumExt forumInfo = moduleData.getExt() != null ? moduleData.getExt().getForumInfo() : null;
        if (forumInfo != null) {
            updateForumHeader(forumInfo);
        }
        loadingView.dismissLoadingView();
        delegateAdapter.cleanDataWithNotify();
        delegateAdapter.addData(moduleData);
        updateFooterState(moduleData.getFeed().size());
    }

    /**
     * Derives hasMore from a cached feed size. 20 or more items means more pages (25 gives true),
     * and 0 to 19 means none (7 gives false). A negative count changes nothing.
     */
    public final void updateFooterState(int count) {
        if (count >= PAGE_SIZE) {
            delegateAdapter.setFooterState(1104);
            hasMore = true;
        } else if (count >= 0 && count < PAGE_SIZE) {
            delegateAdapter.setFooterState(1105);
            hasMore = false;
        }
    }

    public final void updateForumHeader(HomeColumnForumExt data) {
        if (data != null) {
            // show_entrance 1 shows the header and pads the list top by 70 dp so the first item
            // starts below it. Any other value hides the header and removes the padding.
            if (data.getShow_entrance() == 1) {
                rl_top_forum.setVisibility(View.VISIBLE);
                this.recyclerView.setPadding(recyclerView.getPaddingLeft(), DensityUtil.dp2px(context, 70.0f), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());//动态设置padding
            } else {
                rl_top_forum.setVisibility(View.GONE);
                this.recyclerView.setPadding(recyclerView.getPaddingLeft(), 0, recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());//动态设置padding
            }
            tv_forum_name.setText(data.getFname());
            tv_describe.setText(data.getDescrip());
            // An empty logo leaves the image already shown in place.
            if (!StringUtils.isEmpty(data.getLogo())) {
                QfImage.INSTANCE.loadImage(img_forum, data.getLogo(), ImageOptions.Companion.placeholder(R.mipmap.icon_forum_default).error(R.mipmap.icon_forum_default).build());
            }
            // Stored for the header click, which opens ForumPlateActivity for this id.
            fid = data.getFid();
        }
    }

    /**
     * Bound to the thread that creates the fragment. Message 1 reloads the current page, and onSuc
     * posts its delayed dismiss here.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    fetchPage(page);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public String getShareUrl() {
        return shareUrl;
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    public void initSkin(Module module) {

    }
}
