/*
 * Shows one forum's thread list in a swipe-to-refresh RecyclerView, paging through the
 * ForumFavorApi request and mixing in the logged-in user's locally stored, not yet uploaded posts
 * as list items. init reads the forum id from the arguments, builds the views, rebuilds the shared
 * upload-failed list in MyApplication from the database, and requests the first page. The result
 * of that request goes to a LatestPublishLoadCallback that holds this fragment. Bus events for
 * filtering, sub-forum selection, reloads and upload success or failure either reset the paging
 * state or patch single stored-post items. Bus registration happens on first visibility and is
 * undone in onDestroy, and static helpers let other classes read and change the paging and retry
 * fields.
 */
package com.pelmevex.app204634.activity.Forum;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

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
import com.greendao.Forum_PublishEntityDao;
import com.miterix.dbhelper.model.ForumImagePathEntity;
import com.miterix.dbhelper.model.Forum_PublishEntity;

import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.LogUtils;
import com.pelmevex.app204634.api.ForumFavorApi;
import com.pelmevex.app204634.event.forum.BusMessage;
import com.pelmevex.app204634.event.forum.ForumRefreshEvent;
import com.pelmevex.app204634.event.forum.ForumReloadEvent;
import com.pelmevex.app204634.event.PublishButtonEvent;
import com.pelmevex.app204634.event.TypeSelectEvent;
import com.pelmevex.app204634.event.upload.UploadPublishForumFailedEvent;
import com.pelmevex.app204634.event.upload.UploadPublishForumSuccessEvent;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.greendao.query.QueryBuilder;

public class ForumListLatestPublishFragment extends BaseLazyFragment {

    /**
     * Created in setupViews, so loadThreads must not run before init has called setupViews.
     */
    public ForumFavorApi<ForumListActivityEntity> threadListRequest;
    // 刷新控件
    public SwipeRefreshLayout swiperefreshlayout;
    // 列表控件
    public RecyclerView recyclerView;
    // 列表布局管理器
    public LinearLayoutManager layoutManager;
    // 适配器
    public ForumListFragmentAdapter adapter;
    // 版块id
    public String forumId = null;
    // 发帖后进入标志
    public boolean enterAfterPublish = false;
    // 当前页
    public int currentPage = 1;
    /**
     * When true, the scroll listener asks for the same page again instead of advancing
     * currentPage; loadThreads clears it before each request.
     */
    public boolean pageLoadFailed = false;
    // 子板块id
    public int subForumId = -1;
    /**
     * sortOrder and filterFlag are passed unchanged into every request; nothing in this class
     * changes them after these defaults.
     */
    public int sortOrder = 1;
    public int filterFlag = 0;
    // 帖子筛选模式
    public int filterMode = 0;
    /**
     * Filter value from the last filter confirmation; null until one arrives, and passed as is to
     * the request.
     */
    public String filterValue;
    // 失败 item 偏移数量
    public int failedItemOffset = 0;
    /**
     * Set by an upload failure and cleared by an upload success; while set, loadUploadFailedList
     * no longer gives the first stored post state 1.
     */
    public boolean hasPendingPublish = false;
    // 重试模式标志
    public boolean retryMode = false;
    // 重试目标存在标志
    public boolean hasRetryTarget = false;
    // 重试 tid
    public int retryTid = -1;

    /**
     * Backing list handed to the adapter in setupViews, so the adapter works on this same list
     * object.
     */
    public List<ForumListActivityEntity.DataEntity.ThreadEntity> threadItems = new ArrayList<>();

    /**
     * The adapter receives this handler; a message with what == 1 reloads the current page with
     * the current filters, and other codes are ignored. The no-argument Handler runs on the looper
     * of the thread that created it, which also runs the delayed upload-failure work.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 1) {
                loadThreads(
                        currentPage,
                        subForumId,
                        forumId,
                        sortOrder,
                        filterFlag,
                        filterMode,
                        filterValue
                );
            }
        }
    };


    /**
     * Bus events reach the onEvent methods only from the first time the fragment becomes visible.
     */
    @Override
    public void onFirstUserVisible() {
        MyApplication.getBus().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forumlist_latest_publish;
    }

