/*
 * Handles the result of a request for one page of the fragment's thread list and writes it into
 * the fragment's adapter, loading view and refresh layout. On success it posts bus messages for
 * the sort and filter state, rebuilds the list when pageType is 1, appends the threads and sets
 * the footer state from the page size. A failed ret or a network error shows the error either on
 * the full-screen loading view (pageType 1) or only in the footer. It shares the adapter, retry
 * flag and failed-item offset with the fragment through the fragment's static accessors.
 */
package com.pelmevex.app204634.activity.Forum;

import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.entity.forum.ForumListActivityEntity;

import com.miterix.utilslibrary.LogUtils;
import com.pelmevex.app204634.entity.ResultCallback;
import com.pelmevex.app204634.event.forum.BusMessage;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance holds the parameters of one request in final fields. It passes itself to the click
 * listeners so a retry can be built from the same values.
 */
public class LatestPublishLoadCallback  extends ResultCallback<ForumListActivityEntity> {
    public final ForumListLatestPublishFragment fragment ;
    public final String keyword;
    public final String filterValue;
    public final int pageType,pageIndex,sortOrder, subForumId;

    public LatestPublishLoadCallback(ForumListLatestPublishFragment f,
                                     int pageType, String keyword, int sortOrder,
                                     int subForumId, int pageIndex, String filterValue){
        this.fragment=f;
        this.keyword = keyword;
        this.pageType = pageType;
        this.sortOrder = sortOrder;
        this.subForumId = subForumId;
        this.pageIndex = pageIndex;
        this.filterValue = filterValue;
    }

    @Override
    public void onSuccess(ForumListActivityEntity response) {
        super.onSuccess(response);
        // The loading view is dismissed before ret is checked, so it is hidden for both results. A
        // failed pageType 1 request then reopens it with showFailed.
        fragment.loadingView.dismissLoadingView();
        try {
            if(response.getRet()==0){

                // Only the first page posts the sort data under the "fliter_image" tag. Later
                // pages leave what subscribers already received.
                if (pageIndex == 0) {
                    BusMessage busMessage = new BusMessage();
                    busMessage.setTag("fliter_image");
                    busMessage.setData(response.getData().getSort());
                    MyApplication.getBus().post(busMessage);
                }
                // The "is_sort" message is posted on every successful page, carrying the type as
                // data and the is_sort value as extra.
                BusMessage isSortMessage = new BusMessage();
                isSortMessage.setTag("is_sort");
                isSortMessage.setData(response.getData().getType());
                isSortMessage.setExtra(response.getData().getIs_sort());
                MyApplication.getBus().post(isSortMessage);
                if(pageType==1){
                    // The list is cleared on every refresh; failed-upload rows are set again below.
                    ForumListLatestPublishFragment.getAdapter(fragment).clear();
                    // setTopData's return value goes straight into setFailedItemOffset, so the
                    // offset always matches the topped rows of this refresh.
                    ForumListLatestPublishFragment.setFailedItemOffset(fragment,ForumListLatestPublishFragment.getAdapter(fragment).setTopData(response.getData().getTopped(), response.getData().getTop_limit()));
                    // failed uploads are shown at the top of a refreshed list
                    if(MyApplication.getUploadFailedList()!=null && MyApplication.getUploadFailedList().size()!=0){
                        LogUtils.d("onResponse_success","add failItem success");
                        ForumListLatestPublishFragment.getAdapter(fragment).setUploadFailedList(MyApplication.getUploadFailedList());
                        // Retry mode marks that failed uploads are shown in the list.
                        ForumListLatestPublishFragment.setRetryMode(fragment,true);

                    }else{
                        LogUtils.d("onResponse_success","add failItem fail; isAddUploadItemToAdapter: "+ForumListLatestPublishFragment.isRetryMode(fragment));

                    }

                }

                // A null thread list is replaced by an empty one, so size is 0 and the footer goes
                // to state 2. addData still receives the raw value from the response.
                List<ForumListActivityEntity.DataEntity.ThreadEntity> threadList = response.getData().getThread();
                if (threadList == null) {
                    threadList = new ArrayList<>();
                }
                int size = 0;
                try {
                    size = threadList.size();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ForumListLatestPublishFragment.getAdapter(fragment).addData(response.getData().getThread());
                // fewer than 20 threads switches the footer to the other state
                if (size >= 0 && size < 20) {
                    // For example, a page of 15 threads gives state 2, and a page of exactly 20
                    // gives state 1.
                    ForumListLatestPublishFragment.getAdapter(fragment).setFooterState(2);
                } else {
                    ForumListLatestPublishFragment.getAdapter(fragment).setFooterState(1);
                }
            }else{

                BusMessage busMessage = new BusMessage();
                busMessage.setTag("fliter_image");
                // On a failed ret, the filter subscribers get a null list instead of the previous
                // sort data.
                busMessage.setData((List) null);
                MyApplication.getBus().post(busMessage);
                Toast.makeText(fragment.getActivity(), response.getText(),Toast.LENGTH_LONG).show();
                // Footer state 3 is the same state onError sets for a failed later page.
                ForumListLatestPublishFragment.getAdapter(fragment).setFooterState(3);

                if(pageType == 1) {
                        // The ret code is passed to showFailed. Here the listener is a
                        // RefreshClickListener, while onError uses a RetryClickListener.
                        fragment.loadingView.showFailed(response.getRet());
                        fragment.loadingView.setOnFailedClickListener(new RefreshClickListener(this));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If any step above throws, for example on a null data object, subscribers still get a
            // "fliter_image" message with null data. The adapter and footer are left as they were.
            BusMessage busMessage = new BusMessage();
            busMessage.setTag("fliter_image");
            busMessage.setData((List) null);
            MyApplication.getBus().post(busMessage);

        }
    }

    @Override
    public void onBefore(Request request) {
        super.onBefore(request);
    }

    @Override
    public void onAfter() {
        super.onAfter();
        // The field is read into a local and checked for null because unbind sets it to null. A
        // reply that arrives after the view is released then skips this step.
        SwipeRefreshLayout swiperefreshlayout = fragment.swiperefreshlayout;
        if (swiperefreshlayout != null) {
            if (swiperefreshlayout.isRefreshing()) {
                fragment.swiperefreshlayout.setRefreshing(false);
            }
        }

    }

    @Override
    public void onError(Request request, Exception e, int code) {
        super.onError(request, e, code);
        try {
            if(pageType == 1) {

                // For pageType 1 a network error replaces the whole list with the error view;
                // otherwise only the footer shows it and the next scroll requests the failed page
                // again.
                fragment.loadingView.showFailed(false, code);
                fragment.loadingView.setOnFailedClickListener(new RetryClickListener(this));
            }else {

                // The fragment keeps this flag so its paging code can tell that the last page
                // request failed.
                fragment.pageLoadFailed = true;
                ForumListLatestPublishFragment.getAdapter(fragment).setFooterState(3);

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

}
