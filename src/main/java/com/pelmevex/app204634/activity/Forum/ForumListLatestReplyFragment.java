/*
 * Shows a forum's thread list in a swipe-refreshable RecyclerView, with the user's locally stored
 * unsent posts placed ahead of threads fetched page by page through ForumFavorApi. init reads the
 * arguments, builds the list and loader, rebuilds the unsent-post list held in MyApplication, then
 * requests the first page. The request carries a ForumListLatestReplyCallback, and helper classes
 * such as ReloadClickListener reach this fragment's fields through the static accessors. Swipe
 * refresh and the reload, refresh, type-select and filter bus events all reset paging to page 1
 * and repeat that rebuild-then-load sequence, while scrolling to the bottom requests the next
 * page. Upload success and failure events change the state of the matching unsent item.
 */
package com.pelmevex.app204634.activity.Forum;

import android.content.Context;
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
import com.pelmevex.app204634.base.BaseFragment;
import com.pelmevex.app204634.entity.forum.ForumListActivityEntity;
import com.pelmevex.app204634.entity.forum.ThemeTypeEntity;
import com.pelmevex.app204634.newforum.entity.PublishForumPageData;
import com.greendao.Forum_PublishEntityDao;
import com.miterix.dbhelper.model.ForumImagePathEntity;
import com.miterix.dbhelper.model.Forum_PublishEntity;
import com.miterix.dbhelper.model.TypesBean;

