/*
 * Shows the user's group chats in a paged RecyclerView, filling it from ChatService.getMyGroup one
 * page at a time. init registers on the app bus, binds the views, builds the list and its
 * listeners, then loads page 1. Pull-to-refresh resets to page 1. Scrolling to the footer while
 * idle asks for the next page, but only if no request is running and the last page was not empty.
 * The notLoading and hasMore flags are shared between the scroll listener and the request
 * callbacks to enforce this. Bus events remove a dissolved group or mark a group whose avatar
 * changed and reload page 1; onDestroy undoes the bus registration.
 */
package com.pelmevex.app204634.activity.Chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.adapter.MyGroupAdapter;
import com.pelmevex.app204634.entity.chat.MyGroupEntity;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.event.chat.GroupAvatarEvent;
import com.pelmevex.app204634.event.chat.GroupDestroyEvent;

import network.api.ChatService;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

public class MyGroupActivity extends BaseActivity {

    public static final String TAG = "GroupsActivity";
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public MyGroupAdapter adapter;
    /**
     * False while a getMyGroup request is running; getData clears it and onAfter sets it back. The
     * scroll listener will not page while it is false.
     */
    public boolean notLoading = true;
    /**
     * Set true whenever the last response carried at least one row, so paging continues until a
     * page comes back empty.
     */
    public boolean hasMore = false;
    /**
     * Page number sent to getMyGroup. Page 1 replaces the adapter data; any higher page appends to
     * it.
     */
    public int page = 1;
    public LinearLayoutManager layoutManager;


