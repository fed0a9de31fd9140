/*
 * Shows reward records in two tabs, each a RewardListFragment for one type: received (1) and sent
 * (2). Each fragment pages through the server list. Page 1 replaces the adapter data and later
 * pages append to it. A scroll to the last item, or message 1103 sent by the adapter, triggers the
 * next fetch. The fields page, loading and hasMore are shared by the scroll listener, the handler
 * and the callbacks, and they prevent duplicate or pointless requests.
 */
package com.pelmevex.app204634.activity.My.wallet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.adapter.DatingCharmPagerAdapter;
import com.pelmevex.app204634.apiservice.WalletService;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.BaseFragment;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.my.MyRewardBalanceEntity;
import com.pelmevex.app204634.fragment.adapter.MyRewardBalanceAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Reward records (reward/my-list): rewards received (type 1) and given (type 2), pages of 10.
 */
public class MyRewardDetailActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        // Reuses the asset detail layout, which supplies the title, back button, tab strip and
        // pager.
        setContentView(R.layout.activity_my_asset_detail);
        setSlideBack();
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.reward_detail_title);
        findViewById(R.id.btn_finish).setOnClickListener(v -> finish());
        String[] titles = {getString(R.string.reward_detail_received), getString(R.string.reward_detail_sent)};
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(RewardListFragment.newInstance(1));
        fragments.add(RewardListFragment.newInstance(2));
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new DatingCharmPagerAdapter(getSupportFragmentManager(), fragments, titles));
        ((QFSlidingTabLayout) findViewById(R.id.tabLayout)).setViewPager(viewPager);
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * One tab's list. The type chosen in newInstance is sent with every request and also passed to
     * the adapter.
     */
    public static class RewardListFragment extends BaseFragment {
        private MyRewardBalanceAdapter adapter;
        private int type;
        /**
         * The next page to request. It starts at 1 and advances only after a successful load.
         */
        private int page = 1;
        /**
         * True while a request is in flight, so the scroll listener does not start a second one.
         */
        private boolean loading = false;
        /**
         * Cleared when a page returns fewer than 10 items, which stops further scroll-triggered
         * loads.
         */
        private boolean hasMore = true;

        public static RewardListFragment newInstance(int type) {
            RewardListFragment fragment = new RewardListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getLayoutId() {
            return R.layout.fragment_gift_week_list;
        }

        @Override
        protected void init() {
            // With no arguments, or no type key, the type defaults to 1.
            type = getArguments() == null ? 1 : getArguments().getInt("type", 1);
            // The adapter sends message 1103 through this handler to ask for another load. Other
            // messages are consumed and ignored.
            Handler handler = new Handler(Looper.getMainLooper(), msg -> {
                if (msg.what == 1103) {
                    loadData();
                }
                return true;
            });
            adapter = new MyRewardBalanceAdapter(mContext, handler, type);
            // Pull-to-refresh is disabled, so only paging requests data after the first load.
            getRootView().findViewById(R.id.srf_refresh).setEnabled(false);
            RecyclerView recyclerView = getRootView().findViewById(R.id.rv_content);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // Fires when scrolling stops and the last visible position plus one equals the
                    // item count, meaning the final adapter item is on screen. It still loads only
                    // if more pages may exist and no request is running.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && hasMore && !loading
                            && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                        loadData();
                    }
                }
            });
            // The loading view shows before the first request; the success callback dismisses it.
            loadingView.showLoading(false);
            loadData();
        }

        private void loadData() {
            // Set before the request is queued and cleared in onAfter.
            loading = true;
            RetrofitUtils.getInstance().create(WalletService.class).rewardList(type, page).enqueue(new QfCallback<BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>>>() {
                @Override
                public void onSuc(BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>> entity) {
                    loadingView.dismissLoadingView();
                    // A null data list is treated as an empty page.
                    List<MyRewardBalanceEntity.MyRewardBalanceData> list = entity.getData() == null ? new ArrayList<>() : entity.getData();
                    if (page == 1) {
                        adapter.setData(list);
                        if (list.isEmpty()) {
                            // The empty state appears only for page 1; an empty later page only
                            // ends paging.
                            loadingView.showEmpty(false);
                        }
                    } else {
                        adapter.addData(list);
                    }
                    // A page of 10 or more items means more may follow. E.g. 7 items set hasMore
                    // to false and the footer to 1105; 10 items keep hasMore true with footer
                    // 1104.
                    hasMore = list.size() >= 10;
                    adapter.setFooterState(hasMore ? 1104 : 1105);
                    // Advances after every successful page, including an empty one.
                    page++;
                }

                @Override
                public void onAfter() {
                    loading = false;
                }

                @Override
                public void onFail(Call<BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>>> call, Throwable t, int httpCode) {
                    showError(httpCode);
                }

                @Override
                public void onOtherRet(BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>> entity, int ret) {
                    showError(ret);
                }
            });
        }

        /**
         * On page 1 the whole view shows the failure with a retry. On later pages the loaded items
         * stay and the footer switches to 1106. Because page did not advance, the next attempt
         * requests the same page again.
         */
        private void showError(int code) {
            if (page == 1) {
                loadingView.showFailed(false, code);
                loadingView.setOnFailedClickListener(v -> loadData());
            } else {
                adapter.setFooterState(1106);
            }
        }
    }
}
