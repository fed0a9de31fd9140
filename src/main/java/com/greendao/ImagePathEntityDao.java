/*
 * Persists ImagePathEntity objects in a three-column SQLite table through greenDAO's AbstractDao:
 * the key, a nullable paiPublish number and a nullable path. Every column may hold NULL, so every
 * field is bound and read with a null check, and the bindValues and readEntity methods must keep
 * the same column order.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.miterix.dbhelper.model.ImagePathEntity;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ImagePathEntityDao extends AbstractDao<ImagePathEntity, Long> {

    public static final String TABLENAME = "IMAGE_PATH_ENTITY";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared as a Long wrapper, so the column may hold NULL and the field may be null.
         */
        public final static Property PaiPublish = new Property(1, Long.class, "paiPublish", false, "PAI_PUBLISH");
        public final static Property Path = new Property(2, String.class, "path", false, "PATH");
    }

    public ImagePathEntityDao(DaoConfig config) {
        super(config);
    }

    public ImagePathEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is NOT NULL, because no field of this entity is a primitive.
        db.execSQL("CREATE TABLE " + constraint + "\"IMAGE_PATH_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PAI_PUBLISH\" INTEGER ," + // 1: paiPublish
                "\"PATH\" TEXT );"); // 2: path
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IMAGE_PATH_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ImagePathEntity entity) {
        // Clearing first resets all three parameters to NULL, so any field skipped below is
        // written as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A missing id leaves _id NULL, and SQLite assigns the next AUTOINCREMENT value.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // paiPublish is bound as a 64-bit integer only when present.
        Long paiPublish = entity.getPaiPublish();
        if (paiPublish != null) {
            stmt.bindLong(2, paiPublish);
        }
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
    }

    /**
     * A copy of the DatabaseStatement overload for the Android statement type. Any change to one
     * must be made in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ImagePathEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long paiPublish = entity.getPaiPublish();
        if (paiPublish != null) {
            stmt.bindLong(2, paiPublish);
        }
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ImagePathEntity readEntity(Cursor cursor, int offset) {
        ImagePathEntity entity = new ImagePathEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ImagePathEntity entity, int offset) {
        // offset lets this entity's columns start partway through a wider cursor. For example,
        // with offset 2 the path is read from column 4.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPaiPublish(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(ImagePathEntity entity, long rowId) {
        // The new row id, which is the _id value for an INTEGER PRIMARY KEY, is written back so
        // the entity can later be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ImagePathEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ImagePathEntity entity) {
        // Assumes a non-null entity, unlike getKey, which returns null for one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
