/*
 * Stores ImageEntity objects in a five-column SQLite table through greenDAO's AbstractDao. The
 * bindValues overloads write an entity's id, pid, path, athleteName and type into a statement, and
 * readEntity reads them back from a cursor at a given offset. Nullable wrapper and String fields
 * map to nullable columns, while the primitive type maps to a NOT NULL column.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.miterix.dbhelper.model.ImageEntity;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ImageEntityDao extends AbstractDao<ImageEntity, Long> {

    public static final String TABLENAME = "IMAGE_ENTITY";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * pid is a Long wrapper, so unlike type it may be null and its column has no NOT NULL
         * constraint.
         */
        public final static Property Pid = new Property(1, Long.class, "pid", false, "PID");
        public final static Property Path = new Property(2, String.class, "path", false, "PATH");
        public final static Property AthleteName = new Property(3, String.class, "athleteName", false, "ATHLETE_NAME");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
    }

    public ImageEntityDao(DaoConfig config) {
        super(config);
    }

    public ImageEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TYPE is the only NOT NULL column besides the key, matching the only primitive field.
        db.execSQL("CREATE TABLE " + constraint + "\"IMAGE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PID\" INTEGER ," + // 1: pid
                "\"PATH\" TEXT ," + // 2: path
                "\"ATHLETE_NAME\" TEXT ," + // 3: athleteName
                "\"TYPE\" INTEGER NOT NULL );"); // 4: type
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IMAGE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ImageEntity entity) {
        // Resetting every parameter to NULL first means each skipped null field below is stored as
        // NULL, not as a leftover binding.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // A null pid is left unbound and becomes NULL, while a set pid is bound as a 64-bit
        // integer at index 2.
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(2, pid);
        }
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
        String athleteName = entity.getAthleteName();
        if (athleteName != null) {
            stmt.bindString(4, athleteName);
        }
        // type is a primitive and is always bound, so this column never receives NULL from this
        // DAO.
        stmt.bindLong(5, entity.getType());
    }

    /**
     * Must keep the same indexes and null handling as the DatabaseStatement overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ImageEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(2, pid);
        }
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
        String athleteName = entity.getAthleteName();
        if (athleteName != null) {
            stmt.bindString(4, athleteName);
        }
        stmt.bindLong(5, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ImageEntity readEntity(Cursor cursor, int offset) {
        ImageEntity entity = new ImageEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ImageEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // The nullable columns are checked with isNull so NULL comes back as null. For example, a
        // row with no pid yields getPid() == null, not 0.
        entity.setPid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAthleteName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Read directly because TYPE is NOT NULL and is always bound on write.
        entity.setType(cursor.getInt(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(ImageEntity entity, long rowId) {
        // Copies SQLite's new row id, which is the _id value, into the entity so a later update or
        // delete by key targets this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ImageEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ImageEntity entity) {
        // True once an id has been read or assigned after insert. A null entity is not accepted
        // here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
