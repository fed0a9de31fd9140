/*
 * Maps UMengInfoEntity objects to the UMENG_INFO_ENTITY table for greenDAO's AbstractDao. Each row
 * is an auto-increment id plus a long timestamp and an int isRead, both stored as NOT NULL
 * integers. bindValues always binds both primitives, and readEntity reads them back without null
 * checks, in the column order fixed by Properties. After an insert, updateKeyAfterInsert stores
 * the new row id in the entity.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.miterix.dbhelper.model.UMengInfoEntity;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class UMengInfoEntityDao extends AbstractDao<UMengInfoEntity, Long> {

    /**
     * Must equal the quoted table name used by createTable and dropTable.
     */
    public static final String TABLENAME = "UMENG_INFO_ENTITY";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Both fields are primitives, so the table declares them NOT NULL and no null handling is
         * needed on either side.
         */
        public final static Property Timestamp = new Property(1, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property IsRead = new Property(2, int.class, "isRead", false, "IS_READ");
    }

    public UMengInfoEntityDao(DaoConfig config) {
        super(config);
    }

    public UMengInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Column order is id, TIMESTAMP, IS_READ; bind parameters are 1, 2 and 3, and cursor columns
     * are offset, offset+1 and offset+2.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"UMENG_INFO_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 1: timestamp
                "\"IS_READ\" INTEGER NOT NULL );"); // 2: isRead
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UMENG_INFO_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UMengInfoEntity entity) {
        // Clearing resets a reused statement; here it mainly matters for id, the only field that
        // may be left unbound.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The long timestamp binds without conversion, and the int isRead widens to long. An unset
        // isRead stores 0.
        stmt.bindLong(2, entity.getTimestamp());
        stmt.bindLong(3, entity.getIsRead());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UMengInfoEntity entity) {
        // Same binding as the DatabaseStatement overload for the Android SQLiteStatement type; the
        // two must not diverge.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTimestamp());
        stmt.bindLong(3, entity.getIsRead());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL id column becomes null instead of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UMengInfoEntity readEntity(Cursor cursor, int offset) {
        UMengInfoEntity entity = new UMengInfoEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UMengInfoEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTimestamp(cursor.getLong(offset + 1));
        // getInt is used without isNull because the column is NOT NULL. For example, with offset 4
        // the timestamp comes from column 5 and isRead from column 6.
        entity.setIsRead(cursor.getInt(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(UMengInfoEntity entity, long rowId) {
        // Stores the row id of the insert in the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UMengInfoEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UMengInfoEntity entity) {
        // Requires a non-null entity, because it calls getId directly.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks these entities as changeable, so the base class can write ids back
        // into them.
        return true;
    }
}
