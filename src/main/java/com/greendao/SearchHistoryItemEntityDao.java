/*
 * Maps SearchHistoryItemEntity objects to rows of the SEARCH_HISTORY_ITEM_ENTITY table and back,
 * and greenDAO's AbstractDao runs the actual inserts, queries and updates through these hooks.
 * Properties fixes each field's ordinal. createTable lays the columns out in that order,
 * bindValues fills statement parameters at ordinal plus one, and readEntity reads cursor columns
 * at offset plus ordinal. After an insert, updateKeyAfterInsert copies the row id into the entity,
 * so later getKey and hasKey calls see it. createTable must have run before any statement touches
 * the table.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.miterix.dbhelper.model.SearchHistoryItemEntity;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SearchHistoryItemEntityDao extends AbstractDao<SearchHistoryItemEntity, Long> {

    /**
     * Has to match the quoted table name written out in createTable and dropTable, because none of
     * the three is built from the others.
     */
    public static final String TABLENAME = "SEARCH_HISTORY_ITEM_ENTITY";

    /**
     * Ordinal 0 is the id and ordinal 1 is the keyword; createTable, bindValues and readEntity all
     * assume this order, so changing it in one place misaligns columns everywhere.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Keyword = new Property(1, String.class, "keyword", false, "KEYWORD");
    }

    public SearchHistoryItemEntityDao(DaoConfig config) {
        super(config);
    }

    public SearchHistoryItemEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY_ITEM_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"KEYWORD\" TEXT );"); // 1: keyword
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY_ITEM_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistoryItemEntity entity) {
        // The statement is reused for many entities, so clearing first makes a null field bind as
        // SQL NULL instead of keeping the previous entity's value. With id null, parameter 1 stays
        // NULL and AUTOINCREMENT picks the new id.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistoryItemEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checks isNull first so that a NULL id comes back as null instead of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SearchHistoryItemEntity readEntity(Cursor cursor, int offset) {
        SearchHistoryItemEntity entity = new SearchHistoryItemEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SearchHistoryItemEntity entity, int offset) {
        // offset is where this entity's columns begin in the cursor. With offset 0 the id is
        // column 0 and the keyword is column 1; with offset 3 they are columns 3 and 4.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKeyword(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(SearchHistoryItemEntity entity, long rowId) {
        // For example, if SQLite assigns row id 5, the entity's id becomes 5 and 5 is returned as
        // the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SearchHistoryItemEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchHistoryItemEntity entity) {
        // Unlike getKey, this dereferences entity directly, so callers must pass a non-null
        // entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks these entities as changeable, which lets the base class write keys
        // back into them as updateKeyAfterInsert does.
        return true;
    }
}
