/*
 * Hands out one lazily built helper per entity table, each constructed around a greenDAO DAO that
 * DbCore supplies from a session. Most tables take their DAO from DbCore.getDaoSession(); the new
 * user-data helper uses DbCore.getDaoSessionEncryption(), and the IM message and conversation
 * helpers use DbCore.getImDaoSession(account). Each helper is cached in a static field on first
 * request, so the DAO it wraps is fixed at that moment, and later calls return the same object.
 * Only the two IM helpers can be cleared again, through their reset methods. The instance methods
 * at the end forward user-account and discover-state calls to the cached helpers.
 */
package com.miterix.dbhelper;

import com.greendao.AddImgTextEntityDao;
import com.greendao.CityInfoEntityDao;
import com.greendao.ColumnEditEntityDao;
import com.greendao.DiscoverViewStateEntityDao;
import com.greendao.ForumImagePathEntityDao;
import com.greendao.ForumQiNiuKeyEntityDao;
import com.greendao.ForumViewStateEntityDao;
import com.greendao.Forum_PublishEntityDao;
import com.greendao.ImageEntityDao;
import com.greendao.ImagePathEntityDao;
import com.greendao.MyDraftEntityDao;
import com.greendao.NewReadEntifyDao;
import com.greendao.Pai_PublishEntityDao;
import com.greendao.PublishVideoEntityDao;
import com.greendao.QfConversationDao;
import com.greendao.QfMessageDao;
import com.greendao.SearchHistoryItemEntityDao;
import com.greendao.SongEntityDao;
import com.greendao.StatisticsEntityDao;
import com.greendao.TypesBeanDao;
import com.greendao.UMengInfoEntityDao;
import com.greendao.UserDataEntityDao;
import com.greendao.UserLoginEntityDao;
import com.greendao.ViewHistoryItemEntityDao;
import com.miterix.dbhelper.helper.AddImgTextEntityHelper;
import com.miterix.dbhelper.helper.CityInfoEntityHelper;
import com.miterix.dbhelper.helper.ColumnEditEntityHelper;
import com.miterix.dbhelper.helper.DiscoverViewStateEntityHelper;
import com.miterix.dbhelper.helper.ForumImagePathEntityHelper;
import com.miterix.dbhelper.helper.ForumQiNiuKeyEntityHelper;
import com.miterix.dbhelper.helper.ForumViewStateEntityHelper;
import com.miterix.dbhelper.helper.Forum_PublishEntityHelper;
import com.miterix.dbhelper.helper.ImageEntityHelper;
import com.miterix.dbhelper.helper.ImagePathEntityHelper;
import com.miterix.dbhelper.helper.MyDraftEntityHelper;
import com.miterix.dbhelper.helper.NewDraftEntityHelper;
import com.miterix.dbhelper.helper.NewReadEntityHelper;
import com.miterix.dbhelper.helper.Pai_PublishEntityHelper;
import com.miterix.dbhelper.helper.PreviewEntityHelper;
import com.miterix.dbhelper.helper.PublishVideoEntityHelper;
import com.miterix.dbhelper.helper.QfConversationHelper;
import com.miterix.dbhelper.helper.QfMessageHelper;
import com.miterix.dbhelper.helper.SearchHistoryItemEntityHelper;
import com.miterix.dbhelper.helper.SongEntityHelper;
import com.miterix.dbhelper.helper.StatisticsEntityHelper;
import com.miterix.dbhelper.helper.TypesBeanHelper;
import com.miterix.dbhelper.helper.UMengInfoStorageHelper;
import com.miterix.dbhelper.helper.UserDataEntityHelper;
import com.miterix.dbhelper.helper.UserLoginEntityHelper;
import com.miterix.dbhelper.helper.ViewHistoryItemEntityHelper;
import com.miterix.dbhelper.model.DiscoverViewStateEntity;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.model.UserLoginEntity;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * Holds only static caches plus one cached instance; no constructor is declared, so the default
 * public constructor exists and getInstance() is the usual way in, not the only one.
 */
public class DbUtil {

	/*旧版用户信息DB*/
    private static UserLoginEntityHelper userLoginEntityHelper;

