/*
 * Shows the signed-in user's own posts as a paged, pull-to-refresh list that can be filtered by a
 * chosen year and month. init sets up the date label, the refresh gesture, the scroll listener and
 * the adapter, then calls loadDataIfLoggedIn. Every reload path sets page to 1 and calls loadData,
 * which requests getMySides with the current page and selectedTime. The fields page, loading,
 * firstLoad and selectedTime are shared by the request callbacks, the scroll listener, the date
 * picker and the bus events. When swipeEnabled is true, page 1 gets an extra placeholder row at
 * its head and the adapter's detail items are made clickable.
 */
package com.pelmevex.app204634.activity.My.mypai;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.adapter.MyPaiPublishAdapter;
import com.pelmevex.app204634.util.PageNavigator;
import com.pelmevex.app204634.base.BaseFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.event.LoginEvent;
import com.pelmevex.app204634.event.LoginOutEvent;
import com.pelmevex.app204634.entity.my.NewMyPublishOrReplyEntity;
import com.pelmevex.app204634.entity.my.PaiImageEntity;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.ActivityUtils;

import app.dialog.YearMonthDialog;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import app.api.UserApi;

import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

import com.miterix.dbhelper.utils.UserDataUtils;

import com.pelmevex.app204634.util.DateUtil;

public class MyPublishPaiFragment extends BaseFragment {

    public static final int PAGE_SIZE = 10;
    /**
     * Message code that the handler maps to loadData.
     */
    public static final int LOAD_TYPE = 1;
    @BindView(R.id.tv_date_select)
    TextView tvDate;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    public MyPaiPublishAdapter adapter;
    public int page = 1;
    public boolean firstLoad = true;
    /**
     * True while a request is in flight, so that reaching the bottom of the list does not start a
     * second request. onSuc, onOtherRet and onFail clear it; onAfter does not.
     */
    public boolean loading = false;
    public YearMonthDialog datePicker;
    /**
     * Time in seconds sent with every request. A pull-to-refresh sets it to 0; otherwise it holds
     * the start of the picked day.
     */
    public long selectedTime;
    /**
     * Controls three things: whether the refresh gesture is allowed, whether page 1 gets the
     * placeholder row, and whether detail items are clickable.
     */
    public boolean swipeEnabled = true;

    /**
     * This handler is given to the adapter in init. A message whose what equals LOAD_TYPE runs
     * loadData again with the current page. Returning false lets Handler's own handleMessage run
     * as well.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case LOAD_TYPE:
                    loadData();
                    break;
            }
            return false;
        }
    });


    /**
     * Requests one page for the current page and selectedTime and merges it into the adapter.
     * Callers set page first: 1 to replace the list, or the value updatePagination advanced it to
     * in order to append.
     */
    public final void loadData() {
        loading = true;
        // Only the very first request covers the screen with the loading view. Later requests show
        // progress in the list footer instead.
        if (firstLoad) {
            mLoadingView.showLoading(false);
            firstLoad = false;
        } else {
            adapter.setFooterState(1);
        }
        RetrofitUtils.getInstance().create(UserApi.class).getMySides(0, page, selectedTime).enqueue(new QfCallback<BaseEntity<NewMyPublishOrReplyEntity>>() {
            @Override
            public void onSuc(BaseEntity<NewMyPublishOrReplyEntity> entity) {
                mLoadingView.dismissLoadingView();

                if (entity.getRet() == 0) {
                    // size is taken before the placeholder row is inserted, so the placeholder
                    // never counts toward pagination. For example, a page of 10 posts still gives
                    // size 10 and moves page from 1 to 2.
                    int size = entity.getData().getFeed().size();

                    if (page == 1) {
                        adapter.clearFeeds();
                        // When swipeEnabled is true, the placeholder row fills the list, so the
                        // empty message is shown only when swipeEnabled is false.
                        if (size == 0 && !swipeEnabled) {
                            mLoadingView.showEmptyWithMessage("空空如也~还没发过圈子哦~", false);
                        }


                        // Builds a synthetic first row. Its single image URL is the drawable
                        // resource id as text, sized 111 by 111, dated now in seconds, with empty
                        // content. It is added only on page 1, right after clearFeeds, so it
                        // appears once, at the head of the list.
                        if (swipeEnabled) {
                            NewMyPublishOrReplyEntity.FeedEntity feedEntity = new NewMyPublishOrReplyEntity.FeedEntity();
                            NewMyPublishOrReplyEntity.DataEntity dataEntity = new NewMyPublishOrReplyEntity.DataEntity();
                            List<PaiImageEntity> imageEntities = new ArrayList<>();
                            PaiImageEntity image = new PaiImageEntity();
                            image.setUrl(R.drawable.img_information_add + "");
                            image.setH("111");
                            image.setW("111");
                            imageEntities.add(image);
                            dataEntity.setImages(imageEntities);
                            dataEntity.setDateline((System.currentTimeMillis() / 1000) + "");
                            dataEntity.setContent("");
                            feedEntity.setData(dataEntity);
                            entity.getData().getFeed().add(0, feedEntity);
                        }
                    }

                    adapter.addFeeds(entity.getData().getFeed());
                    // This runs after every successful page, so a change to swipeEnabled takes
                    // effect on the next response.
                    adapter.setDetailClickable(swipeEnabled);
                    updatePagination(size);
                }

                loading = false;
            }

            @Override
            public void onOtherRet(BaseEntity<NewMyPublishOrReplyEntity> entity, int code) {
                mLoadingView.dismissLoadingView();
                adapter.setFooterState(3);
                if (page == 1) {
                    mLoadingView.showFailed(false, code);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadData();
                        }
                    });
                }
                loading = false;
            }

