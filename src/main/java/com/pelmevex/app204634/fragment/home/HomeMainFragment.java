/*
 * Shows one tab's paged information feed in a RecyclerView, with pull-to-refresh, loading more
 * pages while scrolling, falling back to the last cached first page when a load fails, setting up
 * the float button and share data, and a parallax effect on feed images. On first visibility,
 * resetPaging, initRecyclerView, bindListeners and loadData run in that order. The later steps use
 * the adapter, layout manager and DataCache that initRecyclerView creates. loadData sends the
 * current cursor. Its callback either replaces the content (first page, which is also cached) or
 * appends to it, then moves cursor and loadType forward. Any reload of the whole feed must call
 * resetPaging first so that the reply is treated as a first page.
 */
package com.pelmevex.app204634.fragment.home;

import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app204634.fragment.channel.ChannelFragment;
import com.pelmevex.app204634.util.ValueUtils;
import com.pelmevex.app204634.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app204634.base.BaseColumnFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.fragment.channel.ChannelAuthEntity;
import com.pelmevex.app204634.event.channel.SwitchFloatBtnEvent;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowFloatButtonEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowListEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowWeatherEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app204634.base.module.ModuleDivider;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.cyrofen.base.wedgit.recycleview.InfoFlowVideoManager;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.FloatEntrance;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.LogUtils;

import com.cyrofen.base.util.DataCache;

import java.util.List;

import app.api.HomeApi;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.miterix.retrofitutils.RetrofitUtils;

import app.holder.StringPairHolder;
import app.holder.TitleSubtitleHolder;

import retrofit2.Call;

import com.pelmevex.app204634.wedgit.PreLoader.InfLoaderExecutor;
import com.pelmevex.app204634.wedgit.floatbutton.FloatButtonHelper;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.listener.ItemClickListener;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.event.TagEvent;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