    /**
     * Given to the adapter. Every message stops the refresh spinner, and a message with what 1103
     * re-requests the current page.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            refreshLayout.setRefreshing(false);
            if (msg.what == 1103) {
                getData();
            }
        }
    };

    public final void bindViews() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        recyclerView =  (RecyclerView) findViewById(R.id.recyclerView);
    }

    public void back(View view) {
        finish();
    }

    /**
     * Requests the current page and routes the answer to one of the callbacks below. The in-flight
     * flag is cleared first so scrolling cannot start a second request meanwhile.
     */
    public void getData() {
        notLoading = false;
        RetrofitUtils.getInstance().createService(ChatService.class)
                .getMyGroup(page)
                .enqueue(new QfCallback<BaseEntity<MyGroupEntity.MyGroupList>>() {
                    @Override
                    public void onSuc(BaseEntity<MyGroupEntity.MyGroupList> ret) {
                        try {
                            if (refreshLayout != null && refreshLayout.isRefreshing()) {
                                refreshLayout.setRefreshing(false);
                            }
                            // Only ret 0 touches the list; other server codes arrive in onOtherRet
                            // instead.
                            if (ret.getRet() == 0) {
                                if (mLoadingView != null) {
                                    mLoadingView.dismissLoadingView();
                                }
                                // On page 1 a non-empty list replaces the adapter data and an
                                // empty one shows the empty hint. Later pages are appended as they
                                // come.
                                if (page == 1) {
                                    if (ret.getData().getList() != null && ret.getData().getList().size() > 0) {
                                        adapter.setData(ret.getData().getList());
                                    } else {
                                        if (mLoadingView != null) {
                                            mLoadingView.showEmpty("你尚未加入任何群聊\n" + "可以自己创建群聊\n" + "或者去聊天室列表找点感兴趣的");
                                        }
                                    }
                                } else {
                                    adapter.addData(ret.getData().getList());
                                }

                                // Footer and hasMore follow whether this page had rows. For
                                // example, page 3 returning 5 rows sets 1104 and hasMore, so the
                                // next bottom scroll asks for page 4; an empty page sets 1105 and
                                // stops paging.
                                if (ret.getData() != null && ret.getData().getList() != null && ret.getData().getList().size() > 0) {
                                    adapter.setFooterState(1104);
                                    hasMore = true;
                                } else {
                                    adapter.setFooterState(1105);
                                    hasMore = false;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<MyGroupEntity.MyGroupList>> call, Throwable t, int ret) {
                        try {
                            if (refreshLayout != null && refreshLayout.isRefreshing()) {
                                refreshLayout.setRefreshing(false);
                            }
                            // With a loading view, the failure shows its failed state, and a tap
                            // there retries the same page. Without one, only the footer switches
                            // to 1106.
                            if (mLoadingView != null) {
                                mLoadingView.showFailed(ret);
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getData();
                                    }
                                });
                            } else {
                                adapter.setFooterState(1106);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<MyGroupEntity.MyGroupList> ret, int r) {
                        try {
                            if (refreshLayout != null && refreshLayout.isRefreshing()) {
                                refreshLayout.setRefreshing(false);
                            }
                            if (mLoadingView != null) {
                                mLoadingView.showFailed(r);
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getData();
                                    }
                                });
                            } else {
                                adapter.setFooterState(1106);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAfter() {
                        // Reopens paging for the scroll listener, whichever of the callbacks above
                        // ran.
                        notLoading = true;
                    }
                });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_group);
       setSlideBack();
        // Registers so the onEvent methods below receive bus events; onDestroy must unregister to
        // match.
        MyApplication.getBus().register(this);
        bindViews();
        initView();
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        getData();


    }
    public final void initView() {

        setBaseBackToolbar(toolbar, "我的聊天室");
        // The adapter gets the handler so it can post messages back to this screen.
        adapter = new MyGroupAdapter(this, handler);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());  //设置动画
        recyclerView.setAdapter(adapter);  //设置适配器
        recyclerView.setLayoutManager(layoutManager);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        //下拉刷新
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the response replace the list rather than append to
                // it.
                notLoading = false;
                page = 1;
                getData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisiblePosition;  //最后一个可见条目的索引
            public int scrollDY = 0;

            /**
             * RecyclerView的滚动状态改变时回调这个方法
             * @param recyclerView RecyclerView
             * @param newState RecyclerView当前的滚动状态
             */
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


//RecyclerView的滚动状态，有三个状态值可选：
//SCROLL_STATE_IDLE:空闲状态
//SCROLL_STATE_DRAGGING:手指拖动状态
//SCROLL_STATE_SETTLING:惯性滑动状态
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    if (!notLoading) {
                        return;
                    }
                    if (!hasMore) {
                        return;
                    }
                    //lastVisiblePosition+1时为当前条目+1，下一个条目，
                    //adapter.getItemCount()为当前列表的总数
                    //假设我有10个条目，那10个条目的索引为0~9，getItemCount()为10
                    //当我滑倒倒数第一个条目时，lastVisiblePosition=9，再加上1时，为十，正好和getItemCount()匹配，
                    //这个位置正好是我们footerView的的位置，即拖到底部，但是我们的footerView也是itemView中的一个子项，所以，fooerView也会占一个位置，获取是一个位置，也就是说数据的总数是getItemCount，而数据的索引是0~（getItemCount-1），这就可以解释上面的写法
                    notLoading = false;
                    // The footer shows state 1103 and the page number advances before the request
                    // is sent.
                    adapter.setFooterState(1103);
                    page = page + 1;
                    getData();

                }
            }


            /**
             * RecyclerView滚动时回调这个方法
             * @param recyclerView RecyclerView
             * @param dx RecyclerView横向滚动的像素，向右为正值，向左为负值
             * @param dy RecyclerView竖直滚动的像素，向下为正值，向上为负值
             */
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //第一次加载RecyclerView会回调这个方法,开始的dx值为0，dy值也为0，当用手指滑动RecyclerView的时候，dx和dy的值也跟着变化
                super.onScrolled(recyclerView, dx, dy);
                // Recorded on every scroll so that onScrollStateChanged can test it once scrolling
                // goes idle.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();   //给最后一个可见条目赋值
                scrollDY = dy;
            }
        });
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * 群组解散后从列表中移除
     */
    public void onEvent(GroupDestroyEvent eventMessage) {
        // Removes the first row whose gid matches the event. Breaking right after the remove keeps
        // the for-each loop from advancing over the list it just changed.
        for (MyGroupEntity.MyGroupList.MyGroupData groupData : adapter.getData()) {
            if (groupData.getGid() == eventMessage.getGid()) {
                adapter.getData().remove(groupData);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 群组头像修改成功后更新对应群组状态并刷新列表
     */
    public void onEvent(GroupAvatarEvent eventMessage) {
        // Only successful events with a non-zero gid are acted on. NewGroupActivity posts gid 0,
        // so its creation results are ignored here.
        if (eventMessage.isSuccess() && eventMessage.getGid() != 0) {
            for (MyGroupEntity.MyGroupList.MyGroupData groupData : adapter.getData()) {
                if (groupData.getGid() == eventMessage.getGid()) {
                    // Status 3 is set locally for an immediate redraw, then getData reloads
                    // page 1 from the server, which replaces the list.
                    groupData.setStatus(3);
                    break;
                }
            }
            adapter.notifyDataSetChanged();
            page = 1;
            getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in init.
        MyApplication.getBus().unregister(this);
    }
}
