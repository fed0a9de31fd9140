/*
 * Maps ForumViewStateEntity objects to rows of a four-column SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema, the bindValues overloads copy an
 * entity into a write statement, and the readEntity methods copy a cursor row back. An entity
 * without an id gets one from SQLite, and updateKeyAfterInsert then stores it in the entity so
 * later updates and deletes by key reach that row.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.miterix.dbhelper.model.ForumViewStateEntity;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ForumViewStateEntityDao extends AbstractDao<ForumViewStateEntity, Long> {

    public static final String TABLENAME = "FORUM_VIEW_STATE_ENTITY";

    /**
     * Each ordinal is the column's position relative to the cursor offset and one less than its
     * statement bind index, so tid at ordinal 1 is bound at index 2 and read at offset + 1.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Tid = new Property(1, int.class, "tid", false, "TID");
        public final static Property ScrollY = new Property(2, int.class, "scrollY", false, "SCROLL_Y");
        public final static Property Page = new Property(3, int.class, "page", false, "PAGE");
    }

    public ForumViewStateEntityDao(DaoConfig config) {
        super(config);
    }

    public ForumViewStateEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FORUM_VIEW_STATE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TID\" INTEGER NOT NULL ," + // 1: tid
                "\"SCROLL_Y\" INTEGER NOT NULL ," + // 2: scrollY
                "\"PAGE\" INTEGER NOT NULL );"); // 3: page
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FORUM_VIEW_STATE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ForumViewStateEntity entity) {
        // The same statement is reused across entities, so clearing first resets every parameter
        // to NULL and no value from the previous entity can remain.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves _id unbound, that is NULL, and SQLite then assigns the next
        // AUTOINCREMENT key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTid());
        stmt.bindLong(3, entity.getScrollY());
        stmt.bindLong(4, entity.getPage());
    }

    /**
     * Binds exactly as the DatabaseStatement overload, but for the plain Android statement type,
     * so the two must be changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ForumViewStateEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTid());
        stmt.bindLong(3, entity.getScrollY());
        stmt.bindLong(4, entity.getPage());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ForumViewStateEntity readEntity(Cursor cursor, int offset) {
        ForumViewStateEntity entity = new ForumViewStateEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ForumViewStateEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Read without an isNull check because the schema declares these columns NOT NULL and
        // bindValues always binds them.
        entity.setTid(cursor.getInt(offset + 1));
        entity.setScrollY(cursor.getInt(offset + 2));
        entity.setPage(cursor.getInt(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(ForumViewStateEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ForumViewStateEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ForumViewStateEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
