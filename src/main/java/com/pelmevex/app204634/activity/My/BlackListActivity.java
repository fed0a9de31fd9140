/*
 * Shows the user's block list in a paged RecyclerView with pull-to-refresh and load-more on
 * scroll. getData requests the current page from getBlackList; its callback fills the adapter,
 * advances page and sets the adapter's footer state. The scroll listener, refresh listener,
 * handler and callback share loading, firstLoad and page. loading blocks a second request while
 * one runs, firstLoad decides whether progress and errors go to the full-screen loading view or
 * the footer, and page is reset to 1 to refresh. init creates the adapter before initView attaches
 * it and before getData runs.
 */
package com.pelmevex.app204634.activity.My;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.api.UserApi;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.adapter.BlackListAdapter;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.my.BlackListEntity;
import com.pelmevex.app204634.wedgit.LoadingView;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import java.util.List;

import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

/**
 * loading is cleared by getData and set back in onAfter, so scroll-triggered loads are held off
 * while a request is pending.
 */
public class BlackListActivity extends BaseActivity { public boolean loading = true;
    /**
     * True until a first page arrives with ret 0 and rows; also set back to true when page 1 comes
     * back empty.
     */
    public boolean firstLoad = true;
    /**
     * Page to request next; advanced after each successful page, and also after an empty page
     * beyond page 1.
     */
    public int page = 1;
    public LinearLayoutManager layoutManager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    /**
     * The msg.what value that makes handler show the loading footer and fetch again.
     */
    public static final int FootView_GET_DATA_AGAIN = 1204;
    public BlackListAdapter adapter;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_black_list);
        ButterKnife.bind(this);
        setSlideBack();
        // The adapter receives handler, which reacts to FootView_GET_DATA_AGAIN; the adapter must
        // exist before initView sets it on the RecyclerView.
        adapter = new BlackListAdapter(this, handler);
        initView();
        getData();
    }

    public final void initListener() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when scrolling settles with the final adapter item fully visible, no
                // request in flight and the loading view hidden. For example, with 21 items a last
                // completely visible position of 20 gives 20 + 1 == 21 and triggers a load.
                if (((layoutManager.findLastCompletelyVisibleItemPosition() + 1) == adapter.getItemCount()) && newState == RecyclerView.SCROLL_STATE_IDLE &&
                        loading && !mLoadingView.isShowing()) {
                    adapter.setFooterState(5); // footer: loading
                    getData();
                }
            }
        });
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                adapter.setFooterState(5);
                // Resetting to page 1 makes the next success clear the adapter before adding rows.
                page = 1;
                getData();
            }
        });
    }

    public final void initView() {
        toolbar.setContentInsetsAbsolute(0, 0);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Listeners are attached last because the scroll listener reads layoutManager and adapter,
        // which must exist by then.
        initListener();
    }

    public final void getData() {
        loading = false;
        if (firstLoad) {
            // Only the first load uses the full-screen loading view; later pages show progress in
            // the footer.
            mLoadingView.showLoading();
        }
        Call<BaseEntity<List<BlackListEntity.BadMan>>> call = com.miterix.retrofitutils.RetrofitUtils.getInstance().create(UserApi.class).getBlackList(page);
        call.enqueue(new QfCallback<BaseEntity<List<BlackListEntity.BadMan>>>() {
            @Override
            public void onSuc(BaseEntity<List<BlackListEntity.BadMan>> path) {
                // Rows are handled only when ret is 0.
                if (path.getRet() == 0) {
                    if (firstLoad) {
                        mLoadingView.dismissLoadingView();
                        firstLoad = false;
                    }
                    if (path.getData().size() >0) {
                        if (page == 1) {
                            adapter.clear();
                            adapter.addData(path.getData());
                            // Page 1 replaces the list and later pages append; either way page
                            // advances so the next request asks for the following page.
                            page++;

                        } else {
                            adapter.addData(path.getData());
                            page++;

                        }
                        adapter.setFooterState(6); // footer: load complete
                    } else {
                        if (page == 1) {
                            // An empty first page shows the empty state instead of an empty list.
                            mLoadingView.showEmpty(R.mipmap.icon_empty, "还没有被您拉黑的用户", true);
                            firstLoad = true;
                        } else {
                            adapter.setFooterState(7); // footer: no more data
                            // page still advances after an empty later page, so the next
                            // scroll-triggered load asks for the page after it.
                            page++;
                        }
                    }

                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<BlackListEntity.BadMan>> path, int what) {
                // With nothing shown yet, the full-screen view shows the ret code and retries on
                // tap; otherwise only the footer shows the error.
                if (firstLoad) {
                    mLoadingView.showFailed(path.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mLoadingView.showLoading();
                            getData();
                        }
                    });
                } else {
                    adapter.setFooterState(8); // footer: load error
                }
            }

            @Override
            public void onAfter() {
                // Re-enables scroll loading and stops the refresh spinner; the null check covers a
                // callback arriving after the binding cleared the field.
                loading = true;
                if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
                    swiperefreshlayout.setRefreshing(false);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<BlackListEntity.BadMan>>> call, Throwable t, int httpCode) {
                try {
                    if (firstLoad) {
                        // Same split as onOtherRet but with the HTTP code; the try block logs any
                        // exception thrown by the views.
                        mLoadingView.showFailed(httpCode);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mLoadingView.showLoading();
                                getData();
                            }
                        });
                    } else {
                        adapter.setFooterState(8);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    @Override
    public void onBackPressed() {
        finish();
    }
    /**
     * Created during field initialisation, so it uses the looper of the thread constructing the
     * activity.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case FootView_GET_DATA_AGAIN:
                    adapter.setFooterState(5);
                    getData();

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * All nine getLoadingView accessors return the same mLoadingView of the given activity; the
     * name does not change the result.
     */
    public static LoadingView getLoadingViewOnScroll(BlackListActivity blackListActivity) {
        return blackListActivity.mLoadingView;
    }

    public static LoadingView getLoadingViewOnSuccess(BlackListActivity blackListActivity) {
        return blackListActivity.mLoadingView;
    }

    public static LoadingView getLoadingViewOnEmpty(BlackListActivity blackListActivity) {
        return blackListActivity.mLoadingView;
    }

    public static LoadingView getLoadingViewOnOtherRet(BlackListActivity blackListActivity) {

        return blackListActivity.mLoadingView;
    }

    public static LoadingView getLoadingViewOnRetryOther(BlackListActivity blackListActivity) {
        return blackListActivity.mLoadingView;
    }

    public static LoadingView getLoadingViewOnClickOther(BlackListActivity blackListActivity) {

        return blackListActivity.mLoadingView;
    }

    public static LoadingView getLoadingViewOnFail(BlackListActivity blackListActivity) {

        return blackListActivity.mLoadingView;
    }

    public static LoadingView getLoadingViewOnRetryFail(BlackListActivity blackListActivity) {

        return blackListActivity.mLoadingView;
    }

    public static LoadingView getLoadingViewOnClickFail(BlackListActivity blackListActivity) {

        return blackListActivity.mLoadingView;
    }

    /**
     * Static access to the paging fields; the setters change state without touching views or the
     * footer.
     */
    public static boolean getLoading(BlackListActivity blackListActivity) {

        return blackListActivity.loading;
    }

    public static boolean getFirstLoad(BlackListActivity blackListActivity) {

        return blackListActivity.firstLoad;
    }

    public static int getPage(BlackListActivity blackListActivity) {

        return blackListActivity.page;
    }

    public static void setLoading(BlackListActivity blackListActivity, boolean loading) {

        blackListActivity.loading = loading;
    }

    public static void setFirstLoad(BlackListActivity blackListActivity, boolean firstLoad) {

        blackListActivity.firstLoad = firstLoad;
    }

    public static void setPage(BlackListActivity blackListActivity, int page) {

        blackListActivity.page = page;
    }

    /**
     * Starts a request for the current page with whatever firstLoad and loading hold; it does not
     * check loading first.
     */
    public static void reloadData(BlackListActivity blackListActivity) {

        blackListActivity.getData();
    }
}
