/*
 * Lists drafts whose publishing failed, combining server entries from
 * ForumApi.getPublishFailList(1) with local drafts that DBService returns for state 3. Both kinds
 * are wrapped in NewDraftDelegateEntity and stored in one shared list that backs
 * NewDraftListAdapter. init builds the list and runs the first load. Later reloads come when the
 * page becomes visible again after being hidden, from a failed-view retry click, or from a
 * FileEntity bus event that triggers the list's own refresh.
 */
package com.pelmevex.app204634.activity.My.fragment;

import android.view.View;

import butterknife.BindView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.MyDraftActivity;
import com.pelmevex.app204634.activity.My.adapter.NewDraftListAdapter;
import com.pelmevex.app204634.entity.draft.NewDraftDelegateEntity;
import com.pelmevex.app204634.wedgit.LinearSpacesBottomItemDecoration;
import com.pelmevex.app204634.base.BaseLazyFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.my.PublishFailDraftEntity;
import com.pelmevex.app204634.entity.my.PublishFailDraftResponse;
import com.pelmevex.app204634.entity.photo.FileEntity;
import com.cyrofen.qfui.recycleview.PullRefreshRecycleView;
import com.miterix.dbhelper.model.NewDraftEntity;
import com.miterix.utilslibrary.DensityUtil;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import java.util.ArrayList;
import java.util.List;

import com.miterix.dbhelper.DbUtil;
import com.pelmevex.app204634.service.DBService;

import app.api.ForumApi;

import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

public class PublishFailDraftFragment extends BaseLazyFragment {


    @BindView(R.id.pull_recyclerView)
    PullRefreshRecycleView pullRecyclerView;
    public NewDraftListAdapter draftListAdapter;
    /**
     * Owned by this fragment and handed to the adapter and to setData; each successful load clears
     * it and refills it in place.
     */
    public List<NewDraftDelegateEntity> drafts = new ArrayList<>();
    /**
     * Set once the page is hidden; from then on, each time the page becomes visible again it
     * resets paging and reloads.
     */
    public boolean needRefresh = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_publish_fail_draft;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Bus callback for FileEntity events; it works only between the register call in init and the
     * unregister call in onDestroy.
     */
    public void onEvent(FileEntity event) {
        pullRecyclerView.refresh();
    }

    @Override
    public void init() {
        MyApplication.getBus().register(this);
        loadingView.showLoading(false);
        pullRecyclerView.getRecycleView().setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        // With load-more disabled below, each load shows the whole list in one pass rather than in
        // pages of 10.
        pullRecyclerView.setmPageSize(10);
        pullRecyclerView.addItemDecoration(new LinearSpacesBottomItemDecoration(DensityUtil.dp2px(getActivity(), 14F), true));
        // Requires the host activity to be MyDraftActivity; any other host makes this cast throw
        // ClassCastException.
        draftListAdapter = new NewDraftListAdapter((MyDraftActivity) getActivity(), drafts);
        pullRecyclerView.setLoadMoreEnabled(false);
        pullRecyclerView.setAdapter(draftListAdapter);
        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFailDrafts();
            }
        });

        loadingView.showLoading(false);
        // The first load runs here, which is why onFirstUserVisible does nothing.
        loadFailDrafts();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onUserInvisible() {
        needRefresh = true;
    }

    @Override
    public void onUserVisible() {
        if (needRefresh) {
            pullRecyclerView.resetPage();
            loadFailDrafts();
        }
    }


    @Override
    public void onFirstUserVisible() {
    }

    public final void loadFailDrafts() {
        RetrofitUtils.getInstance().create(ForumApi.class).getPublishFailList(1).enqueue(new QfCallback<BaseEntity<PublishFailDraftResponse>>() {
            @Override
            public void onSuc(BaseEntity<PublishFailDraftResponse> entity) {
                // Clearing first means a reload replaces the list rather than adding to it. Server
                // entries come first and local ones after; for example, 2 from the server and 3
                // local give 5 rows in that order.
                drafts.clear();
                if (entity.getData().list != null && entity.getData().list.size() > 0) {
                    for (PublishFailDraftEntity draftEntity : entity.getData().list) {
                        drafts.add(new NewDraftDelegateEntity(draftEntity));
                    }
                }
                // Local drafts are read even when the server list is null or empty, so the page
                // can still show them.
                List<NewDraftEntity> newDrafts = DBService.getNewDrafyListByState(3);
                for (NewDraftEntity newDraftEntity : newDrafts) {
                    drafts.add(new NewDraftDelegateEntity(newDraftEntity));
                }

                loadingView.dismissLoadingView();
                // The empty view with its hint appears only when neither source gave any draft;
                // setData still runs with the empty list.
                if (drafts.size() == 0) {
                    loadingView.showEmpty("取消发送或发送失败的内容可以被存为草稿", false);
                }
                pullRecyclerView.setData(drafts);
            }

            @Override
            public void onFail(Call<BaseEntity<PublishFailDraftResponse>> call, Throwable e, int exceptionCode) {
                // A network failure and a non-zero ret both show the failed view, whose click
                // handler calls loadFailDrafts again.
                loadingView.showFailed(false, exceptionCode);
            }

            @Override
            public void onOtherRet(BaseEntity<PublishFailDraftResponse> entity, int code) {
                loadingView.showFailed(false, code);

            }

            @Override
            public void onAfter() {

            }
        });
    }
}
