/*
 * Shows a paged ranking loaded from RewardApiService for a type and thread id taken from the
 * intent. On page 1 the first three entries fill fixed header slots and the rest go to a
 * RankAdapter list. Later pages are appended to the adapter only. Pull-to-refresh resets page to
 * 1. Reaching the bottom of the custom scroll view sets loading and advances page, and a failed
 * request rolls that back. Static helpers read and write the activity's fields for the anonymous
 * callbacks. A login event reloads page 1, and the reward text either opens RewardActivity, posts
 * a RewardActionEvent or sends the user to log in.
 */
package com.pelmevex.app204634.activity.Forum;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Forum.adapter.RankAdapter;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;
import com.pelmevex.app204634.activity.Pai.RewardActivity;
import com.pelmevex.app204634.entity.forum.RankDetailEntity;
import com.pelmevex.app204634.entity.forum.RankInfoEntity;
import com.pelmevex.app204634.util.StaticUtil;
import com.pelmevex.app204634.wedgit.CustomScrollView;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.reward.RewardDataEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.pelmevex.app204634.wedgit.CustomRecyclerView;
import com.pelmevex.app204634.wedgit.LoadingView;
import com.miterix.utilslibrary.StringUtils;

import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;

import com.pelmevex.app204634.apiservice.RewardApiService;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.miterix.retrofitutils.RetrofitUtils;

import com.pelmevex.app204634.event.RewardActionEvent;

import retrofit2.Call;

import com.pelmevex.app204634.event.LoginEvent;

import com.miterix.dbhelper.utils.UserDataUtils;

public class RankListActivity extends BaseActivity {

    @BindView(R.id.publish_forum_toolbar)
    Toolbar toolbar;//toolbar
    @BindView(R.id.rv_rank_content)
    CustomRecyclerView rv_rank_content;//排行榜
    @BindView(R.id.srf_refresh)
    SwipeRefreshLayout srf_refresh;

    @BindView(R.id.fl_user_head2)
    FrameLayout fl_user_head2;
    @BindView(R.id.iv_image)
    ImageView ivImage;//头像
    @BindView(R.id.tv_reward)
    TextView tv_reward;//领取奖励信息
    @BindView(R.id.tv_no1_title)
    TextView tv_no1_title;//no1人气详情
    @BindView(R.id.tv_no1_follow)
    TextView tv_no1_follow;//no1人气后面信息
    @BindView(R.id.iv_no1)
    ImageView ivNo1;//no1头像
    @BindView(R.id.tv_no2_title)
    TextView tv_no2_title;//no2人气详情
    @BindView(R.id.tv_no2_follow)
    TextView tv_no2_follow;//no2人气后面的信息
    @BindView(R.id.iv_no2)
    ImageView ivNo2;//no2头像
    @BindView(R.id.tv_no3_title)
    TextView tv_no3_title;//no3人气详情
    @BindView(R.id.tv_no3_follow)
    TextView tv_no3_follow;//no3人气后面的信息
    @BindView(R.id.iv_no3)
    ImageView ivNo3;//no3头像
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;//返回按钮

    @BindView(R.id.ll_no_reward)
    LinearLayout ll_no_reward;//排名为空时显示
    @BindView(R.id.sv_content)
    CustomScrollView sv_content;//排名内容
    /**
     * Page number sent with each request; only page 1 replaces the header and list, higher pages
     * append.
     */
    public int page = 1;//默认第一页

    /**
     * Set when a next page is requested and cleared when the request succeeds, comes back empty
     * or fails.
     */
    public boolean loading = false;//加载更多控制字段

    /**
     * Shows entries from the fourth place on, with a footer state set by updateFooter.
     */
    public RankAdapter adapter;//适配器
    /**
     * Whole page-1 result including the top three, in server order; onClick reads indexes 0 to 2
     * from it for the header slots.
     */
    public List<RankDetailEntity> rankList;//人气榜单详情
    /**
     * Page-1 entries from index 3 onward, copied out of the response before being handed to the
     * adapter.
     */
    public List<RankDetailEntity> rewardList;//榜单详情

    public RewardDataEntity rewardData;//奖励值

    public String headerImageUrl;//头像url

    /**
     * Selects what the reward text does: 2 opens RewardActivity, 1 posts a RewardActionEvent, and
     * the default 0 from the intent does neither.
     */
    public int type;//类型

    /**
     * Sent to the service as a string; 0 when the "tid" extra is missing.
     */
    public int tid;//帖子id

