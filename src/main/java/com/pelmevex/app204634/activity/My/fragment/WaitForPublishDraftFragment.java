/*
 * Lists the locally stored drafts in state 0 in a pull-to-refresh list, filled lazily the first
 * time the fragment becomes visible. The first visible pass calls
 * DBService.updateNewMyDraftRead(0), shows the loading view and builds the list. Later visible
 * passes rebuild only once onFragmentResume has set hasResumed. Each rebuild re-queries the
 * database, wraps every draft in a delegate entity and installs a fresh adapter.
 */
package com.pelmevex.app204634.activity.My.fragment;

import butterknife.BindView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.MyDraftActivity;
import com.pelmevex.app204634.activity.My.adapter.NewDraftListAdapter;
import com.pelmevex.app204634.entity.draft.NewDraftDelegateEntity;
import com.pelmevex.app204634.wedgit.LinearSpacesBottomItemDecoration;
import com.pelmevex.app204634.base.BaseLazyFragment;
import com.cyrofen.qfui.recycleview.PullRefreshRecycleView;
import com.miterix.dbhelper.model.NewDraftEntity;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

import com.miterix.dbhelper.DbUtil;
import com.pelmevex.app204634.service.DBService;

public class WaitForPublishDraftFragment extends BaseLazyFragment {

    @BindView(R.id.pull_recyclerView)
    PullRefreshRecycleView pullRecyclerView;


    /**
     * The draft list, its delegate wrappers and the adapter are all replaced on every
     * refreshDraftList call, so references to older instances go stale.
     */
    public List<NewDraftEntity> draftEntities;
    public NewDraftListAdapter adapter;
    public List<NewDraftDelegateEntity> delegateEntities;
    /**
     * Holds the view instance that already carries the spacing decoration. A newly bound view
     * compares unequal, so it gets its own decoration.
     */
    private PullRefreshRecycleView decoratedView;
    public boolean hasResumed = false; // 恢复过之后，再次可见时才刷新列表

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wait_for_publish_draft;
    }

    @Override
    public void onFirstUserVisible() {
        DBService.updateNewMyDraftRead(0);
        mLoadingView.showLoadingView(false);
        refreshDraftList();
    }

    public void onFragmentResume() {
        hasResumed = true;
    }

    @Override
    public void onUserVisible() {
        // hasResumed is never cleared, so after the first resume every later visible pass reloads
        // the list.
        if (hasResumed) {
            pullRecyclerView.reset();
            refreshDraftList();
        }
    }

    public final void refreshDraftList() {
        // Re-reads the drafts from the database each time rather than updating the existing list
        // in place.
        draftEntities = DBService.getNewDrafyListByState(0);
        // An empty result still goes on to build an empty adapter, which clears any rows shown
        // earlier beneath the empty tip.
        if (draftEntities.size() == 0) {
            mLoadingView.showEmptyTip("取消发送或发送失败的内容可以被存为草稿", false);
        } else {
            mLoadingView.dismissLoadingView();
        }
        delegateEntities = new ArrayList<>();
        for (NewDraftEntity entity : draftEntities) {
            NewDraftDelegateEntity delegateEntity = new NewDraftDelegateEntity(entity);
            delegateEntities.add(delegateEntity);
        }

        // The cast requires the fragment to be hosted by MyDraftActivity; under any other activity
        // it throws ClassCastException.
        adapter = new NewDraftListAdapter((MyDraftActivity) getActivity(), delegateEntities);
        // Adds the bottom-spacing decoration only once per view, because decorations accumulate on
        // the view rather than replacing each other.
        if (decoratedView != pullRecyclerView) {
            pullRecyclerView.addItemDecoration(new LinearSpacesBottomItemDecoration(DensityUtil.dp2px(getActivity(), 14.0f), true));
            decoratedView = pullRecyclerView;
        }
        pullRecyclerView.getRecycleView().setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        pullRecyclerView.setAdapter(adapter);
        pullRecyclerView.setmPageSize(999);
    }

    public void reload() {
        // Reloading is just a full rebuild, with the same database query and new adapter as a
        // visible refresh.
        refreshDraftList();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        LogUtils.d("hiden" + hidden);
        super.onHiddenChanged(hidden);
    }

    /**
     * Left empty because all loading happens lazily in onFirstUserVisible and onUserVisible.
     */
    @Override
    public void init() {
    }
}