    /**
     * Asks DbCore for the default session on every call, but it is only reached while the cached
     * helper is still null.
     */
    private static UserLoginEntityDao getUserLoginEntityDao() {
        return DbCore.getDaoSession().getUserLoginEntityDao();
    }

    /**
     * Check-then-create: the first call builds the helper from the current default-session DAO,
     * and every later call returns that same object; updateUserLogin, delete and
     * getUserLoginQueryBuilder all go through here.
     */
    public static UserLoginEntityHelper getUserLoginEntityHelper() {
        if (userLoginEntityHelper == null) {
            userLoginEntityHelper = new UserLoginEntityHelper(getUserLoginEntityDao());
        }
        return userLoginEntityHelper;
    }

    /*旧版用户信息DB2*/

    private static UserDataEntityHelper userDataEntityHelper;

    /**
     * Same DAO type as getUserDataEntityDao() below but from the unencrypted default session, so
     * the two user-data helpers read and write separate stores.
     */
    private static UserDataEntityDao getUserDataEntityDaoOld() {
        return DbCore.getDaoSession().getUserDataEntityDao();
    }

    /**
     * Kept in its own field, userDataEntityHelper, apart from userDataEntityHelperNew, so calling
     * this getter never replaces the encrypted helper and the reverse.
     */
    public static UserDataEntityHelper getUserDataEntityHelperOld() {
        if (userDataEntityHelper == null) {
            userDataEntityHelper = new UserDataEntityHelper(getUserDataEntityDaoOld());
        }
        return userDataEntityHelper;
    }

    /*新版用户信息DB2*/


    private static UserDataEntityHelper userDataEntityHelperNew;

    /**
     * Takes the DAO from DbCore.getDaoSessionEncryption() rather than the default session;
     * everything the instance methods do with UserDataEntity lands here.
     */
    private static UserDataEntityDao getUserDataEntityDao() {
        return DbCore.getDaoSessionEncryption().getUserDataEntityDao();
    }

    /**
     * First call binds the helper to the encrypted session's DAO; saveUser, updateUser,
     * updateUserData and getUserList all reach the store through this getter.
     */
    public static UserDataEntityHelper getUserDataEntityHelper() {
        if (userDataEntityHelperNew == null) {
            userDataEntityHelperNew = new UserDataEntityHelper(getUserDataEntityDao());
        }
        return userDataEntityHelperNew;
    }



    /*关注信息 */

    private static StatisticsEntityHelper statisticsEntityHelper;

    private static StatisticsEntityDao getStatisticsEntityDao() {
        return DbCore.getDaoSession().getStatisticsEntityDao();
    }

    /**
     * Same lazy pattern as the other getters: the helper is created once from the default-session
     * DAO and reused for the life of the class.
     */
    public static StatisticsEntityHelper getStatisticsEntityHelper() {
        if (statisticsEntityHelper == null) {
            statisticsEntityHelper = new StatisticsEntityHelper(getStatisticsEntityDao());
        }
        return statisticsEntityHelper;
    }


    /*首页栏目编辑信息 */
    private static ColumnEditEntityHelper columnEditEntityHelper;

    private static ColumnEditEntityDao getColumnEditEntityDao() {
        return DbCore.getDaoSession().getColumnEditEntityDao();
    }

    /**
     * Built on first use from the default session; the cached helper is returned unchanged
     * afterwards.
     */
    public static ColumnEditEntityHelper getColumnEditEntityHelper() {
        if (columnEditEntityHelper == null) {
            columnEditEntityHelper = new ColumnEditEntityHelper(getColumnEditEntityDao());
        }
        return columnEditEntityHelper;
    }



    /*热门城市 */

    private static CityInfoEntityHelper cityInfoEntityHelper;

    private static CityInfoEntityDao getCityInfoEntityDao() {
        return DbCore.getDaoSession().getCityInfoEntityDao();
    }

    /**
     * Lazily creates the city-info helper around the default-session DAO and then reuses it.
     */
    public static CityInfoEntityHelper getCityInfoEntityHelper() {
        if (cityInfoEntityHelper == null) {
            cityInfoEntityHelper = new CityInfoEntityHelper(getCityInfoEntityDao());
        }
        return cityInfoEntityHelper;
    }


    /**
     * Also used by the instance method update(DiscoverViewStateEntity) at the end of the class,
     * which goes through getDiscoverViewStateEntityHelper().
     */
    private static DiscoverViewStateEntityHelper discoverViewStateEntityHelper;

