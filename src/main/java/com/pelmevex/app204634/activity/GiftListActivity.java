/*
 * Shows a gift ranking screen with three parts: a horizontal strip of gifts, a paged vertical
 * ranking list and a panel with the current user's own contribution. init inflates the layout and
 * binds the views. initView then builds both adapters and reads the target_id, from_type and
 * author_id extras, so they are set before loadData sends the first request. loadData runs again
 * with page reset to 1 on pull-to-refresh, on the failed-view retry and on a login event, and with
 * page advanced when the list is scrolled to its end. The shared page and loading fields decide
 * whether a result replaces or extends the list and whether another page may be requested.
 */
package com.pelmevex.app204634.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.adapter.GiftAdapter;
import com.pelmevex.app204634.fragment.adapter.GiftListAdapter;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.event.LoginEvent;
import com.cyrofen.base.entity.gift.GiftHotListEntity;
import com.pelmevex.app204634.entity.gift.GiftListEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.pelmevex.app204634.wedgit.LoadingView;
import com.miterix.utilslibrary.LogUtils;

import com.miterix.dbhelper.utils.UserDataUtils;

import app.api.UserApi;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import com.quadalio.qfimage.QfImage;

import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

public class GiftListActivity extends BaseActivity {

    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.rv_gift)
    RecyclerView rv_gift;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;

    @BindView(R.id.srf_refresh)
    SwipeRefreshLayout srf_refresh;

    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.img_head)
    ImageView img_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.ll_go_support)
    LinearLayout ll_go_support;
    @BindView(R.id.imv_vip)
    ImageView imv_vip;
    @BindView(R.id.tv_nologin_text)
    TextView tv_nologin_text;
    public LinearLayoutManager layoutManager;
    public GiftAdapter giftAdapter;
    /**
     * Footer states handed to GiftListAdapter.setFooterState; updateFooterState only ever passes
     * Type_No_More or Type_Load_More.
     */
    public static final int Type_loading_Progress = 1;/*没有加载完数据的状态*/
    public static final int Type_No_More = 2;/*加载数据没有更多数据*/
    public static final int Type_Request_Failed = 3;/*网络请求失败*/
    public static final int Type_Load_More = 4;/*加载更多数据*/
    public GiftListAdapter contentAdapter;
    /**
     * One-based page sent to getGiftList; every refresh path sets it back to 1 before calling
     * loadData.
     */
    public int page =1;/*当前的页面*/
    public int targetId;
    public int fromType;
    /**
     * While true, scrolling to the end requests no further page; it is set when a scroll load
     * starts and kept true after a page shorter than ten items.
     */
    public boolean loading;
    /**
     * Compared with the logged-in uid so a user cannot support their own content; it is 0 when the
     * extra is absent.
     */
    public int authorId;

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set before binding, because the binding looks views up in the window.
        setContentView(R.layout.activity_gift_list);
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

            // Updated on every scroll step and read once scrolling stops.
            public int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // With 20 adapter items, a last visible position of 19 gives 19 + 1 == 20, so the
                // next page is requested unless one is already pending.
                if(newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == contentAdapter.getItemCount()){
                    if(!loading){
                        loading = true;
                        page ++;
                        loadData();
                        LogUtils.e("onScrollStateChanged==》","到底啦");
                    }

                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
        ll_go_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*跳转送礼页面*/
                if(authorId!=UserDataUtils.getInstance().getUid()){
                    // Reached only when authorId differs from the current uid; a logged-out user
                    // is sent to log in instead of leaving the screen.
                    if(!UserDataUtils.getInstance().isLogin()){
                        Intent loginIntent=new Intent(GiftListActivity.this, LoginActivity.class);
                        startActivity(loginIntent);
                    }else {
                        // Closes with RESULT_OK so the calling screen can go on to sending a gift.
                        setResult(RESULT_OK);
                        finish();
                    }
                }else {
                    // The author of the content gets a toast instead of being able to support it.
                    Toast.makeText(GiftListActivity.this,getResources().getString(R.string.send_self_gift),Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    public final void initView() {
        // The check avoids a second registration; registering lets onEvent receive LoginEvent, and
        // onDestroy unregisters.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        srf_refresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        LinearLayoutManager giftLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        giftAdapter = new GiftAdapter(this);
        rv_gift.setLayoutManager(giftLayoutManager);
        rv_gift.setAdapter(giftAdapter);
        contentAdapter = new GiftListAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        rv_content.setLayoutManager(layoutManager);
        rv_content.setAdapter(contentAdapter);
        // The loading view stays up until a successful response with data dismisses it.
        mLoadingView.showLoading();
        // Missing extras leave all three ids at 0, and loadData sends them as they are.
        if(getIntent()!=null){
            targetId = getIntent().getIntExtra("target_id",0);
            fromType = getIntent().getIntExtra("from_type",0);
            authorId = getIntent().getIntExtra("author_id",0);
        }
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        // Finishes without setting a result, so the caller receives the activity's default result
        // rather than RESULT_OK.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }


    public final void loadData() {
        // The request is built from fromType, targetId and the current page, so initView must have
        // read the extras first.
        RetrofitUtils.getInstance().create(UserApi.class).getGiftList(fromType,targetId,page).enqueue(new QfCallback<BaseEntity<GiftListEntity.DataEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<GiftListEntity.DataEntity>> apiCall, Throwable t, int errCode) {
                // The retry listener restarts from page 1, whatever page had failed.
                srf_refresh.setRefreshing(false);
                mLoadingView.showFailed(errCode);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        page = 1;
                        loadData();
                    }
                });
            }

            @Override
            public void onSuc(BaseEntity<GiftListEntity.DataEntity> data) {
                try {
                    srf_refresh.setRefreshing(false);
                    // Only ret 0 with non-null data updates the screen; any other outcome here
                    // changes nothing but the refresh spinner.
                    if(data.getRet()==0){
                        if(data.getData()!=null){
                            mLoadingView.dismissLoadingView();
                            giftAdapter.setGifts(data.getData().getItems());
                            // Page 1 replaces the ranking list or shows the empty view; later
                            // pages are appended.
                            if (page == 1) {
                                if (data.getData() != null && data.getData().getRank().size() > 0) {
                                    contentAdapter.setData(data.getData().getRank());

                                } else {
                                    /*初始化数据为空*/
                                    mLoadingView.showEmpty(true);
                                    mLoadingView.setBackgroundColor(getResources().getColor(R.color.white));

                                }
                            } else {

                                contentAdapter.addData(data.getData().getRank());
                            }
                            // A null rank list counts as zero items, which gives the no-more
                            // footer and blocks further paging.
                            int dataSize = 0;
                            if(data.getData().getRank() !=null){
                                dataSize = data.getData().getRank().size();
                            }
                            updateFooterState(dataSize);
                            // Ten items is treated as a full page: 10 allows another scroll load,
                            // while 7 marks the end of the list.
                            if (dataSize < 10) {
                                loading = true;
                            } else {
                                loading = false;
                            }
                            /*用户贡献*/
                            hotEntity = data.getData().getUser_send();
                            // The contribution panel shows a not-logged-in prompt with a
                            // placeholder image for guests, and rank, avatar and contribution for
                            // a logged-in user.
                            if(!UserDataUtils.getInstance().isLogin()){
                                /*未登录显示*/
                                if(hotEntity!=null){
                                    tv_num.setVisibility(View.GONE);
                                    tv_content.setVisibility(View.GONE);
                                    tv_name.setVisibility(View.GONE);
                                    imv_vip.setVisibility(View.GONE);
                                    tv_nologin_text.setVisibility(View.VISIBLE);
                                    tv_nologin_text.setText(hotEntity.getHot());
                                    QfImage.INSTANCE.loadResource(img_head, R.mipmap.image_no_login);
                                }
                            }else {
                                /*有用户贡献显示*/
                                if(hotEntity!=null){
                                    tv_num.setVisibility(View.VISIBLE);
                                    tv_content.setVisibility(View.VISIBLE);
                                    tv_name.setVisibility(View.VISIBLE);
                                    imv_vip.setVisibility(View.VISIBLE);
                                    tv_nologin_text.setVisibility(View.GONE);
                                    tv_num.setText(hotEntity.getRank());
                                    // Concatenating with "" turns the avatar into a String, and a
                                    // null avatar becomes "null".
                                    AvatarLoader.INSTANCE.loadAvatar(img_head,hotEntity.getAvatar()+"");
                                    tv_content.setText(hotEntity.getHot());
                                    tv_name.setText("我");
                                    // An is_vip value of 1 shows the badge; any other value hides
                                    // it.
                                    if(hotEntity.getIs_vip()==1){
                                        imv_vip.setVisibility(View.VISIBLE);
                                    }else {
                                        imv_vip.setVisibility(View.GONE);
                                    }

                                }
                            }
                        }
                    }
                }catch (Exception e){
                    // Errors are only printed, so the screen keeps whatever changes were made
                    // before the exception.
                    e.printStackTrace();
                }

            }

            @Override
            public void onOtherRet(BaseEntity<GiftListEntity.DataEntity> data, int ret) {
                // Any other return code stops the spinner and shows the empty view on a white
                // background.
                srf_refresh.setRefreshing(false);
                mLoadingView.showEmpty(true);
                mLoadingView.setBackgroundColor(getResources().getColor(R.color.white));
            }
        });
    }

    /**
     * 更新footerView状态
     */
    public final void updateFooterState(int data) {
        // A count of 10 or more shows the load-more footer, 0 to 9 shows no-more, and a negative
        // count leaves the footer unchanged.
        if (data >= 10) {
            contentAdapter.setFooterState(Type_Load_More);
        } else if (data >= 0 && data < 10) {

            contentAdapter.setFooterState(Type_No_More);

        }
    }

    public GiftHotListEntity hotEntity;
    /**
     * Called through the bus registered in initView; after a login the whole list and the
     * contribution panel are reloaded from page 1.
     */
    public void onEvent(LoginEvent event) {
        /*登录操作成功刷新*/
        page = 1;
        loadData();
    }
}
