/*
 * Paged post list for one tab of a forum page, chosen by the forum id and the type, tab and sort
 * ids taken from the arguments. loadData fetches the page held in page. A pre-load scroll listener
 * advances page and calls loadData again while loading is false and hasMore is true. Each answer's
 * hasModuleData sets hasMore and the footer state. An answer for page 1 replaces the list, and a
 * ForumPlateRefreshEvent carrying the same tab id restarts from page 1. Failures show a full-page
 * retry on page 1, or the 1106 footer on later pages.
 */
package com.pelmevex.app204634.fragment.forum;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.adapter.TagDetailAdapter;
import com.pelmevex.app204634.apiservice.ForumService;
import com.pelmevex.app204634.base.BaseFragment;
import com.pelmevex.app204634.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app204634.base.module.ModuleDivider;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app204634.event.RefreshCompleteEvent;
import com.pelmevex.app204634.event.forum.ForumPlateRefreshEvent;
import com.pelmevex.app204634.wedgit.PreLoader.InfLoaderExecutor;
import com.pelmevex.app204634.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

/**
 * 版块详情里一个页签的帖子列表（forum/forum-index，按 typeid、tabid、sortid 分页）
 */
public class ForumPlateTabFragment extends BaseFragment {

    public RecyclerView rv_content;
    public TagDetailAdapter adapter;
    public String forumId;
    public int typeId;
    public int tabId;
    public int sortId;
    /**
     * page is advanced in getMoreData before the request is made, not after a success. A failed
     * page therefore keeps its number, and a retry asks for it again.
     */
    public int page = 1;
    /**
     * loading is true from the start of loadData until onAfter, and the scroll loader does not ask
     * for more while it is set.
     */
    public boolean loading = false;
    /**
     * hasMore comes from the last answer. Once it is false, the scroll loader stops asking for
     * further pages until a refresh brings new data.
     */
    public boolean hasMore = true;

    public static ForumPlateTabFragment newInstance(String forumId, int typeId, int tabId, int sortId) {
        ForumPlateTabFragment fragment = new ForumPlateTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fid", forumId);
        bundle.putInt("typeid", typeId);
        bundle.putInt("tabid", tabId);
        bundle.putInt("sortid", sortId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_content;
    }

    @Override
    protected void init() {
        // The check stops a second registration with the app bus when init runs again.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // Ids missing from the arguments read as 0, and a missing forum id reads as null.
        if (getArguments() != null) {
            forumId = getArguments().getString("fid");
            typeId = getArguments().getInt("typeid");
            tabId = getArguments().getInt("tabid");
            sortId = getArguments().getInt("sortid");
        }
        rv_content = viewRoot.findViewById(R.id.rv_content);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        rv_content.setLayoutManager(layoutManager);
        adapter = new TagDetailAdapter(mContext, rv_content.getRecycledViewPool(), layoutManager);
        rv_content.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));
        rv_content.setAdapter(adapter);
        // The loader decides when to call getMoreData. This executor only reports loading and
        // hasMore, and advances the page before loading.
        rv_content.addOnScrollListener(new RecyclerViewMoreLoader(new InfLoaderExecutor() {
            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean hasMoreData() {
                return hasMore;
            }

            @Override
            public void getMoreData() {
                // The footer is set to 1103 first, then page is raised. Example: after page 1,
                // page becomes 2, and loadData requests page 2.
                adapter.setFooterState(1103);
                page++;
                loadData();
            }

            @Override
            public int getPreLoadOffset() {
                return 4;
            }

            @Override
            public boolean openPreLoad() {
                return true;
            }
        }));
        adapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
            @Override
            public void onFooterClick(int footerType) {
                // Only the 1106 footer that showFailure sets reacts to a tap. It reloads the same
                // page: a failed request for page 3 leaves page at 3, so the tap asks for page 3
                // again.
                if (footerType == 1106) {
                    loadData();
                }
            }
        });
        // The full-page loading view stays up until the first answer dismisses it or a failure
        // replaces it.
        mLoadingView.showLoading(false);
        loadData();
    }

    public void refresh() {
        page = 1;
        loadData();
    }

    /**
     * Every tab fragment on the bus receives this event. Only the one whose tabId matches reloads,
     * starting again from page 1.
     */
    public void onEvent(ForumPlateRefreshEvent event) {
        if (event.getCurrentTabId() == tabId) {
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fragment leaves the bus here, ending the registration made in init.
        MyApplication.getBus().unregister(this);
    }

    public void loadData() {
        // The flag is set before enqueue so that scrolling cannot start a second request while
        // this one runs.
        loading = true;
        RetrofitUtils.getInstance().creatBaseApi(ForumService.class).getForumPlateIndex(page, typeId, forumId, tabId, sortId, null)
                .enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                        mLoadingView.dismissLoadingView();
                        // hasMore picks the footer: 1104 when the answer has module data, 1105
                        // when it has none.
                        hasMore = data.getData().hasModuleData();
                        adapter.setFooterState(hasMore ? 1104 : 1105);
                        // A page 1 answer clears the old list first. If it has no module data, the
                        // empty view is shown, and addData still runs with that answer.
                        if (page == 1) {
                            adapter.cleanDataWithNotify();
                            if (!hasMore) {
                                mLoadingView.showEmpty(false);
                            }
                        }
                        adapter.addData(data.getData());
                    }

                    @Override
                    public void onAfter() {
                        loading = false;
                        // RefreshCompleteEvent is posted after every request, whether it was for
                        // the first page or a later one.
                        MyApplication.getBus().post(new RefreshCompleteEvent());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int httpCode) {
                        showFailure(httpCode);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                        showFailure(ret);
                    }
                });
    }

    private void showFailure(int code) {
        // Only a failure on page 1 replaces the whole view. Its retry shows the loading view and
        // requests page 1 again.
        if (page == 1) {
            mLoadingView.showFailed(false, code);
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLoadingView.showLoading(false);
                    loadData();
                }
            });
        } else {
            adapter.setFooterState(1106);
        }
    }
}
