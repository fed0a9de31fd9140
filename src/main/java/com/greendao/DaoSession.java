/*
 * Builds one data-access object for each of 26 entity types and binds them all to a single
 * database session. The constructor takes a shared map of per-DAO configurations and clones each
 * entry. It gives each clone its own identity cache of the requested kind, builds the DAO from
 * that clone, and registers the DAO under its entity class in the base session. After that the
 * DAOs are only read through getters, and clear() empties every cloned cache at once. The clones
 * are the state this session shares with its DAOs, so clearing one changes what that DAO's later
 * loads return.
 */
package com.greendao;

import com.miterix.dbhelper.model.AddImgTextEntity;
import com.miterix.dbhelper.model.CityInfoEntity;
import com.miterix.dbhelper.model.ColumnEditEntity;
import com.miterix.dbhelper.model.DiscoverViewStateEntity;
import com.miterix.dbhelper.model.ForumImagePathEntity;
import com.miterix.dbhelper.model.ForumQiNiuKeyEntity;
import com.miterix.dbhelper.model.ForumViewStateEntity;
import com.miterix.dbhelper.model.Forum_PublishEntity;
import com.miterix.dbhelper.model.ImageEntity;
import com.miterix.dbhelper.model.ImagePathEntity;
import com.miterix.dbhelper.model.MyDraftEntity;
import com.miterix.dbhelper.model.NewDraftEntity;
import com.miterix.dbhelper.model.NewReadEntify;
import com.miterix.dbhelper.model.Pai_PublishEntity;
import com.miterix.dbhelper.model.PreviewEntity;
import com.miterix.dbhelper.model.PublishVideoEntity;
import com.miterix.dbhelper.model.SearchHistoryItemEntity;
import com.miterix.dbhelper.model.SongEntity;
import com.miterix.dbhelper.model.StatisticsEntity;
import com.miterix.dbhelper.model.TypesBean;
import com.miterix.dbhelper.model.UMengInfoEntity;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.model.UserLoginEntity;
import com.miterix.dbhelper.model.ViewHistoryItemEntity;
import com.miterix.dbhelper.model.im.QfConversation;
import com.miterix.dbhelper.model.im.QfMessage;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the DAO configurations, one for each entity type. Each holds the
     * identity scope its DAO uses to cache loaded entities, which is why clear() works on these
     * fields rather than on the DAOs themselves.
     */
    private final DaoConfig addImgTextEntityDaoConfig;
    private final DaoConfig cityInfoEntityDaoConfig;
    private final DaoConfig columnEditEntityDaoConfig;
    private final DaoConfig discoverViewStateEntityDaoConfig;
    private final DaoConfig forumImagePathEntityDaoConfig;
    private final DaoConfig forumQiNiuKeyEntityDaoConfig;
    private final DaoConfig forumViewStateEntityDaoConfig;
    private final DaoConfig forum_PublishEntityDaoConfig;
    private final DaoConfig imageEntityDaoConfig;
    private final DaoConfig imagePathEntityDaoConfig;
    private final DaoConfig myDraftEntityDaoConfig;
    private final DaoConfig newDraftEntityDaoConfig;
    private final DaoConfig newReadEntifyDaoConfig;
    private final DaoConfig pai_PublishEntityDaoConfig;
    private final DaoConfig previewEntityDaoConfig;
    private final DaoConfig publishVideoEntityDaoConfig;
    private final DaoConfig searchHistoryItemEntityDaoConfig;
    private final DaoConfig songEntityDaoConfig;
    private final DaoConfig statisticsEntityDaoConfig;
    private final DaoConfig typesBeanDaoConfig;
    private final DaoConfig uMengInfoEntityDaoConfig;
    private final DaoConfig userDataEntityDaoConfig;
    private final DaoConfig userLoginEntityDaoConfig;
    private final DaoConfig viewHistoryItemEntityDaoConfig;
    private final DaoConfig qfConversationDaoConfig;
    private final DaoConfig qfMessageDaoConfig;

    /**
     * One DAO per entity type, each created once in the constructor from the matching config
     * above. None is ever replaced, so each getter returns the same instance for the life of this
     * session.
     */
    private final AddImgTextEntityDao addImgTextEntityDao;
    private final CityInfoEntityDao cityInfoEntityDao;
    private final ColumnEditEntityDao columnEditEntityDao;
    private final DiscoverViewStateEntityDao discoverViewStateEntityDao;
    private final ForumImagePathEntityDao forumImagePathEntityDao;
    private final ForumQiNiuKeyEntityDao forumQiNiuKeyEntityDao;
    private final ForumViewStateEntityDao forumViewStateEntityDao;
    private final Forum_PublishEntityDao forum_PublishEntityDao;
    private final ImageEntityDao imageEntityDao;
    private final ImagePathEntityDao imagePathEntityDao;
    private final MyDraftEntityDao myDraftEntityDao;
    private final NewDraftEntityDao newDraftEntityDao;
    private final NewReadEntifyDao newReadEntifyDao;
    private final Pai_PublishEntityDao pai_PublishEntityDao;
    private final PreviewEntityDao previewEntityDao;
    private final PublishVideoEntityDao publishVideoEntityDao;
    private final SearchHistoryItemEntityDao searchHistoryItemEntityDao;
    private final SongEntityDao songEntityDao;
    private final StatisticsEntityDao statisticsEntityDao;
    private final TypesBeanDao typesBeanDao;
    private final UMengInfoEntityDao uMengInfoEntityDao;
    private final UserDataEntityDao userDataEntityDao;
    private final UserLoginEntityDao userLoginEntityDao;
    private final ViewHistoryItemEntityDao viewHistoryItemEntityDao;
    private final QfConversationDao qfConversationDao;
    private final QfMessageDao qfMessageDao;

    /**
     * db is the database the session works on, and type picks the identity scope kind set up on
     * every config. daoConfigMap must hold an entry for each of the 26 DAO classes: a missing key
     * makes get return null, the clone call that follows throws NullPointerException, and no
     * session is built.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Java requires this call first; it stores db in the base session, whose getDatabase()
        // then returns it.
        super(db);

        // Cloning leaves the map's entry untouched, so several sessions built from the same map
        // each get a separate cache, and initIdentityScope attaches the requested kind of cache to
        // the clone only. Without the clone, each new session would re-initialise the scope on the
        // shared entry, and the sessions would no longer have separate caches.
        addImgTextEntityDaoConfig = daoConfigMap.get(AddImgTextEntityDao.class).clone();
        addImgTextEntityDaoConfig.initIdentityScope(type);

        cityInfoEntityDaoConfig = daoConfigMap.get(CityInfoEntityDao.class).clone();
        cityInfoEntityDaoConfig.initIdentityScope(type);

        columnEditEntityDaoConfig = daoConfigMap.get(ColumnEditEntityDao.class).clone();
        columnEditEntityDaoConfig.initIdentityScope(type);

        discoverViewStateEntityDaoConfig = daoConfigMap.get(DiscoverViewStateEntityDao.class).clone();
        discoverViewStateEntityDaoConfig.initIdentityScope(type);

        forumImagePathEntityDaoConfig = daoConfigMap.get(ForumImagePathEntityDao.class).clone();
        forumImagePathEntityDaoConfig.initIdentityScope(type);

        forumQiNiuKeyEntityDaoConfig = daoConfigMap.get(ForumQiNiuKeyEntityDao.class).clone();
        forumQiNiuKeyEntityDaoConfig.initIdentityScope(type);

        forumViewStateEntityDaoConfig = daoConfigMap.get(ForumViewStateEntityDao.class).clone();
        forumViewStateEntityDaoConfig.initIdentityScope(type);

        forum_PublishEntityDaoConfig = daoConfigMap.get(Forum_PublishEntityDao.class).clone();
        forum_PublishEntityDaoConfig.initIdentityScope(type);

        imageEntityDaoConfig = daoConfigMap.get(ImageEntityDao.class).clone();
        imageEntityDaoConfig.initIdentityScope(type);

        imagePathEntityDaoConfig = daoConfigMap.get(ImagePathEntityDao.class).clone();
        imagePathEntityDaoConfig.initIdentityScope(type);

        myDraftEntityDaoConfig = daoConfigMap.get(MyDraftEntityDao.class).clone();
        myDraftEntityDaoConfig.initIdentityScope(type);

        newDraftEntityDaoConfig = daoConfigMap.get(NewDraftEntityDao.class).clone();
        newDraftEntityDaoConfig.initIdentityScope(type);

        newReadEntifyDaoConfig = daoConfigMap.get(NewReadEntifyDao.class).clone();
        newReadEntifyDaoConfig.initIdentityScope(type);

        pai_PublishEntityDaoConfig = daoConfigMap.get(Pai_PublishEntityDao.class).clone();
        pai_PublishEntityDaoConfig.initIdentityScope(type);

        previewEntityDaoConfig = daoConfigMap.get(PreviewEntityDao.class).clone();
        previewEntityDaoConfig.initIdentityScope(type);

        publishVideoEntityDaoConfig = daoConfigMap.get(PublishVideoEntityDao.class).clone();
        publishVideoEntityDaoConfig.initIdentityScope(type);

        searchHistoryItemEntityDaoConfig = daoConfigMap.get(SearchHistoryItemEntityDao.class).clone();
        searchHistoryItemEntityDaoConfig.initIdentityScope(type);

        songEntityDaoConfig = daoConfigMap.get(SongEntityDao.class).clone();
        songEntityDaoConfig.initIdentityScope(type);

        statisticsEntityDaoConfig = daoConfigMap.get(StatisticsEntityDao.class).clone();
        statisticsEntityDaoConfig.initIdentityScope(type);

        typesBeanDaoConfig = daoConfigMap.get(TypesBeanDao.class).clone();
        typesBeanDaoConfig.initIdentityScope(type);

        uMengInfoEntityDaoConfig = daoConfigMap.get(UMengInfoEntityDao.class).clone();
        uMengInfoEntityDaoConfig.initIdentityScope(type);

        userDataEntityDaoConfig = daoConfigMap.get(UserDataEntityDao.class).clone();
        userDataEntityDaoConfig.initIdentityScope(type);

        userLoginEntityDaoConfig = daoConfigMap.get(UserLoginEntityDao.class).clone();
        userLoginEntityDaoConfig.initIdentityScope(type);

        viewHistoryItemEntityDaoConfig = daoConfigMap.get(ViewHistoryItemEntityDao.class).clone();
        viewHistoryItemEntityDaoConfig.initIdentityScope(type);

        qfConversationDaoConfig = daoConfigMap.get(QfConversationDao.class).clone();
        qfConversationDaoConfig.initIdentityScope(type);

        qfMessageDaoConfig = daoConfigMap.get(QfMessageDao.class).clone();
        qfMessageDaoConfig.initIdentityScope(type);

        // The DAOs are constructed only after every config has been cloned and scoped, because
        // each DAO constructor takes its config as it stands. Passing this gives each DAO a
        // reference to the session; at this point the base constructor has run, but no DAO has
        // been registered yet.
        addImgTextEntityDao = new AddImgTextEntityDao(addImgTextEntityDaoConfig, this);
        cityInfoEntityDao = new CityInfoEntityDao(cityInfoEntityDaoConfig, this);
        columnEditEntityDao = new ColumnEditEntityDao(columnEditEntityDaoConfig, this);
        discoverViewStateEntityDao = new DiscoverViewStateEntityDao(discoverViewStateEntityDaoConfig, this);
        forumImagePathEntityDao = new ForumImagePathEntityDao(forumImagePathEntityDaoConfig, this);
        forumQiNiuKeyEntityDao = new ForumQiNiuKeyEntityDao(forumQiNiuKeyEntityDaoConfig, this);
        forumViewStateEntityDao = new ForumViewStateEntityDao(forumViewStateEntityDaoConfig, this);
        forum_PublishEntityDao = new Forum_PublishEntityDao(forum_PublishEntityDaoConfig, this);
        imageEntityDao = new ImageEntityDao(imageEntityDaoConfig, this);
        imagePathEntityDao = new ImagePathEntityDao(imagePathEntityDaoConfig, this);
        myDraftEntityDao = new MyDraftEntityDao(myDraftEntityDaoConfig, this);
        newDraftEntityDao = new NewDraftEntityDao(newDraftEntityDaoConfig, this);
        newReadEntifyDao = new NewReadEntifyDao(newReadEntifyDaoConfig, this);
        pai_PublishEntityDao = new Pai_PublishEntityDao(pai_PublishEntityDaoConfig, this);
        previewEntityDao = new PreviewEntityDao(previewEntityDaoConfig, this);
        publishVideoEntityDao = new PublishVideoEntityDao(publishVideoEntityDaoConfig, this);
        searchHistoryItemEntityDao = new SearchHistoryItemEntityDao(searchHistoryItemEntityDaoConfig, this);
        songEntityDao = new SongEntityDao(songEntityDaoConfig, this);
        statisticsEntityDao = new StatisticsEntityDao(statisticsEntityDaoConfig, this);
        typesBeanDao = new TypesBeanDao(typesBeanDaoConfig, this);
        uMengInfoEntityDao = new UMengInfoEntityDao(uMengInfoEntityDaoConfig, this);
        userDataEntityDao = new UserDataEntityDao(userDataEntityDaoConfig, this);
        userLoginEntityDao = new UserLoginEntityDao(userLoginEntityDaoConfig, this);
        viewHistoryItemEntityDao = new ViewHistoryItemEntityDao(viewHistoryItemEntityDaoConfig, this);
        qfConversationDao = new QfConversationDao(qfConversationDaoConfig, this);
        // The field list, the config block, this block and the registration block below must all
        // name the same types. Otherwise a DAO could exist without a scoped config, or without
        // being findable by its entity class.
        qfMessageDao = new QfMessageDao(qfMessageDaoConfig, this);

        // registerDao maps each entity class to its DAO in the base session. This lets the
        // session's generic methods, such as insert or load called with an entity object or class,
        // reach the right DAO. An entity class not registered here has no DAO in this session.
        registerDao(AddImgTextEntity.class, addImgTextEntityDao);
        registerDao(CityInfoEntity.class, cityInfoEntityDao);
        registerDao(ColumnEditEntity.class, columnEditEntityDao);
        registerDao(DiscoverViewStateEntity.class, discoverViewStateEntityDao);
        registerDao(ForumImagePathEntity.class, forumImagePathEntityDao);
        registerDao(ForumQiNiuKeyEntity.class, forumQiNiuKeyEntityDao);
        registerDao(ForumViewStateEntity.class, forumViewStateEntityDao);
        registerDao(Forum_PublishEntity.class, forum_PublishEntityDao);
        registerDao(ImageEntity.class, imageEntityDao);
        registerDao(ImagePathEntity.class, imagePathEntityDao);
        registerDao(MyDraftEntity.class, myDraftEntityDao);
        registerDao(NewDraftEntity.class, newDraftEntityDao);
        registerDao(NewReadEntify.class, newReadEntifyDao);
        registerDao(Pai_PublishEntity.class, pai_PublishEntityDao);
        registerDao(PreviewEntity.class, previewEntityDao);
        registerDao(PublishVideoEntity.class, publishVideoEntityDao);
        registerDao(SearchHistoryItemEntity.class, searchHistoryItemEntityDao);
        registerDao(SongEntity.class, songEntityDao);
        registerDao(StatisticsEntity.class, statisticsEntityDao);
        registerDao(TypesBean.class, typesBeanDao);
        registerDao(UMengInfoEntity.class, uMengInfoEntityDao);
        registerDao(UserDataEntity.class, userDataEntityDao);
        registerDao(UserLoginEntity.class, userLoginEntityDao);
        registerDao(ViewHistoryItemEntity.class, viewHistoryItemEntityDao);
        registerDao(QfConversation.class, qfConversationDao);
        registerDao(QfMessage.class, qfMessageDao);
    }
    
    /**
     * Empties the identity cache of every config in turn, so entities read afterwards are loaded
     * again from the database instead of being returned from memory. Rows in the database are not
     * touched. Objects the caller already holds stay usable, but a later load of the same key
     * returns a different instance. This is needed after rows are changed by SQL that bypasses
     * these DAOs, because the caches would otherwise keep serving the old objects.
     */
    public void clear() {
        addImgTextEntityDaoConfig.clearIdentityScope();
        cityInfoEntityDaoConfig.clearIdentityScope();
        columnEditEntityDaoConfig.clearIdentityScope();
        discoverViewStateEntityDaoConfig.clearIdentityScope();
        forumImagePathEntityDaoConfig.clearIdentityScope();
        forumQiNiuKeyEntityDaoConfig.clearIdentityScope();
        forumViewStateEntityDaoConfig.clearIdentityScope();
        forum_PublishEntityDaoConfig.clearIdentityScope();
        imageEntityDaoConfig.clearIdentityScope();
        imagePathEntityDaoConfig.clearIdentityScope();
        myDraftEntityDaoConfig.clearIdentityScope();
        newDraftEntityDaoConfig.clearIdentityScope();
        newReadEntifyDaoConfig.clearIdentityScope();
        pai_PublishEntityDaoConfig.clearIdentityScope();
        previewEntityDaoConfig.clearIdentityScope();
        publishVideoEntityDaoConfig.clearIdentityScope();
        searchHistoryItemEntityDaoConfig.clearIdentityScope();
        songEntityDaoConfig.clearIdentityScope();
        statisticsEntityDaoConfig.clearIdentityScope();
        typesBeanDaoConfig.clearIdentityScope();
        uMengInfoEntityDaoConfig.clearIdentityScope();
        userDataEntityDaoConfig.clearIdentityScope();
        userLoginEntityDaoConfig.clearIdentityScope();
        viewHistoryItemEntityDaoConfig.clearIdentityScope();
        // When an entity type is added, its config must be cleared here too. Otherwise its cache
        // survives clear() while all the others are emptied.
        qfConversationDaoConfig.clearIdentityScope();
        qfMessageDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the instance built in the constructor. Callers can keep it, since it is never
     * swapped and it shares this session's cache for its type.
     */
    public AddImgTextEntityDao getAddImgTextEntityDao() {
        return addImgTextEntityDao;
    }

    public CityInfoEntityDao getCityInfoEntityDao() {
        return cityInfoEntityDao;
    }

    public ColumnEditEntityDao getColumnEditEntityDao() {
        return columnEditEntityDao;
    }

    public DiscoverViewStateEntityDao getDiscoverViewStateEntityDao() {
        return discoverViewStateEntityDao;
    }

    public ForumImagePathEntityDao getForumImagePathEntityDao() {
        return forumImagePathEntityDao;
    }

    public ForumQiNiuKeyEntityDao getForumQiNiuKeyEntityDao() {
        return forumQiNiuKeyEntityDao;
    }

    public ForumViewStateEntityDao getForumViewStateEntityDao() {
        return forumViewStateEntityDao;
    }

    public Forum_PublishEntityDao getForum_PublishEntityDao() {
        return forum_PublishEntityDao;
    }

    /**
     * No lookup happens here: the field is read directly. The base session's class-keyed lookup,
     * filled by registerDao, leads to the same object.
     */
    public ImageEntityDao getImageEntityDao() {
        return imageEntityDao;
    }

    public ImagePathEntityDao getImagePathEntityDao() {
        return imagePathEntityDao;
    }

    public MyDraftEntityDao getMyDraftEntityDao() {
        return myDraftEntityDao;
    }

    public NewDraftEntityDao getNewDraftEntityDao() {
        return newDraftEntityDao;
    }

    public NewReadEntifyDao getNewReadEntifyDao() {
        return newReadEntifyDao;
    }

    public Pai_PublishEntityDao getPai_PublishEntityDao() {
        return pai_PublishEntityDao;
    }

    public PreviewEntityDao getPreviewEntityDao() {
        return previewEntityDao;
    }

    public PublishVideoEntityDao getPublishVideoEntityDao() {
        return publishVideoEntityDao;
    }

    public SearchHistoryItemEntityDao getSearchHistoryItemEntityDao() {
        return searchHistoryItemEntityDao;
    }

    public SongEntityDao getSongEntityDao() {
        return songEntityDao;
    }

    public StatisticsEntityDao getStatisticsEntityDao() {
        return statisticsEntityDao;
    }

    public TypesBeanDao getTypesBeanDao() {
        return typesBeanDao;
    }

    public UMengInfoEntityDao getUMengInfoEntityDao() {
        return uMengInfoEntityDao;
    }

    /**
     * Like the other getters, this reads a final field assigned with new in the constructor, so it
     * never returns null once construction has finished.
     */
    public UserDataEntityDao getUserDataEntityDao() {
        return userDataEntityDao;
    }

    public UserLoginEntityDao getUserLoginEntityDao() {
        return userLoginEntityDao;
    }

    public ViewHistoryItemEntityDao getViewHistoryItemEntityDao() {
        return viewHistoryItemEntityDao;
    }

    public QfConversationDao getQfConversationDao() {
        return qfConversationDao;
    }

    /**
     * Any DAO added to the constructor needs a matching getter like this one to be reachable by
     * its concrete type. The base session's class-keyed lookup only hands it back as an
     * AbstractDao.
     */
    public QfMessageDao getQfMessageDao() {
        return qfMessageDao;
    }

}