    /**
     * Reads fid and the enter-after-publish flag from the arguments, which must be present, then
     * builds the views, shows the loader, rebuilds the stored-post list and requests page 1, in
     * that order.
     */
    @Override
    public void init() {
        Bundle arguments = getArguments();
        forumId = arguments.getString("fid");
        enterAfterPublish = arguments.getBoolean("enter_after_publish_forum", false);

        ButterKnife.bind(getActivity());
        setupViews();
        loadingView.showLoading(false);

        loadUploadFailedList();
        loadThreads(currentPage, subForumId, forumId, sortOrder, filterFlag, filterMode, filterValue);
        LogUtils.log("fragment初始化了");
    }

    /**
     * Undoes the registration made in onFirstUserVisible.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Only a filter confirmation for tab type 1 applies: it stores the new mode and value, goes
     * back to page 1, drops any retry target and leaves retry mode, then rebuilds stored posts and
     * reloads.
     */
    public void onEvent(BusMessage message) {
        if ("fliter_confirm".equals(message.getKey())) {
            if (message.getTabType() == 1) {
                // 帖子筛选，重新加载数据源
                filterMode = message.getFilterMode();
                filterValue = message.getFilterValue();
                currentPage = 1;
                if (hasRetryTarget) {
                    retryTid = -1;
                    hasRetryTarget = false;
                }
                retryMode = false;

                loadUploadFailedList();
                loadThreads(currentPage, subForumId, forumId, sortOrder, filterFlag, filterMode, filterValue);
            }
        }
    }

