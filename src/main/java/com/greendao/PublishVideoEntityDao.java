/*
 * Maps PublishVideoEntity objects to the two-column PUBLISH_VIDEO_ENTITY table, a generated Long
 * _id and a nullable URL text. bindValues writes both columns by position for insert and update
 * statements, and readEntity restores them from a cursor row. updateKeyAfterInsert puts SQLite's
 * new row id back into the entity.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.miterix.dbhelper.model.PublishVideoEntity;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class PublishVideoEntityDao extends AbstractDao<PublishVideoEntity, Long> {

    public static final String TABLENAME = "PUBLISH_VIDEO_ENTITY";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
    }

    public PublishVideoEntityDao(DaoConfig config) {
        super(config);
    }

    public PublishVideoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id, as an INTEGER PRIMARY KEY, is SQLite's row id and gets a value on insert when none
        // is bound; URL has no NOT NULL constraint, so a null url is stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PUBLISH_VIDEO_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"URL\" TEXT );"); // 1: url
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUBLISH_VIDEO_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PublishVideoEntity entity) {
        // Clearing stops a url bound for an earlier entity from remaining at index 2 when this
        // entity's url is null.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PublishVideoEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PublishVideoEntity readEntity(Cursor cursor, int offset) {
        PublishVideoEntity entity = new PublishVideoEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PublishVideoEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // A NULL URL column becomes a null url, mirroring bindValues, which leaves index 2 unbound
        // for a null url.
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(PublishVideoEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PublishVideoEntity entity) {
        // Returns null both for a null entity and for an entity not yet inserted.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PublishVideoEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks entities as modifiable, so the library may write generated keys
        // into them through updateKeyAfterInsert.
        return true;
    }
}
