/*
 * Keeps the app's local database rows behind static calls: old-style drafts (MyDraftEntity) with
 * their images and content pieces, newer JSON drafts (NewDraftEntity), scroll positions for forum
 * and discover views, city data, home column layout, read-tag records, push message read flags,
 * songs and preview entries. Each method builds a greenDAO query or entity and hands it to a
 * helper fetched from DbUtil at call time, so no connection or cache is held here. The only shared
 * state is hasDeleteNewRead, which lets insertNewReadEntity purge old read records once while it
 * stays true. Several queries read the uid from UserDataUtils themselves, so they only see the
 * signed-in user's rows.
 */
package com.pelmevex.app204634.service;

import com.pelmevex.app204634.entity.column.HomeColumnsEntity;
import com.greendao.AddImgTextEntityDao;
import com.greendao.CityInfoEntityDao;
import com.greendao.ColumnEditEntityDao;
import com.greendao.DiscoverViewStateEntityDao;
import com.greendao.ForumQiNiuKeyEntityDao;
import com.greendao.ForumViewStateEntityDao;
import com.greendao.Forum_PublishEntityDao;
import com.greendao.ImageEntityDao;
import com.greendao.MyDraftEntityDao;
import com.greendao.NewDraftEntityDao;
import com.greendao.NewReadEntifyDao;
import com.greendao.PreviewEntityDao;
import com.greendao.TypesBeanDao;
import com.greendao.UMengInfoEntityDao;
import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.model.AddImgTextEntity;
import com.miterix.dbhelper.model.CityInfoEntity;
import com.miterix.dbhelper.model.ColumnEditEntity;
import com.miterix.dbhelper.model.DiscoverViewStateEntity;
import com.miterix.dbhelper.model.ForumQiNiuKeyEntity;
import com.miterix.dbhelper.model.ForumViewStateEntity;
import com.miterix.dbhelper.model.ImageEntity;
import com.miterix.dbhelper.model.MyDraftEntity;
import com.miterix.dbhelper.model.NewDraftEntity;
import com.miterix.dbhelper.model.NewReadEntify;
import com.miterix.dbhelper.model.PreviewEntity;
import com.miterix.dbhelper.model.SongEntity;
import com.miterix.dbhelper.model.TypesBean;
import com.miterix.dbhelper.model.UMengInfoEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.dbhelper.wedgit.RObject;

import java.util.Date;
import java.util.List;

public class DBService {
    /**
     * Shared with insertNewReadEntity: it starts false, and the first insert purges read records
     * older than three days and then sets it true so later inserts skip the purge. Because it is
     * public, other code can set it back to false to force another purge.
     */
    public static boolean hasDeleteNewRead;
    /**
     * Page size for getMyDraftByPage: page 2 gives offset 2 * 10 = 20 and at most 10 rows.
     */
    private static final int LIMITCOUNT = 10;

    /**
     * 添加草稿数据
     */
    public static Long insertMyDraft(int type, String uid, String title,
                                     String content, String isTopic, int status) {
        // The short overload fills the other columns with empty strings, zeros, false and null.
        // Note the reordering: type moves from the first argument to the fifth slot of the full
        // overload.
        return insertMyDraft(uid, title, "", "", type, "", content,
                isTopic, status, 0, (long) 0, 0, null, "", "", false,false,null,0);
    }

    /**
     * 添加草稿数据
     */
    public static Long insertMyDraft(String uid, String title, String pid,
                                     String tid, int type, String fid, String content,
                                     String isTopic, int status, int publicEnter, Long updatePid,
                                     int theme, String themeCategoryId, String themeId,
                                     String filePath, boolean isPromot, boolean open, List<RObject> objects,
                                     int isday) {
        // The entity is built without an id and stamped with the current time, so the returned id
        // is whatever the helper sets on the entity while saving.
        MyDraftEntity entity = new MyDraftEntity(uid, title, pid, tid, type,
                fid, content, new Date(), isTopic, status, publicEnter,
                updatePid, theme, themeCategoryId, themeId, filePath, isPromot,open,objects,isday);
        DbUtil.getMyDraftEntityHelper().saveOrUpdate(entity);
        return entity.getId();
    }

