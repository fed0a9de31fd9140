/*
 * Lets the user search for and pick a topic, then hands the chosen TopicSearchResult back through
 * a static DataCallback and closes. naveToActivity stores the callback and passes sid as an extra.
 * init builds a paged list (10 per page) whose load requests, search submits and retry taps all
 * call getData. getData queries HomeApi.getSubjectList with the list's current page, the stored
 * keyword and sid. Leaving through onBackPressed clears the static callback.
 */
package com.pelmevex.app204634.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.api.HomeApi;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.TopicSearchResult;
import com.cyrofen.qfui.recycleview.PullRefreshRecycleView;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;
import com.cyrofen.qfui.rlayout.RRelativeLayout;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.KeyboardUtils;
import com.miterix.utilslibrary.LogUtils;

import com.quadalio.qfimage.QfImage;
import com.quadalio.qfimage.ImageOptions;

import java.util.ArrayList;
import java.util.List;

import com.miterix.retrofitutils.RetrofitUtils;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import com.cyrofen.base.wedgit.listener.DataCallback;

import retrofit2.Call;

import com.pelmevex.app204634.wedgit.listener.NoDoubleClickListener;

public class ChooseSpecialTopicActivity extends BaseActivity {
    /**
     * Static so it outlives the Intent hop. naveToActivity sets it before starting the activity,
     * an item click invokes it, and onBackPressed nulls it.
     */
    public static DataCallback<TopicSearchResult> callBack;
    public PullRefreshRecycleView pullRecycleView;
    public List<String> list = new ArrayList<>();
    public TextView cancelView;
    public EditText searchEditText;
    public String keyword = "";
    /**
     * Overwritten in init from the "sid" extra.
     */
    public int sid = 75;

