/*
 * Maps AddImgTextEntity objects to rows of the ADD_IMG_TEXT_ENTITY table for AbstractDao: it
 * creates and drops the table, binds entity fields into statement parameters, and rebuilds
 * entities from cursor columns. Property ordinals, column order in the CREATE statement, bind
 * indexes and cursor offsets all follow one sequence, so a field's bind index is its ordinal plus
 * one and its cursor column is offset plus ordinal. The nullable Long and String fields map to
 * nullable columns, while position is a primitive int in a NOT NULL column. The row id is written
 * back into the entity after insert, and hasKey and getKey read it from there.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.miterix.dbhelper.model.AddImgTextEntity;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AddImgTextEntityDao extends AbstractDao<AddImgTextEntity, Long> {

    public static final String TABLENAME = "ADD_IMG_TEXT_ENTITY";

    /**
     * Column metadata for building queries. The first argument is the ordinal that the bind and
     * read methods rely on, and only Id is marked as the primary key, mapped to _id.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DraftId = new Property(1, Long.class, "draftId", false, "DRAFT_ID");
        public final static Property FailId = new Property(2, Long.class, "failId", false, "FAIL_ID");
        public final static Property Position = new Property(3, int.class, "position", false, "POSITION");
        public final static Property InputContent = new Property(4, String.class, "inputContent", false, "INPUT_CONTENT");
        public final static Property AtContent = new Property(5, String.class, "atContent", false, "AT_CONTENT");
        public final static Property HintName = new Property(6, String.class, "hintName", false, "HINT_NAME");
    }

    public AddImgTextEntityDao(DaoConfig config) {
        super(config);
    }

    public AddImgTextEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * ifNotExists adds IF NOT EXISTS, so a call against an existing table does nothing instead of
     * raising an SQL error.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ADD_IMG_TEXT_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DRAFT_ID\" INTEGER ," + // 1: draftId
                "\"FAIL_ID\" INTEGER ," + // 2: failId
                "\"POSITION\" INTEGER NOT NULL ," + // 3: position
                "\"INPUT_CONTENT\" TEXT ," + // 4: inputContent
                "\"AT_CONTENT\" TEXT ," + // 5: atContent
                "\"HINT_NAME\" TEXT );"); // 6: hintName
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADD_IMG_TEXT_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Clears earlier bindings first because the statement is reused; a null field then leaves its
     * parameter unbound, which SQLite treats as NULL. For example, an entity with a null id,
     * draftId 5 and position 2 binds 5 at index 2 and 2 at index 4, and the unbound id lets
     * AUTOINCREMENT pick the key.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AddImgTextEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long draftId = entity.getDraftId();
        if (draftId != null) {
            stmt.bindLong(2, draftId);
        }
        Long failId = entity.getFailId();
        if (failId != null) {
            stmt.bindLong(3, failId);
        }
        stmt.bindLong(4, entity.getPosition());
        String inputContent = entity.getInputContent();
        if (inputContent != null) {
            stmt.bindString(5, inputContent);
        }
        String atContent = entity.getAtContent();
        if (atContent != null) {
            stmt.bindString(6, atContent);
        }
        String hintName = entity.getHintName();
        if (hintName != null) {
            stmt.bindString(7, hintName);
        }
    }

    /**
     * Same binding as the DatabaseStatement variant, for the platform SQLiteStatement type; both
     * must stay in step when a column changes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AddImgTextEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long draftId = entity.getDraftId();
        if (draftId != null) {
            stmt.bindLong(2, draftId);
        }
        Long failId = entity.getFailId();
        if (failId != null) {
            stmt.bindLong(3, failId);
        }
        stmt.bindLong(4, entity.getPosition());
        String inputContent = entity.getInputContent();
        if (inputContent != null) {
            stmt.bindString(5, inputContent);
        }
        String atContent = entity.getAtContent();
        if (atContent != null) {
            stmt.bindString(6, atContent);
        }
        String hintName = entity.getHintName();
        if (hintName != null) {
            stmt.bindString(7, hintName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AddImgTextEntity readEntity(Cursor cursor, int offset) {
        AddImgTextEntity entity = new AddImgTextEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * offset is where this entity's columns start in the cursor row. position uses getInt without
     * a null check because its column is NOT NULL.
     */
    @Override
    public void readEntity(Cursor cursor, AddImgTextEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDraftId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setFailId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setPosition(cursor.getInt(offset + 3));
        entity.setInputContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAtContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHintName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    /**
     * Stores the SQLite row id as the entity's id, so later updates and deletes find the row by
     * key.
     */
    @Override
    protected final Long updateKeyAfterInsert(AddImgTextEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AddImgTextEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Throws on a null entity, unlike getKey, which returns null for it.
     */
    @Override
    public boolean hasKey(AddImgTextEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