    /**
     * Rebuilds MyApplication's shared upload-failed list from this forum's stored posts for the
     * logged-in user, oldest id first, turning each into a ThreadEntity with tid 0, the user as
     * author, a cleaned title and up to three local images. When logged out it returns at once,
     * leaving the shared list as it was.
     */
    public final void loadUploadFailedList() {
        if (!UserDataUtils.getInstance().isLogin()) {
            return;
        }
        MyApplication.getUploadFailedList().clear();

        List<Forum_PublishEntity> uploadFailItemList;
        List<ForumImagePathEntity> imagePathList;
        String uidStr = "" + UserDataUtils.getInstance().getUid();
        QueryBuilder<Forum_PublishEntity> query = DbUtil.getForum_PublishEntityHelper().queryBuilder();
        query.where(Forum_PublishEntityDao.Properties.Fid.eq(forumId),
                Forum_PublishEntityDao.Properties.Uid.eq(uidStr));
        query.orderAsc(Forum_PublishEntityDao.Properties.Id);
        uploadFailItemList = query.list();

        // No stored posts leaves the shared list empty, since it was cleared above.
        if (uploadFailItemList == null || uploadFailItemList.size() == 0) {
            LogUtils.debug("getUploadFailItemList", " uploadFailItemList is null");
        } else {
            LogUtils.debug("getUploadFailItemList", "uploadFailItemList not null; uploadFailItemList size: "
                    + uploadFailItemList.size());
            MyApplication.getUploadFailedList().clear();
            for (int i = 0; i < uploadFailItemList.size(); i++) {
                Forum_PublishEntity publishItem = uploadFailItemList.get(i);
                imagePathList = publishItem.getImagePathList();
                ForumListActivityEntity.DataEntity.ThreadEntity threadItem = new ForumListActivityEntity.DataEntity.ThreadEntity();
                threadItem.setUploadItemDBId(publishItem.getId());
                // Only the first stored post gets state 1, and only when the fragment was entered
                // right after publishing with no failed upload pending; all others get state 2.
                if (!hasPendingPublish && enterAfterPublish && i == 0) {
                    threadItem.setState(1);
                } else {
                    threadItem.setState(2);
                }
                threadItem.setTid(0);
                // Integer.valueOf throws NumberFormatException if forumId is null or not numeric,
                // and nothing here catches it.
                threadItem.setFid(Integer.valueOf(forumId));
                String title = "" + publishItem.getForumTitle();
                // 标题为空时，加载正文
                if (StringUtils.isEmpty(title.trim())) {
                    title = "" + publishItem.getForumContent();
                }
                // 将表情符号[s:235]替换为空
                Pattern pattern = Pattern.compile("\\[s:[0-9]+\\]");
                Matcher matcher = pattern.matcher(title);
                // The matcher scans the original string while title shrinks; each found token is
                // removed from title everywhere, so "[s:12]Hi all, welcome[s:7]" becomes "Hi all,
                // welcome".
                while (matcher.find()) {
                    title = title.replace(matcher.group(), "");
                }
                // 裁剪首尾空白字符
                title = title.trim();
                // 截取标题
                if (StringUtils.isEmpty(title)) {
                    title = "来自" + UserDataUtils.getInstance().getUserName() + "的帖子";
                } else if (title.length() > 25) {
                    title = title.substring(0, 25);
                } else if (title.length() < 6) {
                    title = "来自" + UserDataUtils.getInstance().getUserName() + "的帖子";
                }
                threadItem.setSubject(title);    // 取标题，过长取前 25，过短设为缺省
                threadItem.setAuthorid(UserDataUtils.getInstance().getUid());
                threadItem.setAuthor("" + UserDataUtils.getInstance().getUserName());
                threadItem.setPostdate("刚刚");
                threadItem.setHits(0);
                threadItem.setReplies("0阅读");
                threadItem.setIcon("");
                threadItem.setFname("");
                threadItem.setThreadtype(0);
                threadItem.setLastdate("");
                threadItem.setAttnum("0");
                List<ForumListActivityEntity.DataEntity.ThreadEntity.ImgsEntity> imgs = new ArrayList<>();
                List<ForumImagePathEntity> localImagePathList = new ArrayList<>();
                // 去除视频地址加入本地文件数组
                if (imagePathList != null && imagePathList.size() > 0) {
                    for (int j = 0; j < imagePathList.size(); j++) {
                        ForumImagePathEntity uploadImagePathItem = imagePathList.get(j);
                        if (!uploadImagePathItem.getLocalImagePath().endsWith(".mp4")) {
                            localImagePathList.add(uploadImagePathItem);
                        }
                    }
                }
                // 设置显示图片数量及内容，最多取三张图片
                if (localImagePathList.size() > 0) {
                    int imagePathSize = localImagePathList.size();
                    threadItem.setAttnum("" + imagePathSize);
                    LogUtils.debug("getUploadFailItemList", "imagePathSize: " + imagePathSize);
                    for (int k = 0, nums = imagePathSize <= 3 ? imagePathSize : 3; k < nums; k++) {
                        ForumListActivityEntity.DataEntity.ThreadEntity.ImgsEntity img = new ForumListActivityEntity.DataEntity.ThreadEntity.ImgsEntity();
                        img.setAttachurl(localImagePathList.get(k).getLocalImagePath());
                        imgs.add(img);
                    }
                }
                // 设置列表项图片
                threadItem.setImgs(imgs);
                MyApplication.getUploadFailedList().add(threadItem);
            }
        }
    }

