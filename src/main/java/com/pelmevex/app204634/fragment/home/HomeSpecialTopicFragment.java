/*
 * Shows a topic or column page as a pull-to-refresh list. A QFSwipeRefreshLayout wraps a
 * ParentRecyclerView that is fed by HomeSpecialTopicAdapter. init registers on the app event bus,
 * shows the loading view, wires the views and calls loadData, which picks the subject or the tab
 * endpoint and handles the reply in a QfCallback. A successful first page is cached in DataCache
 * under a key built from sid or tabId, then rendered. A first-page failure falls back to that
 * cache or to a retry view. Pull-to-refresh, scroll-to-top, matching tag events and a successful
 * topic payment all reset page and cursors before reloading.
 */
package com.pelmevex.app204634.fragment.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.fragment.adapter.HomeSpecialTopicAdapter;
import com.pelmevex.app204634.fragment.channel.ChannelFragment;
import com.pelmevex.app204634.util.ValueUtils;
import com.pelmevex.app204634.wedgit.QFSwipeRefreshLayout;
import com.pelmevex.app204634.wedgit.floatrecyclerview.ParentRecyclerView;
import com.pelmevex.app204634.base.BaseColumnFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.TopicPayEvent;
import com.pelmevex.app204634.fragment.channel.ChannelAuthEntity;
import com.pelmevex.app204634.event.my.PayResultEvent;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app204634.entity.wallet.CreateOrderEntity;
import com.cyrofen.skinlibrary.bean.config.FloatEntrance;
import com.cyrofen.skinlibrary.bean.config.Module;

import app.api.HomeApi;
import app.holder.DataEntityHolder;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;
import com.cyrofen.base.util.DataCache;
import com.pelmevex.app204634.event.RefreshEvent;
import com.pelmevex.app204634.event.TagEvent;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.cyrofen.base.wedgit.listener.DataCallback;
import com.miterix.retrofitutils.RetrofitUtils;
import network.api.TopicPayApi;
import com.cyrofen.base.router.MapAddrSearchHolder;
import retrofit2.Call;

import java.util.List;

/**
 * Implementing OnRefreshListener lets the refresh layout call onRefresh directly when the user
 * pulls down.
 */
public class HomeSpecialTopicFragment extends BaseColumnFragment implements SwipeRefreshLayout.OnRefreshListener {

    public QFSwipeRefreshLayout refreshLayout;

    public ParentRecyclerView recyclerView;

    public int tabIndex;
    public HomeSpecialTopicAdapter adapter;
    /**
     * Read from the arguments in initViews. A value above zero switches both the request endpoint
     * and the cache key to the subject variant.
     */
    public int sid;
    /**
     * Built in initViews. It is attached only when first-page data has header content, so
     * pull-to-refresh stays usable only while the list is at its top.
     */
    public RecyclerView.OnScrollListener scrollListener;

    public DataCache cacheStore;
    /**
     * Set in initViews from sid or tabId. Each page variant therefore keeps its own cached first
     * page.
     */
    public String cacheKey;

    /**
     * resetPaging sets this back to 1. renderData and the failure handlers treat page 1 specially:
     * they cache, apply the ext data and fall back to the cache.
     */
    public int page = 1;
    //是否加载标记
    public boolean loading;

    /**
     * Holds the last enqueued call so that resetPaging can cancel it before a new load starts.
     */
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> request;

    /**
     * Starts at "0" and is replaced from each successful response. Only the tab-data request sends
     * it back; the sid request always sends "0".
     */
    public String cursors = "0";
    public List<HomeSpecialTopicChildFragment> fragments;

    /**
     * Packs the values into a Bundle under fixed keys. In this class only "sid" is read back, in
     * initViews.
     */
    public static HomeSpecialTopicFragment newInstance(int tab_id, int common, int sid, boolean isInChannel, ChannelAuthEntity channelAuth) {
        Bundle args = new Bundle();
        args.putInt("tab_id", tab_id);
        args.putInt("channel_id", common);
        args.putInt("sid", sid);
        args.putBoolean("is_in_channel", isInChannel);
        args.putSerializable("channel_auth", channelAuth);
        return newInstance(args);
    }

