/*
 * Shows recommended users in a two-column grid, loaded page by page from MeetService, and lets a
 * logged-in user greet one of them. Every load goes through loadRecommendations: the first load in
 * init, pull-to-refresh, reaching the end of the list, both scroll-to-top methods, login events,
 * the handler's 1103 message and the failed-view retry. These loads share page, replaceOnLoad,
 * canLoadMore and a generation counter, so only the newest request's callbacks change the list. An
 * item tap arrives at the handler as a message carrying the tapped entry, and sendHi fetches
 * greeting texts and opens a GreetDialog. A PaiGreetEvent with this fragment's TAG then sends the
 * chosen greeting, and bus registration runs from first visibility until onDestroy.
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
import com.pelmevex.app204634.wedgit.Custom2btnDialog;

import app.dialog.ProgressDialogFactory;

import com.miterix.dbhelper.utils.UserDataUtils;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import network.api.MeetService;

import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

public class PaiFriendManFragment extends BaseLazyFragment {
    public static final String TAG = "PaiFriendManFragment";
    @BindView(com.pelmevex.app204634.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.pelmevex.app204634.R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Handed to the adapter in init; the messages it receives are dispatched in
     * WeakHandler.handleMessage on the main thread.
     */
    public WeakHandler handler = new WeakHandler(PaiFriendManFragment.this);
    public PaiFriendGoddessAdapter adapter;
    /**
     * The adapter is given this list in init; onSuc fills it in place and then calls
     * notifyDataSetChanged.
     */
    public List<PaiFriendRecommendEntity.PaiFriendRecommendData> dataList;
    public GridLayoutManager layoutManager;
    /**
     * Next page to request; starts at 1, advances only after a non-empty response, and the refresh
     * paths set it back to 1.
     */
    public int page = 1;
    /**
     * Cleared as soon as a request starts and set again only in the newest request's onAfter, so
     * the scroll listener cannot start a second load meanwhile.
     */
    public boolean canLoadMore = true;
    /**
     * Set by the refresh paths; the next non-empty response clears the list before appending and
     * resets it, while an empty response leaves it set.
     */
    public boolean replaceOnLoad;
    public Custom2btnDialog confirmDialog;
    /**
     * updated_at of the last entry of the most recent non-empty page; reset to 0 on refresh.
     */
    public int lastUpdatedAt = 0;
    /**
     * Incremented per request and captured by its callbacks. For example, if a refresh starts
     * request 3 while request 2 is pending, every callback of request 2 returns at once.
     */
    private int loadGeneration;
    /**
     * Entry from the most recent tap message; sendHi's callback reads its avatar and user name.
     */
    public PaiFriendRecommendEntity.PaiFriendRecommendData currentData;
    public ProgressDialog progressDialog;
    /**
     * Time sendHi showed the spinner, used to decide whether the greeting dialog is delayed.
     */
    public long sendStartTime;

    @Override
    public int getLayoutId() {
        return com.pelmevex.app204634.R.layout.fragment_pai_friend_goddess;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
        MyApplication.getBus().unregister(this);
    }

    /**
     * 本页发起的打招呼事件，发送所选的招呼语
     */
    public void onEvent(PaiGreetEvent paiGreetEvent) {
        // Greet events from any screen reach this handler; the TAG match limits sending to dialogs
        // that sendHi created with this fragment's TAG.
        if (paiGreetEvent.getTag().equals(TAG)) {
            DatingHiUtil.INSTANCE.sayHi(paiGreetEvent.getUid(), paiGreetEvent.getNotifytext_id());
        }
    }

    @Override
    public void init() {
        if (loadingView != null) {
            loadingView.showLoading(false);
        }
        // The list must exist before the adapter is built on it below.
        dataList = new ArrayList<>();
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        adapter = new PaiFriendGoddessAdapter(context, dataList, handler);
        layoutManager = new GridLayoutManager(context, 2);
        // With two spans per row, ordinary items sit two to a row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 类型 3 的条目占满一行
                if (adapter.getItemViewType(position) == 3) {
                    return 2;
                }
                return 1;
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Listeners are attached before the first request, so a pull during that load is already
        // handled.
        initListeners();
        loadRecommendations();
    }

    /**
     * Requests page `page` with fixed arguments 1 and 0. canLoadMore drops at once, and the
     * generation captured here lets each callback ignore itself once a newer request has started.
     */
    public final void loadRecommendations() {
        canLoadMore = false;
        final int generation = ++loadGeneration;
        RetrofitUtils.getInstance().create(MeetService.class).getMeetList(page, 1, 0).enqueue(new QfCallback<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>>() {
            @Override
            public void onSuc(BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>> response) {
                // Stale responses are dropped so they cannot append to a list that a newer refresh
                // is replacing.
                if (generation != loadGeneration) {
                    return;
                }
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (loadingView != null) {
                    loadingView.dismissLoadingView();
                }
                // A null or empty page leaves page unchanged, so the next attempt asks for the
                // same page.
                if (response.getData() != null && response.getData().size() > 0) {
                    // The list is null only if this runs before init; in that case a fresh list is
                    // made and nothing is cleared.
                    if (dataList == null) {
                        dataList = new ArrayList<>();
                    } else if (replaceOnLoad) {
                        dataList.clear();
                        replaceOnLoad = false;
                    }
                    dataList.addAll(response.getData());
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        adapter.setFooterState(1104);
                    }
                    // Example: page 2 returns 10 entries, so lastUpdatedAt takes entry 9's
                    // updated_at and page becomes 3.
                    lastUpdatedAt = response.getData().get(response.getData().size() - 1).getUpdated_at();
                    page++;
                } else {
                    adapter.setFooterState(1105);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>> call, Throwable cause, int showType) {
                if (generation != loadGeneration) {
                    return;
                }
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // With a loading view, the failure is shown full-screen and its retry reissues the
                // same page; without one, only the footer state changes.
                if (loadingView != null) {
                    loadingView.showFailed(showType);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadRecommendations();
                        }
                    });
                } else {
                    adapter.setFooterState(1106);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>> data, int code) {
                if (generation != loadGeneration) {
                    return;
                }
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (loadingView != null) {
                    loadingView.showFailed(data.getRet());
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadRecommendations();
                        }
                    });
                } else {
                    adapter.setFooterState(1106);
                }
            }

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

    @Override
    public void onFirstUserVisible() {
        MyApplication.getBus().register(this);
    }

    /**
     * handleMessage reads and calls the enclosing fragment's members directly.
     */
    public class WeakHandler extends Handler {
        public WeakReference<PaiFriendManFragment> fragmentWeakReference;

        public WeakHandler(PaiFriendManFragment paiFriendAdFragment) {
            fragmentWeakReference = new WeakReference<>(paiFriendAdFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (fragmentWeakReference == null) {
                return;
            }
            // 0：点击条目打招呼；1103：加载更多
            switch (msg.what) {
                case 0:
                    // When logged in, msg.obj is the tapped entry and msg.arg1 the greeting type
                    // passed to sendHi; otherwise the login screen opens, and onEvent(LoginEvent)
                    // reloads the list.
                    if (UserDataUtils.getInstance().isLogin()) {
                        currentData = (PaiFriendRecommendEntity.PaiFriendRecommendData) msg.obj;
                        sendHi(msg.arg1);
                    } else {
                        Intent loginIntent = new Intent(context, LoginActivity.class);
                        startActivity(loginIntent);
                    }
                    break;
                case 1103:
                    loadRecommendations();
                    break;
            }
        }
    }

    /**
     * Shows a spinner and asks DatingHiUtil for greeting texts of hiType. On result 0 with data,
     * it opens a GreetDialog tagged with TAG and filled from currentData; any other result only
     * closes the spinner.
     */
    public final void sendHi(int hiType) {
        // The spinner is created once and reused for later taps.
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.create(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("正在加载中...");
        }
        sendStartTime = System.currentTimeMillis();
        if (progressDialog != null) {
            progressDialog.show();
        }
        DatingHiUtil.INSTANCE.loadHiList(hiType, new Function2<BaseEntity<List<PaiHiEntity.PaiHiData>>, Integer, Unit>() {
            @Override
            public Unit invoke(BaseEntity<List<PaiHiEntity.PaiHiData>> o, Integer integer) {
                if (integer == 0) {
                    if (o.getData() != null && o.getData().size() > 0) {
                        GreetDialog greetDialog = new GreetDialog(context, TAG);
                        // A fast result is shown 200 ms later: a response after 300 ms opens the
                        // dialog at about 500 ms, while one after 1500 ms opens it at once.
                        if (System.currentTimeMillis() - sendStartTime < 1000) {
                            new android.os.Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    greetDialog.showRecommend(hiType, o.getData(), currentData.getAvatar(), currentData.getUser_name(), false);
                                }
                            }, 200);
                        } else {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            greetDialog.showRecommend(hiType, o.getData(), currentData.getAvatar(), currentData.getUser_name(), false);
                        }
                    } else {
                        Toast.makeText(context, "获取失败", Toast.LENGTH_SHORT).show();
                    }
                }
                // Runs for every result, so the spinner is closed here even when the dialog's
                // display was deferred by 200 ms.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                return null;
            }
        });
    }

    public final void initListeners() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads from page 1 and replaces the list instead of appending to it.
                replaceOnLoad = true;
                page = 1;
                lastUpdatedAt = 0;
                loadRecommendations();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Updated on each scroll event and read when scrolling stops.
            public int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: with 21 adapter items, scrolling stops with position 20 visible, and no
                // load is in flight, so the next page is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisiblePosition + 1) == adapter.getItemCount() && canLoadMore) {
                    adapter.setFooterState(1103);
                    loadRecommendations();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void fastScrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            // Skipped while already refreshing, so repeated calls do not queue several reloads.
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                // The one-second delay lets the scroll to top finish before the load; these paths
                // reload from the first page and replace the list.
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        replaceOnLoad = true;
                        page = 1;
                        lastUpdatedAt = 0;
                        loadRecommendations();
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        replaceOnLoad = true;
                        page = 1;
                        lastUpdatedAt = 0;
                        loadRecommendations();
                    }
                }, 1000);
            }
        }
    }

    /**
     * 登录后从第一页重新加载列表
     */
    public void onEvent(LoginEvent event) {
        page = 1;
        replaceOnLoad = true;
        loadRecommendations();
    }
}
