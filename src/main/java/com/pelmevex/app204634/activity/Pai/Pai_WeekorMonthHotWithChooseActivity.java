/*
 * Shows a two-column staggered grid of hot posts for one of three periods, with the period picked
 * from a deep-link query parameter, an intent extra or a popup under the title. init resolves
 * hotType, builds views and the adapter in initViews, then requests page 1 through loadPage. Pages
 * are appended as the user nears the bottom, and the fields page, canLoadMore and hasData are
 * shared by the scroll listener, the refresh listener, the popup and the load callbacks to keep
 * one request at a time and to stop paging after an empty or failed page. Like events from the
 * event bus update the adapter's like state.
 */
package com.pelmevex.app204634.activity.Pai;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.Pai.adapter.Pai_WeekorMonthHotAdapter;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.entity.pai.Pai_WeekorMonthHotEntity;

import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.LogUtils;
import com.pelmevex.app204634.api.DataLoader;
import com.pelmevex.app204634.entity.ResultCallback;
import com.pelmevex.app204634.event.LikeStateEvent;
import com.pelmevex.app204634.event.LikeEvent;
import com.pelmevex.app204634.util.PageNavigator;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日热门   本周热门   本月热门
 */
public class Pai_WeekorMonthHotWithChooseActivity extends BaseActivity {

    /**
     * Message code that the handler answers by reloading the current page; the handler is passed
     * to the adapter in initViews.
     */
    public static final int TRYAGAIN = 1;

    @BindView(R.id.recyclerview)
    public RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    public SwipeRefreshLayout swiperefreshlayout;

    /**
     * Indexed by hotType (0, 1 or 2) for the title text and the popup entries, so hotType must
     * stay in that range.
     */
    public static final String[] titles = {"今日热门", "本周热门", "本月热门"};
    @BindView(R.id.tv_name)
    public TextView tv_name;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    public DataLoader<Pai_WeekorMonthHotEntity> dataLoader;

    public Pai_WeekorMonthHotAdapter adapter;
    /**
     * Next page to request; it starts at 1, is reset to 1 on refresh or a type change, and is
     * incremented before each load-more request.
     */
    public int page = 1;
    /**
     * Load-more gate: cleared before a request starts and set again in onAfter, so scrolling
     * cannot fire a second request while one is in flight.
     */
    public boolean canLoadMore = true;
    /**
     * True only after the latest page returned items; an empty or failed page sets it false, which
     * stops both load-more checks in the scroll listener.
     */
    public boolean hasData = false;
    public static final String TYPE = "type";
    public int hotType;
    /**
     * Backing list given to the adapter.
     */
    public List<Pai_WeekorMonthHotEntity.DataEntity> dataList = new ArrayList<>();

    public StaggeredGridLayoutManager layoutManager;
    /**
     * Look-ahead distance for preloading; each successful response overwrites it with that page's
     * item count.
     */
    public int visibleCount;