    public static Long insertPublicForumToMyDraft(Long draftId, int type,
                                                  String uid, String title, String contents, int spinnerPosition,
                                                  String isTopic, String jsonArrayForumPlateText, int status,
                                                  String pid, String themeId, int isday) {
        // This constructor takes a different field set from the one in insertMyDraft, with the
        // plate data passed as a JSON string and a spinner position.
        MyDraftEntity entity = new MyDraftEntity(type, uid, title, contents,
                spinnerPosition, isTopic, jsonArrayForumPlateText, status, pid,
                new Date(), themeId, isday);
        // A draftId of -1 marks a new draft. Any other value is copied onto the entity so the save
        // is handed an existing key instead of leaving the id unset.
        if (draftId != -1) {
            entity.setId(draftId);
        }
        DbUtil.getMyDraftEntityHelper().saveOrUpdate(entity);
        return entity.getId();
    }

    /**
     * 获取草稿箱数据
     */
    public static List<MyDraftEntity> getAllMyDraft(String uid) {
        // Only drafts with status 0 are listed, newest first. updateMyDraftStatus and
        // updateMyForumDraftStatus reset status to 0, which is how an edited draft reappears here.
        List<MyDraftEntity> entities = DbUtil.getMyDraftEntityHelper()
                .queryBuilder()
                .where(MyDraftEntityDao.Properties.Uid.eq(uid),
                        MyDraftEntityDao.Properties.Status.eq(0))
                .orderDesc(MyDraftEntityDao.Properties.Time).list();
        return entities;
    }

    /**
     * 获取未读草稿箱数据
     */
    public static List<NewDraftEntity> getAllMyDraftUnRead() {
        // Prefixing "" turns whatever getUid returns into a String for the Uid match. Rows must be
        // unread (isread 0) and in state 0. No order is applied, so callers get the database's
        // order.
        List<NewDraftEntity> entities = DbUtil.getNewDraftEntityHelper().queryBuilder().where(NewDraftEntityDao.Properties.Uid.eq("" + UserDataUtils.getInstance().getUid()), NewDraftEntityDao.Properties.Isread.eq(0), NewDraftEntityDao.Properties.State
                .eq(0)).list();
        return entities;
    }

    /**
     * Same filter as getAllMyDraftUnRead except isread must be 1. updateNewMyDraftRead is what
     * moves rows from that list to this one.
     */
    public static List<NewDraftEntity> getAllMyDraftRead() {
        List<NewDraftEntity> entities = DbUtil.getNewDraftEntityHelper().queryBuilder().where(NewDraftEntityDao.Properties.Uid.eq("" + UserDataUtils.getInstance().getUid()), NewDraftEntityDao.Properties.Isread.eq(1), NewDraftEntityDao.Properties.State
                .eq(0)).list();
        return entities;
    }

    public static List<TypesBean> getDraftTheme(String themeCategoryid) {
        // The theme category id is matched against the Fid column.
        List<TypesBean> list = DbUtil.getTypesBeanHelper().queryBuilder()
                .where(TypesBeanDao.Properties.Fid.eq(themeCategoryid)).list();
        return list;
    }

    public static List<TypesBean> getDraftTheme(String pid, String themeCategoryid) {
        // Fid holds the category and Pid the theme. deleteDrafTheme uses the same pair, so passing
        // a theme id as pid selects exactly the rows it would remove.
        List<TypesBean> list = DbUtil.getTypesBeanHelper().queryBuilder()
                .where(TypesBeanDao.Properties.Fid.eq(themeCategoryid),
                        TypesBeanDao.Properties.Pid.eq(pid)).list();
        return list;
    }

    public static MyDraftEntity getMyDraftByid(Long pid) {
        // Matches on the primary key. unique() returns null when no draft has this id, and callers
        // such as updateMyDraftTime rely on the row existing.
        MyDraftEntity entity = DbUtil.getMyDraftEntityHelper()
                .queryBuilder()
                .where(MyDraftEntityDao.Properties.Id.eq(pid))
                .unique();
        return entity;
    }

