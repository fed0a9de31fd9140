/*
 * Shows a paged feed of nearby posts: on first visibility it builds the adapter, shows the loading
 * view and starts the location chain. Every fetch, including pull-to-refresh and load-more, first
 * checks location permission, then locates the device, then calls getNearSideList with the
 * recycler's current page and the located coordinates. Results and errors go back to the recycler,
 * which owns paging and the loading view handed to it in setupAdapter. Bus events, registered for
 * in init and released in onDestroy, patch the already loaded items for likes, replies and
 * deletions.
 */
package com.pelmevex.app204634.fragment.pai;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import location.LocationCallback;
import location.LocationProvider;
import location.LocationProviderFactory;

import butterknife.BindView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.delegateadapter.PaiDelegateAdapter;
import com.pelmevex.app204634.util.PermissionUtils;
import com.pelmevex.app204634.wedgit.QfPullRefreshRecycleView;
import com.pelmevex.app204634.base.BaseLazyFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.LocationResultEntity;
import com.pelmevex.app204634.event.PaiDeleteEvent;
import com.pelmevex.app204634.event.pai.PaiNewLikeEvent;
import com.pelmevex.app204634.event.pai.PaiNewReplyEvent;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app204634.base.module.ModuleDivider;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;

import app.api.SideApi;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import com.miterix.retrofitutils.RetrofitUtils;

import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import retrofit2.Call;

public class PaiNearDynamicFragment extends BaseLazyFragment {

    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String ADDRESS = "address";
    public static final String SIDE_ID = "side_id";
    public PaiDelegateAdapter adapter;
    public LocationProvider locationClient;
    @BindView(R.id.recyclerView)
    QfPullRefreshRecycleView recyclerView;
    public String sideId;
    /**
     * Starts true but is overwritten on first visibility by the stored "wifi_video" preference,
     * which reads as false when unset.
     */
    public boolean wifiVideoEnabled = true;
    public int sideType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_near_dynamic;
    }

    @Override
    public void init() {
        MyApplication.getBus().register(this);
    }

    @Override
    public void onFirstUserVisible() {
        wifiVideoEnabled = SpUtils.getInstance().getBoolean("wifi_video", false);
        // Built here rather than in init, so the adapter stays null until the fragment is first
        // shown; the like and delete handlers below check for that null.
        setupAdapter();
        mLoadingView.showLoading(false);
        requestLocationPermission();
    }

    public final void setupAdapter() {
        // The adapter shares the recycler's view pool and layout manager, so it can only be built
        // after the recycler view is bound.
        adapter = new PaiDelegateAdapter(mContext, recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager(), getFragmentManager());
        recyclerView.setAdapter(adapter);
        // The animator can be absent; when present, a zero change duration makes in-place item
        // updates, such as likes and replies, redraw without the change animation.
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        // The divider reads the adapter's sub-adapters, so it has to be added after the adapter is
        // created.
        recyclerView.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));
        recyclerView.setOnRefreshOrLoadMoreListener(new QfPullRefreshRecycleView.OnRefreshOrLoadMoreListener() {

            @Override
            public void refrishOrLoadMore(int mode) {
                // Refresh and load-more both ignore mode and re-run the whole permission and
                // location chain before fetching; the page sent is whatever the recycler reports
                // when requestNearbyFeeds runs.
                requestLocationPermission();
            }
        });
        recyclerView.setLoadingView(mLoadingView);
    }

    public final void requestLocationPermission() {
        // A provider is fetched on every request and stored in locationClient before the
        // permission check, so the callback below uses the newest one.
        locationClient = LocationProviderFactory.getProvider();
        PermissionUtils.checkLocationPermission(getActivity(), "附近的人功能", new PermissionUtils.PermissionCallback() {
            @Override
            public void hasPermission() {
                locationClient.locate(mContext, new LocationCallback() {
                    @Override
                    public void locationSuccess(LocationResultEntity locationResultEntity) {
                        // correctCoordinates is called on the entity before its latitude and
                        // longitude are read, so the request sends the values the entity holds
                        // after that call.
                        LocationProviderFactory.getProvider().correctCoordinates(locationResultEntity);
                        // Flag is always 0 from this path; the doubles become strings by
                        // concatenation, so 31.5 is sent as "31.5", with latitude before
                        // longitude.
                        requestNearbyFeeds(0, locationResultEntity.getLatitude() + "", locationResultEntity.getLongitude() + "");
                    }

                    @Override
                    public void locationError(String error) {
                        // The provider's error text is not shown; the failed state is set and a
                        // dialog offers the system settings instead.
                        mLoadingView.showFailed(false, 6666);
                        createSettingsDialog().showInfo("请检查是否开启GPS或Wifi及地理位置权限", "去设置", "取消");
                    }
                });
            }

            @Override
            public void noPermission() {
                // Without permission only the failed state and a toast are shown; no settings
                // dialog is offered on this path.
                mLoadingView.showFailed(false, 6666);
                Toast.makeText(mContext, "没有权限无法进行操作哦", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns the dialog unshown; the caller supplies its text through showInfo. The cancel button
     * dismisses it, while the settings button opens the main system settings screen without
     * dismissing it.
     */
    public final Custom2btnDialog createSettingsDialog() {
        final Custom2btnDialog dialog = new Custom2btnDialog(mContext, R.style.DialogTheme);
        dialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
            }
        });
        return dialog;
    }

    /**
     * The page comes from the recycler at call time, not from a parameter; flag is forwarded
     * unchanged to the server.
     */
    public void requestNearbyFeeds(final int flag, String lat, String lon) {
        RetrofitUtils.getInstance().create(SideApi.class)
                .getNearSideList(flag, recyclerView.getmPage(), lat, lon)
                .enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> result) {
                        mLoadingView.dismissLoadingView();
                        // The empty view is shown only on the first page, and only when the feed
                        // is null or empty. A later page that comes back empty still reaches
                        // loadSuccess so the list can end paging. A null data object counts as
                        // an empty feed.
                        if (recyclerView.getmPage() == 1 && (result.getData() == null || result.getData().getFeed()==null || result.getData().getFeed().size() == 0)) {//没有动态
                            mLoadingView.showEmpty();
                        }
                        recyclerView.loadSuccess(result);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errCode) {
                        recyclerView.loadFailed(errCode);
                    }

                    @Override
                    public void onAfter() {
                        // refreshComplete is kept in onAfter rather than repeated in each outcome
                        // branch.
                        recyclerView.refreshComplete();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> result, int ret) {
                        // A response routed to onOtherRet dismisses the loading view and reports
                        // its ret value to the recycler as the error code.
                        mLoadingView.dismissLoadingView();
                        recyclerView.loadFailed(ret);
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume() ;
    }

    @Override
    public void onDestroy() {
        try {
            // Unregistering is wrapped so that an exception from the bus is only printed and
            // super.onDestroy still runs.
            MyApplication.getBus().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void onEvent(PaiNewLikeEvent event) {
        // The adapter is null until the fragment is first shown, so likes arriving earlier are
        // dropped.
        if (adapter != null) {
            adapter.updateLike(event.getSideId(), event.isLike());
        }
    }

    public void onEventMainThread(PaiDeleteEvent event) {
        if (adapter != null) {
            // Removes the item with the event's id from the loaded list; skipped when no adapter
            // exists yet.
            adapter.deletePai(event.getId());
        }
    }

    public void onEvent(PaiNewReplyEvent event) {
        // Adds the event's reply to the loaded item matching its side id.
        adapter.addReply(event.getSideId(), event.getReplyEntity());
    }

}
