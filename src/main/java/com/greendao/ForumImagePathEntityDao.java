/*
 * Maps ForumImagePathEntity objects, each a local image path tied to a forumPublishId, to rows of
 * FORUM_IMAGE_PATH_ENTITY for AbstractDao. It also provides a lookup of all paths for one
 * forumPublishId. Properties ordinals, the CREATE statement, bind indexes and cursor offsets share
 * one order. The lookup builds its query once, keeps it in a field, and reuses it with a new
 * parameter on every call.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.miterix.dbhelper.model.ForumImagePathEntity;
import java.util.List;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class ForumImagePathEntityDao extends AbstractDao<ForumImagePathEntity, Long> {

    public static final String TABLENAME = "FORUM_IMAGE_PATH_ENTITY";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ForumPublishId = new Property(1, Long.class, "forumPublishId", false, "FORUM_PUBLISH_ID");
        public final static Property LocalImagePath = new Property(2, String.class, "localImagePath", false, "LOCAL_IMAGE_PATH");
    }

    /**
     * Built on first use by _queryForum_PublishEntity_ImagePathList and shared after that; the
     * null check and build run under this DAO's lock.
     */
    private Query<ForumImagePathEntity> forum_PublishEntity_ImagePathListQuery;

    public ForumImagePathEntityDao(DaoConfig config) {
        super(config);
    }

    public ForumImagePathEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FORUM_IMAGE_PATH_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FORUM_PUBLISH_ID\" INTEGER ," + // 1: forumPublishId
                "\"LOCAL_IMAGE_PATH\" TEXT );"); // 2: localImagePath
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FORUM_IMAGE_PATH_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Clears earlier bindings so that a null forumPublishId or localImagePath stores NULL rather
     * than a previous row's value; bind indexes are ordinals plus one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ForumImagePathEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long forumPublishId = entity.getForumPublishId();
        if (forumPublishId != null) {
            stmt.bindLong(2, forumPublishId);
        }
        String localImagePath = entity.getLocalImagePath();
        if (localImagePath != null) {
            stmt.bindString(3, localImagePath);
        }
    }

    /**
     * Same binding for the platform SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ForumImagePathEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long forumPublishId = entity.getForumPublishId();
        if (forumPublishId != null) {
            stmt.bindLong(2, forumPublishId);
        }
        String localImagePath = entity.getLocalImagePath();
        if (localImagePath != null) {
            stmt.bindString(3, localImagePath);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ForumImagePathEntity readEntity(Cursor cursor, int offset) {
        ForumImagePathEntity entity = new ForumImagePathEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Reads id, forumPublishId and localImagePath at offset, offset + 1 and offset + 2, turning
     * NULL columns into null.
     */
    @Override
    public void readEntity(Cursor cursor, ForumImagePathEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setForumPublishId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLocalImagePath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /**
     * Copies the inserted row id into the entity.
     */
    @Override
    protected final Long updateKeyAfterInsert(ForumImagePathEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ForumImagePathEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ForumImagePathEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Returns the rows whose FORUM_PUBLISH_ID equals the argument, for example every image path
     * saved under publish id 7.
     */
    public List<ForumImagePathEntity> _queryForum_PublishEntity_ImagePathList(Long forumPublishId) {
        // The lock ensures only one thread builds and stores the shared query.
        synchronized (this) {
            if (forum_PublishEntity_ImagePathListQuery == null) {
                QueryBuilder<ForumImagePathEntity> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; the real id is set on each call below.
                queryBuilder.where(Properties.ForumPublishId.eq(null));
                forum_PublishEntity_ImagePathListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own query instance, so setting the parameter on
        // one thread does not change a query running on another.
        Query<ForumImagePathEntity> query = forum_PublishEntity_ImagePathListQuery.forCurrentThread();
        query.setParameter(0, forumPublishId);
        return query.list();
    }
}