            @Override
            public void onFail(Call<BaseEntity<NewMyPublishOrReplyEntity>> call, Throwable t, int code) {
                // getString can throw Resources.NotFoundException. The reset of loading sits after
                // the try, so even then the flag does not stay true and block later scroll loads.
                try {
                    Toast.makeText(ActivityUtils.getContext(), ActivityUtils.getContext().getResources().getString(R.string.loading_failed), Toast.LENGTH_SHORT).show();
                    adapter.setFooterState(3);
                    if (page == 1) {
                        mLoadingView.showFailed(false, code);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                loadData();
                            }
                        });
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
                loading = false;
            }

            @Override
            public void onAfter() {
                try {
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * A logged-in user gets a reload from page 1. Otherwise no request is made, and a go-to-login
     * empty view is shown whose click opens the login screen.
     */
    public void loadDataIfLoggedIn() {
        if (UserDataUtils.getInstance().isLogin()) {
            page = 1;
            loadData();
        } else {
            mLoadingView.showEmptyWithImage(ConfigHelper.getGoLoginDrawable(mContext), getResources().getString(R.string.pai_friend_dynamic_not_loading), false);
            mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageNavigator.startLoginActivity(mContext);
                }
            });
        }
    }

    // a non-empty page advances the page counter, an empty one ends loading more
    public final void updatePagination(int size) {
        if (size != 0) {
            ++page;
            adapter.setFooterState(4);
        } else {
            adapter.setFooterStateWithHint(2, page == 1);
        }
    }

    /**
     * init copies this value into the refresh layout only once, so call this before init for the
     * gesture to match.
     */
    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_publish_pai_list;
    }

    @Override
    public void onDestroy() {
        // The adapter's bus registration is released first, then the fragment's own registration,
        // which init made.
        adapter.unregisterBus();
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Delivered through the application bus that init registers; a login reloads the list from
     * page 1.
     */
    public void onEvent(LoginEvent event) {
        page = 1;
        loadData();
    }

    @Override
    public void init() {
        ButterKnife.bind(getActivity());
        MyApplication.getBus().register(this);

        // The label starts at the current year and month while selectedTime is still 0.
        tvDate.setText(DateUtil.getCurrentYear() + "/" + DateUtil.getCurrentMonth());

        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (datePicker == null) {
                    // The picker is created on the first tap and reused afterwards; it opens at
                    // selectedTime.
                    datePicker = new YearMonthDialog(getActivity());
                }
                datePicker.showPicker(selectedTime, true, new YearMonthDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(String date) {
                        // An empty selection changes nothing and triggers no request.
                        if (TextUtils.isEmpty(date)) {
                            return;
                        }
                        // 截取日期 如 2019-03-31
                        String str = date.substring(0, date.lastIndexOf("-"));
                        // The label keeps only the part before the last dash, with dashes turned
                        // into slashes, which gives year/month. selectedTime keeps the full day,
                        // converted from milliseconds to seconds.
                        tvDate.setText(str.replace("-", "/") + "");
                        selectedTime = DateUtil.parseToMillis(date,
                                new SimpleDateFormat("yyyy-MM-dd")) / 1000L;
                        page = 1;
                        loadData();
                    }
                });
            }
        });

        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light,
                R.color.holo_orange_light,
                R.color.holo_red_light);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh clears the time filter and restores the current month label
                // before loading page 1.
                selectedTime = 0;
                tvDate.setText(DateUtil.getCurrentYear() + "/" + DateUtil.getCurrentMonth());
                page = 1;
                loadData();
            }
        });

        // init list
        adapter = new MyPaiPublishAdapter(mContext, getActivity(), handler);
        recyclerView.setAdapter(adapter);
        // 设置布局管理器
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            public int lastVisiblePosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Refresh is allowed only while the list cannot scroll further up, that is, while
                // it sits at the top. When swipeEnabled is false, the layout stays disabled from
                // the setting made in init.
                if (swipeEnabled) {    // 不显示 swipeRefreshLayout 则不处理
                    swipeRefreshLayout.setEnabled(!recyclerView.canScrollVertically(-1));
                }
                // update lastVisiblePosition
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // Loads more once scrolling stops with the adapter's last item visible, unless a
                // request is already running. After a non-empty page, page has already been
                // advanced, so the next page is fetched. After an empty page, page is unchanged,
                // so the same page is requested again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisiblePosition + 1 == adapter.getItemCount()
                        && !loading) {
                    adapter.setFooterState(1);
                    loadData();
                }
            }
        });

        // Applied only once here; later changes to swipeEnabled affect only the scroll listener
        // and the handling of responses.
        swipeRefreshLayout.setEnabled(swipeEnabled);
        loadDataIfLoggedIn();

    }

    /**
     * Public entry point for reloading from the first page.
     */
    public void reloadData() {
        page = 1;
        loadData();
    }

    /**
     * After logout this shows the not-logged-in view instead of making a request.
     */
    public void onEvent(LoginOutEvent event) {
        loadDataIfLoggedIn();
    }
}
