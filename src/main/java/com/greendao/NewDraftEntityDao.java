/*
 * Maps NewDraftEntity objects to the NEW_DRAFT_ENTITY SQLite table for greenDAO's AbstractDao.
 * createTable and dropTable manage the schema. The two bindValues overloads write an entity's
 * fields into insert or update statements by column position. The readEntity overloads rebuild an
 * entity from a cursor row, starting at a given column offset. The Properties ordinals, the column
 * order in createTable, the bind indexes and the cursor offsets must all agree, so adding or
 * reordering a field means changing all four together.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.miterix.dbhelper.model.NewDraftEntity;
import java.util.Date;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class NewDraftEntityDao extends AbstractDao<NewDraftEntity, Long> {

    public static final String TABLENAME = "NEW_DRAFT_ENTITY";

    /**
     * Each ordinal is the column's position: PublishJson has ordinal 3, so readEntity reads it at
     * offset + 3 and bindValues binds it at index 4, because statement indexes start at 1.
     */
    public static class Properties {
        public final static Property DraftId = new Property(0, Long.class, "draftId", true, "DRAFT_ID");
        public final static Property Uid = new Property(1, int.class, "uid", false, "UID");
        public final static Property PublishEnter = new Property(2, int.class, "publishEnter", false, "PUBLISH_ENTER");
        public final static Property PublishJson = new Property(3, String.class, "publishJson", false, "PUBLISH_JSON");
        public final static Property State = new Property(4, int.class, "state", false, "STATE");
        public final static Property Isread = new Property(5, int.class, "isread", false, "ISREAD");
        public final static Property Time = new Property(6, java.util.Date.class, "time", false, "TIME");
    }

    public NewDraftEntityDao(DaoConfig config) {
        super(config);
    }

    public NewDraftEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement succeeds even when the table already exists; with
        // false, SQLite raises an error in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NEW_DRAFT_ENTITY\" (" + //
                "\"DRAFT_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: draftId
                "\"UID\" INTEGER NOT NULL ," + // 1: uid
                "\"PUBLISH_ENTER\" INTEGER NOT NULL ," + // 2: publishEnter
                "\"PUBLISH_JSON\" TEXT ," + // 3: publishJson
                "\"STATE\" INTEGER NOT NULL ," + // 4: state
                "\"ISREAD\" INTEGER NOT NULL ," + // 5: isread
                "\"TIME\" INTEGER );"); // 6: time
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEW_DRAFT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewDraftEntity entity) {
        // Statements may be reused across entities, so old bindings are cleared first; otherwise a
        // null field that is skipped below would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
        Long draftId = entity.getDraftId();
        // A null draftId is left unbound, so the key column gets NULL and SQLite assigns the next
        // AUTOINCREMENT value, which updateKeyAfterInsert then stores in the entity.
        if (draftId != null) {
            stmt.bindLong(1, draftId);
        }
        stmt.bindLong(2, entity.getUid());
        stmt.bindLong(3, entity.getPublishEnter());
        String publishJson = entity.getPublishJson();
        if (publishJson != null) {
            stmt.bindString(4, publishJson);
        }
        stmt.bindLong(5, entity.getState());
        stmt.bindLong(6, entity.getIsread());
        Date time = entity.getTime();
        // Time is stored as epoch milliseconds; a Date 1,000 ms past the epoch is written as 1000
        // and read back by readEntity as new Date(1000).
        if (time != null) {
            stmt.bindLong(7, time.getTime());
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but for the platform
     * SQLiteStatement; both must stay identical or the two statement paths would store different
     * rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NewDraftEntity entity) {
        stmt.clearBindings();
        Long draftId = entity.getDraftId();
        if (draftId != null) {
            stmt.bindLong(1, draftId);
        }
        stmt.bindLong(2, entity.getUid());
        stmt.bindLong(3, entity.getPublishEnter());
        String publishJson = entity.getPublishJson();
        if (publishJson != null) {
            stmt.bindString(4, publishJson);
        }
        stmt.bindLong(5, entity.getState());
        stmt.bindLong(6, entity.getIsread());
        Date time = entity.getTime();
        if (time != null) {
            stmt.bindLong(7, time.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NewDraftEntity readEntity(Cursor cursor, int offset) {
        NewDraftEntity entity = new NewDraftEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NewDraftEntity entity, int offset) {
        // Nullable columns are checked with isNull before reading; the NOT NULL integer columns
        // are read directly.
        entity.setDraftId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.getInt(offset + 1));
        entity.setPublishEnter(cursor.getInt(offset + 2));
        entity.setPublishJson(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setState(cursor.getInt(offset + 4));
        entity.setIsread(cursor.getInt(offset + 5));
        entity.setTime(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
    }

    @Override
    protected final Long updateKeyAfterInsert(NewDraftEntity entity, long rowId) {
        // rowId is the id SQLite just assigned; it is copied into the entity so that later updates
        // and deletes can find the row by key.
        entity.setDraftId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NewDraftEntity entity) {
        if (entity != null) {
            return entity.getDraftId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewDraftEntity entity) {
        return entity.getDraftId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
