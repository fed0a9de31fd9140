/*
 * Lists the posts that UserApi.getPostPayList returns for the user named by the "uid" intent
 * extra, in a RecyclerView driven by a VirtualLayoutManager and PersonArticleAdapter. getData
 * requests one page using the page and cursor fields. The first page fills the list plus the
 * header avatar and name, and later pages append to the list. Pull-to-refresh restarts at page 1,
 * while reaching the last item with hasMore set loads the next page. The scroll listener also
 * fades the title bar from transparent to white over the first 350 pixels and shows the user info
 * once past that.
 */
package com.pelmevex.app204634.activity.My;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.adapter.PersonArticleAdapter;
import com.pelmevex.app204634.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.my.PayListEntity;
import com.pelmevex.app204634.base.module.ModuleDivider;
import com.miterix.utilslibrary.ColorUtils;

import com.quadalio.qfimage.QfImage;
import com.quadalio.qfimage.ImageOptions;

import app.api.UserApi;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

public class PersonArticleActivity extends BaseActivity {
    @BindView(R.id.back_article)
    ImageView backIv;
    @BindView(R.id.sw_article)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_article)
    RecyclerView rv;
    @BindView(R.id.rl_title_article)
    RelativeLayout rl_title;
    @BindView(R.id.titlelayout_article)
    RelativeLayout titlelayout;
    @BindView(R.id.ll_info_article)
    LinearLayout ll_info;
    @BindView(R.id.avatar_article)
    ImageView avatarIv;
    @BindView(R.id.username_article)
    TextView nameTv;
    public PersonArticleAdapter adapter;
    /**
     * Starts at 1. Only the refresh listener resets it, and only the load-more path advances it.
     */
    public int page = 1;
    /**
     * Cursor taken from the latest successful non-null response and sent back with the next
     * request.
     */
    public int cursor;
    public String uid = "";
    /**
     * Gates load-more. A refresh sets it to true, and so does a response whose data has module
     * data. It is cleared before each load-more request, so repeated idle events cannot queue
     * duplicate requests.
     */
    public boolean hasMore = false;
    public VirtualLayoutManager layoutManager;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_person_article);
        setSlideBack();
        ButterKnife.bind(this);
        // All setup, including the first request, happens only when an intent is present.
        if (getIntent() != null) {
            mLoadingView.showLoading(false);
            uid = getIntent().getStringExtra("uid");
            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);
            layoutManager = new VirtualLayoutManager(this);
            adapter = new PersonArticleAdapter(this, rv.getRecycledViewPool(), layoutManager);
            rv.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));
            rv.setLayoutManager(layoutManager);
            rv.setAdapter(adapter);
            //返回
            backIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            //下滑监听
            rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                // Updated in onScrolled from the layout manager so the idle handler can compare it
                // with the item count.
                public int lastVisiblePosition;

                @Override
                public void onScrollStateChanged ( @NonNull RecyclerView recyclerView, int newState ) {
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_IDLE:
                            //滚动停止时
                            if ( lastVisiblePosition + 1 == adapter.getItemCount() ) {
                                if ( hasMore ) {
                                    hasMore = false;
                                    adapter.setFooterState(1103);
                                    page += 1;
                                    //加载更多
                                    getData();
                                }
                            }
                            break;
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // A distance d from 1 to 350 gives alpha d / 350, so d = 175 paints the title
                    // bar half-transparent white. Beyond 350 the bar is solid white and ll_info
                    // appears.
                    if (getScollYDistance() <= 0) {
                        rl_title.setBackgroundColor(Color.TRANSPARENT);
                        ll_info.setVisibility(View.GONE);
                    } else if ( getScollYDistance() > 0 && getScollYDistance() <= 350 ) {
                        float scale = getScollYDistance() / (float) 350;
                        float alpha = scale * 1.0f;
                        rl_title.setBackgroundColor(ColorUtils.INSTANCE.getAlphaColor(ContextCompat.getColor(mContext, R.color.white), alpha));
                        ll_info.setVisibility(View.GONE);
                    } else {
                        rl_title.setBackgroundColor(Color.WHITE);
                        ll_info.setVisibility(View.VISIBLE);
                    }
                    super.onScrolled(recyclerView, dx, dy);
                }

            });

            //重试
            adapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
                @Override
                public void onFooterClick(int state) {
                    // Only footer state 1106 retries, and it repeats the request with the current
                    // page and cursor unchanged.
                    if (state == 1106) {
                        getData();
                    }
                }
            });

            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Setting hasMore before the request lets load-more resume after a refresh.
                    // The cursor is left as last received.
                    hasMore = true;
                    page = 1;
                    getData();
                }
            });

            getData();
        }
    }

    public final void getData() {
        RetrofitUtils.getInstance().create(UserApi.class).getPostPayList(uid, page, cursor)
                .enqueue(new QfCallback<BaseEntity<PayListEntity.DataEntity>>() {
                    @Override
                    public void onAfter() {
                        // Runs after any outcome, so the refresh spinner stops whether the call
                        // succeeded or failed. The null check guards against the view field having
                        // been cleared.
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PayListEntity.DataEntity>> call, Throwable t, int code) {
                        showFail(code);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PayListEntity.DataEntity> t, int code) {
                        showFail(code);
                    }

                    @Override
                    public void onSuc(BaseEntity<PayListEntity.DataEntity> t) {
                        if (t.getData() != null) {
                            // The cursor is stored from every non-null response before the page
                            // branch runs.
                            cursor = t.getData().getCursor();
                            if (page == 1) {
                                // On page 1 the data is added even if its feed is empty, and the
                                // header is filled from getExt. The icon is concatenated with an
                                // empty string so a String is passed.
                                adapter.addData(t.getData());
                                PayListEntity.DataEntity.UserEntity user = t.getData().getExt();

                                QfImage.INSTANCE.loadImage(avatarIv, user.getIcon() + "",
                                        ImageOptions.Companion.newBuilder()
                                                .placeholder(R.mipmap.icon_default_avatar)
                                                .error(R.mipmap.icon_default_avatar)
                                                .build());

                                nameTv.setText(user.getUsername() + "的内容作品");

                            } else {
                                // Later pages append only when the feed has at least one entry.
                                if (t.getData().getFeed() != null && t.getData().getFeed().size() > 0) {
                                    adapter.addData(t.getData());
                                }
                            }
                            mLoadingView.dismissLoadingView();
                        } else {
                            // A null payload shows the empty view only on the first page. Later
                            // pages keep what is already listed.
                            if (page == 1) {
                                mLoadingView.showEmpty(true);
                            }
                        }
                        // Whether more pages exist depends on hasModuleData. True sets footer
                        // state 1104 and re-enables load-more. False sets state 1105 and stops it.
                        if (t.getData() != null && t.getData().hasModuleData()) {
                            adapter.setFooterState(1104);
                            hasMore = true;
                        } else {
                            hasMore = false;
                            adapter.setFooterState(1105);
                        }
                    }
                });
    }

    /**
     * 监听recyclerview 下滑距离
     */
    public int getScollYDistance() {
        // Estimates scrolled distance by assuming every item above has the first visible child's
        // height. For example, position 2, height 300 and top -50 give 2 * 300 + 50 = 650. Returns
        // 0 when no child view is found for that position.
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        if (firstVisiableChildView != null) {
            int itemHeight = firstVisiableChildView.getHeight();
            return (position) * itemHeight - firstVisiableChildView.getTop();
        }
        return 0;
    }

    public final void showFail(int code) {
        // The footer goes to state 3 on any failure. The full-screen failure view with its retry
        // click is used only for page 1.
        adapter.setFooterState(3);
        if (page == 1) {
            mLoadingView.showFailed(true, code);
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getData();
                }
            });
        }
    }
}
