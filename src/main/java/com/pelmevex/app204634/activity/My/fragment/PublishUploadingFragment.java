/*
 * Shows the upload task groups still in progress in a pull-to-refresh list and keeps that list
 * current. mList is shared with UploadingTaskAdapter: initList fills it and creates the adapter
 * once, and freshList later refills the same list in place and notifies the view. Refreshes come
 * from a repeating Handler task, from upload events on the application bus and from
 * onRefreshIfVisible. Bus registration and the timer both start in onFirstUserVisible and are both
 * torn down in onDestroy.
 */
package com.pelmevex.app204634.activity.My.fragment;

import android.os.Handler;

import butterknife.BindView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.LinearSpacesBottomItemDecoration;
import com.pelmevex.app204634.base.BaseLazyFragment;
import com.pelmevex.app204634.entity.photo.FileEntity;
import com.cyrofen.qfui.recycleview.PullRefreshRecycleView;
import com.miterix.utilslibrary.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import app.upload.UploadManager2;
import app.upload.UploadTaskGroup;

import com.pelmevex.app204634.event.UploadChangedEvent;
import com.pelmevex.app204634.event.UploadFinishedEvent;
import com.pelmevex.app204634.event.UploadFailedEvent;
import com.pelmevex.app204634.event.UploadProgressEvent;

public class PublishUploadingFragment extends BaseLazyFragment {

    /**
     * The adapter holds this same list object, so it must be cleared and refilled in place;
     * assigning a new list here would leave the adapter showing the old one.
     */
    public List<UploadTaskGroup> mList= new ArrayList<>();

    @BindView(R.id.pull_recyclerView)
    PullRefreshRecycleView pullRecyclerView;
    /**
     * onFirstUserVisible does not set this flag; it turns true on a later onUserVisible call and
     * is not reset in this class.
     */
    public boolean isShow=false;
    public Handler handler;
    public Runnable refreshTask;
    @Override
    public void onFirstUserVisible() {
        // Subscribes the onEvent methods to the application bus; the matching unregister is in
        // onDestroy.
        MyApplication.getBus().register(this);
        mLoadingView.showLoading(false);
        initList();
        // A Handler built without a Looper uses the current thread's looper, so refreshTask and
        // its freshList calls run on the thread that ran this callback.
        handler = new Handler();
        // re-reads the running tasks every 3 seconds
        refreshTask = new Runnable() {
            @Override
            public void run() {
                freshList();
                // Reposting from inside run keeps the cycle going until onDestroy removes the
                // callback.
                handler.postDelayed(this, 3000);
            }
        };
        handler.postDelayed(refreshTask, 3000);
    }
    @Override
    public void onUserVisible() {
        isShow = true;

    }
    /**
     * Scrolls to the top and reloads only when isShow is true; otherwise the call does nothing.
     */
    public void onRefreshIfVisible() {
        if(isShow){
            pullRecyclerView.scrollToTop();
            freshList();
        }
    }
    /**
     * Does not clear mList before adding, so it relies on running once, from onFirstUserVisible,
     * before any freshList call has filled the list.
     */
    public final void initList() {
        for (int i=0;i<UploadManager2.getInstance().taskGroups.size();i++){
            // task state 1: still uploading
            if(UploadManager2.getInstance().taskGroups.get(i).getTaskState() == 1 ){
                mList.add(UploadManager2.getInstance().taskGroups.get(i));
            }
        }
        if (mList.size() == 0) {
            mLoadingView.showEmpty("取消发送或发送失败的内容可以被存为草稿", false);
        } else {
            mLoadingView.dismissLoadingView();
        }
        pullRecyclerView.getRecycleView().setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        pullRecyclerView.setAdapter(new UploadingTaskAdapter(this,R.layout.item_my_draft_uploading, mList));
        pullRecyclerView.setmPageSize(999);
        // The 14 dp gap is converted to pixels for the screen's density before it is given to the
        // item decoration.
        pullRecyclerView.addItemDecoration(new LinearSpacesBottomItemDecoration(DensityUtil.dp2px(getActivity(), 14.0f), true));

    }


    /**
     * Refills mList in manager order and then notifies the view; for example, groups in states 1,
     * 2, 1 leave the first and third in the list, and with no group in state 1 the empty hint is
     * shown instead.
     */
    public final void freshList() {
        mList.clear();
        for (int i=0;i<UploadManager2.getInstance().taskGroups.size();i++){
            // task state 1: still uploading
            if(UploadManager2.getInstance().taskGroups.get(i).getTaskState() == 1 ){
                mList.add(UploadManager2.getInstance().taskGroups.get(i));
            }
        }
        pullRecyclerView.notifyDataSetChanged();
        if (mList.size() == 0) {
            mLoadingView.showEmpty("取消发送或发送失败的内容可以被存为草稿", false);
        } else {
            mLoadingView.dismissLoadingView();
        }
    }
    @Override
    public void init() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_publish_uploading;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        // The null checks cover a fragment destroyed before onFirstUserVisible ran, when neither
        // the handler nor the repeating task exists yet.
        if (handler != null && refreshTask != null) {
            handler.removeCallbacks(refreshTask);
        }
    }

    /**
     * Each subscribed event type, including a bare FileEntity, rebuilds the whole list; no event's
     * contents are read.
     */
    public void onEvent(FileEntity entity) {
        freshList();
    }
    public void onEvent(UploadProgressEvent event) {
        freshList();
    }
    public void onEvent(UploadChangedEvent event) {
        freshList();
    }

    public void onEvent(UploadFailedEvent event) {
        freshList();
    }

    public void onEvent(UploadFinishedEvent event) {
        freshList();
    }
}
