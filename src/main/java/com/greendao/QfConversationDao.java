/*
 * Maps QfConversation objects to the QF_CONVERSATION table, which is keyed by a String _id instead
 * of a generated number. Because the key is text, SQLite never creates it. Callers must set the id
 * before inserting, and updateKeyAfterInsert ignores the row id and returns the id already in the
 * entity. The other three columns are ints, read and bound without null checks.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.miterix.dbhelper.model.im.QfConversation;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class QfConversationDao extends AbstractDao<QfConversation, String> {

    public static final String TABLENAME = "QF_CONVERSATION";

    public static class Properties {
        /**
         * The key property is a String, so the DAO's key type parameter is String and readKey uses
         * getString.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "_id");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property HasAt = new Property(2, int.class, "hasAt", false, "HAS_AT");
        public final static Property UnReadMessageCount = new Property(3, int.class, "unReadMessageCount", false, "UN_READ_MESSAGE_COUNT");
    }

    public QfConversationDao(DaoConfig config) {
        super(config);
    }

    public QfConversationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TEXT PRIMARY KEY NOT NULL means an insert with a null id fails instead of getting a
        // generated value.
        db.execSQL("CREATE TABLE " + constraint + "\"QF_CONVERSATION\" (" + //
                "\"_id\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"HAS_AT\" INTEGER NOT NULL ," + // 2: hasAt
                "\"UN_READ_MESSAGE_COUNT\" INTEGER NOT NULL );"); // 3: unReadMessageCount
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QF_CONVERSATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QfConversation entity) {
        stmt.clearBindings();
        String id = entity.getId();
        // A null id leaves index 1 unbound, so the NOT NULL key constraint would reject the
        // insert.
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getHasAt());
        // UN_READ_MESSAGE_COUNT is bound last, at index 4, one past its ordinal 3.
        stmt.bindLong(4, entity.getUnReadMessageCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QfConversation entity) {
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getHasAt());
        stmt.bindLong(4, entity.getUnReadMessageCount());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public QfConversation readEntity(Cursor cursor, int offset) {
        QfConversation entity = new QfConversation();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QfConversation entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setHasAt(cursor.getInt(offset + 2));
        entity.setUnReadMessageCount(cursor.getInt(offset + 3));
    }

    @Override
    protected final String updateKeyAfterInsert(QfConversation entity, long rowId) {
        // rowId is SQLite's internal row number, not this table's key, so it is discarded and the
        // String id stays as the caller set it.
        return entity.getId();
    }

    @Override
    public String getKey(QfConversation entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QfConversation entity) {
        // A conversation counts as keyed as soon as its id is set, whether or not a row with that
        // id exists yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
