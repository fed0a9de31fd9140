/*
 * Shows a user's album list in a RecyclerView, fetched in pages from UserApi.getGallery. init
 * reads the filter values from the arguments and builds the adapter and scroll listener. Reaching
 * the end of the list while idle calls loadAlbums with the adapter's last side id, and bus events
 * replace the filters, clear the list and reload from 0. loadAlbums first runs getDenyReason when
 * the viewed uid is not the logged-in user's, then enqueues a request whose callbacks fill the
 * adapter, set its footer state and drive the loading view. The fragment registers on the
 * application bus in init and unregisters in onDestroy.
 */
package com.pelmevex.app204634.fragment.person;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.fragment.adapter.AlbumAdapter;
import com.pelmevex.app204634.fragment.adapter.AlbumCallbacks;
import com.pelmevex.app204634.base.BaseScrollFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.pai.UserAlbumEntity;
import com.cyrofen.base.wedgit.myscrolllayout.ScrollableContainer;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.LogUtils;

import java.util.List;

import app.api.UserApi;

import com.miterix.retrofitutils.RetrofitUtils;

import app.holder.PagingStateHolder;
import app.holder.RangeStateHolder;

import retrofit2.Call;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import com.miterix.dbhelper.utils.UserDataUtils;

/**
 * 相册
 */
public class AlbumFragment extends BaseScrollFragment implements ScrollableContainer {

    /**
     * Assigned by AlbumFragment_ViewBinding, so it is null until the view is bound.
     */
    @BindView(R.id.lv_ablum)
    RecyclerView mListView;


    /**
     * Set by the scroll listener before it requests a page and cleared in onSuc and onOtherRet;
     * while it is true, further end-of-list scrolls start no request.
     */
    public boolean loadingMore = false;
    public Context context;
    /**
     * Passed as the side id by loadData and set back to 0 by the event handlers; nothing in this
     * class increments it.
     */
    public int page = 0;
    public int userId = 0;//他人中心为他人的id
    /**
     * These four filter fields stay -1 when the matching argument is absent, and getDenyReason and
     * onSuc branch on them to pick a denial or tip message.
     */
    public int viewPermission = -1;

    /**
     * Written only by updateFooterState.
     */
    public boolean hasMore = true;
    public int timeRange = -1;
    public int followState = -1;
    public int fanState = -1;
    public LinearLayoutManager layoutManager;
    public AlbumAdapter adapter;

    /**
     * Stores each value in the arguments bundle under the key that init reads back, so a fragment
     * built another way keeps the -1 defaults and a uid of 0.
     */
    public static AlbumFragment newInstance(int uid, int who, int how_long, int is_follow, int is_fan) {
        AlbumFragment articleListFragment = new AlbumFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("uid", uid);
        bundle.putInt("user_list_who", who);
        bundle.putInt("user_list_how_long", how_long);
        bundle.putInt("user_list_is_follow", is_follow);
        bundle.putInt("user_list_is_fan", is_fan);
        articleListFragment.setArguments(bundle);
        return articleListFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_album;
    }

