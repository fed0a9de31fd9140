/*
 * Shows a discovery page built from the modules that DiscoverService.getSiteDiscover returns, laid
 * out by a VirtualLayoutManager and an InfoFlowDelegateAdapter. init registers the fragment on the
 * app event bus, shows the loading view, and builds the list with its refresh triggers. It then
 * updates the tab bar and starts the first load. Pull-to-refresh, a double tap on the tab bar, a
 * retry from the failed or empty view, and login or logout events all lead to loadModuleData. On
 * success loadModuleData replaces the adapter's content, and its onAfter stops the refresh
 * spinner. onDestroy removes the bus registration.
 */
package com.pelmevex.app204634.fragment.discover;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app204634.activity.photo.CaptureActivity;
import com.pelmevex.app204634.wedgit.QFSwipeRefreshLayout;
import com.pelmevex.app204634.base.BaseHomeFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.cmd.UpdateUserInfoEvent;
import com.pelmevex.app204634.event.LoginEvent;
import com.pelmevex.app204634.event.LoginOutEvent;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app204634.base.module.ModuleDivider;
import com.pelmevex.app204634.wedgit.LoadingView;
import com.pelmevex.app204634.wedgit.MainTabBar.MainTabBar;
import com.cyrofen.skinlibrary.bean.config.Module;

import network.api.DiscoverService;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

import com.pelmevex.app204634.wedgit.doubleclick.OnDoubleClickListener;

public class DiscoveryFragment extends BaseHomeFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    QFSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created in initRecyclerView; the static getters below return null until init has run.
     */
    public InfoFlowDelegateAdapter adapter;
    public SwipeRefreshLayout.OnRefreshListener refreshListener;
    public VirtualLayoutManager layoutManager;
    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;

    public static InfoFlowDelegateAdapter getAdapter(DiscoveryFragment fragment) {
        return fragment.adapter;
    }

    public static VirtualLayoutManager getLayoutManager(DiscoveryFragment fragment) {
        return fragment.layoutManager;
    }

    public static DiscoveryFragment newInstance(Bundle bundle) {
        DiscoveryFragment fragment = new DiscoveryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discovery;
    }

    @Override
    public void init() {
        ButterKnife.bind(getActivity());
        // Registering lets the onEvent methods below receive UpdateUserInfoEvent, LoginEvent and
        // LoginOutEvent; onDestroy unregisters.
        MyApplication.getBus().register(this);
        try {
            // A loading view is created if none is set yet and then shown. Errors here are only
            // logged, so the list is still built.
            if (loadingView == null) {
                loadingView = new LoadingView(getActivity());
            }
            loadingView.showLoading(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // initRecyclerView must run before loadModuleData, because its success callback uses
        // adapter.
        initRecyclerView();
        refreshTabBar();
        loadModuleData();
    }

    public final void refreshTabBar() {
        if (mainTabBar != null) {
            mainTabBar.refreshUserInfo();
        }
    }

    public final void loadModuleData() {
        RetrofitUtils.getInstance().create(DiscoverService.class).getSiteDiscover().enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                try {
                    // A ret of 0 counts as success: the loading view is dismissed, and the old
                    // modules are cleared before the new data is added, so a refresh replaces the
                    // content instead of appending to it. Any other ret shows the failed view with
                    // that code.
                    if (data.getRet() == 0) {
                        if (loadingView.isShowLoadingView()) {
                            loadingView.dismissLoadingView();
                        }
                        adapter.cleanDataWithNotify();
                        adapter.addData(data.getData());
                    } else {
                        loadingView.showFailed(true, data.getRet());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                loadingView.showFailed(true, data.getRet());
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int ret) {
                loadingView.showFailed(true, ret);
            }

            @Override
            public void onAfter() {
                // Stops the spinner started by a pull or by the scroll-to-top methods; the null
                // check covers a swipe layout that is already unbound.
                try {
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public final void initRecyclerView() {
        // Kept in a field because both the adapter and the scroll listener use it.
        layoutManager = new VirtualLayoutManager(context);
        layoutManager.setRecycleChildrenOnDetach(true);
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData(DiscoveryFragment.this);
            }
        };
        // The adapter shares the recycler view's pool and the layout manager. ModuleDivider
        // receives the adapter's sub-adapters.
        adapter = new InfoFlowDelegateAdapter(context, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ModuleDivider(context, adapter.getAdapters()));
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisiblePosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });
        // A double tap on the tab bar scrolls to the top and refreshes.
        mainTabBar.setOnDoubleClickListener(new OnDoubleClickListener() {
            @Override
            public void onDoubleClick() {
                fastScrollToTop();
            }
        });
        // The failed view and the empty view retry the same way: they show loading again and
        // reload.
        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingView.showLoading(true);
                refreshData(DiscoveryFragment.this);
            }
        });
        loadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingView.showLoading(true);
                refreshData(DiscoveryFragment.this);
            }
        });
    }

    public static void refreshData(DiscoveryFragment fragment) {
        fragment.loadModuleData();
    }

    /**
     * Jumps to position 0 at once. If no refresh is running, it shows the spinner and reloads
     * after 1000 ms on a Handler of the calling thread, so taps made during a refresh start no
     * extra request.
     */
    @Override
    public void fastScrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshData(DiscoveryFragment.this);
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void scrollToTop() {
        // Same as fastScrollToTop but scrolls smoothly, and it also checks that
        // swipeRefreshLayout is present.
        if (recyclerView != null && swipeRefreshLayout != null) {
            recyclerView.smoothScrollToPosition(0);
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshData(DiscoveryFragment.this);
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void onFirstUserVisible() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void initSkin(Module module) {
        if (mainTabBar != null) {
            mainTabBar.setConfig(module);
        }
    }

    @Override

    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 125 is handled here. If the first permission is granted,
        // CaptureActivity opens with type 0; a denial or a cancelled request shows a short toast.
        if (requestCode == 125) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(getContext(), CaptureActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(), "没有权限无法进行操作哦", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        // Resuming refreshes the tab bar's user info, as UpdateUserInfoEvent below also does.
        super.onResume();
        refreshTabBar();
    }

    public void onEvent(UpdateUserInfoEvent event) {
        refreshTabBar();
    }

    public void onEventMainThread(LoginEvent event) {
        // refreshListener is null until initRecyclerView runs, so a login event before init does
        // nothing. Otherwise the loading view is shown and the page reloads.
        if (refreshListener != null) {
            loadingView.showLoading(true);
            refreshListener.onRefresh();
        }
    }

    public void onEventMainThread(LoginOutEvent event) {
        // On logout the tab bar's user info is refreshed before the page reloads.
        refreshTabBar();
        if (refreshListener != null) {
            loadingView.showLoading(true);
            refreshListener.onRefresh();
        }
    }

    @Override
    public void cleanCache() {

    }
}