    private static DiscoverViewStateEntityDao getDiscoverViewStateEntityDao() {
        return DbCore.getDaoSession().getDiscoverViewStateEntityDao();
    }

    public static DiscoverViewStateEntityHelper getDiscoverViewStateEntityHelper() {
        if (discoverViewStateEntityHelper == null) {
            discoverViewStateEntityHelper = new DiscoverViewStateEntityHelper(getDiscoverViewStateEntityDao());
        }
        return discoverViewStateEntityHelper;
    }



    /**
     * @描述: 首页分享
     */

    private static TypesBeanHelper typesBeanHelper;

    private static TypesBeanDao getTypesBeanDao() {
        return DbCore.getDaoSession().getTypesBeanDao();
    }

    /**
     * Created on first call around the default-session TypesBeanDao; later calls return the cached
     * helper.
     */
    public static TypesBeanHelper getTypesBeanHelper() {
        if (typesBeanHelper == null) {
            typesBeanHelper = new TypesBeanHelper(getTypesBeanDao());
        }
        return typesBeanHelper;
    }


    /**
     * @描述: 缓存论坛View的信息发送状态
     */

    private static ForumViewStateEntityHelper forumViewStateEntityHelper;

    private static ForumViewStateEntityDao getForumViewStateEntityDao() {
        return DbCore.getDaoSession().getForumViewStateEntityDao();
    }

    /**
     * Built once from the default session; the cached helper is returned on each later call.
     */
    public static ForumViewStateEntityHelper getForumViewStateEntityHelper() {
        if (forumViewStateEntityHelper == null) {
            forumViewStateEntityHelper = new ForumViewStateEntityHelper(getForumViewStateEntityDao());
        }
        return forumViewStateEntityHelper;
    }




    /**
     * @描述: 缓存论坛View的在七牛上的虚拟key
     */

    private static ForumQiNiuKeyEntityHelper forumQiNiuKeyEntityHelper;

    private static ForumQiNiuKeyEntityDao getForumQiNiuKeyEntityDao() {
        return DbCore.getDaoSession().getForumQiNiuKeyEntityDao();
    }

    /**
     * Lazily wraps the default-session ForumQiNiuKeyEntityDao and keeps that helper.
     */
    public static ForumQiNiuKeyEntityHelper getForumQiNiuKeyEntityHelper() {
        if (forumQiNiuKeyEntityHelper == null) {
            forumQiNiuKeyEntityHelper = new ForumQiNiuKeyEntityHelper(getForumQiNiuKeyEntityDao());
        }
        return forumQiNiuKeyEntityHelper;
    }




    /**
     * @描述: 七牛上的图片地址
     */

    private static AddImgTextEntityHelper addImgTextEntityHelper;

    private static AddImgTextEntityDao getAddImgTextEntityDao() {
        return DbCore.getDaoSession().getAddImgTextEntityDao();
    }

    /**
     * First call builds the helper from the default session; the same object is returned
     * afterwards.
     */
    public static AddImgTextEntityHelper getAddImgTextEntityHelper() {
        if (addImgTextEntityHelper == null) {
            addImgTextEntityHelper = new AddImgTextEntityHelper(getAddImgTextEntityDao());
        }
        return addImgTextEntityHelper;
    }

    
    
    

    private static PublishVideoEntityHelper publishVideoEntityHelper;

    private static PublishVideoEntityDao getPublishVideoEntityDao() {
        return DbCore.getDaoSession().getPublishVideoEntityDao();
    }

    /**
     * Lazily creates the video-publish helper from the default-session DAO and reuses it.
     */
    public static PublishVideoEntityHelper getPublishVideoEntityHelper() {
        if (publishVideoEntityHelper == null) {
            publishVideoEntityHelper = new PublishVideoEntityHelper(getPublishVideoEntityDao());
        }
        return publishVideoEntityHelper;
    }

    
    
    /**
     * @描述: 帖子回复内容
     */

    private static ImageEntityHelper imageEntityHelper;

    private static ImageEntityDao getImageEntityDao() {
        return DbCore.getDaoSession().getImageEntityDao();
    }

