/*
 * Handles the reply to one page request of the latest-reply thread list and updates the owning
 * fragment and bus listeners from it. onBefore clears the fragment's upload-item flag, then
 * onSuccess or onError runs, and onAfter stops the pull-to-refresh spinner. A good response posts
 * filter, type, sort and default-order events, sets the header, fills the adapter and picks the
 * footer state from the page size. Page 1 failures show the full failure view with a retry
 * listener, while later pages only change the footer.
 */
package com.pelmevex.app204634.activity.Forum;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.entity.forum.ForumListActivityEntity;

import com.pelmevex.app204634.entity.ResultCallback;
import com.pelmevex.app204634.event.forum.DefaultOrderEvent;
import com.pelmevex.app204634.event.forum.ForumListEvent;
import com.pelmevex.app204634.event.forum.ForumPlateUpdateEvent;
import okhttp3.Request;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields keep the parameters of the request this callback answers; the callback itself reads
 * page, filterType and threadType and passes itself to the retry listeners.
 */
public class ForumListLatestReplyCallback extends ResultCallback<ForumListActivityEntity> {
    public final ForumListLatestReplyFragment fragment;
    public final int page;
    public final String keyword;
    public final int sortMode;
    public final int orderMode;
    public final int filterType;
    public final String filterValue;
    public final int threadType;

    public ForumListLatestReplyCallback(ForumListLatestReplyFragment fragment, int page, String keyword, int sortMode, int orderMode, int filterType, String filterValue, int threadType) {
        super();
        this.fragment = fragment;
        this.page = page;
        this.keyword = keyword;
        this.sortMode = sortMode;
        this.orderMode = orderMode;
        this.filterType = filterType;
        this.filterValue = filterValue;
        this.threadType = threadType;
    }

