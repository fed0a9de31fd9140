/*
 * Maps ViewHistoryItemEntity objects to the SQLite table VIEW_HISTORY_ITEM_ENTITY through
 * greenDAO's AbstractDao, keyed by a nullable Long id. createTable and dropTable build the schema,
 * bindValues writes an entity into an insert or update statement, and readEntity fills an entity
 * from a cursor row. After an insert, updateKeyAfterInsert puts the new row id into the entity.
 * Property ordinals, schema column order, bind indices (ordinal plus one) and cursor offsets
 * (offset plus ordinal) share one numbering and must be kept in step.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.miterix.dbhelper.model.ViewHistoryItemEntity;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ViewHistoryItemEntityDao extends AbstractDao<ViewHistoryItemEntity, Long> {

    public static final String TABLENAME = "VIEW_HISTORY_ITEM_ENTITY";

    /**
     * Side_id, Type, Num_like and Num_replay are int properties with NOT NULL columns, so they are
     * always bound and read without null checks. Time is a String stored as TEXT, not a numeric
     * timestamp.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, int.class, "uid", false, "UID");
        public final static Property Side_id = new Property(2, int.class, "side_id", false, "SIDE_ID");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property User_name = new Property(4, String.class, "user_name", false, "USER_NAME");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        public final static Property Num_like = new Property(6, int.class, "num_like", false, "NUM_LIKE");
        public final static Property Num_replay = new Property(7, int.class, "num_replay", false, "NUM_REPLAY");
        public final static Property Time = new Property(8, String.class, "time", false, "TIME");
    }

    public ViewHistoryItemEntityDao(DaoConfig config) {
        super(config);
    }

    public ViewHistoryItemEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Passing true adds IF NOT EXISTS, so repeated calls are harmless; passing false fails if the
     * table is already there.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIEW_HISTORY_ITEM_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UID\" INTEGER NOT NULL ," + // 1: uid
                "\"SIDE_ID\" INTEGER NOT NULL ," + // 2: side_id
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"USER_NAME\" TEXT ," + // 4: user_name
                "\"CONTENT\" TEXT ," + // 5: content
                "\"NUM_LIKE\" INTEGER NOT NULL ," + // 6: num_like
                "\"NUM_REPLAY\" INTEGER NOT NULL ," + // 7: num_replay
                "\"TIME\" TEXT );"); // 8: time
    }

    /**
     * With ifExists false, execSQL fails when the table is absent.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIEW_HISTORY_ITEM_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * The statement is reused, so bindings are cleared first. Otherwise a null user_name, content
     * or time, which is left unbound here, would keep the previous entity's value instead of
     * becoming NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ViewHistoryItemEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves _id unbound, so AUTOINCREMENT assigns the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUid());
        stmt.bindLong(3, entity.getSide_id());
        stmt.bindLong(4, entity.getType());
        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(5, user_name);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
        stmt.bindLong(7, entity.getNum_like());
        stmt.bindLong(8, entity.getNum_replay());
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(9, time);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload; the two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ViewHistoryItemEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUid());
        stmt.bindLong(3, entity.getSide_id());
        stmt.bindLong(4, entity.getType());
        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(5, user_name);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
        stmt.bindLong(7, entity.getNum_like());
        stmt.bindLong(8, entity.getNum_replay());
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(9, time);
        }
    }

    /**
     * The key is the column at offset + 0, and it is null when that column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ViewHistoryItemEntity readEntity(Cursor cursor, int offset) {
        ViewHistoryItemEntity entity = new ViewHistoryItemEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Reads field ordinal n from column offset + n. For example, with offset 0, CONTENT comes from
     * column 5 and TIME from column 8; the nullable TEXT columns check isNull so that NULL stays
     * null.
     */
    @Override
    public void readEntity(Cursor cursor, ViewHistoryItemEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.getInt(offset + 1));
        entity.setSide_id(cursor.getInt(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setUser_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNum_like(cursor.getInt(offset + 6));
        entity.setNum_replay(cursor.getInt(offset + 7));
        entity.setTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    /**
     * Stores the SQLite-assigned row id in the entity and returns it as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(ViewHistoryItemEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ViewHistoryItemEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * False until an id is set by the caller or by updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(ViewHistoryItemEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