    public static List<MyDraftEntity> getMyDraftByPage(String uid, int page) {
        // Unlike getAllMyDraft there is no status filter here, so drafts of every status are
        // paged. Pages are zero-based and sorted newest first.
        List<MyDraftEntity> entities = DbUtil.getMyDraftEntityHelper()
                .queryBuilder()
                .where(MyDraftEntityDao.Properties.Uid.eq(uid))
                .orderDesc(MyDraftEntityDao.Properties.Time)
                .offset(page * LIMITCOUNT).limit(LIMITCOUNT).list();
        return entities;
    }

    public static void deleteMyDraft(int status, Long updatePId) {
        // The status argument is matched against the Type column, not Status, and updatePId
        // against Pid. Every draft that matches both is removed together with its images.
        List<MyDraftEntity> list = DbUtil.getMyDraftEntityHelper()
                .queryBuilder()
                .where(MyDraftEntityDao.Properties.Pid.eq(updatePId),
                        MyDraftEntityDao.Properties.Type.eq(status)).list();
        if (list == null || list.isEmpty()) {
            return;
        }
        // The draft row is deleted first, and the in-memory entity still supplies its id for the
        // image delete. Images are stored with the draft id in their Pid column (see
        // insertMyDraftImage), which is why that id is used as the key.
        for (int i = 0; i < list.size(); i++) {
            DbUtil.getMyDraftEntityHelper().delete(list.get(i));
            DbUtil.getImageEntityHelper()
                    .queryBuilder()
                    .where(ImageEntityDao.Properties.Pid.eq(list.get(i).getId()))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        }
    }