public class HomeMainFragment extends BaseColumnFragment {
    /**
     * loadType starts at LOAD_FIRST and is incremented after each successful page, so any value
     * other than LOAD_FIRST means append mode. Only LOAD_FIRST is ever compared, and after two
     * pages the counter already exceeds LOAD_MORE.
     */
    public static final int LOAD_MORE = 2;
    public static final int LOAD_FIRST = 1;
    /**
     * Matches the literal 3 handled by mHander below, which ends a refresh animation.
     */
    public static final int MSG_STOP_REFRESH = 3;
    @BindView(R.id.home_recyclerview)
    RecyclerView home_recyclerview;
    @BindView(R.id.swiperefreshlayout)
    SmartRefreshLayout swipeRefreshLayout;
    public InfoFlowDelegateAdapter infoFlowAdapter;
    public VirtualLayoutManager virtualLayoutManager;
    /**
     * Holds the entity read back from dataCache when a first-page load fails, so the feed can
     * still show the last successful first page.
     */
    public ModuleDataEntity.DataEntity cachedEntity;
    /**
     * Rebuilt by addModuleData each time data is added, because the set of parallax positions
     * changes as pages are appended.
     */
    public ParallaxScrollListener parallaxListener;
    public DataCache dataCache;
    public int loadType = LOAD_FIRST;
    /**
     * "0" asks the server for the first page; after each successful load it is replaced with the
     * value the server returns in getCursors.
     */
    public String cursor = "0";
    /**
     * Set by the more-loader before it calls loadData and cleared in onAfter; the loader reads it
     * through isLoading so that only one page request is made at a time.
     */
    public boolean isLoadingMore = false;
    /**
     * Re-read from preferences at the start of every loadData, so a city change takes effect on
     * the next request.
     */
    public String selectedCity;
    public String searchKeyword = "";
    public String searchScope = "";
    /**
     * Only the most recent call is kept, so resetPaging can cancel it.
     */
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> pendingRequest;
    public Custom2btnDialog locationDialog;
    public boolean hasWeather;
    public String mCity;
    /**
     * Cleared when a reply has no module data, which makes the loader's hasMoreData return false
     * and stops further page requests until a reply with data arrives.
     */
    public boolean mHasMoreData=true;
    /**
     * Handles only message 3, which the refresh_action event sends 2 s after starting the
     * animation so that the refresh header still closes if the reload does not finish it.
     * Returning false leaves the message unconsumed.
     */
    public Handler mHander = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    if (swipeRefreshLayout!=null&&swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.finishRefresh();
                    break;
            }
            return false;
        }
    });

    /**
     * Packs the ids, the channel flag and the serializable channel auth into the fragment
     * arguments under fixed keys.
     */
    public static HomeMainFragment newInstance(int tab_id, int channel_id, boolean isInChannel, ChannelAuthEntity channelAuthEntity) {
        Bundle args = new Bundle();
        args.putInt("tab_id", tab_id);
        args.putInt("channel_id", channel_id);
        args.putBoolean("is_in_channel", isInChannel);
        args.putSerializable("channel_auth", channelAuthEntity);
        HomeMainFragment fragment = new HomeMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentHeight() {
        // Returns 0 until the refresh layout has been bound.
        return swipeRefreshLayout == null ? 0 : swipeRefreshLayout.getMeasuredHeight();
    }

    private void shareContent() {
        openShareDialog(shareUrl, shareTitle, shareModel);
    }

    /**
     * Inside a channel, the entrance with the higher level wins between the one parsed from data
     * and the channel's own. It is broadcast to the channel only while this page is visible.
     * Outside a channel, a parsed entrance is shown with a share callback; otherwise the float
     * button is built from the "dynamic" module config.
     */
    public final void refreshFloatButton() {
        if (isInChannel) {
            if (floatEntrance == null || floatEntrance.getLevel() < channelAuth.getFloatEntrance().getLevel()) {
                floatEntrance = channelAuth.getFloatEntrance();
            }
            if (isVisibleToUser) {
                MyApplication.getBus().post(new SwitchFloatBtnEvent(floatEntrance, shareUrl, shareTitle, shareModel, channelAuth));
            }
        } else {
            if (floatEntrance != null) {
                FloatButtonHelper.showFloatButton(floatEntrance, () -> shareContent(), flHolder);
            } else {
                Module module = ConfigProvider.getInstance(context).getModuleByType("dynamic");
                if (module != null) {
                    FloatButtonHelper.initFloatButton(module, null, flHolder);
                }
            }
        }
    }

    @Override
    public void onFirstUserVisible() {
        // The check prevents a second registration, which the bus would otherwise reject when the
        // page becomes visible again after a view rebuild.
        if(!MyApplication.getBus().isRegistered(this))
            MyApplication.getBus().register(this);
        mLoadingView.showLoading(false);
        LogUtils.e("HomeMainFragment", "onFirstUserVisible");
        // 初始化数据
        resetPaging();
        initRecyclerView();
        initEmptyView();
        bindListeners();
        loadData();
    }

    @Override
    public void onFirstUserInvisible() {

    }

    @Override
    public void initSkin(Module module) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_main;
    }

    /**
     * Removing the old parallax listener before adding a new one keeps only one listener on the
     * list. With no parallax positions, no listener remains at all.
     */
    public final void addModuleData(ModuleDataEntity.DataEntity info) {
        infoFlowAdapter.addData(info);
        if (parallaxListener != null)
            home_recyclerview.removeOnScrollListener(parallaxListener);
        int[] positions = infoFlowAdapter.getParallaxPositions();
        if (positions.length > 0) {
            parallaxListener = new ParallaxScrollListener(virtualLayoutManager, R.id.simpleDraweeView, positions);
            home_recyclerview.addOnScrollListener(parallaxListener);
        }
    }

    @Override
    public void onDestroy() {
        try {
            // onDestroyView may already have unregistered, so the isRegistered check keeps this a
            // no-op in that case.
            if (MyApplication.getBus().isRegistered(this)) MyApplication.getBus().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (infoFlowAdapter != null) {
            // Native ad views held by the adapter are released together with the view.
            infoFlowAdapter.destoryNativeExpressADView();
        }
        if (MyApplication.getBus().isRegistered(this)) MyApplication.getBus().unregister(this);
    }

    /**
     * "refresh_data" reloads the first page silently. "refresh_action" shows the refresh header,
     * scrolls to the top and schedules message 3 as a fallback to close the header. Both the
     * animation and the fallback are skipped if a refresh is already running.
     */
    public void onEvent(StringPairHolder stringPairHolder) {
        if ("refresh_data".equals(stringPairHolder.getFirst())) {
            LogUtils.e("HomeMainFragment","SelectCityEvent");
            resetPaging();
            loadData();
        } else if ("refresh_action".equals(stringPairHolder.getFirst())) {
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.autoRefresh(0, 400, 1f, false);
                fastScrollToTop();
                mHander.sendEmptyMessageDelayed(3, 2000);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void init() {
        super.init();
        LogUtils.e("HomeMainFragment", "init");
    }

    /**
     * Copies share fields from ext, turning empty strings into "". It then takes float-button
     * config from head entries of type 2107 and removes them, which keeps them out of the feed
     * because onSuc calls this before addModuleData.
     */
    public final void applyModuleExt(ModuleDataEntity.DataEntity dataEntity) {
        if (dataEntity.getExt() != null) {
            shareUrl = StringUtils.isEmpty(dataEntity.getExt().getShare_url()) ? "" : dataEntity.getExt().getShare_url();
            shareTitle = StringUtils.isEmpty(dataEntity.getExt().getShare_title()) ? "" : dataEntity.getExt().getShare_title();
            shareModel = dataEntity.getExt().getShare_model();
            floatEntrance = FloatButtonHelper.createFloatEntrance(dataEntity.getExt().getFloat_btn(), context);
        }

        if (dataEntity.getHead() != null) {
            // The loop runs backwards so that removing an entry does not shift entries not yet
            // visited. As a result, the lowest-index 2107 entry is applied last and wins. For
            // example, with entries at indices 1 and 4, index 4 is applied, then index 1
            // overwrites it, and both are removed.
            for (int i = dataEntity.getHead().size() - 1; i >= 0; i--) {
                if (dataEntity.getHead().get(i).getType() == 2107) {
                    // parseData returns null when the data is not a JSONObject. Such an entry is
                    // removed without changing floatEntrance.
                    InfoFlowFloatButtonEntity infoFlowFloatButtonEntity = parseData(dataEntity.getHead().get(i).getData(), InfoFlowFloatButtonEntity.class);
                    if (infoFlowFloatButtonEntity != null) {
                        LogUtils.d("获取到了悬浮窗数据" + infoFlowFloatButtonEntity.toString());
                        floatEntrance = FloatButtonHelper.createFloatEntranceFromButton(infoFlowFloatButtonEntity, context);
                    }
                    dataEntity.getHead().remove(i);
                }
            }
        }
    }

    @Nullable
    public View getHeaderView() {
        return null;
    }

    /**
     * Every page uses the same request; whether it replaces or appends is decided only by loadType
     * and cursor at the time the reply is handled.
     */
    public final void loadData() {
        selectedCity = SpUtils.getInstance().getString("select_name", "");
        pendingRequest = RetrofitUtils.getInstance().create(HomeApi.class)
                .getTabData(tabId, channelId, 1, cursor, selectedCity, ValueUtils.INSTANCE.getValue());
        pendingRequest.enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                dataHasLoad = true;
                try {
                    if (swipeRefreshLayout!=null&&swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.finishRefresh();
                    isLoadingMore = false;
                    refreshFloatButton();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errCode) {
                try {
                    infoFlowAdapter.setFooterState(1106);
                    infoFlowAdapter.setRecyclerViewHeight(home_recyclerview.getHeight());
                    if (loadType == LOAD_FIRST) {
                        cachedEntity = (ModuleDataEntity.DataEntity) dataCache.getAsObject("home_fragment_cache_key");
                        if (cachedEntity != null) {
                            mLoadingView.dismissLoadingView();
                            infoFlowAdapter.cleanDataWithNotify();
                            addModuleData(cachedEntity);
                            LogUtils.e("HomeFragment", "onError===>ACache get ASObjet");
                        } else {
                            mLoadingView.showFailed(errCode);
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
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
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> result, int errCode) {
                try {
                    if (errCode != 1211) {
                        infoFlowAdapter.setFooterState(3);
                        if (loadType == LOAD_FIRST) {
                            cachedEntity = (ModuleDataEntity.DataEntity) dataCache.getAsObject("home_fragment_cache_key");
                            if (cachedEntity != null) {
                                mLoadingView.dismissLoadingView();
                                infoFlowAdapter.cleanDataWithNotify();
                                addModuleData(cachedEntity);
                                LogUtils.e("HomeFragment", "onResponse===>ACache get ASObjet");
                            } else {
                                mLoadingView.showFailed(false, result.getRet());
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadData();
                                    }
                                });
                            }
                        } else {
                            infoFlowAdapter.setFooterState(1106);
                        }
                    } else {
                        mLoadingView.showFailedWithMessage(false, getString(R.string.pai_topic_error));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> result) {
                try {
                    infoFlowAdapter.setRecyclerViewHeight(home_recyclerview.getHeight());
                    if (mLoadingView.isShown()) {
                        mLoadingView.dismissLoadingView();
                    }
                    if (result.getData().hasModuleData()) {
                        infoFlowAdapter.setFooterState(1104);
                        mHasMoreData=true;
                    } else {
                        mHasMoreData=false;
                        infoFlowAdapter.setFooterState(1105);
                    }
                    if (loadType == LOAD_FIRST) {
                        applyModuleExt(result.getData());
                        // The early return leaves cursor and loadType unchanged, so the next load
                        // is still a first-page request. A page embedded as a child of a channel
                        // hides the loading view instead of showing the empty view.
                        if (!result.getData().hasModuleData()) {
                            if(isInChannel){
                                if (!ChannelFragment.isChildOfChannel(HomeMainFragment.this)) {
                                    mLoadingView.showEmpty(false);
                                } else {
                                    mLoadingView.dismissLoadingView();
                                }
                            }else{
                                mLoadingView.showEmpty(false);

                            }
                            return;
                        } else {
                            infoFlowAdapter.cleanDataWithNotify();
                            dataCache.put("home_fragment_cache_key", result.getData());

                            addModuleData(result.getData());
                            applyTopBanners(result.getData().getTop());

                        }
                    } else {
                        addModuleData(result.getData());
                    }
                    // Advancing only on success means a failed page keeps its cursor, so a footer
                    // retry asks for the same page again.
                    cursor = result.getData().getCursors();
                    loadType++;

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Both buttons record "is_location_dialog_opened" as true before dismissing; confirm then
     * opens the system settings screen.
     */
    public final Custom2btnDialog createLocationDialog() {
        final Custom2btnDialog dialog = new Custom2btnDialog(context, R.style.DialogTheme);
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SpUtils.getInstance().putBoolean("is_location_dialog_opened", true);
                dialog.dismiss();
            }
        });
        dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SpUtils.getInstance().putBoolean("is_location_dialog_opened", true);
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
            }
        });
        return dialog;
    }

    @Override
    public void fastScrollToTop() {
        if(home_recyclerview == null) return;
            int firstItemPosition = virtualLayoutManager.findFirstVisibleItemPosition();
            if (firstItemPosition > 20) {
                home_recyclerview.scrollToPosition(20);
            }
            home_recyclerview.smoothScrollToPosition(0);
        if(swipeRefreshLayout.isRefreshing()) return;
        swipeRefreshLayout.autoRefresh(0, 400, 1f, false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                resetPaging();
                loadData();
            }
        }, 1000);
    }
    /**
     * Same as fastScrollToTop but jumps to the top without animation and skips everything if the
     * refresh layout is not bound or is already refreshing.
     */
    public void onPullRefresh(){
        scrollToTop();
        if ( swipeRefreshLayout!=null&&!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.autoRefresh(0, 400, 1f, false);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    resetPaging();
                    loadData();
                }
            }, 1000);
        }

    }
    public final void initEmptyView() {

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Wires pull-to-refresh, scroll-based paging, video autoplay, footer retry and the failed and
     * empty views. It must run after initRecyclerView because it uses the adapter and the layout
     * manager.
     */
    public final void bindListeners() {
        try {
            // Ad views are destroyed before the list is replaced, and resetPaging makes the reply
            // a first page.
            swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                    if(infoFlowAdapter != null)
                        infoFlowAdapter.destoryNativeExpressADView();
                    resetPaging();
                    loadData();
                }
            });

            // The loader is told 4 as its preload offset, and it asks for more only when
            // isLoadingMore is false and mHasMoreData is true.
            RecyclerViewMoreLoader moreLoader = new RecyclerViewMoreLoader(new InfLoaderExecutor() {
                @Override
                public boolean isLoading() {
                    return isLoadingMore;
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
                    return mHasMoreData;
                }

                // No reset happens here, so loadData sends the current cursor and the reply is
                // appended.
                @Override
                public void getMoreData() {
                    isLoadingMore = true;
                    infoFlowAdapter.setFooterState(1103);
                    loadData();
                }
            });
            home_recyclerview.addOnScrollListener(moreLoader);
            InfoFlowVideoManager autoPlayVideoManager = new InfoFlowVideoManager(virtualLayoutManager);
            home_recyclerview.addOnScrollListener(autoPlayVideoManager);

            infoFlowAdapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
                @Override
                public void onFooterClick(int footerState) {
                    if (footerState == 1106) loadData();
                }
            });
            // loadData later replaces this listener on a first-page failure with one that reloads
            // without showing the loading view again.
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLoadingView.showLoading(false);
                    loadData();
                }
            });
            mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLoadingView.showLoading(false);
                    loadData();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the location dialog, DataCache, layout manager and adapter that the rest of the
     * fragment relies on. The adapter shares the RecyclerView's view pool so its sub-adapters can
     * reuse views.
     */
    public final void initRecyclerView() {
        try {
            locationDialog = createLocationDialog();
            dataCache = DataCache.get(context);
            virtualLayoutManager = new VirtualLayoutManager(context);
            virtualLayoutManager.setRecycleChildrenOnDetach(true);
            home_recyclerview.setLayoutManager(virtualLayoutManager);
            infoFlowAdapter = new InfoFlowDelegateAdapter(context, home_recyclerview.getRecycledViewPool(), virtualLayoutManager);
            infoFlowAdapter.setOnItemClickListener(new BaseQfDelegateAdapter.OnItemClickListener<InfoFlowListEntity>() {
                @Override
                public void itemClick(InfoFlowListEntity entity, String keyWord, int position, int index) {
                    // Only entries with an advert id of 0 or less get a search recommendation
                    // inserted, placed in the sub-adapter at index.
                    if (entity.getAdvert_id() <= 0) {
                        infoFlowAdapter.insertSearchRecommend(keyWord, position, (QfModuleAdapter) infoFlowAdapter.getAdapters().get(index));
                    }
                }
            }, false);
            home_recyclerview.setAdapter(infoFlowAdapter);
            //去除条目变换时的动画
            if (home_recyclerview.getItemAnimator() != null) {
                home_recyclerview.getItemAnimator().setChangeDuration(0);
            }
            home_recyclerview.addItemDecoration(new ModuleDivider(context, infoFlowAdapter.getAdapters()));

            // The height is read in a posted runnable because it is 0 until the first layout pass.
            home_recyclerview.post(new Runnable() {
                @Override
                public void run() {
                    infoFlowAdapter.setRecyclerViewHeight(home_recyclerview.getHeight());
                }
            });
            // A page that is a child of a channel cannot be pulled to refresh, which matches
            // onEvent(TagEvent) not animating the header in that case.
            if (isInChannel) {
                swipeRefreshLayout.setEnabled(!ChannelFragment.isChildOfChannel(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels the previous call because its reply would otherwise be handled with loadType and
     * cursor already reset for the new sequence.
     */
    public final void resetPaging() {
        loadType = LOAD_FIRST;
        cursor = "0";
        if (pendingRequest != null) pendingRequest.cancel();
    }

    /**
     * Like fastScrollToTop but without animation and without starting a reload.
     */
    public final void scrollToTop() {
        if(home_recyclerview == null) return;
        int firstItemPosition = virtualLayoutManager.findFirstVisibleItemPosition();
        if (firstItemPosition > 20) {
            home_recyclerview.scrollToPosition(20);
        }
        home_recyclerview.scrollToPosition(0);
    }

    /**
     * A non-empty top list is taken to hold weather data in its first item, whose icon becomes the
     * title. The subtitle is the selected city, or mCity when no city is selected. The holder is
     * posted only when a city has been selected.
     */
    public final void applyTopBanners(List<ModuleItemEntity> info) {
        TitleSubtitleHolder titleSubtitleHolder=new TitleSubtitleHolder();
        if (info.size() > 0) {
            hasWeather = true;
            InfoFlowWeatherEntity infoFlowWeatherEntity = parseData(info.get(0).getData(), InfoFlowWeatherEntity.class);
            if (!StringUtils.isEmpty(selectedCity)) {
                titleSubtitleHolder.setSubtitle(selectedCity);
            } else {
                titleSubtitleHolder.setSubtitle(mCity);
            }
            titleSubtitleHolder.setTitle(infoFlowWeatherEntity.getIcon());
        } else {
            hasWeather = false;
        }
        titleSubtitleHolder.setSelected(hasWeather);
        if(!StringUtils.isEmpty(selectedCity)){
            MyApplication.getBus().post(titleSubtitleHolder);
        }
    }

    /**
     * Reacts only when this page is in a channel and the tag matches the channel's tag. The header
     * is animated only when the page is not a child of a channel; the reload runs immediately in
     * both cases.
     */
    public void onEvent(TagEvent tagEvent) {
        if (!isInChannel || channelAuth == null) return;
        if (tagEvent.getTag().equals(channelAuth.getTag())) {
            if (swipeRefreshLayout!=null&&!swipeRefreshLayout.isRefreshing() && !ChannelFragment.isChildOfChannel(this)) {
                swipeRefreshLayout.autoRefresh(0, 400, 1f, false);
            }
            resetPaging();
            scrollToTop();
            loadData();
        }
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    /**
     * Converts a parsed JSONObject into the given type by serializing it and parsing it again.
     * Data of any other type raises ClassCastException and yields null.
     */
    public <T> T parseData(Object data, Class clazz) {
        try {
            return (T) JSON.parseObject(((JSONObject) data).toJSONString(), clazz);
        } catch (ClassCastException e) {
            return null;
        }

    }

    @Override
    public String getShareUrl() {
        return shareUrl;
    }

    // 滚动时调整指定条目中图片的矩阵，实现视差效果
    public class ParallaxScrollListener extends RecyclerView.OnScrollListener {

        /**
         * matrix and rect are reused on every scroll frame. rect keeps left and top at 0 and only
         * has right and bottom set, so it is the image's own bounds.
         */
        public LinearLayoutManager layoutManager;
        public int imageViewId;
        public int[] positions;

        public Matrix matrix = new Matrix();
        public Rect rect = new Rect();

        public ParallaxScrollListener(LinearLayoutManager layoutManager, int imageViewId, int[] positions) {
            this.layoutManager = layoutManager;
            this.imageViewId = imageViewId;
            this.positions = positions;
        }

        /**
         * Scales the drawable so that it covers rect. When rect is relatively taller than the
         * image, it fills the height and slides horizontally by factorX; otherwise it fills the
         * width and slides vertically by factorY. Offsets are rounded by adding 0.5 before the int
         * cast.
         */
        public Matrix computeMatrix(Matrix matrix, Rect rect, int intrinsicWidth, int intrinsicHeight, float factorX, float factorY) {

            int vHeight = home_recyclerview.getHeight();
            float scale = 1;
            float dx = 0;
            float dy = 0;

            if (rect.height() / (float) intrinsicHeight > rect.width() / (float) intrinsicWidth) {
                scale = rect.height() / (float) intrinsicHeight;

                // The clamp keeps the image covering rect horizontally. For example, rect 1080x600
                // with a 1920x600 drawable gives scale 1 and allowed dx from -840 to 0. With
                // factorX 0.5, 540 minus 960 gives -420, which is within range.
                dx = rect.left + Math.max(Math.min(0.5f * rect.width() - factorX * intrinsicWidth * scale, 0), rect.width() - intrinsicWidth * scale);
                dy = rect.top;

            } else {
                scale = rect.width() / (float) intrinsicWidth;

                dx = rect.left;
                // For factorY between 0 and 1 the image slides across its extra height. For
                // example, rect 1080x600 with a 1080x1920 drawable gives scale 1 and, at 0.5, dy =
                // (600 - 1920) * 0.5 = -660. Above 1 or below 0, the offset is derived from the
                // RecyclerView height instead.
                if (vHeight != 0) {
                    if (factorY > 1) {
                        dy = vHeight * (2 - factorY) + -1 * intrinsicHeight * scale;
                    } else if (factorY < 0) {
                        dy = (-1 * vHeight) * factorY;
                    } else {
                        dy = (rect.height() - intrinsicHeight * scale) * factorY;
                    }
                } else {
                    dy = (rect.height() - intrinsicHeight * scale) * factorY;
                }
            }

            matrix.setScale(scale, scale);
            matrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
            return matrix;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            for (int position : positions) {
                View layout = layoutManager.findViewByPosition(position);
                if (layout != null) {
                    float top = layout.getTop();
                    ImageView imageView = layout.findViewById(imageViewId);
                    if (imageView != null) {
                        top += imageView.getTop();
                        int viewHeight = imageView.getHeight();
                        int rvHeight = recyclerView.getHeight();

                        PointF p;

                        if (top > rvHeight - viewHeight) {
                            p = new PointF(1.0f, 1.0f + top / rvHeight);
                        } else if (top < 0) {
                            p = new PointF(0.0f, top / rvHeight);
                        } else {
                            // Fully visible case: for example, RecyclerView 2000 high, image 500
                            // high and top 750 give v = 750 / 1500 = 0.5, so the image is shown at
                            // its midpoint.
                            float v = (float) (top / (double) (rvHeight - viewHeight));
                            p = new PointF(v, v);
                        }

                        // The matrix is only set once the image has a drawable, since the
                        // intrinsic size is needed for scaling.
                        if (imageView.getDrawable() != null) {
                            Drawable drawable = imageView.getDrawable();
                            rect.right = imageView.getWidth();
                            rect.bottom = imageView.getHeight();
                            imageView.setImageMatrix(computeMatrix(matrix, rect, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), p.x, p.y));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void cleanCache() {

    }

    @Override
    public View getScrollableView() {
        return home_recyclerview;
    }
}