    @Override
    public void onSuccess(ForumListActivityEntity entity) {
        super.onSuccess(entity);

        try {
            // Both conditions must hold to count as a failure, so a non-zero ret that still
            // carries data goes down the success path. A null data with ret 0 instead throws on
            // first use and lands in the catch at the end.
            if (entity.getRet() != 0 && entity.getData() == null) {
                ForumListEvent failEvent = new ForumListEvent();
                failEvent.setTag("fliter_image");
                // A null list tells the filter listener there are no sort options for this reply.
                failEvent.setData((List) null);
                MyApplication.getBus().post(failEvent);
                ForumListLatestReplyFragment.getAdapter(this.fragment).setFooterState(3);
                if (this.page == 1) {
                    this.fragment.loadingView.showFailed(entity.getRet());
                    this.fragment.loadingView.setOnFailedClickListener(new ForumListLatestReplyRetryClickListener(this));
                }
            } else {
                // Any usable response resets the fragment's retry counter to zero.
                ForumListLatestReplyFragment.setRetryTimes(this.fragment, 0);
                // Sort options are only posted when no filter is applied (filterType 0), so a
                // filtered page leaves the current options unchanged.
                if (this.filterType == 0) {
                    ForumListEvent filterEvent = new ForumListEvent();
                    filterEvent.setTag("fliter_image");
                    filterEvent.setData(entity.getData().getSort());
                    MyApplication.getBus().post(filterEvent);
                }

                // A threadType of -1 marks an unfiltered request, and only then is the type list
                // rebuilt and posted.
                if (this.threadType == -1) {
                    ForumPlateUpdateEvent typeEvent = new ForumPlateUpdateEvent();
                    typeEvent.setData(ForumListLatestReplyFragment.buildTypeData(this.fragment, entity.getData().getType()));
                    MyApplication.getBus().post(typeEvent);
                }

                ForumListEvent sortEvent = new ForumListEvent();
                sortEvent.setTag("is_sort");
                sortEvent.setData(entity.getData().getType());
                sortEvent.setIsSort(entity.getData().getIs_sort());
                MyApplication.getBus().post(sortEvent);
                List<ForumListActivityEntity.DataEntity.ThreadEntity> thread = entity.getData().getThread();
                ((ForumListActivity) this.fragment.getActivity()).setHeadInfo(entity.getData().getForum().get(0));
                if (this.page == 1) {
                    // onBefore resets the flag to false at the start of each request, so page 1
                    // clears the adapter unless the flag was set again in between.
                    if (!ForumListLatestReplyFragment.getAddUploadItemToAdapter(this.fragment)) {
                        ForumListLatestReplyFragment.getAdapter(this.fragment).clear();
                    }

                    // setTopData returns an offset that the fragment keeps as its upload offset.
                    ForumListLatestReplyFragment.setUploadOffset(this.fragment, ForumListLatestReplyFragment.getAdapter(this.fragment).setTopData(entity.getData().getTopped(), entity.getData().getTop_limit()));
                    // Failed uploads are inserted once per page-1 load, and the flag records that
                    // they are now in the adapter.
                    if (!ForumListLatestReplyFragment.getAddUploadItemToAdapter(this.fragment) && MyApplication.getUploadFailedList() != null && MyApplication.getUploadFailedList().size() != 0) {
                        LogUtils.debug("onResponse_success", "add failItem success");
                        ForumListLatestReplyFragment.getAdapter(this.fragment).setUploadFailedList(MyApplication.getUploadFailedList());
                        ForumListLatestReplyFragment.setAddUploadItemToAdapter(this.fragment, true);
                    } else {
                        LogUtils.debug("onResponse_success", "add failItem fail; isAddUploadItemToAdapter: " + ForumListLatestReplyFragment.getAddUploadItemToAdapter(this.fragment));
                    }
                }

                // A missing thread list is treated as empty, so the adapter still gets a call and
                // the footer becomes state 2.
                if (thread == null) {
                    thread = new ArrayList<>();
                }

                int size;
                try {
                    size = thread.size();
                } catch (Exception e) {
                    e.printStackTrace();
                    size = 0;
                }

                ForumListLatestReplyFragment.getAdapter(this.fragment).addData(thread);
                // 不足20条时视为没有更多数据
                if (size >= 0 && size < 20) {
                    ForumListLatestReplyFragment.getAdapter(this.fragment).setFooterState(2);
                } else {
                    ForumListLatestReplyFragment.getAdapter(this.fragment).setFooterState(1);
                }

                // Clears the fragment's loading flag so another page can be requested.
                ForumListLatestReplyFragment.setLoadingFlag(this.fragment, 0);
                // A theme change keeps the current order, so the default-order event is sent only
                // for other change types.
                if (!"THEME_CHANGE".equals(ForumListLatestReplyFragment.getChangeType(this.fragment))) {
                    DefaultOrderEvent orderEvent = new DefaultOrderEvent();
                    orderEvent.setDefautOrder(entity.getData().getDefault_order());
                    MyApplication.getBus().post(orderEvent);
                }

                // Schedules HideLoadingRunnable on the fragment's handler 200 ms later, not at
                // once.
                ForumListLatestReplyFragment.getHandler(this.fragment).postDelayed(new HideLoadingRunnable(this), 200L);
            }
        } catch (Exception e) {
            // Any exception in the success handling still sends an empty filter list, so the
            // filter view does not keep stale options.
            ForumListEvent errorEvent = new ForumListEvent();
            errorEvent.setTag("fliter_image");
            errorEvent.setData((List) null);
            MyApplication.getBus().post(errorEvent);
            e.printStackTrace();
        }

    }

    @Override
    public void onAfter() {
        super.onAfter();

        try {
            // The view was bound as optional and may be null, hence the check before stopping the
            // spinner.
            if (this.fragment.swiperefreshlayout != null && this.fragment.swiperefreshlayout.isRefreshing()) {
                this.fragment.swiperefreshlayout.setRefreshing(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBefore(Request request) {
        super.onBefore(request);
        // Runs before the response arrives, so the page-1 branch of onSuccess starts with the flag
        // false.
        ForumListLatestReplyFragment.setAddUploadItemToAdapter(this.fragment, false);
    }

    @Override
    public void onError(Request request, Exception e, int errorCode) {
        try {
            // Page 1 errors show the full failure view with a reload action. Later pages only
            // switch the footer to the failed state, and the next scroll requests the failed page
            // again.
            if (this.page == 1) {
                this.fragment.loadingView.showFailed(false, errorCode);
                this.fragment.loadingView.setOnFailedClickListener(new ReloadClickListener(this));
            } else {
                this.fragment.pageLoadFailed = true;
                ForumListLatestReplyFragment.getAdapter(this.fragment).setFooterState(3);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