import com.pelmevex.app204634.api.ForumFavorApi;
import com.pelmevex.app204634.event.forum.BusMessage;
import com.pelmevex.app204634.event.PublishButtonEvent;
import com.pelmevex.app204634.event.forum.RefreshListEvent;
import com.pelmevex.app204634.event.forum.ReloadListEvent;
import com.pelmevex.app204634.event.TypeSelectEvent;
import com.pelmevex.app204634.event.UploadForumFailedEvent;
import com.pelmevex.app204634.event.upload.UploadForumSuccessEvent;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ForumListLatestReplyFragment extends BaseFragment {
    /**
     * Forum id from the "fid" argument; loadUploadFailedList parses it with Integer.valueOf, so it
     * must be numeric whenever stored unsent posts exist.
     */
    public String forumId = null;
    /**
     * Page to request, starting at 1; every refresh path sets it back to 1 and a bottom scroll
     * increments it.
     */
    public int page = 1;
    /**
     * Cleared at the start of each loadThreads call; while true, a bottom scroll requests the same
     * page again instead of advancing.
     */
    public boolean pageLoadFailed = false;
    public int sortMode = 0;
    public int orderMode = 0;
    /**
     * Page size passed to getThreadList; RefreshListEvent and TypeSelectEvent set it back to 1.
     */
    public int pageSize = 1;
    public SwipeRefreshLayout swiperefreshlayout;
    public RecyclerView recyclerView;
    /**
     * Backing list handed to the adapter when it is constructed.
     */
    public List<ForumListActivityEntity.DataEntity.ThreadEntity> threads = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    public ForumListFragmentAdapter adapter;
    public String keyword;
    public ForumFavorApi<ForumListActivityEntity> threadLoader;
    /**
     * Read from the arguments; when true the newest unsent post gets state 1 instead of 2. Swipe
     * refresh, RefreshListEvent and TypeSelectEvent clear it.
     */
    public boolean enterAfterPublishForum = false;
    /**
     * Subtracted from an upload event's position to get the index into the unsent-post list;
     * position 3 with offset 1 selects index 2.
     */
    public int uploadOffset = 0;
    /**
     * Thread type filter, -1 until a TypeSelectEvent supplies a type id.
     */
    public int threadType = -1;
    /**
     * Message 1 reloads using the current page, type, sort, order and filter fields.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    loadThreads(page, threadType, forumId, sortMode, orderMode, filterType, filterValue);
                    break;
            }
        }
    };
    /**
     * Tid of a just-uploaded post, -1 when none; refresh paths reset it only while tidPending is
     * set.
     */
    public int uploadTid = -1;
    /**
     * True once the unsent items have been handed to the adapter; upload events then update
     * adapter items in place instead of calling setUploadFailedList again.
     */
    public boolean isAddUploadItemToAdapter = false;
    public boolean tidPending = false;
    public int filterType;
    public String filterValue;
    public int retryTimes = 0;
    public int loadingFlag = 0;
    public String changeType;

    /**
     * These static accessors and setters let other classes, such as ReloadClickListener, read and
     * change this fragment's state; each setter returns the value it stored.
     */
    public static int getPage(ForumListLatestReplyFragment fragment) {
        return fragment.page;
    }

    public static int nextPage(ForumListLatestReplyFragment fragment) {
        // Post-increment returns the page before advancing: with page 2 it returns 2 and leaves
        // page at 3.
        return fragment.page++;
    }

    public static int getThreadType(ForumListLatestReplyFragment fragment) {
        return fragment.threadType;
    }

    public static boolean getAddUploadItemToAdapter(ForumListLatestReplyFragment fragment) {
        return fragment.isAddUploadItemToAdapter;
    }

    public static void refreshUploadFailedList(ForumListLatestReplyFragment fragment) {
        fragment.loadUploadFailedList();
    }

    public static LinearLayoutManager getLayoutManager(ForumListLatestReplyFragment fragment) {
        return fragment.layoutManager;
    }

    public static ForumListFragmentAdapter getAdapter(ForumListLatestReplyFragment fragment) {
        return fragment.adapter;
    }

    public static String getKeyword(ForumListLatestReplyFragment fragment) {
        return fragment.keyword;
    }

    public static Handler getHandler(ForumListLatestReplyFragment fragment) {
        return fragment.handler;
    }

    public static String getForumId(ForumListLatestReplyFragment fragment) {
        return fragment.forumId;
    }

    public static int getSortMode(ForumListLatestReplyFragment fragment) {
        return fragment.sortMode;
    }

    public static int getOrderMode(ForumListLatestReplyFragment fragment) {
        return fragment.orderMode;
    }

    public static int getFilterType(ForumListLatestReplyFragment fragment) {
        return fragment.filterType;
    }

    public static String getFilterValue(ForumListLatestReplyFragment fragment) {
        return fragment.filterValue;
    }

    public static boolean isTidPending(ForumListLatestReplyFragment fragment) {
        return fragment.tidPending;
    }

    public static int setPage(ForumListLatestReplyFragment fragment, int page) {
        fragment.page = page;
        return page;
    }

    public static boolean setAddUploadItemToAdapter(ForumListLatestReplyFragment fragment, boolean isAddUploadItemToAdapter) {
        fragment.isAddUploadItemToAdapter = isAddUploadItemToAdapter;
        return isAddUploadItemToAdapter;
    }

    public static int setUploadOffset(ForumListLatestReplyFragment fragment, int uploadOffset) {
        fragment.uploadOffset = uploadOffset;
        return uploadOffset;
    }

    public static int setSortMode(ForumListLatestReplyFragment fragment, int sortMode) {
        fragment.sortMode = sortMode;
        return sortMode;
    }

    public static int setUploadTid(ForumListLatestReplyFragment fragment, int uploadTid) {
        fragment.uploadTid = uploadTid;
        return uploadTid;
    }

    public static boolean setEnterAfterPublishForum(ForumListLatestReplyFragment fragment, boolean enterAfterPublishForum) {
        fragment.enterAfterPublishForum = enterAfterPublishForum;
        return enterAfterPublishForum;
    }

    public static int setPageSize(ForumListLatestReplyFragment fragment, int pageSize) {
        fragment.pageSize = pageSize;
        return pageSize;
    }

    public static boolean setTidPending(ForumListLatestReplyFragment fragment, boolean tidPending) {
        fragment.tidPending = tidPending;
        return tidPending;
    }

    public static int setRetryTimes(ForumListLatestReplyFragment fragment, int retryTimes) {
        fragment.retryTimes = retryTimes;
        return retryTimes;
    }

    public static int setLoadingFlag(ForumListLatestReplyFragment fragment, int loadingFlag) {
        fragment.loadingFlag = loadingFlag;
        return loadingFlag;
    }

    public static String getChangeType(ForumListLatestReplyFragment fragment) {
        return fragment.changeType;
    }

    /**
     * Wraps the thread type of a list response as publish-page data, the type id in target_sid.
     */
    public static PublishForumPageData buildTypeData(ForumListLatestReplyFragment fragment, int type) {
        PublishForumPageData data = new PublishForumPageData();
        data.target_sid = type;
        return data;
    }

    public static ThemeTypeEntity copyThemeTypeOf(ForumListLatestReplyFragment fragment, ThemeTypeEntity entity) {
        return fragment.copyThemeType(entity);
    }

    /**
     * Starts a load with explicit values rather than the fragment's own fields.
     */
    public static void loadThreadsOf(ForumListLatestReplyFragment fragment, int pageL, int typeL, String fidLL,
            int sortModeL, int orderModeL, int filterTypeL, String filterValue) {
        fragment.loadThreads(pageL, typeL, fidLL, sortModeL, orderModeL, filterTypeL, filterValue);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered here and unregistered in onDestroy, so the onEvent handlers receive bus
        // events from attach until destroy.
        MyApplication.getBus().register(this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_forumlist_latest_publish;
    }

    @Override
    public void init() {
        Bundle arguments = getArguments();
        // getArguments must be non-null; "fid" feeds both the unsent-post query and the thread
        // request.
        forumId = arguments.getString("fid");
        enterAfterPublishForum = arguments.getBoolean("enter_after_publish_forum", false);

        LogUtils.debug("init", "enterAfterPublishForum: " + enterAfterPublishForum);
        ButterKnife.bind(getActivity());
        // Must run before loadThreads, because it creates threadLoader and the adapter that the
        // request and its results rely on.
        initRecyclerView();
        loadingView.showLoading(false);
        // Rebuilds the unsent-post list before the first page request is issued.
        loadUploadFailedList();
        loadThreads(page, threadType, forumId, sortMode, orderMode, filterType, filterValue);
    }
    /**
     * Rebuilds MyApplication's shared unsent-post list from the local database as ThreadEntity
     * placeholders, one for each stored post of this forum and user, newest id first. When the
     * user is not logged in it returns early and leaves the shared list as it was.
     */
    public final void loadUploadFailedList() {
        if (!UserDataUtils.getInstance().isLogin()) {
            return;
        }
        // Cleared before the query, so an empty result leaves no items from an earlier forum or
        // user.
        MyApplication.getUploadFailedList().clear();
        String uid = "" + UserDataUtils.getInstance().getUid();
        //查询fid，uid为传入的值的数据放进uploadFailItemList里面
        List<Forum_PublishEntity> uploadFailItemList = DbUtil.getForum_PublishEntityHelper().queryBuilder().where(Forum_PublishEntityDao.Properties.Fid.eq(forumId), Forum_PublishEntityDao.Properties.Uid.eq(uid)).
                orderDesc(Forum_PublishEntityDao.Properties.Id).list();
        if (uploadFailItemList == null || uploadFailItemList.size() == 0) {
            LogUtils.debug("getUploadFailItemList", " uploadFailItemList is null");
        } else {
            LogUtils.debug("getUploadFailItemList", "uploadFailItemList not null; uploadFailItemList size: " + uploadFailItemList.size());
            MyApplication.getUploadFailedList().clear();
            for (int ii = 0; ii < uploadFailItemList.size(); ii++) {
                Forum_PublishEntity forum_publishEntity = uploadFailItemList.get(ii);
                List<ForumImagePathEntity> imagePathEntities = forum_publishEntity.getImagePathList();
                ForumListActivityEntity.DataEntity.ThreadEntity tipicEntity = new ForumListActivityEntity.DataEntity.ThreadEntity();
                // The database id ties the placeholder back to its stored row.
                tipicEntity.setUploadItemDBId(forum_publishEntity.getId());

                //如果是发帖后进入的，则list中的第一项状态为 state = 1，其余为 state = 2
                if (enterAfterPublishForum && ii == 0) {
                    tipicEntity.setState(1);
                } else {
                    tipicEntity.setState(2);
                }
                // Tid stays 0 until an upload success event writes the server tid.
                tipicEntity.setTid(0);
                tipicEntity.setFid(Integer.valueOf(forumId));
                String title = "" + forum_publishEntity.getForumTitle();
                //标题为空就用内容
                if (StringUtils.isEmpty(title.trim())) {
                    title = "" + forum_publishEntity.getForumContent();
                }
                //去除类似 [s:37] 的表情
                Pattern pattern = Pattern.compile("\\[s:[0-9]+\\]");
                Matcher matcher = pattern.matcher(title);
                while (matcher.find()) {
                    title = title.replace(matcher.group(), "");
                }
                //title  先trim 一下 如果为空 就是用默认的
                title = title.trim();
                if (StringUtils.isEmpty(title)) {
                    title = "来自" + UserDataUtils.getInstance().getUserName() + "的帖子";

                } else if (title.length() > 25) {
                    title = title.substring(0, 25);
                } else if (title.length() < 6) {

                    title = "来自" + UserDataUtils.getInstance().getUserName() + "的帖子";
                }


                tipicEntity.setSubject(title);
                tipicEntity.setAuthorid(UserDataUtils.getInstance().getUid());
                tipicEntity.setAuthor("" + UserDataUtils.getInstance().getUserName());
                // The post has no server data yet, so the remaining fields get fixed placeholder
                // values: zero hits, and an empty icon, forum name and last date.
                tipicEntity.setPostdate("刚刚");
                tipicEntity.setHits(0);
                tipicEntity.setReplies("0阅读");
                tipicEntity.setIcon("");
                tipicEntity.setFname("");
                tipicEntity.setThreadtype(0);
                tipicEntity.setLastdate("");
                tipicEntity.setAttnum("0");
                List<ForumListActivityEntity.DataEntity.ThreadEntity.ImgsEntity> imgs = new ArrayList<>();
                if (imagePathEntities != null && imagePathEntities.size() > 0) {
                    int imagePathSize = imagePathEntities.size();
                    // attnum counts every stored image, but at most three are added as previews;
                    // with five images attnum is "5" and imgs holds the first three local paths.
                    tipicEntity.setAttnum("" + imagePathSize);
                    LogUtils.debug("getUploadFailItemList", "imagePathSize: " + imagePathSize);
                    imagePathSize = imagePathSize > 3 ? 3 : imagePathSize;
                    for (int ii_ = 0; ii_ < imagePathSize; ii_++) {
                        ForumListActivityEntity.DataEntity.ThreadEntity.ImgsEntity imgsEntity = new ForumListActivityEntity.DataEntity.ThreadEntity.ImgsEntity();
                        imgsEntity.setAttachurl(imagePathEntities.get(ii_).getLocalImagePath());
                        imgs.add(imgsEntity);
                    }
                }
                tipicEntity.setImgs(imgs);
                MyApplication.getUploadFailedList().add(tipicEntity);
            }
        }
    }
    /*
    * 上传帖子  接受上传成功事件
    * */
    public void onEvent(UploadForumSuccessEvent upload) {
        LogUtils.debug("UploadPublishForumSuccessEvent", "publish forum success");
        // Posts a RefreshListEvent of type 1, which this fragment also receives and handles as a
        // full reload from page 1.
        MyApplication.getBus().post(new RefreshListEvent(1));
        int p = upload.getPosition();
        try {
            // If the items are already in the adapter, both the shared entry and the adapter item
            // at position minus uploadOffset get state 0 and the new tid, and the adapter redraws.
            // Otherwise only the shared entry is updated and the whole list is handed to the
            // adapter, which sets the flag.
            if (isAddUploadItemToAdapter) {
                ForumListActivityEntity.DataEntity.ThreadEntity entity = MyApplication.getUploadFailedList().get(p - uploadOffset);
                uploadTid = Integer.valueOf(upload.getTid());
                entity.setState(0);
                entity.setTid(uploadTid);
                adapter.getItem(p - uploadOffset).setState(0);

                adapter.getItem(p - uploadOffset).setTid(uploadTid);
                adapter.notifyDataSetChanged();

            } else {
                MyApplication.getUploadFailedList().get(p - uploadOffset).setState(0);


                MyApplication.getUploadFailedList().get(p - uploadOffset).setTid(Integer.valueOf(upload.getTid()));

                adapter.setUploadFailedList(MyApplication.getUploadFailedList());
                isAddUploadItemToAdapter = true;
            }

        } catch (Exception e) {
            // An out-of-range index or a non-numeric tid lands here, leaving the remaining steps
            // undone.
            e.printStackTrace();
        }

    }


    /**
     * Creates the thread loader, pull-to-refresh, vertical layout, paging scroll listener and
     * adapter; init calls it before the first load.
     */
    public final void initRecyclerView() {
        threadLoader = new ForumFavorApi<>();
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1, drops the post-publish marking and the
                // adapter-holds-uploads flag, then rebuilds the unsent items before loading.
                page = 1;
                if (tidPending) {
                    uploadTid = -1;
                    tidPending = false;
                }
                enterAfterPublishForum = false;
                isAddUploadItemToAdapter = false;
                loadUploadFailedList();
                loadThreads(page, threadType, forumId, sortMode, orderMode, filterType, filterValue);
            }
        });
        recyclerView.setHasFixedSize(true);
        //为recyclerview设置线性布局管理器
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setRecycleChildrenOnDetach(true);
        //为recyclerview设置管理器
        recyclerView.setLayoutManager(layoutManager);
        //设置为默认动画器
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Updated in every onScrolled call so the idle check knows whether the last row is
            // visible.
            private int lastVisibleItem;

            //监听滑动状态的改变，停止时若已到底部则加载下一页
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads more when scrolling stops with the last adapter position visible; with 21
                // items, a lastVisibleItem of 20 passes because 20 + 1 == 21.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    adapter.setFooterState(1);
                    if (!pageLoadFailed) {
                        ++page;
                    }
                    loadThreads(page, threadType, forumId, sortMode, orderMode, filterType, filterValue);
                    LogUtils.debug("onScrollStateChanged==》", "到底啦");
                }
                // Every stop posts a PublishButtonEvent of type 1, while onScrolled posts type 0
                // during vertical movement.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    PublishButtonEvent publishButtonEvent = new PublishButtonEvent();
                    publishButtonEvent.setType(1);
                    MyApplication.getBus().post(publishButtonEvent);
                }
                super.onScrollStateChanged(recyclerView, newState);
                //RecyclerView.SCROLL_STATE_IDLE静止状态，没有滚动
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
                PublishButtonEvent publishButtonEvent
                        = new PublishButtonEvent();
                // A zero dy leaves the event's type at its default.
                if (dy != 0) {
                    publishButtonEvent.setType(0);
                }
                //dy 不为 0 表示正在纵向滚动
                MyApplication.getBus().post(publishButtonEvent);
            }
        });

        // The adapter wraps the threads list and receives the handler whose message 1 reloads the
        // current page.
        adapter = new ForumListFragmentAdapter(getActivity(), threads, handler, 0);
        recyclerView.setAdapter(adapter);
        adapter.setOnUploadItemDeleteListener(new ForumListFragmentAdapter.OnUploadItemDeleteListener() {
            @Override
            public void onDelete(int position) {
                try {
                    // Removes the deleted item from the shared unsent-post list by its position.
                    // An empty list is left alone, and an exception such as an out-of-range
                    // position is caught and printed.
                    if (MyApplication.getUploadFailedList() != null && MyApplication.getUploadFailedList().size() != 0) {
                        MyApplication.getUploadFailedList().remove(position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void scrollToTop() {
        if (recyclerView != null) {
            // When far down the list, it first jumps to position 20, so the smooth scroll animates
            // over at most 20 items; with 150 as the first visible item it jumps to 20 and then
            // glides to 0.
            if (layoutManager.findFirstVisibleItemPosition() > 20) {
                recyclerView.scrollToPosition(20);
            }
            recyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * Requests a page of threads. The request itself uses the page field, while pageL and the
     * other parameters are also given to the new ForumListLatestReplyCallback that receives the
     * response.
     */
    public final void loadThreads(final int pageL, final int typeL,
                             final String fidLL, final int sortModeL, final int orderModeL, final int filterTypeL, final String filterValue) {
        // Cleared before each request, so a later bottom scroll advances the page unless the flag
        // is set again.
        pageLoadFailed = false;
        threadLoader.getThreadList(page, typeL, fidLL, pageSize, sortModeL, orderModeL, filterTypeL, filterValue, new ForumListLatestReplyCallback(this, pageL, fidLL, sortModeL, orderModeL, filterTypeL, filterValue, typeL));
    }

    /**
     * Builds a new ThemeTypeEntity holding new TypesBean objects copied field by field, so editing
     * the result's types does not touch the source beans; an empty types list gives an empty copy.
     */
    public final ThemeTypeEntity copyThemeType(ThemeTypeEntity entity) {
        //copy themeTypes attribute
        List<TypesBean> typesBeanList = new ArrayList<>();
        ThemeTypeEntity themeTypeEntity = new ThemeTypeEntity();
        themeTypeEntity.setRequired(entity.getRequired());
        for (int i = 0; i < entity.getTypes().size(); i++) {
            TypesBean typesBean = new TypesBean();
            typesBean.setFid(entity.getTypes().get(i).getFid());
            typesBean.setPid(entity.getTypes().get(i).getPid());
            typesBean.setRequired(entity.getTypes().get(i).getRequired());
            typesBean.setSelect(entity.getTypes().get(i).isSelect());
            typesBean.setTypeid(entity.getTypes().get(i).getTypeid());
            typesBean.setTypename(entity.getTypes().get(i).getTypename());
            typesBean.setUid(entity.getTypes().get(i).getUid());
            typesBeanList.add(typesBean);
        }
        themeTypeEntity.setTypes(typesBeanList);
        return themeTypeEntity;
    }

    /**
     * Marks a failed upload with state 2. The shared list is rebuilt from the database first, then
     * the entry at the event position is set directly. The adapter then either updates its own
     * item or receives the rebuilt list, and any exception, such as an out-of-range position, is
     * swallowed.
     */
    public void onEvent(UploadForumFailedEvent upload) {
        try {
            LogUtils.debug("UploadForumFailedlEvent", "publish forum failure");
            int position = upload.getPosition();
            LogUtils.debug("UploadForumFailedlEvent", "position: " + position + "; enterAfterPublishForum: " + enterAfterPublishForum
                    + "; isAddUploadItemToAdapter: " + isAddUploadItemToAdapter);
            loadUploadFailedList();
            MyApplication.getUploadFailedList().get(position).setState(2);
            if (isAddUploadItemToAdapter) {
                adapter.getItem(position).setState(2);
                adapter.notifyDataSetChanged();
            } else {
                adapter.setUploadFailedList(MyApplication.getUploadFailedList());

            }

        } catch (Exception e) {

        }
    }

    public void onEvent(ReloadListEvent e) {
        // Type 0 reloads from page 1 but keeps pageSize and enterAfterPublishForum as they are;
        // other types are ignored.
        if (e.getType() == 0) {
            page = 1;
            if (tidPending) {
                uploadTid = -1;
                tidPending = false;
            }
            isAddUploadItemToAdapter = false;
            loadUploadFailedList();
            loadThreads(page, threadType, forumId, sortMode, orderMode, filterType, filterValue);
        }
    }

    public void onEvent(RefreshListEvent e) {
        // A nonzero type does a full reset and reload, setting page and pageSize to 1 and clearing
        // the post-publish marking; type 0 only redraws the adapter.
        if (e.getType() != 0) {
            page = 1;
            pageSize = 1;
            if (tidPending) {
                uploadTid = -1;
                tidPending = false;
            }
            enterAfterPublishForum = false;
            isAddUploadItemToAdapter = false;
            loadUploadFailedList();
            loadThreads(page, threadType, forumId, sortMode, orderMode, filterType, filterValue);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    public void onEvent(TypeSelectEvent e) {
        page = 1;
        pageSize = 1;
        // The selected type's name goes into keyword and its id into threadType, and the list then
        // reloads from page 1 with that type.
        keyword = e.getTypeName();
        threadType = e.getTypeId();
        if (tidPending) {
            uploadTid = -1;
            tidPending = false;
        }
        enterAfterPublishForum = false;
        isAddUploadItemToAdapter = false;
        loadUploadFailedList();
        loadThreads(page, threadType, forumId, sortMode, orderMode, filterType, filterValue);
    }

    public void onEvent(BusMessage busMessage) {
        // Only a "fliter_confirm" message of type 0 is handled; its int value becomes filterType
        // and its string value filterValue before the list reloads from page 1.
        if ("fliter_confirm".equals(busMessage.getKey()) && busMessage.getType() == 0) {
            filterType = busMessage.getIntValue();
            filterValue = busMessage.getStringValue();
            page = 1;
            if (tidPending) {
                uploadTid = -1;
                tidPending = false;
            }
            isAddUploadItemToAdapter = false;
            loadUploadFailedList();
            loadThreads(page, threadType, forumId, sortMode, orderMode, filterType, filterValue);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }
}
