/*
 * Shows one user's posts as a paged list and decides, from login state and the visibility settings
 * passed in, whether to load them or show a hint instead. init registers for bus events, reads the
 * arguments and builds the list and adapter; the first request waits until the fragment is first
 * visible. requestDynamics sends the page number plus a cursor taken from the list's tail, and its
 * callback appends results, blanks a repeated date and sets the footer. The scroll listener raises
 * page and requests again when the list rests on its last row, and loadingMore stops a second page
 * request while one is pending.
 */
package com.pelmevex.app204634.fragment.person;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseLazyFragment;
import com.pelmevex.app204634.entity.my.ResultUserDynamicEntity;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.LogUtils;
import com.pelmevex.app204634.api.DataLoader;
import com.pelmevex.app204634.entity.ResultCallback;
import com.pelmevex.app204634.event.UserPermissionEvent;
import com.pelmevex.app204634.event.UserDynamicEvent;
import com.pelmevex.app204634.fragment.adapter.UserDynamicAdapter;
import com.miterix.utilslibrary.StringUtils;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.List;

import com.cyrofen.base.wedgit.myscrolllayout.ScrollableContainer;

public class DynamicFragment extends BaseLazyFragment implements ScrollableContainer {

    public DataLoader<ResultUserDynamicEntity> dataLoader = new DataLoader<>();
    public ListView lv_dynamics;
    /**
     * Backing list shared with the adapter; each page is appended to it and only a refresh event
     * clears it.
     */
    public List<ResultUserDynamicEntity.UserDynamicEntity> dynamics;
    public UserDynamicAdapter adapter;
    /**
     * Page number starting at 1; page 1 sends empty cursors, while higher values make
     * requestDynamics read the cursors from the list tail.
     */
    public int page = 1;
    /**
     * Paging cursors sent with each request: the year of the last listed entry and the tids of the
     * last entries whose source is 0 and 1. A source with no entry in the list keeps the tid from
     * the previous request.
     */
    public String cursorYear;
    public long lastSourceOneTid = 0;
    public long lastSourceZeroTid = 0;
    public LinearLayout ll_dynamics;
    /**
     * Year, day and month of the last listed entry that had both a day and a month; the first
     * entry of the next page is compared against them.
     */
    public String lastYear;
    public String lastDay;
    public String lastMonth;
    /**
     * Set when a scroll triggers a page load and cleared when a response or error arrives; further
     * scroll-triggered loads are blocked while it is set.
     */
    public boolean loadingMore = false;
    public String userId;
    /**
     * Visibility settings, taken from the arguments or the latest event, and -1 when not supplied;
     * who picks the hint in getEmptyHint and howLong picks the time-window message.
     */
    public int userListWho = -1;
    public int userListHowLong = -1;
    public int userListIsFollow;
    public int userListIsFan;
    /**
     * Becomes false once a page comes back with fewer than 20 entries, and the scroll listener
     * then stops raising page.
     */
    public boolean hasMore = true;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamics;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        initPrepare();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration done in init, so the bus stops delivering events to a
        // destroyed fragment.
        MyApplication.getBus().unregister(this);
    }

    /**
     * A refresh event replaces the visibility settings, clears the list and requests the first
     * page again.
     */
    public void onEvent(UserDynamicEvent userDynamicEvent) {
        if (userDynamicEvent.isRefresh()) {
            userListIsFan = userDynamicEvent.getIsFan();
            userListIsFollow = userDynamicEvent.getIsFollow();
            userListHowLong = userDynamicEvent.getHowLong();
            userListWho = userDynamicEvent.getWho();
            page = 1;
            hasMore = true;
            lastYear = null;
            lastDay = null;
            lastMonth = null;
            dynamics.clear();
            adapter.notifyDataSetChanged();
            requestDynamics();
        }

    }
    /**
     * Updates the visibility settings and requests again, but unlike UserDynamicEvent it keeps
     * page, cursors, date markers and the current list, so results are appended to what is already
     * shown.
     */
    public void onEvent(UserPermissionEvent event) {
        if (event.isRefresh()) {
            userListIsFan = event.getIsFan();
            userListIsFollow = event.getIsFollow();
            userListHowLong = event.getHowLong();
            userListWho = event.getWho();
            requestDynamics();
        }
    }
    @Override
    public void init() {
        // The guard keeps a repeated init call from registering the same fragment a second time.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        ll_dynamics.setBackgroundColor(getResources().getColor(R.color.white));
        if (getArguments() != null) {
            getArguments().getInt("position");
            // A missing uid leaves userId null, and requestDynamics treats that as user 0.
            userId = getArguments().getString("uid");
            LogUtils.info("uid====>"+userId);
            // Each setting falls back to -1 when its key is absent.
            userListWho = getArguments().getInt("user_list_who", -1);
            userListHowLong = getArguments().getInt("user_list_how_long", -1);
            //用户是否关注/fan
            userListIsFollow = getArguments().getInt("user_list_is_follow", -1);
            userListIsFan = getArguments().getInt("user_list_is_fan", -1);
        } else {
            LogUtils.info("getArguments为空");
        }
        // The placeholder header takes list position 0, which moves each adapter row down by one;
        // the scroll listener's end check depends on that.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.view_header_placeholder, lv_dynamics, false);
        lv_dynamics.addHeaderView(header);
        lv_dynamics.setOnScrollListener(new LoadMoreScrollListener());
        dynamics = new ArrayList<>();
        adapter = new UserDynamicAdapter(context, dynamics);
        lv_dynamics.setAdapter(adapter);

        // The loading state stays up until the first response arrives, when onSuccess dismisses
        // it.
        if (loadingView != null) {
            loadingView.showLoading(false);
        }

    }

    @Override
    public void onFirstUserVisible() {
        // The first load waits until the user first sees the tab, and this call also installs the
        // adapter's retry hook.
        reloadDynamics();
    }

    /**
     * Returns the message that replaces the list when the viewer may not see this user's posts, or
     * null when the request may go ahead. Logged out: who 1, 2, 3 and 4 each give a hint and other
     * values give null. Logged in: who 4 always blocks, who 2 passes if the viewer follows or is a
     * fan, and who 3 passes only for a fan. For example, a logged-in fan with who 3 gets null and
     * the posts load.
     */
    public final String getEmptyHint() {
        String empthyHint = null;
        if (UserDataUtils.getInstance().isLogin() == false) {
            //未登录
            if (userListWho == 1) {
                empthyHint = context.getResources().getString(R.string.check_no_login);
            } else if (userListWho == 3 || userListWho == 4) {
                empthyHint = context.getResources().getString(R.string.check_no_permission);
            } else if (userListWho == 2) {
                empthyHint = context.getResources().getString(R.string.check_no_follow);
            }
        } else {
            if (userListWho == 4) {
                empthyHint = context.getResources().getString(R.string.check_no_permission);
            } else if (userListWho == 2) {
                if (userListIsFollow == 1 || userListIsFan == 1) {
                    return null;
                }
                empthyHint = context.getResources().getString(R.string.check_no_follow);
            } else if (userListWho == 3) {
                if (userListIsFan == 1) {
                    return null;
                }
                empthyHint = context.getResources().getString(R.string.check_no_permission);
            }
        }
        return empthyHint;
    }

    public void requestDynamics() {

        int currentUserId;
        // An empty userId counts as user 0.
        currentUserId = StringUtils.isEmpty(userId) ? 0 : Integer.valueOf(userId);
        try {
            // The access check is skipped on the viewer's own profile; otherwise a non-empty hint
            // is shown in the loading view and no request is sent.
            if (currentUserId != UserDataUtils.getInstance().getUid()) {
                String empthyHint = getEmptyHint();
                if (!StringUtils.isEmpty(empthyHint)) {
                    loadingView.showMessage(empthyHint);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (page != 1) {
            // 翻页时从列表末尾取年份和各来源最后一条的 tid 作为请求游标
            int lastYearCursor = 0;
            boolean gotZeroTid = false;
            boolean gotOneTid = false;
            List<ResultUserDynamicEntity.UserDynamicEntity> data = adapter.getEntities();
            // Walking back from the tail, the first entry seen sets cursorYear, the first entry of
            // each source sets its tid, and the loop stops once both sources are found. E.g. a
            // tail of A(source 0, tid 50), B(source 1, tid 70), C(source 0, tid 90) gives C's
            // year, zero tid 90 and one tid 70.
            for (int i = data.size() - 1; i > -1; i--) {
                ResultUserDynamicEntity.UserDynamicEntity current = data.get(i);
                if (lastYearCursor == 0) {
                    cursorYear = current.getDate_year();
                    lastYearCursor = 1;
                }
                if (current.getSource() == 0 && !gotZeroTid) {
                    lastSourceZeroTid = current.getTid();
                    gotZeroTid = true;
                }
                if (current.getSource() == 1 && !gotOneTid) {
                    lastSourceOneTid = current.getTid();
                    gotOneTid = true;
                }
                if (gotZeroTid && gotOneTid) {
                    break;
                }
            }
        } else {

            // Page 1 clears the cursors so that no value from an earlier paging pass is sent.
            cursorYear = "";
            lastSourceZeroTid = 0;
            lastSourceOneTid = 0;
        }
        LogUtils.debug("requestUserDynamicData", "uid===>" + userId);
        // page is sent as text alongside the three cursors.
        dataLoader.requestUserDynamic(userId, page + "", lastSourceZeroTid, lastSourceOneTid, cursorYear,
                new ResultCallback<ResultUserDynamicEntity>() {

                    @Override
                    public void onError(Request httpRequest, Exception e, int statusCode) {
                        super.onError(httpRequest, e, statusCode);
                        loadingMore = false;
                        // A failed first page replaces the view with the failure state, and
                        // tapping it shows loading and retries. A failed later page only sets
                        // footer state 3 and keeps the shown rows; page is not rolled back, so the
                        // adapter's retry repeats the same page.
                        if (page == 1) {
                            loadingView.showFailed(statusCode);
                            loadingView.setOnFailedClickListener(new View.OnClickListener(){

                                @Override
                                public void onClick(View v) {
                                    loadingView.showLoading(false);
                                    requestDynamics();
                                }
                            });
                        } else {
                            adapter.setFooterState(3);
                        }
                    }

                    @Override
                    public void onSuccess(ResultUserDynamicEntity result) {
                        super.onSuccess(result);
                        if (loadingView != null) {
                            loadingView.dismissLoadingView();
                        }
                        try {
                            // ret 0 is the success code. Any other value shows the response text
                            // as a toast and sets footer state 3, and a null data list also sets
                            // footer state 3.
                            if (result.getRet() == 0) {
                                if(result.getData() != null){
                                    int DynamicsDataSize = result.getData().size();
                                    int uid = StringUtils.isEmpty(userId)?0:Integer.valueOf(userId);
                                    // An empty first page replaces the list with a message. On
                                    // another user's profile, a logged-in viewer sees a
                                    // time-window message for howLong 3, 2 or 1 (ten days, one
                                    // month, half a year) or the generic empty view for 0 or -1. A
                                    // logged-out viewer sees the login message only when who is 0.
                                    // The viewer's own profile gets the generic empty view.
                                    if (DynamicsDataSize == 0 && page == 1) {
                                        if (uid != UserDataUtils.getInstance().getUid()) {
                                            if (UserDataUtils.getInstance().isLogin()) {
                                                String headerInfo = userListHowLong == 3 ? context.getResources().getString(R.string.check_time_daynamic, "十天") : userListHowLong == 2 ? context.getResources().getString(R.string.check_time_daynamic, "一个月") : userListHowLong == 1 ? context.getResources().getString(R.string.check_time_daynamic, "半年") : null;
                                                if (userListHowLong == 0 || userListHowLong == -1) {
                                                    loadingView.showEmpty(ConfigHelper.getEmptyDrawable(context),"并没有发表过动态哦");
                                                } else {
                                                    loadingView.showMessage(headerInfo);
                                                }
                                            } else if (userListWho == 0) {
                                                String headerInfo = context.getResources().getString(R.string.check_no_login_dynamic);
                                                loadingView.showMessage(headerInfo);
                                            }
                                        } else {
                                            loadingView.showEmpty(ConfigHelper.getEmptyDrawable(context),"并没有发表过动态哦");
                                        }
                                    } else {
                                        // An empty later page skips the date handling but still
                                        // reaches updateLoadMoreState, which ends paging.
                                        if (DynamicsDataSize > 0) {
                                            ResultUserDynamicEntity.UserDynamicEntity first = result.getData().get(0);
                                            String firstYear = first.getDate_year();
                                            String firstDay = first.getDate_day();
                                            String firstMonth = first.getDate_month();
                                            // When the new page starts on the same year, day and
                                            // month as the remembered date, that entry's day and
                                            // month are blanked; entries with a blank day or month
                                            // are passed over by the scan below.
                                            if (firstYear.equals(lastYear) && firstDay.equals(lastDay) && firstMonth.equals(lastMonth)) {
                                                first.setDate_day("");
                                                first.setDate_month("");
                                            }
                                            // Scans back from the end of the page for the last
                                            // entry that has both a day and a month and remembers
                                            // its date for the next page; a page with no such
                                            // entry leaves the markers unchanged.
                                            for (int i = DynamicsDataSize - 1; i > -1; i--) {
                                                ResultUserDynamicEntity.UserDynamicEntity current = result.getData().get(i);
                                                String currentYear = current.getDate_year();
                                                String currentDay = current.getDate_day();
                                                String currentMonth = current.getDate_month();
                                                if (!StringUtils.isEmpty(currentDay) && !StringUtils.isEmpty(currentMonth)) {
                                                    lastDay = currentDay;
                                                    lastMonth = currentMonth;
                                                    lastYear = currentYear;
                                                    break;
                                                }
                                            }
                                        }
                                        String headerInfo = null;
                                        // Other users' lists get the same time-window or login
                                        // text as in the empty case, and setFooterMessage is
                                        // called only when there is text; the own profile gets
                                        // none.
                                        if (uid != UserDataUtils.getInstance().getUid()) {
                                            if (UserDataUtils.getInstance().isLogin()) {
                                                headerInfo = userListHowLong == 3 ? context.getResources().getString(R.string.check_time_daynamic, "十天") : userListHowLong == 2 ? context.getResources().getString(R.string.check_time_daynamic, "一个月") : userListHowLong == 1 ? context.getResources().getString(R.string.check_time_daynamic, "半年") : null;
                                            } else if (userListWho == 0) {
                                                headerInfo = context.getResources().getString(R.string.check_no_login_dynamic);
                                            }
                                        }
                                        // Items are appended; a refresh event clears the list
                                        // before it requests page 1 again.
                                        dynamics.addAll(result.getData());
                                        if(!StringUtils.isEmpty(headerInfo)){
                                            adapter.setFooterMessage(headerInfo);
                                        }
                                        adapter.notifyDataSetChanged();
                                        // The footer state and hasMore follow this page's size.
                                        updateLoadMoreState(DynamicsDataSize);
                                    }
                                }else {
                                    adapter.setFooterState(3);
                                }
                            } else {
                                try {
                                    String errorMsg = result.getText()+"";
                                    Toast.makeText(getActivity(), errorMsg+"", Toast.LENGTH_SHORT).show();
                                    adapter.setFooterState(3);

                                } catch (Exception e) {
                                }
                            }
                            try {
                                // Cleared here on a response and in onError on a failure.
                                loadingMore = false;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onBefore(Request request) {
                        super.onBefore(request);
                    }
                });
    }

    /**
     * Sends the request for the current page, then makes the adapter's retry action send it again,
     * reusing page and cursors as they stand.
     */
    public final void reloadDynamics() {

        requestDynamics();
        adapter.setRetryListener(new UserDynamicAdapter.OnRetryListener() {
            @Override
            public void onRetry() {
                requestDynamics();
            }

        });
    }


    /**
     * A page of 20 or more entries means more may follow, so hasMore stays true and the footer
     * shows state 1. Fewer entries end paging with footer state 2; e.g. a page of 7 stops scroll
     * loads until a refresh event resets hasMore.
     */
    public final void updateLoadMoreState(int size) {
        try {
            if (size >= 20) {
                hasMore = true;
                adapter.setFooterState(1);
            } else if (size >= 0 && size < 20) {
                LogUtils.debug("没有更多。。。");
                hasMore = false;
                adapter.setFooterState(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View getScrollableView() {
        return lv_dynamics;
    }

    /**
     * Loads the next page when scrolling stops with the last adapter row on screen.
     */
    public class LoadMoreScrollListener implements AbsListView.OnScrollListener {
        public int lastVisiblePosition;

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Recorded on every scroll so that the idle-state check uses the latest position.
            lastVisiblePosition = view.getLastVisiblePosition();
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            int count = adapter.getCount();
            // The header holds position 0, so adapter row k sits at list position k+1, and the
            // last visible position equals count only when the adapter's last row is shown. E.g.
            // with 20 rows the positions run 0 to 20, and 20 matches count.
            boolean isLastItem = lastVisiblePosition == count;
            // scrollState 0 is the idle state. loadingMore is set even when hasMore is false;
            // since no request goes out then, it stays set until a later response clears it.
            if (scrollState == 0 && isLastItem && !loadingMore) {
                loadingMore = true;
                if (hasMore) {
                    page++;
                    adapter.setFooterState(1);
                    requestDynamics();
                }
            }
        }
    }
}