    public void initListeners() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        initPrepare();
        super.onActivityCreated(savedInstanceState);
    }

    public void initData() {

    }

    /**
     * The isRegistered check keeps a repeated init from registering twice. The arguments are read
     * before the adapter is built because the adapter takes userId.
     */
    @Override
    public void init() {
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        context = getContext();
        if (getArguments() != null) {
            userId = getArguments().getInt("uid");
        }
        // Each read falls back to -1, the same value as the field initialisers.
        if (getArguments() != null) {
            viewPermission = getArguments().getInt("user_list_who", -1);
            timeRange = getArguments().getInt("user_list_how_long", -1);
            followState = getArguments().getInt("user_list_is_follow", -1);
            fanState = getArguments().getInt("user_list_is_fan", -1);
        }
        adapter = new AlbumAdapter(context, userId);
        layoutManager = new LinearLayoutManager(context);
        mListView.setLayoutManager(layoutManager);
        mListView.setAdapter(adapter);
        mListView.addOnScrollListener(new MyOnScrollListener());
        if (loadingView != null) {
            loadingView.showLoading(false);
        }
        mListView.setOnScrollListener(new MyOnScrollListener());
        // Retry continues from the adapter's last side id, so the pages already loaded are kept.
        adapter.setListener(new AlbumCallbacks.OnAlbumActionListener() {
            @Override
            public void onRetry() {
                loadAlbums(userId, adapter.getLastSideId());
            }
        });
        initListeners();
        initData();
    }

    /**
     * Requests with page as the side id, which is 0 unless an event handler has changed it.
     */
    public void loadData() {
        loadAlbums(userId, page);
    }

    public void refresh() {

    }

    @Override
    public void initSkin(Module module) {

    }

    /**
     * Returns a message text when the viewer may not see this album, or null otherwise. When
     * logged out, 1 gives the no-login text, 3 or 4 the no-permission text and 2 the no-follow
     * text. When logged in, 4 is always denied, 2 passes if followState or fanState is 1, and 3
     * passes only if fanState is 1. Any other value, including 0 and -1, gives null. Example:
     * logged in, viewPermission 2, followState 0, fanState 1 returns null, so loading goes on.
     */
    public final String getDenyReason() {
        String dennyReason = null;
        if (!UserDataUtils.getInstance().isLogin()) {
            if (viewPermission == 1) {
                dennyReason = context.getResources().getString(R.string.check_no_login);
            } else if (viewPermission == 3 || viewPermission == 4) {
                dennyReason = context.getResources().getString(R.string.check_no_permission);
            } else if (viewPermission == 2) {
                dennyReason = context.getResources().getString(R.string.check_no_follow);
            }
        } else {
            if (viewPermission == 4) {
                dennyReason = context.getResources().getString(R.string.check_no_permission);
            } else if (viewPermission == 2) {
                if (followState == 1 || fanState == 1) {
                    return null;
                } else {
                    dennyReason = context.getResources().getString(R.string.check_no_follow);
                }
            } else if (viewPermission == 3) {
                if (fanState == 1) {
                    return null;
                } else {
                    dennyReason = context.getResources().getString(R.string.check_no_permission);
                }
            }
        }
        return dennyReason;
    }


    /**
     * 用户的相册列表
     */
    public final void loadAlbums(final int uid, final int sideid) {
        // The check is skipped on the user's own album. A denial sets footer 0, shows the reason
        // and returns before any request is made. An exception in the check is only printed, and
        // the request still goes out.
        try {
            if (userId != UserDataUtils.getInstance().getUid()) {
                String reson = getDenyReason();
                if (!StringUtils.isEmpty(reson)) {
                    adapter.setFooterState(0);
                    loadingView.showMessage(reson, true);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The permission check uses the userId field, but the request uses the uid parameter.
        RetrofitUtils.getInstance().create(UserApi.class).getGallery(uid, sideid).enqueue(new QfCallback<BaseEntity<List<UserAlbumEntity.DataEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<UserAlbumEntity.DataEntity>> userDynList) {
                loadingView.dismissLoadingView();
                try {
                    // Only ret 0 changes the list; any other value reaching this callback leaves
                    // the adapter as it is.
                    if (userDynList.getRet() == 0) {
                        // An item count of at most one is treated as a first load, so results
                        // replace the list through setAlbums; otherwise they are appended.
                        if (adapter.getItemCount() <= 1) {
                            if (userDynList.getData() != null) {
                                // First page empty: the own profile shows the empty drawable. A
                                // logged-out viewer with viewPermission 0 gets the login message.
                                // A logged-in viewer with timeRange 3, 2 or 1 gets
                                // check_time_daynamic formatted with a duration text, while 0 or
                                // -1 shows the empty view. Example: timeRange 2 shows the message
                                // built with the one-month text.
                                if (userDynList.getData().size() == 0) {
                                    String footerTip = null;
                                    if (userId == UserDataUtils.getInstance().getUid()) {
                                        loadingView.showEmpty(ConfigHelper.getEmptyDrawable(context), "并没有发表过动态哦", true);
                                    } else if (!UserDataUtils.getInstance().isLogin()) {
                                        if (viewPermission == 0) {
                                            String str = context.getResources().getString(R.string.check_no_login_dynamic);
                                            loadingView.showMessage(str, true);
                                        }
                                    } else {
                                        if (timeRange == 3) {
                                            footerTip = context.getResources().getString(R.string.check_time_daynamic, "十天");
                                        } else if (timeRange == 2) {
                                            footerTip = context.getResources().getString(R.string.check_time_daynamic, "一个月");
                                        } else if (timeRange == 1) {
                                            footerTip = context.getResources().getString(R.string.check_time_daynamic, "半年");
                                        }
                                        if (timeRange == 0 || timeRange == -1) {
                                            loadingView.showEmpty(ConfigHelper.getEmptyDrawable(context), "并没有发表过动态哦", true);
                                        } else {
                                            loadingView.showMessage(footerTip, true);
                                        }
                                    }
                                    adapter.setFooterState(0);
                                } else {
                                    // First page with items: the tip is chosen by the same rules,
                                    // but it is shown as a footer message below the list instead
                                    // of replacing it. The own profile gets no tip.
                                    String footerTip = null;
                                    if (userId == UserDataUtils.getInstance().getUid()) {
                                    } else if (!UserDataUtils.getInstance().isLogin()) {
                                        if (viewPermission == 0) {
                                            footerTip = context.getResources().getString(R.string.check_no_login_dynamic);
                                        }
                                    } else {
                                        if (timeRange == 3) {
                                            footerTip = context.getResources().getString(R.string.check_time_daynamic, "十天");
                                        } else if (timeRange == 2) {
                                            footerTip = context.getResources().getString(R.string.check_time_daynamic, "一个月");
                                        } else if (timeRange == 1) {
                                            footerTip = context.getResources().getString(R.string.check_time_daynamic, "半年");
                                        }
                                    }
                                    adapter.setAlbums(userDynList.getData());
                                    adapter.setFooterState(2);
                                    if (!StringUtils.isEmpty(footerTip)) {
                                        adapter.setFooterMessage(footerTip);
                                    }
                                }
                            } else {
                                // A null data list on a first load sets footer 3.
                                adapter.setFooterState(3);
                            }
                        } else {
                            // Later pages: an empty or null result sets footer 2, and a non-empty
                            // one is appended with footer 4.
                            if (userDynList.getData() == null || userDynList.getData().size() == 0) {
                                adapter.setFooterState(2);
                            } else {
                                adapter.appendAlbums(userDynList.getData());
                                adapter.setFooterState(4);
                            }
                        }
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
                loadingMore = false;
            }

            @Override
            public void onOtherRet(BaseEntity<List<UserAlbumEntity.DataEntity>> userDynList, int ret) {
                loadingView.dismissLoadingView();
                adapter.setFooterState(3);
                Toast.makeText(context, userDynList.getText(), Toast.LENGTH_SHORT).show();
                loadingMore = false;
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<List<UserAlbumEntity.DataEntity>>> call, Throwable t, int errortype) {
                if (adapter.getItemCount() <= 1) {
                    adapter.setFooterState(0);
                    loadingView.showFailed(errortype);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingView.showLoading(false);
                            loadAlbums(userId, 0);
                        }
                    });
                } else {
                    adapter.setFooterState(3);
                }
            }
        });
    }

    /**
     * With a threshold of 20, a size of 20 or more sets hasMore and footer 1, and 0 to 19 clears
     * hasMore and sets footer 2. A negative size changes neither.
     */
    public final void updateFooterState(int size) {
        try {
            if (size >= 20) {
                hasMore = true;
                adapter.setFooterState(1);
            } else if (size >= 0 && size < 20) {
                LogUtils.d("没有更多。。。");
                hasMore = false;
                adapter.setFooterState(2);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only stores the values; nothing is reloaded until the next loadAlbums.
     */
    public void setFilter(int who, int how_long, int is_follow, int is_fan) {
        this.viewPermission = who;
        this.timeRange = how_long;
        this.followState = is_follow;
        this.fanState = is_fan;
    }

    @Override
    public View getScrollableView() {
        return mListView;
    }

    @Override
    public boolean canScroll(int direction) {
        // A negative direction asks about scrolling up and a positive one about scrolling down, as
        // RecyclerView defines it.
        return mListView.canScrollVertically(direction);
    }

    /**
     * When active, copies current to fanState, start to followState, nextIndex to timeRange and
     * previousIndex to viewPermission. It then clears the list and reloads from side id 0, so
     * getDenyReason sees the new values.
     */
    public void onEvent(RangeStateHolder rangeStateHolder) {
        if (rangeStateHolder.isActive()) {
            fanState = rangeStateHolder.getCurrent();
            followState = rangeStateHolder.getStart();
            timeRange = rangeStateHolder.getNextIndex();
            viewPermission = rangeStateHolder.getPreviousIndex();
            page = 0;
            adapter.clearAlbums();
            loadAlbums(userId, page);
        }

    }

    /**
     * Same reset and reload as the range event, taking mode, offset, lastIndex and selectedIndex
     * into the four filter fields.
     */
    public void onEvent(PagingStateHolder pagingStateHolder) {
        if (pagingStateHolder.isLoading()) {
            fanState = pagingStateHolder.getMode();
            followState = pagingStateHolder.getOffset();
            timeRange = pagingStateHolder.getLastIndex();
            viewPermission = pagingStateHolder.getSelectedIndex();
            page = 0;
            adapter.clearAlbums();
            loadAlbums(userId, page);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in init.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Fires only when scrolling stops with the last visible position at or past count - 1 and no
     * load running. Example: with count 11 and last visible position 10, it requests from the
     * adapter's last side id and sets footer 1.
     */
    public class MyOnScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            int lastposition = layoutManager.findLastVisibleItemPosition();
            int count = adapter.getItemCount();
            LogUtils.log("lastposition:" + lastposition + "____count:" + count);
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastposition >= (count - 1) && !loadingMore) {
                loadingMore = true;
                loadAlbums(userId, adapter.getLastSideId());
                adapter.setFooterState(1);
            }
        }
    }
}