    @BindView(R.id.rl_finish)
    public RelativeLayout rl_finish;
    @BindView(R.id.rl_pai)
    public RelativeLayout rl_pai;


    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai__weekor_month_hot_with_choose);
        // Registered here and unregistered in onDestroy, so onEvent and onEventMainThread receive
        // like events only while the activity exists.
        MyApplication.getBus().register(this);
        ButterKnife.bind(this);
        setSlidrCanBack();
        try {
            if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                Uri intentUri = getIntent().getData();
                if (intentUri != null) {
                    // Concatenating with "" turns a missing parameter into the text "null", which
                    // makes parseInt throw; the catch below then falls back to hotType 0.
                    String type = "" + intentUri.getQueryParameter(TYPE);
                    // Maps the link's 1-based type to the 0-based hotType: 2 gives 1, 3 gives 2,
                    // and 1 or any other number gives 0.
                    switch (Integer.parseInt(type)) {
                        case 1:
                        default:
                            hotType = 0;
                            break;
                        case 2:
                            hotType = 1;
                            break;
                        case 3:
                            hotType = 2;
                            break;
                    }
                }
            } else {

                // If the intent carries no extras, getExtras() returns null and the call throws,
                // which lands in the catch and leaves hotType at 0.
                hotType = getIntent().getExtras().getInt(TYPE, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            hotType = 0;
        }
        // initViews must run before loadPage, because it creates dataLoader and the adapter that
        // the load and its callbacks use.
        initViews();
        initListener();
        mLoadingView.showLoading(false);
        loadPage(page, hotType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Redraws every row on return, so changes made on other screens show up in the list.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void onEvent(LikeEvent lickEvent) {
        if (adapter == null) {
            return;
        }
        // Passes the item id and its new like state on to the adapter.
        adapter.setLikeState(lickEvent.getId(), lickEvent.getState());
    }


    public void onEventMainThread(LikeStateEvent event) {
        int id = event.getId();
        int state = event.getState();
        adapter.setLikeState(id, state);
    }

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TRYAGAIN:
                    // Reloads the page number held in the field, which after a failed load-more is
                    // the page that failed.
                    loadPage(page, hotType);
                    break;
                default:
                    break;
            }
        }
    };

    public final void initListener() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rl_pai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageNavigator.publishPai(Pai_WeekorMonthHotWithChooseActivity.this);
            }
        });
        // A long press goes straight to the publish screen for a text-only post when the user is
        // logged in, skipping photo selection; otherwise it opens the login screen.
        rl_pai.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (UserDataUtils.getInstance().isLogin()) { // 判断是否已经登录。
                    Intent intent = new Intent(mContext, PaiPublishActivity.class);
                    intent.putExtra("long_click_publish_text", true);
                    intent.putExtra("need_start_photo_select_activity", false);
                    LogUtils.debug("onLongClick_Pai", "longClick pai publish text...");
                    startActivity(intent);
                } else {
                    Intent loginIntent = new Intent(mContext, LoginActivity.class);
                    startActivity(loginIntent);
                }
                // Returning true consumes the long press so the click does not also fire.
                return true;
            }
        });
    }


    /**
     * 展示本周热门,本月热门的popupwindow
     */
    public final void showTypePopup(TextView view, final int fromType, final int toType) {
        //  获取自定义布局文件的视图
        View popupLoadingView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_hot_with_choose, null);
        // The popup offers the two periods other than the current one; initViews passes their
        // indexes as fromType and toType.
        TextView tv_first = (TextView) popupLoadingView.findViewById(R.id.tv_first);
        TextView tv_second = (TextView) popupLoadingView.findViewById(R.id.tv_second);
        tv_first.setText(titles[fromType]);
        tv_second.setText(titles[toType]);
        //   创建PopupWindow实例,MATCH_PARENT和WRAP_CONTENT分别是宽度和高度
        final PopupWindow popupWindow = new PopupWindow(popupLoadingView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        // A transparent background drawable lets the popup close on an outside touch.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.showAsDropDown(view);
        tv_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is cleared and page reset before loading, so the new type's first page
                // is not appended to the old type's items.
                adapter.clear();
                page = 1;
                hotType = fromType;
                loadPage(page, fromType);
                tv_name.setText(titles[hotType]);
                popupWindow.dismiss();
            }
        });
        tv_second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.clear();
                page = 1;
                hotType = toType;
                loadPage(page, toType);
                tv_name.setText(titles[hotType]);
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public void setAppTheme() {
    }

    public final void initViews() {
        // Sets the title for hotType; a value outside 0 to 2 leaves the title unchanged.
        switch (hotType) {
            case 0:
                tv_name.setText(titles[0]);
                break;
            case 1:
                tv_name.setText(titles[1]);
                break;
            case 2:
                tv_name.setText(titles[2]);
                break;
        }
        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with hotType 1 (this week), the popup lists index 0 (today) and index 2
                // (this month).
                switch (hotType) {
                    case 0:
                        showTypePopup(tv_name, 1, 2);
                        break;
                    case 1:
                        showTypePopup(tv_name, 0, 2);
                        break;
                    case 2:
                        showTypePopup(tv_name, 0, 1);
                        break;
                }
            }
        });

        toolbar.setContentInsetsAbsolute(0, 0);
        dataLoader = new DataLoader<>();
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Blocks load-more during a pull-to-refresh; loadPage with page 1 clears the list
                // when the response arrives, and onAfter reopens the gate.
                canLoadMore = false;
                page = 1;
                loadPage(page, hotType);
            }
        });
        // Two vertical columns, so the scroll listener has to take the larger of the two
        // last-visible positions.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            public int lastVisibleItem;
            public int dy;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fallback trigger: the scroll has stopped on the last item after a downward move,
                // and loading is allowed.
                if ((newState == RecyclerView.SCROLL_STATE_IDLE) && ((lastVisibleItem + 1) == adapter.getItemCount()) && canLoadMore && hasData && dy > 0) {
                    canLoadMore = false;
                    page++;
                    loadPage(page, hotType);
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                this.dy = dy;
                int[] lastVisibleItems = layoutManager.findLastVisibleItemPositions(null);
                lastVisibleItem = Math.max(lastVisibleItems[0], lastVisibleItems[1]);
                // Sets a default look-ahead of at most 10 once the list has more than two items,
                // if no response has set it yet.
                if (visibleCount == 0 && adapter.getItemCount() > 2) {
                    visibleCount = (adapter.getItemCount() < 10) ? adapter.getItemCount() : 10;
                }
                // 接近底部时预加载下一页
                if (lastVisibleItem + 1 >= adapter.getItemCount() - visibleCount && adapter.getItemCount() - lastVisibleItem <= 10 && canLoadMore && hasData && dy > 0) {
                    LogUtils.debug("onScrollStateChanged==》", "lastVisibleItem" + "1=" + lastVisibleItem + "," + "totalCount=" + (adapter.getItemCount() - 1));
                    canLoadMore = false;
                    page++;
                    loadPage(page, hotType);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        adapter = new Pai_WeekorMonthHotAdapter(this, dataList, handler);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The page parameter shadows the field, so page == 1 checks inside the callbacks test the page
     * this call requested; the retry listeners read the field instead.
     */
    public final void loadPage(final int page, final int type) {
        dataLoader.loadWeekOrMonthHot(page, type, new ResultCallback<Pai_WeekorMonthHotEntity>() {
            @Override
            public void onSuccess(Pai_WeekorMonthHotEntity weekorMonthHotEntity) {
                super.onSuccess(weekorMonthHotEntity);
                try {
                    mLoadingView.dismissLoadingView();
                    if (weekorMonthHotEntity.getRet() == 0) {
                        int dataSize = weekorMonthHotEntity.getData().size();
                        // A first page replaces the list rather than adding to it, and an empty
                        // first page shows the empty view.
                        if (page == 1) {
                            adapter.clear();
                            if (dataSize == 0) {
                                mLoadingView.showEmpty();
                            }
                        }
                        visibleCount = dataSize;
                        if (dataSize > 0) {
                            hasData = true;
                            adapter.setFooterState(1);
                        } else {
                            hasData = false;
                            adapter.setFooterState(2);
                        }
                        // Appends the new items at the current end of the adapter.
                        adapter.addData(weekorMonthHotEntity.getData(), adapter.getItemCount());
                        // A page with fewer than 5 items also sets footer state 2, even when it
                        // returned items.
                        if (dataSize < 5) {
                            adapter.setFooterState(2);
                        }
                    } else {
                        // A non-zero ret is handled as a failure: footer state 3, paging stops,
                        // and on the first page the failed view with a retry click is shown.
                        adapter.setFooterState(3);
                        hasData = false;
                        if (Pai_WeekorMonthHotWithChooseActivity.this.page == 1) {
                            mLoadingView.showFailed(weekorMonthHotEntity.getRet());
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mLoadingView.restartLoading();
                                    loadPage(Pai_WeekorMonthHotWithChooseActivity.this.page, type);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Runs after success or error, so a failed request does not leave load-more
                // blocked.
                canLoadMore = true;
                try {
                    swiperefreshlayout.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                canLoadMore = false;
            }

            @Override
            public void onError(Request request, Exception e, int errorId) {
                // A failed first page shows the failed view with retry; a failed later page sets
                // footer state 3 and clears hasData so scrolling stops asking for pages.
                if (page == 1) {
                    mLoadingView.showFailed(errorId);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mLoadingView.restartLoading();
                            loadPage(Pai_WeekorMonthHotWithChooseActivity.this.page, type);
                        }
                    });
                } else {
                    adapter.setFooterState(3);
                    hasData = false;
                }
            }
        });
    }
}
