/*
 * Shows a paged list of cash-out records fetched from UserApi.getConvertList for the type passed
 * in the "cash_type" extra, together with a total and its unit. Pulling to refresh and retrying
 * after a failure restart from page 1. Scrolling to the bottom fetches the next page and appends
 * it. The shared fields page and isLoading tie the scroll listener to the response handler. A page
 * with fewer than 10 rows counts as the last one and stops further loading.
 */
package com.pelmevex.app204634.activity.My.gift;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.adapter.CashDetailAdapter;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.gift.GiftCashDetailEntity;
import com.miterix.utilslibrary.LogUtils;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import java.util.List;

import app.api.UserApi;

import com.miterix.retrofitutils.RetrofitUtils;

import app.setting.AppSettings;

import retrofit2.Call;

public class CashDetailActivity extends BaseActivity {

    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.srf_refresh)
    SwipeRefreshLayout srf_refresh;
    @BindView(R.id.tv_total_num)
    TextView tv_total_num;
    @BindView(R.id.tv_unit)
    TextView tv_unit;

    public CashDetailAdapter adapter;
    public int cashType;//提现类型，1 时单位为人民币
    /**
     * One-based page number sent with each request. Refresh and retry reset it to 1, and reaching
     * the bottom increments it.
     */
    public int page = 1;
    /**
     * Footer state codes for the adapter. This class itself passes only Type_Load_More and
     * Type_No_More.
     */
    public static final int Type_loading_Progress = 0x01;
    public static final int Type_No_More = 0x02;
    public static final int Type_Request_Failed = 0x03;
    public static final int Type_Load_More = 0x04;
    public LinearLayoutManager layoutManager;
    /**
     * Blocks further page requests. The scroll trigger sets it, a full page of 10 or more clears
     * it, and a short page leaves it set so no more pages load.
     */
    public boolean isLoading = false;

    @Override
    public void init(Bundle bundle) {
        // Binding must come before initView, which uses the views. initView must come before
        // loadData because it reads cashType from the intent, and loadData sends that value.
        setContentView(R.layout.activity_cash_detail);
        ButterKnife.bind(this);
        setSlideBack();
        initView();
        loadData();
        initListener();
    }

    public final void initListener() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        srf_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData();
            }
        });
        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //滑到底部
                if (newState == recyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    if (!isLoading) {
                        isLoading = true;
                        page++;
                        loadData();
                        //监听到了触底的事情~
                        LogUtils.e("onScrollStateChanged==》", "到底啦");
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Captured on every scroll so that the idle check above compares against the
                // latest position.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    public final void initView() {
        adapter = new CashDetailAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        rv_content.setLayoutManager(layoutManager);
        rv_content.setAdapter(adapter);
        srf_refresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        if (getIntent() != null) {
            // A missing extra leaves cashType at 0, which selects the gold-name unit rather than
            // RMB.
            cashType = getIntent().getIntExtra("cash_type", 0);
        }
        // The loading view stays up until the first response dismisses it or replaces it with the
        // failed or empty state.
        mLoadingView.showLoading();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void setAppTheme() {

    }

    public final void loadData() {
        // Sends the current values of cashType and page, so callers set page before calling. The
        // callbacks route the result to the failed, empty or data handling below.
        RetrofitUtils.getInstance().create(UserApi.class)
                .getConvertList(cashType, page)
                .enqueue(new QfCallback<BaseEntity<GiftCashDetailEntity.DataEntity>>() {

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<GiftCashDetailEntity.DataEntity>> call, Throwable t, int httpCode) {
                        srf_refresh.setRefreshing(false);
                        // The failure view's retry restarts from page 1 rather than re-requesting
                        // the page that failed.
                        mLoadingView.showFailed(httpCode);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                page = 1;
                                loadData();
                            }
                        });
                    }

                    @Override
                    public void onOtherRet(BaseEntity<GiftCashDetailEntity.DataEntity> httpBaseResponse, int code) {
                        srf_refresh.setRefreshing(false);
                        // A response that is not a success result is shown as the no-data state,
                        // whatever page was requested.
                        mLoadingView.showEmpty(true, getResources().getString(R.string.cash_detail_no_data));
                    }

                    @Override
                    public void onSuc(BaseEntity<GiftCashDetailEntity.DataEntity> httpBaseResponse) {
                        srf_refresh.setRefreshing(false);
                        try {
                            if (httpBaseResponse.getRet() == 0 && httpBaseResponse.getData() != null) {
                                mLoadingView.dismissLoadingView();
                                GiftCashDetailEntity.DataEntity genTaskDataEntity = httpBaseResponse.getData();
                                // Page 1 replaces the list and sets the total and unit. Later
                                // pages only append rows.
                                if (page == 1) {
                                    tv_total_num.setText(genTaskDataEntity.getTotal());
                                    if (cashType == 1) {
                                        tv_unit.setText(getResources().getString(R.string.rmb_unit));
                                    } else {
                                        tv_unit.setText(AppSettings.getInstance().getGoldName());
                                    }

                                    List<GiftCashDetailEntity.DataEntity.CashDetailData> list = genTaskDataEntity.getList();
                                    if (list != null && list.size() > 0) {
                                        adapter.setData(list);
                                    } else {
                                        mLoadingView.showEmpty(true, getResources().getString(R.string.cash_detail_no_data));
                                    }
                                } else {
                                    List<GiftCashDetailEntity.DataEntity.CashDetailData> list = genTaskDataEntity.getList();
                                    if (list != null)
                                        adapter.addData(list);
                                }
                                // For example, a page of 7 rows gives the No_More footer and keeps
                                // isLoading true, so the next scroll to the bottom loads nothing.
                                // A page of 12 rows gives Load_More and clears isLoading.
                                int dataSize = httpBaseResponse.getData().getList().size();
                                updateFooterState(dataSize);
                                if (dataSize < 10) {
                                    isLoading = true;
                                } else {
                                    isLoading = false;
                                }
                            }
                        } catch (Exception e) {
                            // Any exception while applying the response is only printed. The
                            // spinner was already stopped, and the views keep whatever state they
                            // reached.
                            e.printStackTrace();
                        }
                    }
                });
    }

    public final void updateFooterState(int dataSize) {
        // Uses the same threshold of 10 as the isLoading logic. Sizes from 0 to 9 show no more,
        // and a negative size leaves the footer unchanged.
        if (dataSize >= 10) {
            adapter.setFooterState(Type_Load_More);
        } else if (dataSize >= 0 && dataSize < 10) {
            adapter.setFooterState(Type_No_More);
        }
    }
}