    public static void deleteMyDraft(Long id) {
        // The lookup is by primary key, so the list holds at most one draft. The loop only
        // performs the same row-plus-images delete as the overload above.
        List<MyDraftEntity> list = DbUtil.getMyDraftEntityHelper()
                .queryBuilder()
                .where(MyDraftEntityDao.Properties.Id.eq(id))
                .list();
        if (list == null || list.isEmpty()) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            DbUtil.getMyDraftEntityHelper().delete(list.get(i));
            DbUtil.getImageEntityHelper()
                    .queryBuilder()
                    .where(ImageEntityDao.Properties.Pid.eq(list.get(i).getId()))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        }
    }

    public static MyDraftEntity findDraftByTid(Integer tId) {
        // Returns the first draft whose Tid equals tId, or null when none match. No order is set,
        // so with several matches the one returned is not defined by this code.
        List<MyDraftEntity> arrayList = DbUtil.getMyDraftEntityHelper()
                .queryBuilder()
                .where(MyDraftEntityDao.Properties.Tid.eq(tId)).list();
        if (arrayList.size() == 0) {
            return null;
        }
        return arrayList.get(0);
    }

    public static void deleteDrafTheme(String themeCategoryid, String themeId) {
        // Removes theme rows whose Fid is the category and whose Pid is the theme id, the same
        // pair that getDraftTheme(pid, themeCategoryid) reads.
        DbUtil.getTypesBeanHelper().queryBuilder()
                .where(TypesBeanDao.Properties.Fid.eq(themeCategoryid),
                        TypesBeanDao.Properties.Pid.eq(themeId)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    public static void deleteMyDraftContent(Long entityId) {
        // Content pieces are keyed by DraftId. The deleteMyDraft variants only remove the draft
        // row and its ImageEntity rows, so content is cleared through this call.
        DbUtil.getAddImgTextEntityHelper()
                .queryBuilder()
                .where(AddImgTextEntityDao.Properties.DraftId.eq(entityId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    //删除已发布版块
    public static void deleteForumPublish(Long id) {
        // Deletes by primary key with a bulk delete. executeDeleteWithoutDetachingEntities leaves
        // any cached entity objects in memory.
        DbUtil.getForum_PublishEntityHelper()
                .queryBuilder()
                .where(Forum_PublishEntityDao.Properties.Id.eq(id))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public static void deleteMyDraftContentImage(Long itemId) {
        // Removes the stored upload keys for one content item, matched on ItemId. These are the
        // rows that getMyDraftContentImage returns.
        DbUtil.getForumQiNiuKeyEntityHelper()
                .queryBuilder()
                .where(ForumQiNiuKeyEntityDao.Properties.ItemId.eq(itemId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public static void deleteAllMyDraft(String uid) {
        // Matches on uid only, so drafts of every status and type for that user are removed, each
        // with its images.
        List<MyDraftEntity> list = DbUtil.getMyDraftEntityHelper()
                .queryBuilder()
                .where(MyDraftEntityDao.Properties.Uid.eq(uid)).list();
        if (list == null || list.isEmpty()) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            DbUtil.getMyDraftEntityHelper().delete(list.get(i));
            DbUtil.getImageEntityHelper()
                    .queryBuilder()
                    .where(ImageEntityDao.Properties.Pid.eq(list.get(i).getId()))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        }
    }

    public static void updateMyDraftTime(Long pid) {
        // Precondition: the draft must exist. A null from getMyDraftByid would throw on setTime.
        // Touching the time moves the draft to the top of the newest-first lists.
        MyDraftEntity myDraftByid = getMyDraftByid(pid);
        myDraftByid.setTime(new Date());
        DbUtil.getMyDraftEntityHelper().saveOrUpdate(myDraftByid);
    }

    public static void updateMyDraftRead(Long id) {
        // Same precondition as updateMyDraftTime. Only the isread flag changes, and the time is
        // left as it was.
        MyDraftEntity entity = getMyDraftByid(id);
        entity.setIsread(1);
        DbUtil.getMyDraftEntityHelper().saveOrUpdate(entity);
    }

    public static void clearCurrentUserPassword() {
    }

    public static void updateMyDraftStatus(int status, Long updatePId) {
        // Matches every draft whose Pid equals updatePId. Each one gets status 0 and type set to
        // the argument, then all are saved in one batched call. For example, status 3 on two
        // matching drafts makes both type 3 and visible again in getAllMyDraft.
        List<MyDraftEntity> list = DbUtil.getMyDraftEntityHelper()
                .queryBuilder()
                .where(MyDraftEntityDao.Properties.Pid.eq(updatePId)).list();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setStatus(0);
                list.get(i).setType(status);
            }
            DbUtil.getMyDraftEntityHelper().saveOrUpdate(list);
        }
    }

    public static void updateMyForumDraftStatus(int status, Long updatePId) {
        // Same update as updateMyDraftStatus, but the match is on the draft's own primary key, so
        // at most one row changes.
        List<MyDraftEntity> list = DbUtil.getMyDraftEntityHelper()
                .queryBuilder()
                .where(MyDraftEntityDao.Properties.Id.eq(updatePId)).list();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setStatus(0);
                list.get(i).setType(status);
            }
            DbUtil.getMyDraftEntityHelper().saveOrUpdate(list);
        }
    }

    public static void insertMyDraftImage(String path, Long draftId) {
        // Stores the image under the draft id with an empty name and 0 as the last argument. The
        // three-argument overload passes a name and 1 instead.
        ImageEntity entity = new ImageEntity(draftId, path, "", 0);
        DbUtil.getImageEntityHelper().saveOrUpdate(entity);
    }

    public static void insertMyDraftImage(String path, Long draftId, String athleteName) {
        ImageEntity entity = new ImageEntity(draftId, path, athleteName, 1);
        DbUtil.getImageEntityHelper().saveOrUpdate(entity);
    }

    public static void deleteMyDraftImage(Long pid) {
        // This is the same image delete that the deleteMyDraft variants run for each draft they
        // remove.
        DbUtil.getImageEntityHelper().queryBuilder()
                .where(ImageEntityDao.Properties.Pid.eq(pid)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    public static List<ImageEntity> getMyDraftImage(Long draftId) {
        // Returns the images stored under this draft id in their Pid column. The list may be
        // empty.
        List<ImageEntity> list = DbUtil.getImageEntityHelper().queryBuilder()
                .where(ImageEntityDao.Properties.Pid.eq(draftId)).list();
        return list;
    }

    public static List<AddImgTextEntity> getMyDraftContent(Long draftId) {
        // Content pieces for a saved draft are keyed by DraftId, while pieces of a post that
        // failed to publish are keyed by FailId (see getForumFailContent).
        List<AddImgTextEntity> list = DbUtil.getAddImgTextEntityHelper()
                .queryBuilder()
                .where(AddImgTextEntityDao.Properties.DraftId.eq(draftId))
                .list();
        return list;
    }

    /**
     * 查询发布帖子的内容数据
     */
    public static List<AddImgTextEntity> getForumFailContent(Long id) {
        // Same table as getMyDraftContent, keyed by FailId instead of DraftId.
        List<AddImgTextEntity> list = DbUtil.getAddImgTextEntityHelper()
                .queryBuilder()
                .where(AddImgTextEntityDao.Properties.FailId.eq(id))
                .list();
        return list;
    }

    public static List<ForumQiNiuKeyEntity> getMyDraftContentImage(
            Long itemId) {
        // Reads the upload keys stored for one content item, matched on ItemId.
        List<ForumQiNiuKeyEntity> list = DbUtil
                .getForumQiNiuKeyEntityHelper()
                .queryBuilder()
                .where(ForumQiNiuKeyEntityDao.Properties.ItemId.eq(itemId))
                .list();
        return list;
    }

    // 论坛帖子浏览状态
    public static void recordForumViewState(int tid, int top, int page) {
        // A new entity is built with no id on every call. getForumViewState reads with unique(),
        // so there must be at most one row per tid or that read fails.
        ForumViewStateEntity createForm = new ForumViewStateEntity();
        createForm.setTid(tid);
        createForm.setScrollY(top);
        createForm.setPage(page);
        DbUtil.getForumViewStateEntityHelper().saveOrUpdate(createForm);
    }

    public static ForumViewStateEntity getForumViewState(int tid) {
        // Returns null when this thread has no saved position.
        ForumViewStateEntity forumViewStateEntity = DbUtil
                .getForumViewStateEntityHelper().queryBuilder()
                .where(ForumViewStateEntityDao.Properties.Tid.eq(tid))
                .unique();
        return forumViewStateEntity;
    }

    // 发现视图浏览状态
    public static void recordDiscoverViewState(String url, int top, int page) {
        // Same pattern as recordForumViewState, keyed by URL instead of thread id. The
        // single-row-per-URL rule applies to getDiscoverViewState in the same way.
        DiscoverViewStateEntity createForm = new DiscoverViewStateEntity();
        createForm.setUrl(url);
        createForm.setScrollY(top);
        createForm.setPage(page);
        DbUtil.getDiscoverViewStateEntityHelper().saveOrUpdate(createForm);
    }

    public static DiscoverViewStateEntity getDiscoverViewState(String url) {
        DiscoverViewStateEntity discoverViewStateEntity = DbUtil
                .getDiscoverViewStateEntityHelper().queryBuilder()
                .where(DiscoverViewStateEntityDao.Properties.Url.eq(url))
                .unique();
        return discoverViewStateEntity;
    }

    //城市数据
    public static List<CityInfoEntity> getCityInfoById(String id) {
        // Matches on the City_id column and returns an empty list when nothing matches.
        List<CityInfoEntity> list = DbUtil.getCityInfoEntityHelper().queryBuilder().where(CityInfoEntityDao.Properties.City_id.eq(id)).list();
        return list;
    }

    public static List<CityInfoEntity> getCityInfo() {
        List<CityInfoEntity> list = DbUtil.getCityInfoEntityHelper().queryAll();
        return list;
    }

    //首页顶部栏目筛选
    public static List<ColumnEditEntity> getAllColumns() {
        List<ColumnEditEntity> list = DbUtil.getColumnEditEntityHelper().queryAll();
        return list;
    }

    public static List<ColumnEditEntity> getTopColumns() {
        // Only columns flagged Is_top = 1, in the database's order. No sort on col_sort is applied
        // here.
        List<ColumnEditEntity> list = DbUtil.getColumnEditEntityHelper().queryBuilder().where(ColumnEditEntityDao.Properties.Is_top.eq(1)).list();
        return list;
    }

    public static List<ColumnEditEntity> getRecommendColumns() {
        // Chained where calls are ANDed, so this returns recommended columns that are not topped.
        // A column flagged both ways is listed only by getTopColumns.
        List<ColumnEditEntity> list = DbUtil.getColumnEditEntityHelper().queryBuilder().where(ColumnEditEntityDao.Properties.Is_recommend.eq(1)).where(ColumnEditEntityDao.Properties.Is_top.eq(0)).list();
        return list;
    }

    public static List<ColumnEditEntity> getOtherColumns() {
        // Columns that are neither recommended nor topped. Together with the two queries above,
        // every row whose flags are 0 or 1 falls into exactly one list.
        List<ColumnEditEntity> list = DbUtil.getColumnEditEntityHelper().queryBuilder().where(ColumnEditEntityDao.Properties.Is_recommend.eq(0)).where(ColumnEditEntityDao.Properties.Is_top.eq(0)).list();
        return list;
    }

    public static void saveAllColumns(HomeColumnsEntity allColumns) {
        List<ColumnEditEntity> topped = allColumns.getTopped();
        List<ColumnEditEntity> recommend = allColumns.getRecommend();
        List<ColumnEditEntity> others = allColumns.getOthers();
        // Each source column is copied field by field into a fresh entity with no id, so nothing
        // from the server object carries over. Rows are added without clearing the table, so
        // replacing the layout needs deleteAllColumns first. The stored flags come from each
        // entity, not from the list it arrived in.
        for (int i = 0; i < topped.size(); i++) {
            ColumnEditEntity columnEditEntity = topped.get(i);
            ColumnEditEntity createForm = new ColumnEditEntity();
            createForm.setIs_top(columnEditEntity.getIs_top());
            createForm.setIs_delete(columnEditEntity.is_delete());
            createForm.setIs_recommend(columnEditEntity.getIs_recommend());
            createForm.setCol_type(columnEditEntity.getCol_type());
            createForm.setCol_sort(columnEditEntity.getCol_sort());
            createForm.setCol_name(columnEditEntity.getCol_name());
            createForm.setCol_id(columnEditEntity.getCol_id());
            createForm.setCol_extra(columnEditEntity.getCol_extra());
            DbUtil.getColumnEditEntityHelper().saveOrUpdate(createForm);
        }
        // Same copy for recommended columns. The three lists must be non-null or size() throws.
        for (int i = 0; i < recommend.size(); i++) {
            ColumnEditEntity columnEditEntity = recommend.get(i);
            ColumnEditEntity createForm = new ColumnEditEntity();
            createForm.setIs_top(columnEditEntity.getIs_top());
            createForm.setIs_delete(columnEditEntity.is_delete());
            createForm.setIs_recommend(columnEditEntity.getIs_recommend());
            createForm.setCol_type(columnEditEntity.getCol_type());
            createForm.setCol_sort(columnEditEntity.getCol_sort());
            createForm.setCol_name(columnEditEntity.getCol_name());
            createForm.setCol_id(columnEditEntity.getCol_id());
            createForm.setCol_extra(columnEditEntity.getCol_extra());
            DbUtil.getColumnEditEntityHelper().saveOrUpdate(createForm);
        }
        // Same copy for the remaining columns.
        for (int i = 0; i < others.size(); i++) {
            ColumnEditEntity columnEditEntity = others.get(i);
            ColumnEditEntity createForm = new ColumnEditEntity();
            createForm.setIs_top(columnEditEntity.getIs_top());
            createForm.setIs_delete(columnEditEntity.is_delete());
            createForm.setIs_recommend(columnEditEntity.getIs_recommend());
            createForm.setCol_type(columnEditEntity.getCol_type());
            createForm.setCol_sort(columnEditEntity.getCol_sort());
            createForm.setCol_name(columnEditEntity.getCol_name());
            createForm.setCol_id(columnEditEntity.getCol_id());
            createForm.setCol_extra(columnEditEntity.getCol_extra());
            DbUtil.getColumnEditEntityHelper().saveOrUpdate(createForm);
        }
    }

    public static void deleteAllColumns() {
        DbUtil.getColumnEditEntityHelper().deleteAll();
    }

    public static void insertNewReadEntity(String tag) {
        if (!hasDeleteNewRead) {
            // The cutoff is 1000 * 60 * 60 * 24 * 3 = 259,200,000 ms (three days), which fits in
            // an int. Records whose time is at or before now minus that are deleted, but only on
            // the first call while the flag is false.
            List<NewReadEntify> list = DbUtil.getNewReadEntityHelper().queryBuilder().where(NewReadEntifyDao.Properties.Time.le(new Date().getTime() - 1000 * 60 * 60 * 24 * 3)).build().list();
            DbUtil.getNewReadEntityHelper().delete(list);
            hasDeleteNewRead = true;
        }
        // A tag is stored once. If any row already has it, nothing is written and the first read
        // time is kept.
        boolean hasRead = getNewHasRead(tag);
        if (hasRead) {
            return;
        }
        NewReadEntify entity = new NewReadEntify();
        entity.tag = tag;
        entity.time = new Date().getTime();
        DbUtil.getNewReadEntityHelper().saveOrUpdate(entity);
    }

    public static boolean getNewHasRead(String tag) {
        // Any row with this tag counts as read, whatever its age, until the purge in
        // insertNewReadEntity removes it.
        List<NewReadEntify> list = DbUtil.getNewReadEntityHelper().queryBuilder().where(NewReadEntifyDao.Properties.Tag.eq(tag)).list();
        return list.size() > 0;
    }

    /**
     * 查询所有的友盟消息
     */
    public static List<UMengInfoEntity> queryUMessages() {
        List<UMengInfoEntity> list = DbUtil.getUMessageStorageHelper().queryAll();
        return list;
    }

    /**
     * 修改友盟消息
     */
    public static void modifyUMessage(long timestamp, boolean isReaded) {
        // Messages are found by timestamp. If several share one, only the first in list order is
        // updated, and nothing happens when none match.
        List<UMengInfoEntity> list = DbUtil.getUMessageStorageHelper().queryBuilder().where(UMengInfoEntityDao.Properties.Timestamp.eq(timestamp)).list();
        if (list != null && list.size() > 0) {
            UMengInfoEntity u = list.get(0);
            if (isReaded) {
                u.setIsRead(1);
            } else {
                u.setIsRead(0);
            }
            DbUtil.getUMessageStorageHelper().saveOrUpdate(u);
        }
    }
    public static void insertSong(SongEntity song) {
        boolean same = false;
        // Loads every song and compares titles, so each insert costs a full table scan. Stored and
        // new titles must be non-null or equals throws.
        List<SongEntity> list = DbUtil.getSongEntityHelper().queryBuilder().list();
        for (SongEntity entity : list) {
            if (entity.getTitle().equals(song.getTitle())) {
                same = true;
            }
        }
        if (!same) {
            // The insert goes straight to the DAO rather than the helper, and only when no stored
            // song has the same title.
            DbUtil.getSongEntityDao().insert(song);
        }
    }

    public static List<SongEntity> getUploadedSongs() {
        // Returns every stored song with no filter or order.
        List<SongEntity> entities = DbUtil
                .getSongEntityHelper()
                .queryBuilder()
                .list();
        return entities;
    }


    /**
     * 新的发布帖子的默认数据缓存
     */

    /**
     * 缓存发布版块到草稿箱
     */
    public static NewDraftEntity insertNewPublicForumToMyDraft(long draftId, int publishType, String json, int state) {
        // The entity is stamped with the signed-in uid and the current time. A draftId of -1
        // leaves DraftId unset, so the caller reads the assigned value from the returned entity.
        NewDraftEntity draftEntity = new NewDraftEntity();
        draftEntity.setPublishEnter(publishType);
        draftEntity.setState(state);
        draftEntity.setUid(UserDataUtils.getInstance().getUid());
        draftEntity.setPublishJson(json);
        draftEntity.setTime(new Date());
        if (draftId != -1) {
            draftEntity.setDraftId(draftId);
        }
        DbUtil.getNewDraftEntityHelper().saveOrUpdate(draftEntity);
        return draftEntity;
    }

    public static Long updateNewDraft(NewDraftEntity draft) {
        // Returns the entity's DraftId field, not the row id given by the helper.
        DbUtil.getNewDraftEntityHelper().saveOrUpdate(draft);
        return draft.getDraftId();
    }

    public static NewDraftEntity getNewDrafyById(long draftId) {
        // unique() allows at most one row per uid and draftId, so the descending time order has no
        // effect. No match returns null.
        return DbUtil.getNewDraftEntityHelper().queryBuilder().where(NewDraftEntityDao.Properties.Uid.eq(UserDataUtils.getInstance().getUid()),
                NewDraftEntityDao.Properties.DraftId.eq(draftId)).orderDesc(NewDraftEntityDao.Properties.Time).unique();
    }

    public static void deleteNewDraft(NewDraftEntity entity) {
        DbUtil.getNewDraftEntityHelper().delete(entity);
    }

    public static void deleteNewDraftByDraftid(Long draftId) {
        // Unlike getNewDrafyById there is no uid filter, so this matches any user's row with this
        // DraftId. It does nothing when none exists.
        NewDraftEntity unique = DbUtil.getNewDraftEntityHelper().queryBuilder().where(NewDraftEntityDao.Properties.DraftId.eq(draftId)).unique();
        if (unique != null) {
            DbUtil.getNewDraftEntityHelper().delete(unique);
        }
    }

    public static List<NewDraftEntity> getNewDrafyListByState(int state) {
        // Newest first, limited to the signed-in user. There is no isread filter, so read and
        // unread drafts are both listed.
        return DbUtil.getNewDraftEntityHelper().queryBuilder().where(NewDraftEntityDao.Properties.Uid.eq(UserDataUtils.getInstance().getUid()), NewDraftEntityDao.Properties.State
                .eq(state)).orderDesc(NewDraftEntityDao.Properties.Time).list();
    }

    public static void updateNewMyDraftRead(int state) {
        // Marks every draft of the signed-in user in the given state as read, with one batched
        // save. With state 0 this moves rows from getAllMyDraftUnRead into getAllMyDraftRead.
        List<NewDraftEntity> result = DbUtil.getNewDraftEntityHelper().queryBuilder().where(NewDraftEntityDao.Properties.Uid.eq("" + UserDataUtils.getInstance()
                .getUid()), NewDraftEntityDao.Properties.State.eq(state)).list();
        if (result != null && result.size() > 0) {
            for (int i = 0; i < result.size(); i++) {
                result.get(i).setIsread(1);
            }
            DbUtil.getNewDraftEntityHelper().saveOrUpdate(result);
        }
    }

    public static void insertPreviewEntity(PreviewEntity entity) {
        // Uses save, whereas updatePreviewEntity uses saveOrUpdate and returns the id.
        DbUtil.getPreviewEntityHelp().save(entity);
    }

    public static void deletePreviewEntity(PreviewEntity entity) {
        DbUtil.getPreviewEntityHelp().delete(entity);
    }

    public static void deleteAllPreviewEntity() {
        DbUtil.getPreviewEntityHelp().deleteAll();
    }

    public static Long updatePreviewEntity(PreviewEntity entity) {
        // Returns the id that the entity holds after the save.
        DbUtil.getPreviewEntityHelp().saveOrUpdate(entity);
        return entity.getId();
    }

    public static List<PreviewEntity> getPreviewEntityList() {
        // Only the signed-in user's previews, with no order set.
        return DbUtil.getPreviewEntityHelp().queryBuilder().where(PreviewEntityDao.Properties.Uid.eq(UserDataUtils.getInstance().getUid())).list();
    }
}
