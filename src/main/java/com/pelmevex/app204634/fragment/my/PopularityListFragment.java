/*
 * Shows one gift popularity ranking in a pull-to-refresh list and reports the viewer's own rank
 * summary to other screens over the application event bus. init runs initViews, which reads the
 * list type and uid arguments and builds the adapter. It then runs loadRankList, which requests
 * one page and either replaces or appends adapter rows, and finally initListeners, which wires
 * refresh, scroll-to-end paging and retry back into loadRankList. The shared fields page and
 * loadingMore steer paging, while hotList and hotKing cache the last response so the LoginEvent
 * and PopularityTabEvent handlers can reload or re-post a HotRankEvent.
 */
package com.pelmevex.app204634.fragment.my;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.fragment.adapter.GiftListAdapter;
import com.pelmevex.app204634.base.BaseFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.event.LoginEvent;
import com.cyrofen.base.entity.gift.GiftHotListEntity;
import com.pelmevex.app204634.entity.gift.HotListEntity;
import com.miterix.utilslibrary.LogUtils;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import app.api.UserApi;

import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

import com.pelmevex.app204634.event.HotRankEvent;
import com.pelmevex.app204634.event.PopularityTabEvent;

import com.miterix.dbhelper.utils.UserDataUtils;

public class PopularityListFragment extends BaseFragment {
    /**
     * Bundle keys that initViews reads with getInt, so a missing key yields 0.
     */
    public static final String UID_KEY = "uid";
    public static final String LIST_TYPE_KEY = "list_type";
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.srf_refresh)
    SwipeRefreshLayout srf_refresh;
    public String hotKing; //人气之王
    public boolean refreshedAfterLogin; //是否在登录后进行了刷新
    public GiftListAdapter giftAdapter;
    /**
     * Both come from the fragment arguments in initViews and are sent unchanged with every page
     * request.
     */
    public int uid;
    public int listType;
    public static final int LIST_TYPE_1 = 1;
    public static final int LIST_TYPE_2 = 2;
    public static final int LIST_TYPE_3 = 3;
    public static final int LIST_TYPE_4 = 4;
    /**
     * One-based page number; refresh, the error-view click and login reset it to 1, while the
     * scroll listener increments it.
     */
    public int page = 1;
    /**
     * When true the scroll listener will not request another page; it is set before a
     * scroll-triggered request and after any page shorter than 10 rows, and cleared only when a
     * page of 10 or more rows arrives.
     */
    public boolean loadingMore = false;

    public LinearLayoutManager layoutManager;
    public int eventListType;//当前tab的位置
    /**
     * Viewer's own rank block from the latest successful response; the tab handler re-posts it
     * only once this is non-null.
     */
    public GiftHotListEntity hotList;
    /**
     * 加载礼物列表
     */
    public final void loadRankList(){
        // Requests the current page for this list type and uid; the callbacks choose between
        // replacing and appending rows by the value of page, so callers must set page first.
        RetrofitUtils.getInstance().create(UserApi.class).getHotList(listType,uid,page).enqueue(new QfCallback<BaseEntity<HotListEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<HotListEntity.DataEntity> entity) {
                // Stops the pull-to-refresh spinner on this path; the other-ret and failure paths
                // below do the same.
                srf_refresh.setRefreshing(false);
                try{
                    if(entity.getRet() == 0){
                        if(entity.getData()!=null){
                            loadingView.dismissLoadingView();
                            // Page 1 replaces the adapter contents; an empty first page leaves the
                            // old rows in place and shows the empty-state text instead.
                            if(page == 1){
                                if(entity.getData().getRank()!=null&&entity.getData().getRank().size()>0){
                                    giftAdapter.setData(entity.getData().getRank());
                                }else{
                                    updateTitle();
                                }
                            }else{
                                giftAdapter.addData(entity.getData().getRank());
                            }
                            // Short pages end paging: for example 7 rows gives footer state 2 and
                            // loadingMore true, so scrolling to the end no longer asks for page 2,
                            // while 10 rows gives state 4 and keeps paging on.
                            int itemCount = entity.getData().getRank().size();
                            updateFooter(itemCount);
                            if(itemCount<10){
                                loadingMore = true;
                            }else{
                                loadingMore = false;
                            }

                            hotKing = entity.getData().getHot_king();
                            hotList = entity.getData().getUser_send();
                            // After a login the summary is posted only if this fragment's type
                            // matches the tab last announced by PopularityTabEvent; before any
                            // login only the fragment with list type 0 posts it.
                            if(refreshedAfterLogin){
                                if(eventListType == listType){
                                    MyApplication.getBus().post(new HotRankEvent(hotList.getRank(),hotList.getAvatar(),
                                            hotList.getHot(),hotList.getIs_vip(),hotKing));
                                }
                            }else{
                                if(listType == 0){
                                    MyApplication.getBus().post(new HotRankEvent(hotList.getRank(),hotList.getAvatar(),
                                            hotList.getHot(),hotList.getIs_vip(),hotKing));
                                }
                            }
                        }

                    }
                }catch (Exception e){
                    // Any exception while reading the response, such as a null field in it, is
                    // printed and the rest of the handling is skipped.
                    e.printStackTrace();
                }

            }

            @Override
            public void onOtherRet(BaseEntity<HotListEntity.DataEntity> entity, int ret) {
                srf_refresh.setRefreshing(false);
                // A non-zero ret is handled like an empty result and shows the empty-state text.
                updateTitle();
            }

            @Override
            public void onFail(Call<BaseEntity<HotListEntity.DataEntity>> call, Throwable t, int code) {
                srf_refresh.setRefreshing(false);
                // The error view's click handler restarts from page 1 rather than retrying the
                // page that failed.
                loadingView.showError(code);
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        page = 1;
                        loadRankList();
                    }
                });
            }

            @Override
            public void onAfter() {
            }
        });
    }

    public final void initViews() {
        // The check keeps a repeated initViews from registering the same subscriber twice with the
        // bus.
        if(!MyApplication.getBus().isRegistered(this)){
            MyApplication.getBus().register(this);
        }
        //添加颜色
        srf_refresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        giftAdapter = new GiftListAdapter(context);
        layoutManager = new LinearLayoutManager(context);
        rv_content.setLayoutManager(layoutManager);
        rv_content.setAdapter(giftAdapter);
        // Arguments are read after the adapter exists but before init calls loadRankList, which
        // needs both values.
        listType = getArguments().getInt(LIST_TYPE_KEY);
        uid = getArguments().getInt(UID_KEY);
        loadingView.showLoading(false);
    }

    public final void initListeners() {
        srf_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadRankList();
            }
        });
        //上拉加载
        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires once scrolling stops with the last adapter position visible, e.g. 11 items
                // and last visible index 10, and only while loadingMore is false.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == giftAdapter.getItemCount() && !loadingMore ) {
                    //正在加载更多
                    loadingMore = true;
                    page++;
                    loadRankList();
                    LogUtils.e("onScrollStateChanged==》","到底啦");

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Cached on every scroll step because onScrollStateChanged receives no position of
                // its own to compare.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();

            }

        });
        giftAdapter.setOnRetryListener(new GiftListAdapter.OnRetryListener() {
            @Override
            public void onRetry() {
                // Retries with the current page value, so a failed later page is requested again
                // rather than skipped.
                loadRankList();
            }
        });
    }

    public final void updateFooter(int itemCount) {
        // Pages of 10 or more rows get footer state 4 and shorter ones state 2; a negative count
        // changes nothing.
        if(itemCount>=10){
            giftAdapter.setFooterState(4);
        }else if(itemCount>=0&&itemCount<10){
            giftAdapter.setFooterState(2);
        }
    }

    public final void updateTitle() {
        // Picks the empty text by whether the shown uid is the logged-in user's uid.
        if (uid == UserDataUtils.getInstance().getUid()) {
            loadingView.showEmptyWithText(false,context.getResources().getString(R.string.text_popularity));
        } else {
            loadingView.showEmptyWithText(false,context.getResources().getString(R.string.text_other_popularity));
        }
        loadingView.setBackgroundColor(context.getResources().getColor(R.color.white));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gift_week_list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews.
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(LoginEvent login) {
        //登录后刷新
        refreshedAfterLogin = true;
        page = 1;
        loadRankList();
    }
    public void onEvent(PopularityTabEvent event) {
        // The tab position is stored even before data arrives, so a later response after login can
        // still be matched against it.
        eventListType = event.getPosition();
        if(hotList!=null){
            if(event.getPosition() == listType){
                MyApplication.getBus().post(new HotRankEvent(hotList.getRank(),hotList.getAvatar(),hotList.getHot(),hotList.getIs_vip(),hotKing));
            }
        }
    }

    @Override
    public void init() {
        // initViews must build the adapter and read the arguments before loadRankList and
        // initListeners use them.
        initViews();
        loadRankList();
        initListeners();
    }

}