    public static HomeSpecialTopicFragment newInstance(Bundle args) {
        HomeSpecialTopicFragment fragment = new HomeSpecialTopicFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void init() {
        // The guard stops a repeated init from registering the same subscriber on the bus a second
        // time.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        initLoadingView();
        loadingView.showLoading(false);
        // initViews must run before loadData, because the callbacks use refreshLayout,
        // recyclerView, cacheStore and cacheKey, which it assigns.
        initViews();
        setRefreshListener();
        loadData();
    }


    /**
     * 加载数据
     */
    public void loadData() {
        // Cleared again in onAfter once the request finishes.
        loading = true;
        // A saved selection name, defaulting to "" when none is stored. Only the tab-data request
        // sends it.
        String selectName = SpUtils.getInstance().getString("select_name", "");
        if (sid > 0) {
            // Subject pages always ask for a fixed first page, with cursor "0" and zero for the
            // other arguments.
            request = RetrofitUtils.getInstance().create(HomeApi.class).getSubjectIndex(sid, 0, 1, "0", 0);
        } else {
            request = RetrofitUtils.getInstance().create(HomeApi.class).getTabData(tabId, channelId, page, cursors, selectName, ValueUtils.Companion.getValue());
        }

        request.enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                // A network failure first stops the refresh spinner. Only a first-page load then
                // tries the cache, so a failure on a later page leaves the current list as it is.
                try {
                    if (refreshLayout != null) {
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                    }
                    //出现异常 加载缓存
                    if (page == 1) {
                        ModuleDataEntity.DataEntity localDB = (ModuleDataEntity.DataEntity) cacheStore.get(cacheKey);
                        if (localDB != null) {
                            loadingView.dismissLoadingView();
                            //获取缓存 然后渲染头部数据
                            renderData(localDB, false);
                        } else {
                            //显示异常view
                            loadingView.showFailed(false, code);
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    loadingView.showLoading(false);
                                    // The retry reuses the current page and cursors, because
                                    // nothing is reset here.
                                    loadData();
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                try {
                    if (refreshLayout != null) {
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                    }
                    loadingView.dismissLoadingView();
                    // isDataEmpty only checks top, head and the ext info covers. The inner check
                    // then decides whether there is anything at all to show.
                    if (page == 1 && isDataEmpty(data.getData())) {
                        // Empty means no module data, no ext tabs and no ext info. In that case
                        // the method returns before cursors are updated and before anything is
                        // rendered.
                        if (!data.getData().hasModuleData() && data.getData().getExt().getTabs().size() == 0 && data.getData().getExt().getInfo() == null) {  //如果 所有模块都没有 相关接口数据，视为空数据
                            if (!isInChannel) {
                                loadingView.showEmpty(false);
                            } else {
                                // Inside a channel that already hosts this fragment, the loading
                                // view is just dismissed and no empty view is shown.
                                if (!ChannelFragment.isChildOfChannel(HomeSpecialTopicFragment.this)) {
                                    loadingView.showEmpty(false);
                                } else {
                                    loadingView.dismissLoadingView();
                                }
                            }
                            return;
                        } else {
                            // Here the header sections are empty but other content exists. Without
                            // a header the scroll listener is removed, so it cannot disable
                            // refresh; outside a channel, refresh is switched on directly.
                            recyclerView.setHeadIsNull(true);
                            if (!isInChannel) {
                                refreshLayout.setEnabled(true);
                            }
                            recyclerView.removeOnScrollListener(scrollListener);
                        }
                    } else {
                        // Removing before adding keeps exactly one copy of the listener attached
                        // across repeated loads.
                        recyclerView.removeOnScrollListener(scrollListener);
                        recyclerView.addOnScrollListener(scrollListener);
                        recyclerView.setHeadIsNull(false);
                    }

                    ModuleDataEntity.DataEntity data2 = data.getData();
                    // cursors is stored before rendering so the next tab request continues from
                    // this response.
                    cursors = data2.getCursors();
                    //渲染头部数据
                    renderData(data2, true);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> result, int code) {
                try {
                    // Code 1211 shows the topic error text as the empty view, whatever the page.
                    // Other codes behave like onFail, with the server's ret value as the failure
                    // code.
                    if (code == 1211) {
                        loadingView.showEmpty(getString(R.string.pai_topic_error), false);
                    } else if (page == 1) {
                        ModuleDataEntity.DataEntity localDB = (ModuleDataEntity.DataEntity) cacheStore.get(cacheKey);
                        if (localDB != null) {
                            loadingView.dismissLoadingView();
                            //获取缓存 然后渲染头部数据
                            renderData(localDB, false);
                        } else {
                            //显示异常view
                            loadingView.showFailed(false, result.getRet());
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    loadingView.showLoading(false);
                                    loadData();
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                try {
                    // Clears the spinner once more and drops the loading flag, whichever outcome
                    // handler ran.
                    if (refreshLayout != null) {
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                    }
                    loading = false;

                    dataHasLoad = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public final boolean isDataEmpty(ModuleDataEntity.DataEntity data) {
        // Returns true only when all three sections are missing or empty. For example, a null top,
        // an empty head list and an info with two covers give bflag false, so the result is false.
        // data and its ext must not be null.
        boolean sflag = data.getTop() == null || data.getTop().size() == 0;
        boolean tflag = data.getHead() == null || data.getHead().size() == 0;
        boolean bflag = data.getExt().getInfo() == null || data.getExt().getInfo().getCovers() == null || data.getExt().getInfo().getCovers().size() == 0;
        if (sflag && tflag && bflag) {
            return true;
        }
        return false;
    }

    public final void setRefreshListener() {
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void scrollToTop() {
        try {
            // Acts only when no refresh is running. The spinner shows at once, and paging is reset
            // and the data reloaded 500 ms later on the layout's message queue.
            if (refreshLayout != null && !refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(true);
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(true);
                        resetPaging();
                        loadData();
                    }
                }, 500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void fastScrollToTop() {
        try {
            // Same behaviour as scrollToTop: the spinner shows at once, and paging is reset and
            // the data reloaded after 500 ms.
            if (refreshLayout != null && !refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(true);
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(true);
                        resetPaging();
                        loadData();
                    }
                }, 500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void initViews() {
        if (getArguments() != null) {
            // Bundle.getInt returns 0 for a missing key, which selects the tab endpoint.
            sid = getArguments().getInt("sid");
        }

        refreshLayout = getRootView().findViewById(R.id.swiperefreshlayout);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = getRootView().findViewById(R.id.parent_recyclerview);
        recyclerView.init();
        // The adapter is given the child fragment manager and the same tabId and sid that pick the
        // request.
        adapter = new HomeSpecialTopicAdapter(this, context, tabId, sid, getChildFragmentManager());

        recyclerView.setAdapter(adapter);
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Outside a channel, refresh is enabled only while position 0 is the first visible
                // item. With position 3 at the top, pulling down scrolls the list instead. The
                // cast assumes a LinearLayoutManager.
                if (!isInChannel) {
                    if (recyclerView.getLayoutManager() != null) {
                        if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0) {
                            refreshLayout.setEnabled(true);
                        } else {
                            refreshLayout.setEnabled(false);
                        }
                    } else {
                        refreshLayout.setEnabled(true);
                    }
                }
            }
        };

        cacheStore = DataCache.getInstance(context);
        if (sid > 0) {
            // For example, sid 12 gives "special_topic_cache_key_sid12". Without a sid the key
            // ends with tabId instead.
            cacheKey = "special_topic_cache_key_sid" + sid;
        } else {
            cacheKey = "special_topic_cache_key_tab_id" + tabId;
        }

        if (isInChannel) { //渲染频道中，禁用刷新
            // Inside a channel, refresh is disabled when ChannelFragment reports this fragment as
            // its child.
            refreshLayout.setEnabled(!ChannelFragment.isChildOfChannel(this));
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_special_topic;
    }

    /**
     * 渲染数据
     *
     * @param data
     * @param isCache 是否写入缓存
     */
    public final void renderData(ModuleDataEntity.DataEntity data, boolean isCache) {
        // A null result is ignored, so a failed cache read renders nothing.
        if (data == null) {
            return;
        }

        if (page == 1) {
            // Only first pages are cached, and only when they come from the network. The ext data
            // is applied before the adapter receives the data.
            if (isCache) cacheStore.put(cacheKey, data);
            ColumnExtHelper.applyExt(this, data);
            adapter.setData(data);

            if (sid > 0) {
                // Subject pages also post the data on the bus wrapped in a DataEntityHolder.
                MyApplication.getBus().post(new DataEntityHolder(data));
            }
        } else {
            adapter.setData(data);
        }
    }

    public void resetPaging() {
        page = 1;
        cursors = "0";
        if (request != null) {
            // Cancelling the old call keeps a late response from rendering over the reload that
            // follows.
            request.cancel();
        }
    }


    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    public String title = "";

    public String getTitle() {
        return title;
    }

    public View getHeaderView() {
        return null;
    }

    @Override
    public int getContentHeight() {
        // Reports 0 until initViews has found the refresh layout.
        return refreshLayout == null ? 0 : refreshLayout.getMeasuredHeight();
    }

    @Override
    public void cleanCache() {

        // cacheStore is only set in initViews, so an earlier call removes nothing.
        if (cacheStore != null)
            cacheStore.remove(cacheKey);
    }

    @Override
    public void setModule(Module module) {
    }

    @Override
    public void onRefresh() {

        // After the reload is queued, the list jumps to its top and a RefreshEvent is posted on
        // the bus.
        resetPaging();
        loadData();
        recyclerView.scrollToPosition(0);

        MyApplication.getBus().post(new RefreshEvent());
    }

    public void initLoadingView() {
        loadingView.resetView(false);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in init, so the bus stops delivering TagEvent and
        // TopicPayEvent to a destroyed fragment.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    public void onEvent(TagEvent tagEvent) {
        // Reacts only inside a channel that has auth data, and only when the event's tag equals
        // the channel's tag. The event tag must not be null.
        if (isInChannel && channelAuth != null && tagEvent.getTag().equals(channelAuth.getTag())) {
            onRefresh();
        }
    }

    public void onEvent(TopicPayEvent topicPayEvent) {
        // Creates an order for the event's sid with type 9. The returned order id string is parsed
        // to an int and passed to the payment flow. Failure and other results are ignored.
        RetrofitUtils.getInstance().create(TopicPayApi.class).createOrder(topicPayEvent.sid, 9).enqueue(new QfCallback<BaseEntity<CreateOrderEntity.DataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<CreateOrderEntity.DataEntity>> call, Throwable t, int code) {

            }

            @Override
            public void onSuc(BaseEntity<CreateOrderEntity.DataEntity> data) {
                int order_id = Integer.parseInt(data.getData().getOrder_id());
                MapAddrSearchHolder.PayUtils.payOrder(getActivity(), order_id, new DataCallback<PayResultEvent>() {
                    @Override
                    public void getData(PayResultEvent o) {
                        // Only result code 9000 reloads the page; any other payment result leaves
                        // it as it is.
                        if (o.getResultCode() == 9000) {
                            onRefresh();
                        }
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<CreateOrderEntity.DataEntity> result, int code) {

            }

            @Override
            public void onAfter() {

            }
        });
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

    @Override
    public View getScrollableView() {
        // Returns null until initViews has run.
        return recyclerView;
    }
}