    /**
     * 获取网络数据
     */
    public final void getData() {
        // Each call requests the current page; onSuc and onFail both stop the refresh spinner,
        // clear loading and dismiss the loading view, so one request ends every pending indicator.
        RetrofitUtils.getInstance().create(RewardApiService.class).getRewardUserInfo(type, String.valueOf(tid), page).enqueue(new QfCallback<BaseEntity<RankInfoEntity>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<RankInfoEntity>> call, Throwable error, int errorCode) {
                if (srf_refresh != null && srf_refresh.isRefreshing()) {
                    srf_refresh.setRefreshing(false);
                }
                // Undoes the increment made when scrolling to the bottom: a failed request for
                // page 3 sets page back to 2, so the next scroll asks for page 3 again. A failed
                // refresh at page 1 is left as is.
                if (isLoading(RankListActivity.this) && getPage(RankListActivity.this) > 1) {
                    setPage(RankListActivity.this, getPage(RankListActivity.this) - 1);
                }
                setLoading(RankListActivity.this, false);
                getLoadingView(RankListActivity.this).dismissLoadingView();
            }

            @Override
            public void onOtherRet(BaseEntity<RankInfoEntity> response, int errorCode) {
                // Any non-success reply ends the request as a failure does.
                onFail(null, null, errorCode);
            }

            @Override
            public void onSuc(BaseEntity<RankInfoEntity> response) {
                if (srf_refresh != null && srf_refresh.isRefreshing()) {
                    srf_refresh.setRefreshing(false);
                }
                // An empty or missing list leaves the list as it was; it only ends loading.
                if (response.getData() != null && response.getData().getList() != null && response.getData().getList().size() > 0) {
                    // Page 1 rebuilds everything: rankList is replaced, the three header slots are
                    // refilled, and the adapter gets a fresh list.
                    if (page == 1) {
                        getRankList(RankListActivity.this).clear();
                        getRankList(RankListActivity.this).addAll(response.getData().getList());
                        //设置第一名
                        if (response.getData().getList().size() > 0) {
                            RankDetailEntity rankDetailEntity = response.getData().getList().get(0);
                            if (rankDetailEntity != null) {
                                // Each slot shows the entry's avatar, user name and amount; slots
                                // beyond the list's size keep whatever they showed before.
                                setController(ivNo1, rankDetailEntity.getUser().getAvatar());
                                tv_no1_title.setText(rankDetailEntity.getUser().getUsername());
                                tv_no1_follow.setText(rankDetailEntity.getAmount());
                            }
                        }
                        //设置第二名
                        if (response.getData().getList().size() > 1) {
                            RankDetailEntity rankDetailEntity = response.getData().getList().get(1);
                            if (rankDetailEntity != null) {
                                setController(ivNo2, rankDetailEntity.getUser().getAvatar());
                                tv_no2_title.setText(rankDetailEntity.getUser().getUsername());
                                tv_no2_follow.setText(rankDetailEntity.getAmount());
                            }
                        }
                        //设置第三名
                        if (response.getData().getList().size() > 2) {
                            RankDetailEntity rankDetailEntity = response.getData().getList().get(2);
                            if (rankDetailEntity != null) {
                                setController(ivNo3, rankDetailEntity.getUser().getAvatar());
                                tv_no3_title.setText(rankDetailEntity.getUser().getUsername());
                                tv_no3_follow.setText(rankDetailEntity.getAmount());
                            }
                        }
                        // Four or more entries put the rest into the list: for a page of 10,
                        // entries 0 to 2 fill the header and subList(3, 10) gives 7 rows. With
                        // three or fewer, the empty-state layout is shown and the list is hidden.
                        if (response.getData().getList().size() > 3) {
                            ll_no_reward.setVisibility(View.GONE);
                            rv_rank_content.setVisibility(View.VISIBLE);
                            getRewardList(RankListActivity.this).clear();
                            getRewardList(RankListActivity.this).addAll(response.getData().getList().subList(3, response.getData().getList().size()));
                            getAdapter(RankListActivity.this).setData(getRewardList(RankListActivity.this));
                        } else {
                            ll_no_reward.setVisibility(View.VISIBLE);
                            rv_rank_content.setVisibility(View.GONE);
                        }
                    } else {
                        // Pages after the first are appended to the adapter only, so rankList
                        // keeps just the page-1 entries that the header clicks use.
                        getAdapter(RankListActivity.this).addData(response.getData().getList());
                    }
                    setLoading(RankListActivity.this, false);
                    // Passes the page size, so a full page of 10 keeps the loading footer and a
                    // shorter one shows the end-of-list footer.
                    updateFooterState(RankListActivity.this, response.getData().getList().size());
                    getLoadingView(RankListActivity.this).dismissLoadingView();
                    // The avatar at the top shows the logged-in user's face or a not-logged-in
                    // image, refreshed on each non-empty reply.
                    if (UserDataUtils.getInstance().isLogin()) {
                        AvatarLoader.INSTANCE.loadAvatar(ivImage, UserDataUtils.getInstance().getFaceurl());//设置头像
                    } else {
                        QfImage.INSTANCE.loadResource(ivImage, R.mipmap.image_no_login);//设置头像
                    }
                } else {
                    // An empty or missing list keeps the shown rows and marks the end of data by
                    // giving the footer a size of 0.
                    setLoading(RankListActivity.this, false);
                    updateFooterState(RankListActivity.this, 0);
                    getLoadingView(RankListActivity.this).dismissLoadingView();
                }

            }
        });
    }

    /**
     * 更新加载更多
     */
    public final void updateFooter(int size) {
        // 判断是否显示Footer
        if (size >= 10) {//如果返回的个数大于等于一页个数
            // 显示 加载中　
            adapter.setFooterState(1);
        } else {// 如果加载的个数小于每页个数
            // Pages are taken as 10 entries: 10 or more sets footer state 1 and 0 to 9 sets state
            // 2, for example 7 gives 2. A negative size leaves the footer unchanged.
            if (size >= 0 && size < 10) {
                // 显示　无更多数据
                adapter.setFooterState(2);
            }

        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_rank_list);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setSlideBack();
        toolbar.setContentInsetsAbsolute(0, 0);
        srf_refresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        rankList = new ArrayList<>();//人气榜单详情
        rewardList = new ArrayList<>();//榜单详情

        adapter = new RankAdapter(mContext);//实例化
        // Vertical scrolling is switched off here so the list moves with the enclosing
        // CustomScrollView, whose bottom listener drives paging.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_rank_content.setLayoutManager(layoutManager);
        rv_rank_content.setHasFixedSize(true);
        rv_rank_content.setAdapter(adapter);
        // Stays up until the first callback dismisses it, on success or failure.
        mLoadingView.showLoading();// 显示加载中
        rewardData = (RewardDataEntity) getIntent().getSerializableExtra("data");//获取奖励相关信息
        type = getIntent().getIntExtra("type", 0);//获取类型
        tid = getIntent().getIntExtra("tid", 0);//获取帖子id
        // An explicit "type_header" extra wins; when it is empty, the face URL from the reward
        // data is used if that data exists.
        headerImageUrl = getIntent().getStringExtra("type_header");
        if (StringUtils.isEmpty(headerImageUrl)) {
            if (rewardData != null) {
                headerImageUrl = rewardData.getFaceUrl();
            }
        }

        /**
         * 获取网络数据
         */
        getData();

        /**
         * 用户下拉刷新数据
         */
        srf_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the page without touching loading, so a refresh may run while a next-page
                // request is still in flight.
                setPage(RankListActivity.this, 1);
                reloadData(RankListActivity.this);
            }
        });

        /**
         * 监听列表滑动到底
         */
        sv_content.setOnScrollToBottomLintener(new CustomScrollView.ScrollToBottomListener() {
            @Override
            public void onScrollToBottom(boolean isBottom) {
                //到底并且没有加载,加载更多
                if (isBottom && !isLoading(RankListActivity.this)) {
                    setLoading(RankListActivity.this, true);
                    setPage(RankListActivity.this, getPage(RankListActivity.this) + 1);
                    reloadData(RankListActivity.this);
                }
            }
        });
        /**
         * 返回
         */
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        /**
         * 领取奖励或前往
         */
        tv_reward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserDataUtils.getInstance().isLogin()) {
                    // Only a logged-in user reaches the type switch; anyone else is sent to
                    // LoginActivity whatever the type.
                    if (getType(RankListActivity.this) == 2) {
                        Intent intent = new Intent(getRewardIntentContext(RankListActivity.this), RewardActivity.class);
                        intent.putExtra("data", getRewardData(RankListActivity.this));
                        getRewardActivityContext(RankListActivity.this).startActivity(intent);
                    } else if (getType(RankListActivity.this) == 1) {
                        MyApplication.getBus().post(new RewardActionEvent());
                    }
                } else {
                    getLoginActivityContext(RankListActivity.this).startActivity(new Intent(getLoginIntentContext(RankListActivity.this), LoginActivity.class));
                }
            }
        });

    }

    /**
     * These static helpers read and write the activity's fields and methods through an explicit
     * instance, which is how the anonymous callbacks above reach them.
     */
    public static boolean isLoading(RankListActivity rankListActivity) {
        return rankListActivity.loading;
    }

    public static RankAdapter getAdapter(RankListActivity rankListActivity) {
        return rankListActivity.adapter;
    }

    public static List getRankList(RankListActivity rankListActivity) {
        return rankListActivity.rankList;
    }

    public static RewardDataEntity getRewardData(RankListActivity rankListActivity) {
        return rankListActivity.rewardData;
    }

    public static List getRewardList(RankListActivity rankListActivity) {
        return rankListActivity.rewardList;
    }

    public static int getPage(RankListActivity rankListActivity) {
        return rankListActivity.page;
    }

    public static int getType(RankListActivity rankListActivity) {
        return rankListActivity.type;
    }

    public static void setLoading(RankListActivity rankListActivity, boolean loading) {
        rankListActivity.loading = loading;
    }

    public static void setPage(RankListActivity rankListActivity, int page) {
        rankListActivity.page = page;
    }

    /**
     * Loads the avatar URL into the view cropped to a circle, with icon_default_avatar as both
     * placeholder and error image.
     */
    public static void setController(ImageView imageView, String avatar) {
        Random random = new Random();
        int nu = random.nextInt(7);
        Drawable drawable = StaticUtil.defaultAvatars[nu];
        QfImage.INSTANCE.loadImage(imageView, avatar
                , ImageOptions.Companion
                        .placeholder(R.mipmap.icon_default_avatar)
                        .error(R.mipmap.icon_default_avatar)
                        .circleCrop()
                        .build());
    }

    /**
     * Starts a request for whatever page is currently set, so callers set page first.
     */
    public static void reloadData(RankListActivity rankListActivity) {
        rankListActivity.getData();
    }

    /**
     * Forwards to updateFooter, so the same 10-entry threshold applies.
     */
    public static void updateFooterState(RankListActivity rankListActivity, int size) {
        rankListActivity.updateFooter(size);
    }

    /**
     * This helper and the next three all return the activity's mContext, used to build and start
     * the reward and login intents.
     */
    public static Context getRewardIntentContext(RankListActivity rankListActivity) {
        return rankListActivity.mContext;
    }

    public static Context getRewardActivityContext(RankListActivity rankListActivity) {
        return rankListActivity.mContext;
    }

    public static Context getLoginIntentContext(RankListActivity rankListActivity) {
        return rankListActivity.mContext;
    }

    public static Context getLoginActivityContext(RankListActivity rankListActivity) {
        return rankListActivity.mContext;
    }

    /**
     * Returns the base activity's loading view that init shows and the callbacks dismiss.
     */
    public static LoadingView getLoadingView(RankListActivity rankListActivity) {
        return rankListActivity.mLoadingView;
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick({R.id.fl_no1, R.id.ll_no2, R.id.ll_no3})
    public void onClick(View view) {
        // Tapping a header slot opens that user's profile when their uid is non-zero and otherwise
        // shows their user name in a toast. Nothing happens when rankList has fewer entries than
        // the slot's place.
        switch (view.getId()) {
            case R.id.fl_no1:
            case R.id.tv_no1_follow:
            case R.id.tv_no1_title:
                if (rankList.size() > 0) {
                    if (rankList.get(0).getUser().getUid() != 0) {
                        Intent intent = new Intent(mContext, PersonHomeActivity.class);
                        intent.putExtra("uid", String.valueOf(rankList.get(0).getUser().getUid()));
                        mContext.startActivity(intent);
                    } else {
                        Toast.makeText(mContext, rankList.get(0).getUser().getUsername(), Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.ll_no2:
                if (rankList.size() > 1) {
                    if (rankList.get(1).getUser().getUid() != 0) {
                        Intent intent = new Intent(mContext, PersonHomeActivity.class);
                        intent.putExtra("uid", String.valueOf(rankList.get(1).getUser().getUid()));
                        mContext.startActivity(intent);
                    } else {
                        Toast.makeText(mContext, rankList.get(1).getUser().getUsername(), Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.ll_no3:
                if (rankList.size() > 2) {
                    if (rankList.get(2).getUser().getUid() != 0) {
                        Intent intent = new Intent(mContext, PersonHomeActivity.class);
                        intent.putExtra("uid", String.valueOf(rankList.get(2).getUser().getUid()));
                        mContext.startActivity(intent);
                    } else {
                        Toast.makeText(mContext, rankList.get(2).getUser().getUsername(), Toast.LENGTH_LONG).show();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only state 1 triggers a reload, and it restarts from page 1 so the header and avatar reflect
     * the new login.
     */
    public void onEvent(LoginEvent loginEvent) {
        if (loginEvent.getState() == 1) {
            page = 1;
            getData();
        }
    }
}