    /**
     * Creates the request object and the adapter, and wires pull-to-refresh and paging on scroll;
     * any loadThreads call must come after this.
     */
    public final void setupViews() {
        threadListRequest = new ForumFavorApi<>();
        // 刷新控件，加载显示刷新动画，调用接口刷新数据
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // A pull goes back to page 1, drops the retry target, clears enterAfterPublish so no
        // stored post gets state 1 again, and leaves retry mode before rebuilding stored posts and
        // reloading.
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                if (hasRetryTarget) {
                    retryTid = -1;
                    hasRetryTarget = false;
                }
                enterAfterPublish = false;
                retryMode = false;
                loadUploadFailedList();
                loadThreads(
                        currentPage,
                        subForumId,
                        forumId,
                        sortOrder,
                        filterFlag,
                        filterMode,
                        filterValue
                );
            }
        });
        // 列表控件
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // 判断是否滑到底部，最后项的id+1等于适配器期望原始数据总条数
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) == adapter.getItemCount()) {
                    adapter.setFooterState(1);
                    if (!pageLoadFailed) {
                        currentPage++;
                    }
                    // 加载当前子版块的主题帖
                    loadThreads(
                            currentPage,
                            subForumId,
                            forumId,
                            sortOrder,
                            filterFlag,
                            filterMode,
                            filterValue);
                    LogUtils.debug("onScrollStateChanged==》", "到底啦");
                }
                // Every stop of scrolling posts a PublishButtonEvent of type 1.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    PublishButtonEvent publishButtonEvent = new PublishButtonEvent();
                    publishButtonEvent.setType(1);
                    MyApplication.getBus().post(publishButtonEvent);
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll callback posts an event; only a nonzero vertical delta sets type 0,
                // and otherwise the event keeps its default type.
                PublishButtonEvent publishButtonEvent = new PublishButtonEvent();
                if (dy != 0) {
                    publishButtonEvent.setType(0);
                }
                MyApplication.getBus().post(publishButtonEvent);
            }
        });

        // 给适配器传进去数据
        adapter = new ForumListFragmentAdapter(
                getActivity(),
                threadItems,
                this.handler,
                1);
        // 将适配器赋值给列表控件
        recyclerView.setAdapter(adapter);
        // Deleting a stored-post item removes the same position from the shared upload-failed
        // list; an out-of-range position throws inside the try and is only printed, leaving the
        // list unchanged.
        adapter.setOnUploadItemDeleteListener(new ForumListFragmentAdapter.OnUploadItemDeleteListener() {
            @Override
            public void onDelete(int position) {
                try {
                    if (MyApplication.getUploadFailedList() != null && MyApplication.getUploadFailedList().size() != 0) {
                        MyApplication.getUploadFailedList().remove(position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 版块回顶
    public void scrollListToTop() {
        if (recyclerView == null) {
            return;
        }
        // When the first visible row is past 20, the list first jumps to row 20 so the smooth
        // scroll only animates the last stretch: first visible 150 jumps to 20, then glides to 0.
        int startPosition = 20;
        if (layoutManager.findFirstVisibleItemPosition() > startPosition) {
            recyclerView.scrollToPosition(startPosition);
        }
        recyclerView.smoothScrollToPosition(0);
    }

    /**
     * Clears pageLoadFailed and starts the request. The page fetched is the currentPage field,
     * while currPage goes to the callback along with the forum id, sort, flag, mode and filter
     * value.
     */
    public final void loadThreads(
            int currPage,
            int dynamicForumId,
            String inItsForumId,
            int sortOrder,
            int filterFlag,
            int filterMode, String stringFilterValue) {
        pageLoadFailed = false;
        threadListRequest.getThreadList(currentPage, dynamicForumId, inItsForumId,
                0, sortOrder, filterFlag, filterMode, stringFilterValue,
                new LatestPublishLoadCallback(
                        this, currPage, inItsForumId, sortOrder,
                        filterFlag, filterMode, stringFilterValue));
    }

    /**
     * Marks the stored post at the event's index as uploaded, with state 0 and the server tid,
     * after first posting ForumRefreshEvent("1"), which this fragment handles by redrawing the
     * adapter. A non-numeric tid or a bad index throws inside the try and is only printed.
     */
    public void onEvent(UploadPublishForumSuccessEvent event) {
        LogUtils.debug("UploadPublishForumSuccessEvent", "publish forum success");
        int failItemIndex = event.getForumPublishAgainIndex();
        MyApplication.getBus().post(new ForumRefreshEvent("1"));

        try {
            hasPendingPublish = false;
            // In retry mode the adapter item sits failedItemOffset positions earlier, so index 3
            // with offset 1 updates adapter item 2. Outside retry mode, the first success pushes
            // the whole list to the adapter and turns retry mode on.
            if (retryMode) {
                ForumListActivityEntity.DataEntity.ThreadEntity threadItem =
                        (ForumListActivityEntity.DataEntity.ThreadEntity) MyApplication.getUploadFailedList().get(failItemIndex);
                retryTid = Integer.valueOf(event.getTid());
                threadItem.setState(0);
                threadItem.setTid(retryTid);
                // 重试模式下修改相关重试项
                adapter.getItem(failItemIndex - failedItemOffset).setState(0);
                adapter.getItem(failItemIndex - failedItemOffset).setTid(retryTid);
                adapter.notifyItemChanged(failItemIndex);
            } else {
                ((ForumListActivityEntity.DataEntity.ThreadEntity) MyApplication.getUploadFailedList().get(failItemIndex))
                        .setState(0);
                ((ForumListActivityEntity.DataEntity.ThreadEntity) MyApplication.getUploadFailedList().get(failItemIndex))
                        .setTid(Integer.valueOf(event.getTid()));
                if (adapter != null) {
                    adapter.setUploadFailedList(MyApplication.getUploadFailedList());
                }
                retryMode = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only type 1 reloads: it goes back to page 1, drops the retry target, turns retry mode off,
     * rebuilds stored posts and then sends the request.
     */
    public void onEvent(ForumReloadEvent event) {
        if (event.getType() == 1) {
            currentPage = 1;
            if (hasRetryTarget) {
                retryTid = -1;
                hasRetryTarget = false;
            }
            retryMode = false;
            loadUploadFailedList();
            loadThreads(
                    currentPage,
                    subForumId,
                    forumId,
                    sortOrder,
                    filterFlag,
                    filterMode,
                    filterValue);
        }
    }

    /**
     * Type "1" only redraws existing items; any other type does the same full reset and reload as
     * a ForumReloadEvent of type 1.
     */
    public void onEvent(ForumRefreshEvent event) {
        if ("1".equals(event.getType())) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            currentPage = 1;
            if (hasRetryTarget) {
                retryTid = -1;
                hasRetryTarget = false;
            }
            retryMode = false;
            loadUploadFailedList();
            loadThreads(
                    currentPage,
                    subForumId,
                    forumId,
                    sortOrder,
                    filterFlag,
                    filterMode,
                    filterValue);
        }
    }

    // 前台页面选择的当前子版块 fid
    public void onEvent(TypeSelectEvent event) {
        // The event's fid becomes the sub-forum id sent with the request, then paging and retry
        // state are reset and the list reloads.
        currentPage = 1;
        subForumId = event.getFid();
        if (hasRetryTarget) {
            retryTid = -1;
            hasRetryTarget = false;
        }
        retryMode = false;
        loadUploadFailedList();
        loadThreads(
                currentPage,
                subForumId,
                forumId,
                sortOrder,
                filterFlag,
                filterMode,
                filterValue);
    }

    /**
     * Waits 500 ms on the handler's thread, then sets hasPendingPublish and gives the stored post
     * at the event's position state 2. In retry mode the adapter item at that same position is
     * patched and redrawn; otherwise the shared list is pushed to the adapter. Any exception, such
     * as a bad position, is silently dropped.
     */
    public void onEvent(final UploadPublishForumFailedEvent event) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    int failItemIndex = event.getPosition();
                    hasPendingPublish = true;
                    ((ForumListActivityEntity.DataEntity.ThreadEntity) MyApplication.getUploadFailedList().get(failItemIndex))
                            .setState(2);
                    if (adapter != null) {
                        if (retryMode) {
                            adapter.getItem(failItemIndex).setState(2);
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.setUploadFailedList(MyApplication.getUploadFailedList());
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }, 500);
    }

    // 供其他类读写本页面状态的静态方法
    public static int nextPage(ForumListLatestPublishFragment fragment) {
        return fragment.currentPage++;
    }

    public static int getCurrentPage(ForumListLatestPublishFragment fragment) {
        return fragment.currentPage;
    }

    public static int getSubForumId(ForumListLatestPublishFragment fragment) {
        return fragment.subForumId;
    }

    public static String getForumId(ForumListLatestPublishFragment fragment) {
        return fragment.forumId;
    }

    public static int getSortOrder(ForumListLatestPublishFragment fragment) {
        return fragment.sortOrder;
    }

    public static int getFilterFlag(ForumListLatestPublishFragment fragment) {
        return fragment.filterFlag;
    }

    public static int getFilterMode(ForumListLatestPublishFragment fragment) {
        return fragment.filterMode;
    }

    public static String getFilterValue(ForumListLatestPublishFragment fragment) {
        return fragment.filterValue;
    }

    public static ForumListFragmentAdapter getAdapter(ForumListLatestPublishFragment fragment) {
        return fragment.adapter;
    }

    public static LinearLayoutManager getLayoutManager(ForumListLatestPublishFragment fragment) {
        return fragment.layoutManager;
    }

    /**
     * Does nothing when logged out, like loadUploadFailedList itself.
     */
    public static void reloadUploadFailedList(ForumListLatestPublishFragment fragment) {
        fragment.loadUploadFailedList();
    }

    public static boolean isRetryMode(ForumListLatestPublishFragment fragment) {
        return fragment.retryMode;
    }

    public static boolean isHasRetryTarget(ForumListLatestPublishFragment fragment) {
        return fragment.hasRetryTarget;
    }

    /**
     * Each setter from here on stores the given value and returns it unchanged.
     */
    public static int setRetryTid(ForumListLatestPublishFragment fragment, int retryTid) {
        fragment.retryTid = retryTid;
        return retryTid;
    }

    public static boolean setRetryMode(ForumListLatestPublishFragment fragment, boolean retryMode) {
        fragment.retryMode = retryMode;
        return retryMode;
    }

    public static boolean setHasPendingPublish(ForumListLatestPublishFragment fragment, boolean hasPendingPublish) {
        fragment.hasPendingPublish = hasPendingPublish;
        return hasPendingPublish;
    }

    public static boolean setHasRetryTarget(ForumListLatestPublishFragment fragment, boolean hasRetryTarget) {
        fragment.hasRetryTarget = hasRetryTarget;
        return hasRetryTarget;
    }

    public static boolean setEnterAfterPublish(ForumListLatestPublishFragment fragment, boolean enterAfterPublish) {
        fragment.enterAfterPublish = enterAfterPublish;
        return enterAfterPublish;
    }

    public static int setCurrentPage(ForumListLatestPublishFragment fragment, int currentPage) {
        fragment.currentPage = currentPage;
        return currentPage;
    }

    public static int setFailedItemOffset(ForumListLatestPublishFragment fragment, int offset) {
        fragment.failedItemOffset = offset;
        return offset;
    }

    /**
     * Goes through loadThreads, so the fragment's currentPage field, not the currentPage argument,
     * decides the page fetched.
     */
    public static void loadThreadsFor(
            ForumListLatestPublishFragment fragment,
            int currentPage,
            int subForumId,
            String forumId,
            int sortOrder,
            int filterFlag,
            int filterMode,
            String filterValue) {
        fragment.loadThreads(
            currentPage,
            subForumId,
            forumId,
            sortOrder,
            filterFlag,
            filterMode,
            filterValue);
    }

}
