/*
 * Shows one forum's threads in a paged RecyclerView, with pull-to-refresh and loading more at the
 * end of the list. init reads the forum id, builds the list and requests page 1. Refresh, a type
 * selection, the end-of-list scroll, a handler message and both retry listeners all lead into
 * loadThreads with the shared fields page, filterId, ordering, scope, flag and sortKey.
 * loadThreads asks ForumFavorApi for the page, posts the forum's sort info on the app bus,
 * replaces or appends the adapter's data and sets its footer state. pageLoadFailed carries a
 * failed later page over to the next scroll so that page is asked for again.
 */
package com.pelmevex.app204634.activity.Forum;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Forum.adapter.ForumListFragmentAdapter;
import com.pelmevex.app204634.base.BaseLazyFragment;
import com.pelmevex.app204634.entity.forum.ForumListActivityEntity;

import com.pelmevex.app204634.api.ForumFavorApi;
import com.pelmevex.app204634.entity.ResultCallback;
import com.pelmevex.app204634.event.forum.BusMessage;
import com.pelmevex.app204634.event.PublishButtonEvent;
import com.pelmevex.app204634.event.TypeSelectEvent;
import okhttp3.Request;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ForumListHotFragment extends BaseLazyFragment {

  public ForumFavorApi<ForumListActivityEntity> requester;
  public SwipeRefreshLayout swiperefreshlayout;
  public RecyclerView recyclerView;
  public String forumId = null;
  /**
   * Stays -1 until a TypeSelectEvent supplies a type id; it is sent unchanged with every request.
   */
  public int filterId = -1;
  /**
   * 1-based page for the next request; setting it to 1 makes a successful load replace the list
   * instead of appending to it.
   */
  public int page = 1;
  /**
   * Set only by a network error on a later page and reset when the next request starts. While
   * true, the end-of-list scroll keeps page as is and repeats it.
   */
  private boolean pageLoadFailed = false;
  public int ordering = 0;
  public int scope = 1;
  public int flag = 0;
  public String sortKey;
  public LinearLayoutManager layoutManager;
  public ForumListFragmentAdapter adapter;
  public List<ForumListActivityEntity.DataEntity.ThreadEntity> threads = new ArrayList<>();
  public List<ForumListActivityEntity.DataEntity.TopEntity> tops = new ArrayList<>();
  /**
   * A message with what 1 reloads the current page with the current settings; other codes are
   * ignored. The handler is handed to the adapter in initListView.
   */
  public Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case 1:
          reloadThreads(page, filterId, forumId, ordering, scope, flag, sortKey);
          break;

      }
    }
  };

  @Override
  public void init() {
    // The arguments must exist and carry the forum id under "fid"; a missing id leaves forumId
    // null, and it is sent that way.
    forumId = getArguments().getString("fid");
    ButterKnife.bind(getActivity());
    // initListView calls into swiperefreshlayout and recyclerView at once, so both must already be
    // bound when init runs.
    initListView();
    loadingView.showLoading(false);
    loadThreads(page, filterId, forumId, ordering, scope, flag, sortKey);
  }

  /**
   * Picking a thread type restarts at page 1 with the event's type id as filter, so the next
   * success clears the old threads and top data.
   */
  public void onEvent(TypeSelectEvent event) {
    page = 1;
    filterId = event.getTypeId();
    loadThreads(page, filterId, forumId, ordering, scope, flag, sortKey);
  }

  public final void initListView() {

    requester = new ForumFavorApi<>();
    swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright,
        android.R.color.holo_green_light,
        android.R.color.holo_orange_light,
        android.R.color.holo_red_light);
    swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // Pull-to-refresh starts over at page 1; onAfter stops the spinner when the request ends.
        page = 1;
        reloadThreads(page, filterId, forumId, ordering, scope, flag, sortKey);
      }
    });

    //设置属性
    recyclerView.setHasFixedSize(true);
    layoutManager =
        new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    // firstly,set scroll mode.
    layoutManager.setSmoothScrollbarEnabled(true);
    // secondly,set recycle mode.
    layoutManager.setRecycleChildrenOnDetach(true);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.setNestedScrollingEnabled(false);
    // 为recyclerView设置滚动监听，这段监听主要目的就是在recyclerView滚到最后一项的时候改变“正在加载更多”这个可见性
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      int lastVisibleItem;

      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // True once scrolling stops with the last adapter position visible, e.g. 21 items and last
        // visible index 20; lastVisibleItem is kept up to date by onScrolled.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 ==
            adapter.getItemCount()
            ) {
          adapter.setFooterState(1);
          // Normally the page advances, e.g. 2 becomes 3; after a failed later page it stays the
          // same, so that page is requested again.
          if (!pageLoadFailed) {
            page++;
          }
          reloadThreads(page, filterId, forumId, ordering, scope, flag, sortKey);
          LogUtils.log("onScrollStateChanged==》", "到底啦");
        }
        //飘浮按钮缩放效果
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          // When scrolling stops, state 1 is posted on the app bus; onScrolled posts state 0 while
          // the list moves.
          PublishButtonEvent ev = new PublishButtonEvent();
          ev.setState(1);
          MyApplication.getBus().post(ev);
        }
        super.onScrollStateChanged(recyclerView, newState);

      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // 找到当前页面最后一个可见项的索引
        lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        super.onScrolled(recyclerView, dx, dy);
        //飘浮按钮缩放效果
        PublishButtonEvent ev = new PublishButtonEvent();
        // When dy is 0 the event is still posted, just without calling setState.
        if (dy != 0) {
          ev.setState(0);
        }
        MyApplication.getBus().post(ev);
      }
    });
    //设置适配器
    adapter = new ForumListFragmentAdapter(getActivity(), threads, handler, 2);
    recyclerView.setAdapter(adapter);
  }

  //回顶部
  public void scrollToTop() {
    if (recyclerView == null) {
      return;
    }
    // From far down the list, first jump to item 20 so the smooth scroll animates only about 20
    // rows; from item 150 it jumps to 20 and then glides to 0.
    if ((layoutManager.findFirstVisibleItemPosition() > 20)) {
      recyclerView.scrollToPosition(20);
    }
    recyclerView.smoothScrollToPosition(0);
  }


  //获取帖子列表
  private void reloadThreads(int page, int filterId, String fid, int ordering, int scope,
      int flag, String sort_key) {
    loadThreads(page, filterId, fid, ordering, scope, flag, sort_key);
  }

  public final void loadThreads(final int page, int filterId, final String forid, final int ordering,
      final int scope, final int flag, final String sort_key) {
    // Reset for every request so only the latest outcome decides whether the next end-of-list
    // scroll advances page.
    pageLoadFailed = false;
    // The request is built from the field page, while the page == 1 checks below read the
    // parameter. Every caller passes the field, so both agree; the other values are sent as given.
    requester.getThreadList(this.page, filterId, forid, 0, ordering, scope, flag, sort_key,
        new ResultCallback<ForumListActivityEntity>() {
          @Override public void onBefore(Request request) {
            super.onBefore(request);
          }

          @Override public void onSuccess(ForumListActivityEntity response) {
            super.onSuccess(response);
            try {
              loadingView.dismissLoadingView();
              // ret 0 is success. Any other value sets footer 3 and, on page 1, also shows the
              // failure view with that code and a retry listener.
              if (response.getRet() == 0) {
                //帖子加载成功
                //用BusMassage传置版块头信息
                BusMessage bus = new BusMessage();
                // Each successful page posts the forum's type and its is_sort value on the app bus
                // under the key is_sort.
                bus.setKey("is_sort");
                bus.setType(response.getData().getType());
                bus.setValue(response.getData().getIs_sort());
                MyApplication.getBus().post(bus);

                if (page == 1) {
                  //->清除之前数据并刷新
                  adapter.clear();
                  adapter.setTopData(response.getData().getTopped(),response.getData().getTop_limit());
                }
                List<ForumListActivityEntity.DataEntity.ThreadEntity> x =
                    response.getData().getThread();
                // This only makes the count below work on a null list; addData still receives the
                // list straight from the response.
                if (x == null) x = new ArrayList<>();
                int index = 0;
                try {
                  // A page with fewer than 20 threads, e.g. 12, sets footer 2 below. A page of 20
                  // or more sets footer 1, so the next end-of-list scroll asks for more.
                  index = x.size();
                } catch (Exception e) {
                  e.printStackTrace();
                }
                //->添加一页数据
                adapter.addData(response.getData().getThread());
                //设置为已显示加载
                if (index >= 0 && index <20) {
                  //到底了
                  adapter.setFooterState(2);
                } else {
                  adapter.setFooterState(1);
                }
              } else {
                //数据获取失败
                adapter.setFooterState(3);
                // A non-zero ret leaves pageLoadFailed false, so on a later page the next
                // end-of-list scroll moves on to the following page.
                if (page == 1) {
                  loadingView.showFailed(response.getRet());
                  loadingView.setOnFailedClickListener(
                      new RetryFailClickListener(forid, ordering, scope, flag, sort_key));
                }
              }
            } catch (Exception e) {
              // Any exception while handling the response, such as missing data, is printed and
              // dropped, leaving the list as far as it got.
              e.printStackTrace();
            }
          }

          @Override
          public void onError(Request request,
              Exception e, int requestType) {
            try {
              // A network error on the first page shows the full failure view; on later pages only
              // the footer changes and the failed page is requested again on the next scroll.
              if (page == 1) {
                loadingView.showFailed(false, requestType);
                loadingView.setOnFailedClickListener(
                    new RetryErrorClickListener(forid, ordering, scope, flag, sort_key));
              } else {
                pageLoadFailed = true;
                adapter.setFooterState(3);
              }
            } catch (Exception e1) {
              e1.printStackTrace();
            }
          }

          @Override
          public void onAfter() {
            super.onAfter();
            try {
              // Ends the pull-to-refresh animation once the request is done, but only if it is
              // showing.
              if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
                swiperefreshlayout.setRefreshing(false);
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        });
  }

  //加载失败请求
  class RetryFailClickListener implements View.OnClickListener {
    private String forid;
    private int ordering;
    private int scope;
    private int flag;
    private String sort_key;

    /**
     * Keeps the forum id and sort settings of the failed request; page and filterId are read from
     * the fragment's fields at click time.
     */
    public RetryFailClickListener(String forid, int ordering, int scope,
        int flag, String sort_key) {
      this.forid = forid;
      this.ordering = ordering;
      this.scope = scope;
      this.flag = flag;
      this.sort_key = sort_key;
    }

    /**
     * Shows the loading view again and repeats the request; this listener is installed after a
     * non-zero ret on page 1.
     */
    @Override public void onClick(View view) {
      loadingView.showLoading(false);
      reloadThreads(page, filterId, forid, ordering, scope, flag, sort_key);
    }
  }

  //加载失败请求
  class RetryErrorClickListener implements View.OnClickListener {
    private String forid;
    private int ordering;
    private int scope;
    private int flag;
    private String sort_key;

    public RetryErrorClickListener(String forid, int ordering, int scope,
        int flag, String sort_key) {
      this.forid = forid;
      this.ordering = ordering;
      this.scope = scope;
      this.flag = flag;
      this.sort_key = sort_key;
    }

    /**
     * Same retry as RetryFailClickListener, but installed after a network error on page 1.
     */
    @Override public void onClick(View view) {
      loadingView.showLoading(false);
      reloadThreads(page, filterId, forid, ordering, scope, flag, sort_key);
    }
  }

  @Override
  public int getLayoutId() {
    // This layout must contain the swiperefreshlayout and recyclerView ids used by the view
    // binding.
    return R.layout.fragment_forumlist_latest_publish;
  }

  @Override
  public void onFirstUserVisible() {
  }
}
