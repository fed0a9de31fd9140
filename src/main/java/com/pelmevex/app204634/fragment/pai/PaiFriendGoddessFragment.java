/*
 * Shows a two-column grid of recommended people, loaded page by page from MeetService.getMeetList,
 * with pull-to-refresh, a next-page load when scrolling reaches the end, and a greeting flow.
 * onFirstUserVisible builds the list, adapter and listeners and starts the first load through
 * refreshList, which appends each non-empty page to dataList and advances page. Each load takes a
 * new loadGeneration number, and callbacks from older loads are ignored. FragmentHandler, given to
 * the adapter, turns message 0 into selectedData plus a requestHi call, which opens a GreetDialog
 * tagged with TAG; a matching PaiGreetEvent then sends the greeting.
 */
package com.pelmevex.app204634.fragment.pai;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.entity.pai.PaiFriendRecommendEntity;
import com.pelmevex.app204634.entity.pai.PaiHiEntity;
import com.pelmevex.app204634.fragment.pai.adapter.PaiFriendGoddessAdapter;
import com.pelmevex.app204634.util.DatingHiUtil;
import com.pelmevex.app204634.wedgit.dialog.GreetDialog;
import com.pelmevex.app204634.base.BaseLazyFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.event.LoginEvent;
import com.pelmevex.app204634.event.pai.PaiGreetEvent;
import com.pelmevex.app204634.wedgit.LoadingView;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;

import network.api.MeetService;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

import app.dialog.ProgressDialogFactory;

import com.miterix.dbhelper.utils.UserDataUtils;

public class PaiFriendGoddessFragment extends BaseLazyFragment {


