/*
 * Shows a paged bill list of one type from WalletService inside a PullRefreshRecycleView.
 * newInstance stores the type. init runs initListener, which reads the type back, locates the
 * recycler view, attaches a BountyAdapter over the data list with a page size of 10, and routes
 * every refresh or load-more to loadData. loadData requests billList for the type and the recycler
 * view's current page, then passes the result to handleData. A failure on page 1 shows the loading
 * view's failed state with a retry; a failure on a later page only marks load-more as failed.
 */
package com.pelmevex.app204634.fragment.my;

import android.os.Bundle;
import android.view.View;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.my.MyAssetBalanceEntity;
import com.pelmevex.app204634.fragment.adapter.BountyAdapter;
import com.pelmevex.app204634.base.BaseLazyFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.qfui.recycleview.PullRefreshRecycleView;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import com.pelmevex.app204634.apiservice.WalletService;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import java.util.ArrayList;
import java.util.List;

import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

public class BountyFragment extends BaseLazyFragment {
    public BountyAdapter adapter;
    public PullRefreshRecycleView recyclerView;
    /**
     * The adapter is constructed over this list.
     */
    public List<MyAssetBalanceEntity.MyAssetBalanceData> data = new ArrayList<>();
    /**
     * Bill category sent to billList; it stays 0 until initListener reads the "type" argument.
     */
    public int type = 0;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_jiang_li_jing;
    }

    /**
     * initListener finds recyclerView before loadData reads its page.
     */
    @Override
    public void init() {
        initListener();
        loadData();
    }

    public void initListener() {
        // getArguments() must be non-null here, so the fragment has to be created through
        // newInstance.
        type = getArguments().getInt("type");
        mLoadingView.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        recyclerView = (PullRefreshRecycleView) getRootView().findViewById(R.id.pull_recyclerView);
        recyclerView.getRecycleView().setBackgroundResource(R.color.transparent);
        // The callback ignores action and page; loadData reads the page from recyclerView itself.
        recyclerView.setRefreshEnabled(true).setAdapter(adapter = new BountyAdapter(data), new PullRefreshRecycleView.OnRefreshListener() {
            @Override
            public void onRefresh(final int action, int page) {
                loadData();
            }
        }).setmPageSize(10);
    }

    public final void loadData() {
        RetrofitUtils.getInstance().create(WalletService.class).billList(type, recyclerView.getmPage())
                .enqueue(new QfCallback<BaseEntity<List<MyAssetBalanceEntity.MyAssetBalanceData>>>() {
                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<MyAssetBalanceEntity.MyAssetBalanceData>>> call, Throwable t, int code) {
                        mLoadingView.dismissLoadingView();
                        // A page-1 failure replaces the screen with a retry state. A failure on
                        // page 2 or later keeps the loaded rows and only reports load-more
                        // failure.
                        if (recyclerView.getmPage() == 1) {
                            mLoadingView.showFailed(false, code);
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadData();
                                }
                            });
                        } else {
                            recyclerView.loadMoreFailed();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<MyAssetBalanceEntity.MyAssetBalanceData>> entity, int code) {
                        // Other ret values only dismiss the loading view; the list and page stay
                        // as they were.
                        mLoadingView.dismissLoadingView();
                    }

                    @Override
                    public void onSuc(BaseEntity<List<MyAssetBalanceEntity.MyAssetBalanceData>> entity) {
                        if (mLoadingView != null) mLoadingView.dismissLoadingView();
                        recyclerView.handleData(entity.getData());

                        // Only an empty first page shows the empty message. For example, page 1
                        // with 0 items shows the message, while page 3 with 0 items leaves the
                        // existing rows in place.
                        if (recyclerView.getmPage() == 1 && entity.getData().size() == 0) {
                            mLoadingView.showEmpty(ConfigHelper.getEmptyDrawable(mContext), "还没有任何记录哦～", false);
                        }
                    }
                });
    }

    public static BountyFragment newInstance(int type) {
        BountyFragment bountyFragment = new BountyFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("type", type);

        bountyFragment.setArguments(bundle);
        return bountyFragment;
    }
}
