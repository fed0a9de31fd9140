/*
 * Shows the service-account list fetched from ChatService.getServiceAccountList. init builds the
 * list and starts the first load. getData is also the pull-to-refresh action and the retry action
 * that showFailed sets up. The callback switches the loading view between empty, dismissed and
 * failed, and hands the data to the adapter. onAfter stops the refresh spinner on every outcome.
 */
package com.pelmevex.app204634.activity.Chat;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrofen.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.adapter.ServiceAccountListAdapter;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.chat.EnterServiceListEntity;

import java.util.List;

import network.api.ChatService;
import retrofit2.Call;

/**
 * 服务号列表，点开进入与服务号的会话
 */
public class ServiceAccountListActivity extends BaseActivity {

    public Toolbar toolbar;
    public SwipeRefreshLayout swiperefreshlayout;
    public RecyclerView recyclerView;
    public ServiceAccountListAdapter adapter;

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat_message_list);
        setSlidrCanBack();
        toolbar = findViewById(R.id.toolbar);
        swiperefreshlayout = findViewById(R.id.swiperefreshlayout);
        recyclerView = findViewById(R.id.recyclerView);
        setBaseBackToolbar(toolbar, "服务号");
        adapter = new ServiceAccountListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        swiperefreshlayout.setOnRefreshListener(this::getData);
        // The full-page loading state is shown only for the first load; a pull-to-refresh relies
        // on the swipe spinner instead.
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        getData();
    }

    @Override
    public void setAppTheme() {
    }

    public final void getData() {
        RetrofitUtils.getInstance().createService(ChatService.class)
                .getServiceAccountList()
                .enqueue(new QfCallback<BaseEntity<List<EnterServiceListEntity.DataEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<EnterServiceListEntity.DataEntity>> entity) {
                        if (mLoadingView != null) {
                            // A null or empty list shows the empty state; otherwise the loading
                            // view is dismissed. The adapter receives the data in both cases, null
                            // included.
                            if (entity.getData() == null || entity.getData().isEmpty()) {
                                mLoadingView.showEmpty();
                            } else {
                                mLoadingView.dismissLoadingView();
                            }
                        }
                        adapter.updateAccounts(entity.getData(), false);
                    }

                    @Override
                    public void onAfter() {
                        // Runs after both success and failure, so a spinner started by a pull
                        // never stays on.
                        swiperefreshlayout.setRefreshing(false);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<EnterServiceListEntity.DataEntity>>> call, Throwable t, int code) {
                        showFailed(code);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<EnterServiceListEntity.DataEntity>> entity, int ret) {
                        showFailed(ret);
                    }
                });
    }

    /**
     * Transport failures (the HTTP code) and non-success replies (the ret value) both end here.
     * Tapping the failed view calls getData again.
     */
    public final void showFailed(int code) {
        if (mLoadingView != null) {
            mLoadingView.showFailed(code);
            mLoadingView.setOnFailedClickListener(v -> getData());
        }
    }
}
