/*
 * Maps TypesBean objects to the TYPES_BEAN table for greenDAO's AbstractDao. A row holds an
 * auto-increment id, four int columns (uid, fid, pid, typeid) declared NOT NULL, and two nullable
 * TEXT columns (typename, required). The Properties ordinals set the column order used everywhere:
 * bindValues binds field N at parameter N+1, and readEntity reads it from cursor column offset+N.
 * The int columns are always bound and read directly. The text columns are bound only when
 * non-null and read through isNull. After an insert, the new row id goes back into the entity.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.miterix.dbhelper.model.TypesBean;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class TypesBeanDao extends AbstractDao<TypesBean, Long> {

    /**
     * Must match the quoted name written in createTable and dropTable.
     */
    public static final String TABLENAME = "TYPES_BEAN";

    /**
     * Ordinals 1 to 4 are int fields and ordinals 5 and 6 are strings. That split decides which
     * columns get NOT NULL in createTable and which get null handling in bindValues and
     * readEntity.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, int.class, "uid", false, "UID");
        public final static Property Fid = new Property(2, int.class, "fid", false, "FID");
        public final static Property Pid = new Property(3, int.class, "pid", false, "PID");
        public final static Property Typeid = new Property(4, int.class, "typeid", false, "TYPEID");
        public final static Property Typename = new Property(5, String.class, "typename", false, "TYPENAME");
        public final static Property Required = new Property(6, String.class, "required", false, "REQUIRED");
    }

    public TypesBeanDao(DaoConfig config) {
        super(config);
    }

    public TypesBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists false, calling this on a database that already has the table fails, so
     * ifNotExists true is the choice for repeatable setup.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TYPES_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UID\" INTEGER NOT NULL ," + // 1: uid
                "\"FID\" INTEGER NOT NULL ," + // 2: fid
                "\"PID\" INTEGER NOT NULL ," + // 3: pid
                "\"TYPEID\" INTEGER NOT NULL ," + // 4: typeid
                "\"TYPENAME\" TEXT ," + // 5: typename
                "\"REQUIRED\" TEXT );"); // 6: required
    }

    /**
     * ifExists true makes dropping a missing table a no-op; otherwise SQLite reports an error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TYPES_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TypesBean entity) {
        // Clearing first ensures that a null typename or required binds as NULL instead of a value
        // left from a previous entity on this reused statement.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // uid, fid, pid and typeid are primitives and are always bound, as parameters 2 to 5. An
        // unset int stores 0 rather than NULL, which satisfies NOT NULL.
        stmt.bindLong(2, entity.getUid());
        stmt.bindLong(3, entity.getFid());
        stmt.bindLong(4, entity.getPid());
        stmt.bindLong(5, entity.getTypeid());
        // The text fields go to parameters 6 and 7 only when present, matching the nullable TEXT
        // columns 5 and 6.
        String typename = entity.getTypename();
        if (typename != null) {
            stmt.bindString(6, typename);
        }
        String required = entity.getRequired();
        if (required != null) {
            stmt.bindString(7, required);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TypesBean entity) {
        // Mirrors the DatabaseStatement overload for the Android SQLiteStatement type; the
        // parameter numbering must stay identical in both.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUid());
        stmt.bindLong(3, entity.getFid());
        stmt.bindLong(4, entity.getPid());
        stmt.bindLong(5, entity.getTypeid());
        String typename = entity.getTypename();
        if (typename != null) {
            stmt.bindString(6, typename);
        }
        String required = entity.getRequired();
        if (required != null) {
            stmt.bindString(7, required);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the id column is NULL and otherwise the long value at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TypesBean readEntity(Cursor cursor, int offset) {
        // Creates an empty TypesBean and fills it through the three-argument overload, which holds
        // the single column mapping.
        TypesBean entity = new TypesBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TypesBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // The int columns are read straight with getInt because NOT NULL guarantees a value. For
        // example, with offset 0 the uid is column 1 and the typeid is column 4.
        entity.setUid(cursor.getInt(offset + 1));
        entity.setFid(cursor.getInt(offset + 2));
        entity.setPid(cursor.getInt(offset + 3));
        entity.setTypeid(cursor.getInt(offset + 4));
        // The text columns are checked with isNull, so a NULL column becomes a null field rather
        // than a string.
        entity.setTypename(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRequired(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(TypesBean entity, long rowId) {
        // Copies the id from the insert into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TypesBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TypesBean entity) {
        // Calls getId directly, so entity must not be null, while getKey tolerates null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks TypesBean instances as changeable, so the base class can assign ids
        // into them.
        return true;
    }
}
