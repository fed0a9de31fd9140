/*
 * Pages through the topics a user follows with SideApi.getMyFollowedTopics and shows them in a
 * TagDetailAdapter. By default the user is the signed-in one. Refresh, the scroll pre-loader and
 * the footer retry all drive the same getData through the shared page, loading and hasMore fields.
 * A successful first page replaces the list, and later pages append. A failed first page fills the
 * screen with a retryable failure view, while a failed later page only changes the footer.
 */
package com.pelmevex.app204634.activity.Pai;

import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.adapter.TagDetailAdapter;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app204634.base.module.ModuleDivider;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.databinding.ActivityPaimytopicBinding;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app204634.wedgit.PreLoader.InfLoaderExecutor;
import com.pelmevex.app204634.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;

import app.api.SideApi;

import retrofit2.Call;

/**
 * 我的（或 uid 指定用户）关注的话题，side/my-followed-topics 分页
 */
public class PaiMyTopicActivity extends BaseActivity {

    public ActivityPaimytopicBinding binding;
    public TagDetailAdapter adapter;
    /**
     * Taken from the "uid" extra, falling back to the signed-in user's id, so this page can list
     * another user's followed topics.
     */
    public int uid;
    /**
     * Already advanced when a page request starts, so it still names the failed page when the
     * footer retry calls getData.
     */
    public int page = 1;
    /**
     * Raised only in getMoreData and cleared in onAfter, so the scroll loader does not fire a
     * second page while one is pending.
     */
    public boolean loading = false;
    public boolean hasMore = true;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_paimytopic);
        // The layout is already attached by setContentView, so the binding wraps its
        // content_layout child instead of inflating a new tree.
        binding = ActivityPaimytopicBinding.bind(findViewById(R.id.content_layout));
        setSlideBack();
        uid = getIntent().getIntExtra("uid", UserDataUtils.getInstance().getUid());
        // The title uses the topic name from ConfigHelper, so it follows the configured wording
        // for topics.
        binding.tvName.setText("我的" + ConfigHelper.getTopicName(mContext));
        binding.toolbar.setContentInsetsAbsolute(0, 0);
        binding.rlFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new TagDetailAdapter(mContext, binding.recyclerView.getRecycledViewPool(), layoutManager);
        binding.recyclerView.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));
        binding.recyclerView.setAdapter(adapter);
        binding.swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh goes back to the first page; onSuc clears the old topics only because
                // page is 1 again.
                page = 1;
                getData();
            }
        });
        binding.recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new InfLoaderExecutor() {
            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public int getPreLoadOffset() {
                // The loader gets an offset of 4 and asks for more only while loading is false and
                // hasMore is true.
                return 4;
            }

            @Override
            public boolean openPreLoad() {
                return true;
            }

            @Override
            public boolean hasMoreData() {
                return hasMore;
            }

            @Override
            public void getMoreData() {
                loading = true;
                // The footer switches to 1103 before the next page is requested.
                adapter.setFooterState(1103);
                page++;
                getData();
            }
        }));
        adapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
            @Override
            public void onFooterClick(int footerType) {
                // The retry footer 1106 calls getData without changing page, so the page that
                // failed is requested again.
                if (footerType == 1106) {
                    getData();
                }
            }
        });
        mLoadingView.showLoading(true);
        getData();
    }

    public void getData() {
        RetrofitUtils.getInstance().create(SideApi.class).getMyFollowedTopics(page, uid).enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                mLoadingView.dismissLoadingView();
                // A page with no module data sets hasMore to false, which stops further paging and
                // sets footer 1105; otherwise the footer is 1104.
                hasMore = data.getData().hasModuleData();
                adapter.setFooterState(hasMore ? 1104 : 1105);
                if (page == 1) {
                    // Page 1 clears the old rows first, and an empty first page also shows the
                    // empty view.
                    adapter.cleanDataWithNotify();
                    if (!hasMore) {
                        mLoadingView.showEmpty(true);
                    }
                }
                // The new page is appended after any clear, so page 2 onward adds to what is
                // already listed.
                adapter.addData(data.getData());
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                showFailure(ret);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int httpCode) {
                showFailure(httpCode);
            }

            @Override
            public void onAfter() {
                loading = false;
                binding.swiperefreshlayout.setRefreshing(false);
            }
        });
    }

    /**
     * Decides where a failure shows. On page 1, the full-screen failure view retries with loading
     * shown. On later pages only the footer changes to 1106 and the rows stay.
     */
    private void showFailure(int code) {
        if (page == 1) {
            mLoadingView.showFailed(true, code);
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLoadingView.showLoading(true);
                    getData();
                }
            });
        } else {
            adapter.setFooterState(1106);
        }
    }
}
