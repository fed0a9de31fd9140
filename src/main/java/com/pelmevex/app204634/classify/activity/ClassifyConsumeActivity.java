/*
 * Shows the logged-in user's consumption records as a paged list. init sends the user to login and
 * finishes if nobody is logged in; otherwise it wires a RecyclerView to MyConsumeAdapter and makes
 * the first loadData call. Each loadData call asks ClassifyRequest.getMyConsume for the page at
 * the current cursor. onSuccess replaces the adapter's feeds when the cursor is 0 or appends them
 * otherwise, then stores the returned cursor for the next call. A scroll listener starts further
 * loads, and the loadingMore flag, cleared in onAfter, keeps a second page request from starting
 * while one is pending.
 */
package com.pelmevex.app204634.classify.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.classify.adapter.MyConsumeAdapter;
import com.pelmevex.app204634.classify.entity.MyConsumeEntity;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import com.pelmevex.app204634.api.ClassifyRequest;
import com.pelmevex.app204634.entity.ResultCallback;
import okhttp3.Request;
import com.miterix.dbhelper.utils.UserDataUtils;

public class ClassifyConsumeActivity extends BaseActivity {
    /**
     * Set when a scroll-triggered page load starts and cleared in the callback's onAfter, so only
     * one load-more request runs at a time.
     */
    public boolean loadingMore = false;
    public ClassifyRequest<MyConsumeEntity> dataLoader;
    /**
     * Paging position sent to getMyConsume: 0 means the first page, where feeds are replaced and
     * an empty result shows the empty image; afterwards it holds the cursor from the last
     * successful response.
     */
    public int cursor;
    public MyConsumeAdapter adapter;
    public LinearLayoutManager layoutManager;
    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_consume_classify);
        ButterKnife.bind(this);
        // The login check runs before any view or loader is set up, and the return keeps the rest
        // of init from running once the activity is finishing.
        if (!UserDataUtils.getInstance().isLogin()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            finish();
            return;
        }

        setSlidrCanBack();
        Toolbar toolbar = findViewById(R.id.toolbar);
        RecyclerView rvContent = findViewById(R.id.rv_content);
        initToolbar(toolbar, "我的消费");
        dataLoader = new ClassifyRequest<>();
        adapter = new MyConsumeAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        rvContent.setLayoutManager(layoutManager);
        rvContent.setAdapter(adapter);
        loadingView.showLoading(true);
        loadData();
        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 停止滑动且已到列表底部时加载下一页
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastPosition = layoutManager.findLastVisibleItemPosition();
                    // A further load starts only when the last visible position is the adapter's
                    // final item, e.g. position 19 when the adapter holds 20 items.
                    if (lastPosition + 1 == adapter.getItemCount()) {
                        // adapter.isLoadingMore() decides whether more pages are offered, and the
                        // loadingMore flag blocks a repeat request while one is pending; the
                        // footer gets state 1103 before the request goes out.
                        if (adapter.isLoadingMore() && !loadingMore) {
                            loadingMore = true;
                            adapter.setLoadState(1103);
                            loadData();
                        }
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    public final void loadData() {
        dataLoader.getMyConsume(cursor, new ResultCallback<MyConsumeEntity>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onError(Request request, Exception e, int errorCode) {
                super.onError(request, e, errorCode);
                // A failed request replaces the screen with the failed view, whose click shows
                // loading again and retries with the unchanged cursor.
                loadingView.showFailed(errorCode);
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingView.showLoading(true);
                        loadData();
                    }
                });
            }

            @Override
            public void onSuccess(MyConsumeEntity result) {
                super.onSuccess(result);
                try {
                    loadingView.dismissLoadingView();
                    if (result.getRet() == 0) {
                        if (result.getData() != null) {
                            if (result.getData().getFeed() != null && result.getData().getFeed().size() > 0) {
                                adapter.setLoadState(1104);
                                // cursor still holds the value sent with this request, so 0 here
                                // identifies a first-page response.
                                if (cursor == 0) {
                                    adapter.setFeeds(result.getData().getFeed());
                                } else {
                                    adapter.appendFeeds(result.getData().getFeed());
                                }
                            } else {
                                // An empty first page shows the empty image, while an empty later
                                // page only sets the footer to 1105.
                                if (cursor == 0) {
                                    loadingView.showEmptyImage(ConfigHelper.getEmptyDrawable(context), "空空如也", true);
                                } else {
                                    adapter.setLoadState(1105);
                                }
                            }
                            // The cursor advances whenever data is present, including after an
                            // empty page.
                            cursor = result.getData().getCursor();
                        } else
                            loadingView.showEmptyImage(ConfigHelper.getEmptyDrawable(context), "空空如也", true);
                    } else {
                        loadingView.showEmptyImage(ConfigHelper.getEmptyDrawable(context), "空空如也", true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Runs after both success and error, so a failed load-more does not leave
                // scrolling blocked.
                loadingMore = false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