    public static void naveToActivity(Context context, int sid, DataCallback<TopicSearchResult> callBack1) {
        Intent intent = new Intent(context, ChooseSpecialTopicActivity.class);
        intent.putExtra("sid", sid);
        callBack = callBack1;
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_choose_special_topic);
        // naveToActivity always puts "sid"; getInt yields 0 if the key is absent.
        sid = getIntent().getExtras().getInt("sid");
        pullRecycleView = findViewById(R.id.pull_recyclerView);
        cancelView = findViewById(R.id.tvcancle);
        searchEditText = (EditText) findViewById(R.id.et_text);
        cancelView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                onBackPressed();
            }
        });
        pullRecycleView.getRecycleView().setBackgroundResource(R.color.transparent);
        // The adapter renders each TopicSearchResult. The load listener lets pull-to-refresh and
        // load-more trigger getData, with pages of 10.
        pullRecycleView.setup(new BaseQuickAdapter<TopicSearchResult, BaseView>(R.layout.item_choose_special_topic) {

            @Override
            public void convert(@NonNull BaseView helper, TopicSearchResult topicSearchResult) {
                RRelativeLayout layout = helper.getView(R.id.rl_body);
                View line = helper.getView(R.id.line);
                // The divider is shown again first because recycled item views may have been
                // hidden by an earlier last-row bind.
                line.setVisibility(View.VISIBLE);
                // Round the outer corners of the first and last items and hide the divider under the last one
                if (mData.indexOf(topicSearchResult) == 0 && mData.indexOf(topicSearchResult) == mData.size() - 1) {
                    // A list with one item gets all four corners rounded by 7.5dp and no divider.
                    // With three items, the first gets the top corners, the middle gets none, and
                    // the last gets the bottom corners and no divider.
                    layout.getHelper().setCornerRadii(DensityUtil.dp2px(mContext, 7.5f),
                            DensityUtil.dp2px(mContext, 7.5f),
                            DensityUtil.dp2px(mContext, 7.5f),
                            DensityUtil.dp2px(mContext, 7.5f));
                    line.setVisibility(View.GONE);
                } else if (mData.indexOf(topicSearchResult) == 0) {
                    layout.getHelper().setCornerRadii(DensityUtil.dp2px(mContext, 7.5f),
                            DensityUtil.dp2px(mContext, 7.5f), 0, 0);
                } else if (mData.indexOf(topicSearchResult) == mData.size() - 1) {
                    layout.getHelper().setCornerRadii(0, 0,
                            DensityUtil.dp2px(mContext, 7.5f),
                            DensityUtil.dp2px(mContext, 7.5f));
                    line.setVisibility(View.GONE);
                } else {
                    layout.getHelper().setCornerRadii(0, 0, 0, 0);
                }
                helper.setText(R.id.tv_my_title, topicSearchResult.getTitle());
                // The counts get fixed Chinese suffixes for articles and reads.
                helper.setText(R.id.article, topicSearchResult.getArticles() + "文章");
                helper.setText(R.id.number, topicSearchResult.getCounts() + "阅读");
                helper.setText(R.id.time, topicSearchResult.getCreated_at());
                ImageView imageView = helper.getView(R.id.iv_image);
                // A transparent placeholder and error image leave the slot blank while loading or
                // when loading fails.
                QfImage.INSTANCE.load(imageView, topicSearchResult.getImg(), ImageOptions.Companion.builder().placeholder(R.color.transparent).error(R.color.transparent).build());
                helper.itemView.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        // The callback must run before onBackPressed, because onBackPressed sets
                        // callBack to null.
                        callBack.getData(topicSearchResult);
                        onBackPressed();
                    }
                });
            }
        }, new PullRefreshRecycleView.OnLoadDataListener() {
            @Override
            public void onLoadData(int i, int currentPage) {
                // Both arguments are ignored; getData reads the page number from pullRecycleView
                // itself.
                getData();
            }
        }).setmPageSize(10);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                LogUtils.d("actionId" + actionId);
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    LogUtils.d("点击了搜索按钮");
                    // The keyword is kept in a field so that later pages of the same search reuse
                    // it.
                    keyword = searchEditText.getText().toString();
                    // Resetting the page before getData makes the new search start from the first
                    // page instead of appending to the old results.
                    pullRecycleView.resetPage();
                    KeyboardUtils.hideSoftInput(searchEditText);
                    getData();
                    // Returning true consumes the search action; any other action falls through to
                    // the default handling.
                    return true;
                }
                return false;
            }
        });
        // The loading view covers the screen until the first response dismisses it or shows the
        // failed or empty state.
        mLoadingView.showLoading();
        getData();
    }

    @Override
    public void onBackPressed() {
        // Clears the static reference so the caller's callback is not kept after this screen
        // closes.
        callBack = null;
        super.onBackPressed();
    }

    public final void getData() {
        // Each request carries the current page, the last submitted keyword (empty at start) and
        // sid.
        RetrofitUtils.getInstance().create(HomeApi.class).getSubjectList(pullRecycleView.getmPage(), keyword, sid).enqueue(new QfCallback<BaseEntity<List<TopicSearchResult>>>() {
            @Override
            public void onAfter() {
                // Stops the pull-to-refresh indicator after the request completes.
                pullRecycleView.stopRefresh();
            }

            @Override
            public void onFail(Call<BaseEntity<List<TopicSearchResult>>> call, Throwable t, int id) {
                // Only a failure on page 1 replaces the screen with the failed view; a failed
                // later page leaves the rows already loaded. The retry button resets the page and
                // fetches again.
                if (pullRecycleView.getmPage() == 1) {
                    mLoadingView
                            .showFailed(0);
                    mLoadingView
                            .setOnFailedClickListener(new NoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View view) {
                                    pullRecycleView.resetPage();
                                    getData();
                                }
                            });
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<TopicSearchResult>> ret, int id) {
                // A response that is not a success is treated like a network failure: on page 1 it
                // shows the failed view with the same retry behaviour.
                mLoadingView
                        .dismissLoadingView();
                if (pullRecycleView.getmPage() == 1) {
                    mLoadingView
                            .showFailed(0);
                    mLoadingView
                            .setOnFailedClickListener(new NoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View view) {
                                    pullRecycleView.resetPage();
                                    getData();
                                }
                            });
                }
            }

            @Override
            public void onSuc(BaseEntity<List<TopicSearchResult>> entity) {
                mLoadingView
                        .dismissLoadingView();
                // The rows are passed to the list first; the empty view is then shown only when
                // page 1 came back with zero items.
                pullRecycleView.handleData(entity.getData());
                if (pullRecycleView.getmPage() == 1 && entity.getData().size() == 0) {
                    mLoadingView
                            .showEmpty();
                }
            }
        });
    }

    @Override
    public void setAppTheme() {

    }
}
