/*
 * Persists Forum_PublishEntity objects in a five-column SQLite table through greenDAO's
 * AbstractDao, with a nullable title and content next to two required integers. Writes go through
 * the bindValues overloads, reads go through readEntity, and each loaded or inserted entity is
 * also handed the DAO's session in attachEntity. Bind indexes, cursor offsets and Properties
 * ordinals all follow the same column order.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.miterix.dbhelper.model.Forum_PublishEntity;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class Forum_PublishEntityDao extends AbstractDao<Forum_PublishEntity, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable, including the doubled
     * underscore.
     */
    public static final String TABLENAME = "FORUM__PUBLISH_ENTITY";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, int.class, "uid", false, "UID");
        public final static Property Fid = new Property(2, int.class, "fid", false, "FID");
        public final static Property ForumTitle = new Property(3, String.class, "forumTitle", false, "FORUM_TITLE");
        public final static Property ForumContent = new Property(4, String.class, "forumContent", false, "FORUM_CONTENT");
    }

    /**
     * Session given to every attached entity. Only the two-argument constructor sets it, so with
     * the one-argument constructor it stays null and attachEntity passes null on.
     */
    private DaoSession daoSession;

    public Forum_PublishEntityDao(DaoConfig config) {
        super(config);
    }

    public Forum_PublishEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the two text columns may hold NULL. The integer columns back primitive int fields
        // and are declared NOT NULL to match.
        db.execSQL("CREATE TABLE " + constraint + "\"FORUM__PUBLISH_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UID\" INTEGER NOT NULL ," + // 1: uid
                "\"FID\" INTEGER NOT NULL ," + // 2: fid
                "\"FORUM_TITLE\" TEXT ," + // 3: forumTitle
                "\"FORUM_CONTENT\" TEXT );"); // 4: forumContent
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FORUM__PUBLISH_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Forum_PublishEntity entity) {
        // Clearing resets all five parameters to NULL, which is what makes skipping a null title
        // or content store NULL rather than a value from the previous entity.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUid());
        stmt.bindLong(3, entity.getFid());
        // A null string is left unbound and so stored as NULL. uid and fid, being primitives, are
        // always bound.
        String forumTitle = entity.getForumTitle();
        if (forumTitle != null) {
            stmt.bindString(4, forumTitle);
        }
        String forumContent = entity.getForumContent();
        if (forumContent != null) {
            stmt.bindString(5, forumContent);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Forum_PublishEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUid());
        stmt.bindLong(3, entity.getFid());
        String forumTitle = entity.getForumTitle();
        if (forumTitle != null) {
            stmt.bindString(4, forumTitle);
        }
        String forumContent = entity.getForumContent();
        if (forumContent != null) {
            stmt.bindString(5, forumContent);
        }
    }

    @Override
    protected final void attachEntity(Forum_PublishEntity entity) {
        // Runs the base attach step first, then passes the stored session to the entity through
        // __setDaoSession.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Forum_PublishEntity readEntity(Cursor cursor, int offset) {
        Forum_PublishEntity entity = new Forum_PublishEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Forum_PublishEntity entity, int offset) {
        // The cursor offset allows this row to start anywhere in a wider result. For example, with
        // offset 5 the title is read from column 8.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.getInt(offset + 1));
        entity.setFid(cursor.getInt(offset + 2));
        // A NULL title or content becomes a null field, mirroring bindValues, which leaves nulls
        // unbound.
        entity.setForumTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setForumContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(Forum_PublishEntity entity, long rowId) {
        // rowId is the SQLite row id of the new row, which is the _id value because _id is
        // declared INTEGER PRIMARY KEY. A first insert into a new table gives 1, and that value is
        // written back into the entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Forum_PublishEntity entity) {
        // Accepts a null entity and returns null, whereas hasKey reads the id directly and needs a
        // non-null entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Forum_PublishEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits greenDAO's update operations for this entity type.
        return true;
    }
}