    /**
     * Built once around the default-session ImageEntityDao, then returned from the cache.
     */
    public static ImageEntityHelper getImageEntityHelper() {
        if (imageEntityHelper == null) {
            imageEntityHelper = new ImageEntityHelper(getImageEntityDao());
        }
        return imageEntityHelper;
    }

    
    
    

    private static MyDraftEntityHelper myDraftEntityHelper;

    private static MyDraftEntityDao getMyDraftEntityDao() {
        return DbCore.getDaoSession().getMyDraftEntityDao();
    }

    /**
     * Lazily creates the draft helper; it is separate from the NewDraftEntityHelper further down,
     * which wraps a different DAO.
     */
    public static MyDraftEntityHelper getMyDraftEntityHelper() {
        if (myDraftEntityHelper == null) {
            myDraftEntityHelper = new MyDraftEntityHelper(getMyDraftEntityDao());
        }
        return myDraftEntityHelper;
    }





    
    /**
     * @描述: 用户搜索历史
     */

    private static SearchHistoryItemEntityHelper searchHistoryItemEntityHelper;

    private static SearchHistoryItemEntityDao getSearchHistoryItemEntityDao() {
        return DbCore.getDaoSession().getSearchHistoryItemEntityDao();
    }

    /**
     * Creates the search-history helper on first call from the default session and then reuses it.
     */
    public static SearchHistoryItemEntityHelper getSearchHistoryItemEntityHelper() {
        if (searchHistoryItemEntityHelper == null) {
            searchHistoryItemEntityHelper = new SearchHistoryItemEntityHelper(getSearchHistoryItemEntityDao());
        }
        return searchHistoryItemEntityHelper;
    }

    
    /**
     * @描述: 用户浏览历史
     */

    private static ViewHistoryItemEntityHelper viewHistoryItemEntityHelper;

    private static ViewHistoryItemEntityDao getViewHistoryItemEntityDao() {
        return DbCore.getDaoSession().getViewHistoryItemEntityDao();
    }

    /**
     * Same lazy pattern for the view-history table, over the default-session DAO.
     */
    public static ViewHistoryItemEntityHelper getViewHistoryItemEntityHelper() {
        if (viewHistoryItemEntityHelper == null) {
            viewHistoryItemEntityHelper = new ViewHistoryItemEntityHelper(getViewHistoryItemEntityDao());
        }
        return viewHistoryItemEntityHelper;
    }


    
    /**
     * @描述: 论坛发送
     */

    private static Forum_PublishEntityHelper forum_publishEntityHelper;

    private static Forum_PublishEntityDao getForum_PublishEntityDao() {
        return DbCore.getDaoSession().getForum_PublishEntityDao();
    }

    /**
     * Builds the forum-publish helper once from the default-session DAO.
     */
    public static Forum_PublishEntityHelper getForum_PublishEntityHelper() {
        if (forum_publishEntityHelper == null) {
            forum_publishEntityHelper = new Forum_PublishEntityHelper(getForum_PublishEntityDao());
        }
        return forum_publishEntityHelper;
    }



    /**
     * @描述 : 论坛帖子图片
     */

    private static ForumImagePathEntityHelper forumImagePathEntityHelper;

    private static ForumImagePathEntityDao getForumImagePathEntityDao() {
        return DbCore.getDaoSession().getForumImagePathEntityDao();
    }

    /**
     * Lazily wraps the default-session ForumImagePathEntityDao.
     */
    public static ForumImagePathEntityHelper getForumImagePathEntityHelper() {
        if (forumImagePathEntityHelper == null) {
            forumImagePathEntityHelper = new ForumImagePathEntityHelper(getForumImagePathEntityDao());
        }
        return forumImagePathEntityHelper;
    }




    private static Pai_PublishEntityHelper pai_publishEntityHelper;

    private static Pai_PublishEntityDao getPai_PublishEntityDao() {
        return DbCore.getDaoSession().getPai_PublishEntityDao();
    }

    /**
     * Creates the Pai_Publish helper once from the default session and returns it afterwards.
     */
    public static Pai_PublishEntityHelper getPai_PublishEntityHelper() {
        if (pai_publishEntityHelper == null) {
            pai_publishEntityHelper = new Pai_PublishEntityHelper(getPai_PublishEntityDao());
        }
        return pai_publishEntityHelper;
    }




