/*
 * Lists the current user's own posts page by page in an info-flow adapter, optionally narrowed to
 * one picked month. The page number, the month value dateMillis and the loadingMore flag are
 * shared state. The date picker, pull-to-refresh, the scroll-to-end listener, the retry buttons
 * and bus events all set page (and sometimes dateMillis) before calling requestData. The callback
 * replaces the list on page 1 or appends to it on later pages, and sets the footer state. Empty
 * and failure views are shown only for the first page. Login state decides whether init loads at
 * all.
 */
package com.pelmevex.app204634.activity.My.myforums;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app204634.util.JumpUtils;
import com.pelmevex.app204634.util.PageNavigator;
import com.pelmevex.app204634.base.BaseFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.event.LoginEvent;
import com.pelmevex.app204634.event.LoginOutEvent;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app204634.base.module.ModuleDivider;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import com.miterix.dbhelper.utils.UserDataUtils;

import app.dialog.YearMonthDialog;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import java.text.SimpleDateFormat;

import app.api.UserApi;

import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

import com.pelmevex.app204634.util.DateUtil;

import com.pelmevex.app204634.event.UploadProgressEvent;

/**
 * 发帖列表
 */
public class MyPublishForumListFragment extends BaseFragment {
    @BindView(R.id.tv_date_select_tie)
    TextView tvDate;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * True while a request is running and cleared in onAfter; the scroll listener will not start
     * another page while it is set.
     */
    public boolean loadingMore = false;
    /**
     * Page index sent to getMyArts, starting at 1; page 1 replaces the list and higher pages
     * append.
     */
    public int page = 1;
    /**
     * Holds seconds, because the picker stores parsed milliseconds divided by 1000; 0 is the value
     * at start and after a pull-to-refresh, and only then can the empty view appear.
     */
    public long dateMillis;
    public YearMonthDialog datePicker;
    public InfoFlowDelegateAdapter adapter;
    public VirtualLayoutManager layoutManager;
    /**
     * Read once in init to enable the refresh layout and again on every scroll; when false it also
     * suppresses the publish button on the empty view.
     */
    public boolean refreshEnabled = true;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_publish_forum_list;
    }

    @Override
    public void init() {
        MyApplication.getBus().register(this);
        // The label shows the current year/month while dateMillis stays 0 until a month is picked.
        tvDate.setText(DateUtil.getCurrentYear() + "/" + DateUtil.getCurrentMonth());
        tvDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is created on the first tap and reused afterwards.
                if (datePicker == null) {
                    datePicker = new YearMonthDialog(getActivity());
                }
                datePicker.showPicker(dateMillis, true, new YearMonthDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(String date) {
                        if (TextUtils.isEmpty(date)) {
                            return;
                        }
                        // Keeps everything before the last dash, so a year-month-day string shows
                        // as year/month; the full string is then parsed by DateUtil with a yyyy-MM
                        // pattern.
                        String tempDate = date.substring(0, date.lastIndexOf("-"));
                        tvDate.setText("" + tempDate.replace("-", "/"));
                        dateMillis = DateUtil.parseToMillis(date, new SimpleDateFormat("yyyy-MM")) / 1000;
                        // A new month starts a new list, so paging restarts before the request.
                        page = 1;
                        requestData();
                    }
                });
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh drops the month value, resets the label to the current month and reloads
                // from page 1.
                dateMillis = 0;
                tvDate.setText(DateUtil.getCurrentYear() + "/" + DateUtil.getCurrentMonth());
                page = 1;
                requestData();
            }
        });
        layoutManager = new VirtualLayoutManager(mContext);
        layoutManager.setRecycleChildrenOnDetach(true);//优化内存
        recyclerView.setLayoutManager(layoutManager);
        // getItemAnimator can return null, hence the check before zeroing the change duration.
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        // The delegate adapter shares the RecyclerView's view pool, and the divider is given the
        // adapter's sub-adapters.
        adapter = new InfoFlowDelegateAdapter(mContext, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //滑动到底部
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Loads the next page only when scrolling stops with the last item visible.
                    // For example, with 20 items and last visible position 19, 19 + 1 == 20.
                    // canLoadMore and loadingMore stop it past the end or during a running
                    // request.
                    if (layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount() && adapter.canLoadMore() && !loadingMore) {
                        loadingMore = true;
                        // page is advanced before requestData reads it, and the footer is set to
                        // state 1103 while the request runs.
                        page += 1;
                        adapter.setFooterState(1103);
                        requestData();
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (refreshEnabled) {
                    // Pull-to-refresh is enabled only when the list cannot scroll further up, so
                    // it does not take over upward drags in mid-list.
                    swipeRefreshLayout.setEnabled(!recyclerView.canScrollVertically(-1));
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Retrying from the failure view reloads the current page and month without resetting
        // either.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadingView.showLoading(false);
                requestData();
            }
        });
        // checkLoginAndLoad replaces this handler with a login jump when the user is logged out.
        mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadingView.showLoading(false);
                requestData();
            }
        });
        mLoadingView.showLoading(false);
        swipeRefreshLayout.setEnabled(refreshEnabled);
        // Loads only when logged in; otherwise the empty view becomes a login prompt.
        checkLoginAndLoad();
    }

    public void requestData() {
        // Also set here so loads started by refresh, retry or events block a load-more until
        // onAfter clears the flag.
        loadingMore = true;
        // page and dateMillis are read when the call is made, so callers must set them before
        // calling.
        RetrofitUtils.getInstance().create(UserApi.class).getMyArts(0, page, dateMillis).enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> result) {
                try {
                    if (result.getRet() == 0) {
                        mLoadingView.dismissLoadingView();
                        // A page counts as non-empty if any one of top, head or feed has items.
                        if ((result.getData().getTop() != null && result.getData().getTop().size() > 0)
                                || (result.getData().getHead() != null && result.getData().getHead().size() > 0)
                                || (result.getData().getFeed() != null && result.getData().getFeed().size() > 0)) {
                            adapter.setFooterState(1104);
                        } else {
                            adapter.setFooterState(1105);
                            // The empty view appears only for page 1 with dateMillis 0; an empty
                            // filtered month or a later page changes only the footer.
                            if (page == 1 && dateMillis == 0) {
                                mLoadingView.showEmpty("空空如也~还没发过贴哦~", false);
                                if (refreshEnabled) {
                                    // The publish button appears only when refresh is enabled, and
                                    // it calls JumpUtils.publishPost with 0.
                                    mLoadingView.showGotoPublishButton();
                                    mLoadingView.getBtn_goto_publish().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            JumpUtils.publishPost(mContext, 0);
                                        }
                                    });
                                }
                            }
                        }
                        // Page 1 clears old items first, so refreshes and month changes replace
                        // the list instead of stacking onto it.
                        if (page == 1) {
                            adapter.cleanDataWithNotify();
                            adapter.addData(result.getData());
                        } else {
                            adapter.addData(result.getData());
                        }
                    } else {
                        adapter.setFooterState(3);
                        // On a non-zero ret, the first page shows a failure view carrying that
                        // ret; later pages only mark the footer.
                        if (page == 1) {
                            mLoadingView.showFailedWithRet(false, result.getRet());
                        } else {
                            adapter.setFooterState(1106);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> result, int otherRet) {

            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errType) {
                try {
                    // A failed request always sets footer 1106, and shows the full failure view
                    // only on page 1.
                    adapter.setFooterState(1106);
                    if (page == 1) {
                        mLoadingView.showFailed(errType);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            public void onAfter() {
                try {
                    // Runs whatever the outcome: it stops the spinner and clears loadingMore. The
                    // null check covers a layout field already cleared by unbind.
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    loadingMore = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Restarts from page 1 and keeps the current month value.
     */
    public void reloadData() {
        page = 1;
        requestData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in init, so bus events stop reaching a destroyed fragment.
        MyApplication.getBus().unregister(this);
    }

    /**
     * An upload event reloads from page 1 and keeps the month value.
     */
    public void onEvent(UploadProgressEvent event) {
        page = 1;
        requestData();
    }

    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
    }

    public void checkLoginAndLoad() {
        if (UserDataUtils.getInstance().isLogin()) {
            page = 1;
            requestData();
        } else {
            mLoadingView.showEmptyWithImage(ConfigHelper.getGoLoginDrawable(mContext), getResources().getString(R.string.pai_friend_dynamic_not_loading), false);
            mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JumpUtils.startLoginActivity(mContext, null);
                }
            });
        }
    }

    /**
     * After login, page 1 is loaded directly without re-checking login state.
     */
    public void onEvent(LoginEvent event) {
        page = 1;
        requestData();
    }

    /**
     * After logout, checkLoginAndLoad finds no login and shows the login prompt in place of the
     * list.
     */
    public void onEvent(LoginOutEvent event) {
        checkLoginAndLoad();
    }
}