    /**
     * Passed to the adapter in onFirstUserVisible; its messages start a greet or a reload.
     */
    public FragmentHandler handler = new FragmentHandler(this);

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    public PaiFriendGoddessAdapter adapter;
    public List<PaiFriendRecommendEntity.PaiFriendRecommendData> dataList;
    /**
     * Next page to request; starts at 1, grows only after a non-empty page and is set back to 1 by
     * refresh, scroll-to-top and login.
     */
    public int page = 1;
    /**
     * When true, the next non-empty page clears dataList before appending and then clears this
     * flag; an empty or failed reply leaves it set.
     */
    public boolean needReset;
    public GridLayoutManager layoutManager;
    /**
     * updated_at of the last item of the latest non-empty page; pull-to-refresh resets it to 0.
     */
    public int lastUpdatedAt = 0;
    /**
     * Incremented by every refreshList call; a callback acts only while its captured value still
     * matches, so if a scroll load takes generation 3 and a pull refresh then takes 4, the reply
     * for 3 is dropped.
     */
    private int loadGeneration;
    /**
     * Cleared when a load starts and set again in onAfter of that same load, so the scroll
     * listener cannot start a second page request while one is pending.
     */
    public boolean canLoadMore = true;
    public Custom2btnDialog confirmDialog;
    /**
     * Item whose greet was requested; requestHi reads its avatar and user name when the reply
     * arrives, so it must be set before requestHi is called.
     */
    public PaiFriendRecommendEntity.PaiFriendRecommendData selectedData;
    public static final String TAG = "PaiFriendGoddessFragment";
    public ProgressDialog progressDialog;
    public long lastLoadTime;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_friend_goddess;
    }

    @Override
    public void init() {
        MyApplication.getBus().register(this);

    }

    /**
     * Smoothly scrolls to the top, shows the spinner and reloads from page 1 with a reset after
     * one second; if a refresh is already showing, it only scrolls, so repeated calls don't queue
     * extra reloads.
     */
    @Override
    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        needReset = true;
                        page = 1;
                        refreshList();
                    }
                }, 1000);
            }

        }
    }

    /**
     * Same as scrollToTop but jumps to the top without animation.
     */
    @Override
    public void fastScrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        needReset = true;
                        page = 1;
                        refreshList();
                    }
                }, 1000);
            }

        }
    }

    /**
     * Creates the data list, adapter and two-column grid, wires the listeners and starts the first
     * load.
     */
    @Override
    public void onFirstUserVisible() {
        if (loadingView != null)
            loadingView.showLoading(false);
        dataList = new ArrayList<>();
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        adapter = new PaiFriendGoddessAdapter(context, dataList, handler);
        layoutManager = new GridLayoutManager(context, 2);
        // Items of view type 3 take both columns; every other type takes one, so two ordinary
        // cards share a row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                int spt = 1;
                int type = adapter.getItemViewType(i);
                switch (type) {
                    case 3:
                        spt = 2;
                        break;

                }
                return spt;
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        initListeners();
        refreshList();
    }

    /**
     * Shows a spinner and loads greeting options for uid; status 0 with a non-empty list opens a
     * GreetDialog with selectedData's avatar and name, and status 0 with an empty or null list
     * shows a toast.
     */
    public final void requestHi(final int uid) {

        // Created on the first greet and reused afterwards.
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.create(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("正在加载中...");
        }
        lastLoadTime = System.currentTimeMillis();
        if (progressDialog != null)
            progressDialog.show();

        DatingHiUtil.INSTANCE.loadHiList(uid, new Function2<BaseEntity<List<PaiHiEntity.PaiHiData>>, Integer, Unit>() {
            @Override
            public Unit invoke(BaseEntity<List<PaiHiEntity.PaiHiData>> entity, Integer status) {
                // A non-zero status shows no dialog and no toast; it only reaches the dismissal
                // below.
                if (status == 0) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (entity.getData() != null && entity.getData().size() > 0) {
                        // onEvent(PaiGreetEvent) only acts on events whose tag equals TAG, the
                        // same tag given to this dialog.
                        GreetDialog greetDialog = new GreetDialog(context, TAG);
                        if (System.currentTimeMillis() - lastLoadTime >= 1000) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            greetDialog.showRecommend(uid, entity.getData(), selectedData.getAvatar(), selectedData.getUser_name(), false);
                        } else {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            greetDialog.showRecommend(uid, entity.getData(), selectedData.getAvatar(), selectedData.getUser_name(), false);
                        }
                    } else {
                        Toast.makeText(context, "获取失败", Toast.LENGTH_SHORT).show();
                    }
                }
                // Runs for every status, so the spinner never stays up after the callback.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                return null;
            }
        });
    }

    /**
     * Requests the current page, with the other two arguments fixed at 2 and 0. canLoadMore stays
     * false until onAfter of this same generation runs.
     */
    public final void refreshList() {
        canLoadMore = false;
        final int generation = ++loadGeneration;
        RetrofitUtils.getInstance().create(MeetService.class).getMeetList(page, 2, 0).enqueue(new QfCallback<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>>() {
            @Override
            public void onSuc(BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>> entity) {
                // A newer refreshList call has started; this reply belongs to a superseded load.
                if (generation != loadGeneration) {
                    return;
                }
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (loadingView != null) {
                    loadingView.dismissLoading();
                }

                // Only a non-empty page changes dataList and page; an empty page just sets the
                // footer, so page stops advancing once results run out.
                if (entity.getData() != null && entity.getData().size() > 0) {
                    if (dataList == null) {
                        dataList = new ArrayList<>();
                    } else {
                        if (needReset) {
                            dataList.clear();
                            needReset = false;
                        }
                    }
                    // A first-page load also calls adapter.clear(), not only when needReset is
                    // set.
                    if (page == 1 && adapter != null) {
                        adapter.clear();
                    }
                    dataList.addAll(entity.getData());

                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        adapter.setFooterState(1104);
                    }
                    // E.g. after page 1 returns 20 items, lastUpdatedAt takes item 20's value and
                    // page becomes 2.
                    lastUpdatedAt = entity.getData().get(entity.getData().size() - 1).getUpdated_at();
                    page++;
                } else {
                    // The adapter only exists once onFirstUserVisible has run.
                    if (adapter != null) {
                        adapter.setFooterState(1105);
                    }
                }
            }

            // The server answered with another ret code: the loading view shows it with a
            // tap-to-retry that reloads the current page; without a loading view, the footer shows
            // the error state.
            @Override
            public void onOtherRet(BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>> entity, int ret) {
                if (generation != loadGeneration) {
                    return;
                }
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (loadingView != null) {
                    loadingView.showFailed(entity.getRet());
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            refreshList();
                        }
                    });
                } else {
                    adapter.setFooterState(1106);
                }

            }

            // Network or call failure, handled the same way as onOtherRet but with errorCode.
            @Override
            public void onFail(Call<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>> call, Throwable t, int errorCode) {
                if (generation != loadGeneration) {
                    return;
                }
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (loadingView != null) {
                    loadingView.showFailed(errorCode);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            refreshList();
                        }
                    });
                } else {
                    adapter.setFooterState(1106);
                }

            }

            // Reopens paging only for the current generation; a superseded load leaves canLoadMore
            // false until the newer one finishes.
            @Override
            public void onAfter() {
                if (generation != loadGeneration) {
                    return;
                }
                canLoadMore = true;
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    public final void initListeners() {
        // Pull-to-refresh restarts at page 1, clearing the list when the first page arrives.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                needReset = true;
                page = 1;
                lastUpdatedAt = 0;
                refreshList();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Set in onScrolled to the grid's last visible adapter position.
            public int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops with the last item visible, for example position 20 of 21
                // items, the next page loads, but only if canLoadMore allows it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisiblePosition + 1) == adapter.getItemCount()) {
                    if (canLoadMore) {
                        adapter.setFooterState(1103);
                        refreshList();
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    /**
     * Detaches the adapter and unregisters from the bus that init registered with.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
        MyApplication.getBus().unregister(this);
    }

    /**
     * Handles the adapter's messages: 0 starts a greet for msg.arg1 with msg.obj as the selected
     * item, or opens LoginActivity for a logged-out user; 1103 reloads.
     */
    public class FragmentHandler extends Handler {
        public WeakReference<PaiFriendGoddessFragment> fragmentRef;

        public FragmentHandler(PaiFriendGoddessFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (fragmentRef != null) {
                switch (msg.what) {
                    case 0:
                        // greet request from the adapter; requires a logged-in user
                        if (UserDataUtils.getInstance().isLogin()) {
                            selectedData = (PaiFriendRecommendEntity.PaiFriendRecommendData) msg.obj;
                            requestHi(msg.arg1);
                        } else {
                            Intent intent = new Intent(context, LoginActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case 1103:
                        refreshList();
                        break;
                }
            }
        }
    }


    /**
     * Events with any other tag are ignored, so only greetings started from this fragment's dialog
     * are sent here.
     */
    public void onEvent(PaiGreetEvent event) {
        if (event.getTag().equals(TAG)) {
            DatingHiUtil.INSTANCE.sayHi(event.getUid(), event.getNotifytext_id());
        }
    }

    /**
     * After a login, reloads from page 1 and replaces the list when the new page arrives.
     */
    public void onEvent(LoginEvent event) {
        page = 1;
        needReset = true;
        refreshList();
    }
}