    private static ImagePathEntityHelper imagePathEntityHelper;

    private static ImagePathEntityDao getImagePathEntityDao() {
        return DbCore.getDaoSession().getImagePathEntityDao();
    }

    /**
     * Built on first request around the default-session ImagePathEntityDao.
     */
    public static ImagePathEntityHelper getImagePathEntityHelper() {
        if (imagePathEntityHelper == null) {
            imagePathEntityHelper = new ImagePathEntityHelper(getImagePathEntityDao());
        }
        return imagePathEntityHelper;
    }


/************************************************************************************
 *
 *                            用户相关DB篇
 *
 ************************************************************************************/
    /*阅读DB*/
    private static NewReadEntityHelper newReadEntityHelper;

    /**
     * Public, unlike the DAO getters above, so callers can reach the raw DAO without the helper;
     * each call asks DbCore for the default session again. The DAO type is spelled
     * NewReadEntifyDao and is used as it stands.
     */
    public static NewReadEntifyDao getNewReadEntityDao() {
        return DbCore.getDaoSession().getNewReadEntifyDao();
    }

    /**
     * Caches the helper built from getNewReadEntityDao() on first call.
     */
    public static NewReadEntityHelper getNewReadEntityHelper() {
        if (newReadEntityHelper == null) {
            newReadEntityHelper = new NewReadEntityHelper(getNewReadEntityDao());
        }
        return newReadEntityHelper;
    }
    /*友盟信息缓存DB*/
    private static UMengInfoStorageHelper uMengInfoStorageHelper;

    /**
     * Public DAO getter for the UMengInfoEntity table; the helper built from it is stored in
     * uMengInfoStorageHelper.
     */
    public static UMengInfoEntityDao getUMessageStorageEntityDao(){
        return DbCore.getDaoSession().getUMengInfoEntityDao();
    }
    /**
     * First call wraps the DAO from getUMessageStorageEntityDao(); later calls return that helper.
     */
    public static UMengInfoStorageHelper getUMessageStorageHelper(){
        if(uMengInfoStorageHelper == null){
            uMengInfoStorageHelper = new UMengInfoStorageHelper(getUMessageStorageEntityDao());
        }
        return uMengInfoStorageHelper;
    }

    /*换肤歌曲DB*/
    private static SongEntityHelper songEntityHelper;

    /**
     * Public access to the default-session SongEntityDao, also used to build the cached helper
     * below.
     */
    public static SongEntityDao getSongEntityDao(){
        return DbCore.getDaoSession().getSongEntityDao();
    }
    /**
     * Lazily builds and caches the song helper.
     */
    public static SongEntityHelper getSongEntityHelper(){
        if(songEntityHelper == null){
            songEntityHelper = new SongEntityHelper(getSongEntityDao());
        }
        return songEntityHelper;
    }

    //  新编辑页数据库
    private static NewDraftEntityHelper newDraftEntityHelper;
    /**
     * Fetches the DAO inline from the default session instead of through a separate getter; the
     * helper is still created only once.
     */
    public static NewDraftEntityHelper getNewDraftEntityHelper() {
        if (newDraftEntityHelper == null) {
            newDraftEntityHelper = new NewDraftEntityHelper(DbCore.getDaoSession().getNewDraftEntityDao());
        }
        return newDraftEntityHelper;
    }

    //新编辑的预览页数据库
    private static PreviewEntityHelper previewEntityHelper;
    /**
     * Same lazy pattern as the other getters, with the null check written first; the DAO comes
     * from the default session.
     */
    public static PreviewEntityHelper getPreviewEntityHelp(){
        if(null==previewEntityHelper){
            previewEntityHelper = new PreviewEntityHelper(DbCore.getDaoSession().getPreviewEntityDao());
        }
        return previewEntityHelper;
    }
/************************************************************************************
 *
 *                            私信IM相关DB篇
 *
 ************************************************************************************/

    //Im Message
    private static QfMessageHelper qfMessageHelper;

    /**
     * The account string chooses which IM session DbCore returns, so the DAO differs per account;
     * every call asks DbCore again.
     */
    public static QfMessageDao getQfMessageDao(String mImAccount) {
        return DbCore.getImDaoSession(mImAccount).getQfMessageDao();
    }

