/*
 * Shows a paged, pull-to-refresh list of info-flow items. init reads sourceType from the
 * arguments, wires an adapter over infoItems, and loads page 1. Each page load registers a
 * TokenFetcher with BaseSettingUtils. Once base settings arrive, the fetcher either reuses a
 * stored access token or fetches one through TokenCallback, and both paths end in requestInfoFlow.
 * A good response reports each item's show URLs and hands the items to the list. A failure shows
 * the full failure view for page 1 and the load-more failure footer for later pages, and tapping
 * the failure view restarts paging at page 1.
 */
package com.pelmevex.app204634.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.adapter.BaiduInfoFlowAdapter;
import com.pelmevex.app204634.base.BaseHomeFragment;
import com.pelmevex.app204634.entity.baiduflow.BaiduInfoData;
import com.pelmevex.app204634.entity.baiduflow.BaiduInfoFlowParameter;
import com.pelmevex.app204634.entity.baiduflow.BaiduInfoItem;
import com.pelmevex.app204634.entity.baiduflow.BaseResult;
import com.cyrofen.qfui.recycleview.divider.SimpleDivider;
import com.cyrofen.qfui.recycleview.PullRefreshRecycleView;
import com.cyrofen.skinlibrary.bean.config.Module;

import com.pelmevex.app204634.apiservice.BaiduFlowApi;
import com.cyrofen.base.router.ActivityRouter;
import com.pelmevex.app204634.util.BaseSettingUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.retrofitutils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaiduNewsInfoFlowFragment extends BaseHomeFragment {

    /**
     * Assigned from R.id.prv_list by BaiduNewsInfoFlowFragment_ViewBinding; init and both response
     * callbacks dereference it, so binding has to happen before init.
     */
    public PullRefreshRecycleView pullRefreshRecycleView;

    /**
     * Handed to the adapter in init as its item list.
     */
    public List<BaiduInfoItem> infoItems = new ArrayList<>();
    /**
     * Stays 0 when no arguments are present; it is sent with every feed request through setParmer.
     */
    public int sourceType;

    /**
     * Stores sourceType under "sourceType", the key init reads back; a fragment built with the
     * plain constructor gets sourceType 0.
     */
    public static BaiduNewsInfoFlowFragment newInstance(int sourceType) {
        Bundle bundle = new Bundle();
        bundle.putInt("sourceType", sourceType);

        BaiduNewsInfoFlowFragment fragment = new BaiduNewsInfoFlowFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_baidu_news_info_flow;
    }

    /**
     * initData, the visibility callbacks and onDestroyFragment are empty; all setup happens in
     * init.
     */
    public void initData() {
    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onUserVisible() {

    }

    public void onDestroyFragment() {

    }

    @Override
    public void init() {
        // The loading view stays up until the first response or failure dismisses it in
        // requestInfoFlow or TokenCallback.onFailure.
        loadingView.showLoading(false);

        // Without arguments, sourceType keeps its default of 0.
        if (getArguments() != null) {
            sourceType = getArguments().getInt("sourceType");
        }

        BaiduInfoFlowAdapter baiduInfoFlowAdapter = new BaiduInfoFlowAdapter(getActivity(), infoItems);

        // The list view calls back with the page it wants; pageSize is ignored because
        // requestInfoFlow always asks for 10.
        pullRefreshRecycleView.init(baiduInfoFlowAdapter, (page, pageSize) -> {
            loadPage(page);
        });
        pullRefreshRecycleView.addDivider(

                new SimpleDivider(
                        getResources().getColor(R.color.color_e5e5e5),
                        ActivityRouter.dp2px(getActivity(), 0.5f),
                        ActivityRouter.dp2px(getActivity(), 15.0f),
                        ActivityRouter.dp2px(getActivity(), 15.0f)
                )
        );
        // Kept equal to the count of 10 passed to setParmer in requestInfoFlow.
        pullRefreshRecycleView.setmPageSize(10);

        loadPage(1);

        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the list's own paging state first, so later load-more calls count again
                // from page 1.
                pullRefreshRecycleView.resetPage();
                loadPage(1);
            }
        });
    }

    /**
     * Starts no request directly. Each call adds a separate TokenFetcher, and the token and feed
     * requests begin when BaseSettingUtils calls its onBaseSettingReceived.
     */
    public final void loadPage(int page) {

        BaseSettingUtils.getInstance().addListener(new TokenFetcher(BaiduNewsInfoFlowFragment.this, page));
    }

    /**
     * Sends one reportShow request per non-empty URL in each item's showDc list, skipping a null
     * item list or null showDc. For example, two items with 3 and 0 URLs produce 3 requests.
     * Responses and failures are ignored, so reporting never affects the list.
     */
    public final void prefetchShowDc(List<BaiduInfoItem> items) {
        if (items != null) {
            for (BaiduInfoItem item : items) {
                List<String> showDc = item.showDc;
                if (showDc != null) {
                    for (String url : showDc) {
                        if (!StringUtils.isEmpty(url)) {
                            RetrofitUtils.getInstance().create(BaiduFlowApi.class).reportShow(url).enqueue(new Callback<Void>() {
                                @Override
                                public void onResponse(Call<Void> call, Response<Void> response) {

                                }

                                @Override
                                public void onFailure(Call<Void> call, Throwable t) {
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    public void requestInfoFlow(int page, String accessToken) {

        BaiduInfoFlowParameter parameter = new BaiduInfoFlowParameter();
        // Requests page number page for the current sourceType, 10 items per page.
        parameter.setParmer(MyApplication.mContext,page,sourceType,10);

        RetrofitUtils.getInstance().create(BaiduFlowApi.class).getInfoFlow(accessToken,parameter).enqueue(new Callback<BaseResult<BaiduInfoData>>() {
            @Override
            public void onResponse(Call<BaseResult<BaiduInfoData>> call, Response<BaseResult<BaiduInfoData>> response) {
                // Dismissed first so the loading view goes away whatever the outcome.
                loadingView.dismissLoadingView();

                // Only an HTTP 200 carrying a body and its data counts as success.
                if (response.code() == 200 && response.body() != null && response.body().data != null) {
                    BaiduInfoData data = response.body().data;

                    // Show reports are sent before the items reach the list.
                    prefetchShowDc(data.items);

                    pullRefreshRecycleView.setPageData(data.items);
                } else if (page == 1) {
                    // Like onFailure, any other answer shows the full failure screen only for the
                    // first page; later pages only report it in the load-more footer.
                    loadingView.showFailed(0);
                } else {
                    pullRefreshRecycleView.loadMoreFailed();
                }
            }

            @Override
            public void onFailure(Call<BaseResult<BaiduInfoData>> call, Throwable t) {
                loadingView.dismissLoadingView();
                if(page == 1){
                    loadingView.showFailed(0);
                }else{
                    pullRefreshRecycleView.loadMoreFailed();
                }
                // The throwable's message is toasted on every failure, for any page.
                Toast.makeText(MyApplication.mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Skin, first-visible, cache and scroll hooks are left empty for this fragment.
     */
    @Override
    public void initSkin(Module skinModule) {

    }

    @Override
    public void onFirstUserVisible() {

    }

    @Override
    public void cleanCache() {

    }

    @Override
    public void scrollToTop() {

    }

    @Override
    public void fastScrollToTop() {

    }
}