    /**
     * The account argument matters only while the cache is empty. Example: getQfMessageHelper("a")
     * then getQfMessageHelper("b") returns the helper over account a's DAO both times, until
     * resetQfMessageHelper() clears the field.
     */
    public static QfMessageHelper getQfMessageHelper(String mImAccount) {
        if (qfMessageHelper == null) {
            qfMessageHelper = new QfMessageHelper(getQfMessageDao(mImAccount));
        }
        return qfMessageHelper;
    }
    /**
     * Clears the cached message helper and then calls DbCore.cleanSession(), so the next
     * getQfMessageHelper(account) builds a new helper from whatever session DbCore hands out at
     * that time.
     */
    public static void resetQfMessageHelper(){
        qfMessageHelper = null;
        DbCore.cleanSession();
    }


    //Im Conversation
    public static  QfConversationDao getQfConversationDao(String mImAccount) {
        // The account passed in selects the IM session, as in getQfMessageDao.
        return DbCore.getImDaoSession(mImAccount).getQfConversationDao();
    }
    /**
     * Cached separately from qfMessageHelper; it has its own reset method.
     */
    private static QfConversationHelper qfConversationHelper;

    /**
     * Like getQfMessageHelper, only the account given on the first call after a reset determines
     * the DAO; later accounts are ignored while the field is set.
     */
    public static QfConversationHelper getQfConversationHelper(String mImAccount) {
        if (qfConversationHelper == null) {
            qfConversationHelper = new QfConversationHelper(getQfConversationDao(mImAccount));
        }
        return qfConversationHelper;
    }
    /**
     * Clears only the cached conversation helper and does not call DbCore.cleanSession(), so
     * whether the next getQfConversationHelper(account) gets a new session depends on DbCore.
     * Rebuilding both IM helpers needs both reset calls.
     */
    public static void resetQfConversationHelper(){
        qfConversationHelper = null;
    }

    /**
     * Lazily created by getInstance(); the object holds no state of its own, since all data lives
     * in the static helper fields.
     */
    private static DbUtil instance;

    /**
     * The user-account calls of the login and setting screens go through this instance; each one
     * is the matching call on the new (encrypted) user-data helper or the login-history helper.
     */
    public static DbUtil getInstance() {
        // Creates the instance only once and returns the cached object afterwards.
        if (instance == null) {
            instance = new DbUtil();
        }
        return instance;
    }

    /**
     * Forwards to saveOrUpdate on the encrypted user-data helper. Whether the row is inserted or
     * replaced is decided inside the helper.
     */
    public void saveUser(UserDataEntity entity) {
        getUserDataEntityHelper().saveOrUpdate(entity);
    }

    /**
     * Same call as saveUser, so both methods have identical effects on the encrypted store.
     */
    public void updateUser(UserDataEntity entity) {
        getUserDataEntityHelper().saveOrUpdate(entity);
    }

    /**
     * Also forwards to saveOrUpdate on the same helper, with the same effect as saveUser and
     * updateUser.
     */
    public void updateUserData(UserDataEntity entity) {
        getUserDataEntityHelper().saveOrUpdate(entity);
    }

    /**
     * Reads every row through queryAll() on the encrypted user-data helper only; rows held by the
     * old helper from getUserDataEntityHelperOld() are not included.
     */
    public List<UserDataEntity> getUserList() {
        return getUserDataEntityHelper().queryAll();
    }

    /**
     * Saves or updates a login-history row through the helper built from the default session.
     */
    public void updateUserLogin(UserLoginEntity entity) {
        getUserLoginEntityHelper().saveOrUpdate(entity);
    }

    /**
     * Removes the given login row through the same login helper.
     */
    public void delete(UserLoginEntity entity) {
        getUserLoginEntityHelper().delete(entity);
    }

    /**
     * Returns a builder bound to the login DAO, so callers can add their own conditions, order and
     * limits before running the query.
     */
    public QueryBuilder<UserLoginEntity> getUserLoginQueryBuilder() {
        return getUserLoginEntityHelper().queryBuilder();
    }

    /**
     * Uses update rather than saveOrUpdate, so the entity goes to the helper's update method on
     * the discover-view-state table.
     */
    public void update(DiscoverViewStateEntity entity) {
        getDiscoverViewStateEntityHelper().update(entity);
    }
}
