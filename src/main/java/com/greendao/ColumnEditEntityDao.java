/*
 * Maps ColumnEditEntity objects to rows of COLUMN_EDIT_ENTITY for AbstractDao, keeping fourteen
 * columns in one shared order across Properties, the CREATE statement, bind indexes and cursor
 * offsets. Most numeric fields are primitive ints in NOT NULL columns and are always bound;
 * col_name and col_extra are nullable text. Two fields hold ColumnImageEntity objects, which
 * fastjson turns into JSON text on write and parses back on read, and is_delete is kept as 0 or 1.
 * Writing and reading must stay symmetric, since each value is decoded by column position alone.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.alibaba.fastjson.JSON;
import com.miterix.dbhelper.model.ColumnEditEntity;
import com.miterix.dbhelper.model.ColumnEditEntity.ColumnImageEntity;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ColumnEditEntityDao extends AbstractDao<ColumnEditEntity, Long> {

    public static final String TABLENAME = "COLUMN_EDIT_ENTITY";

    /**
     * Subscript_icon and Unselect_subscript_icon are described with String.class to match their
     * TEXT columns, which store JSON rather than the ColumnImageEntity type the entity uses.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Col_id = new Property(1, int.class, "col_id", false, "COL_ID");
        public final static Property Col_name = new Property(2, String.class, "col_name", false, "COL_NAME");
        public final static Property Col_type = new Property(3, int.class, "col_type", false, "COL_TYPE");
        public final static Property Col_sort = new Property(4, int.class, "col_sort", false, "COL_SORT");
        public final static Property Col_extra = new Property(5, String.class, "col_extra", false, "COL_EXTRA");
        public final static Property Is_default = new Property(6, int.class, "is_default", false, "IS_DEFAULT");
        public final static Property Is_recommend = new Property(7, int.class, "is_recommend", false, "IS_RECOMMEND");
        public final static Property Is_top = new Property(8, int.class, "is_top", false, "IS_TOP");
        public final static Property Red_point = new Property(9, int.class, "red_point", false, "RED_POINT");
        public final static Property Subscript = new Property(10, int.class, "subscript", false, "SUBSCRIPT");
        public final static Property Is_delete = new Property(11, boolean.class, "is_delete", false, "IS_DELETE");
        public final static Property Subscript_icon = new Property(12, String.class, "subscript_icon", false, "SUBSCRIPT_ICON");
        public final static Property Unselect_subscript_icon = new Property(13, String.class, "unselect_subscript_icon", false, "UNSELECT_SUBSCRIPT_ICON");
    }

    public ColumnEditEntityDao(DaoConfig config) {
        super(config);
    }

    public ColumnEditEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * IS_DELETE is an INTEGER column because SQLite has no boolean type; the NOT NULL int columns
     * match entity fields that cannot hold null.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COLUMN_EDIT_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"COL_ID\" INTEGER NOT NULL ," + // 1: col_id
                "\"COL_NAME\" TEXT ," + // 2: col_name
                "\"COL_TYPE\" INTEGER NOT NULL ," + // 3: col_type
                "\"COL_SORT\" INTEGER NOT NULL ," + // 4: col_sort
                "\"COL_EXTRA\" TEXT ," + // 5: col_extra
                "\"IS_DEFAULT\" INTEGER NOT NULL ," + // 6: is_default
                "\"IS_RECOMMEND\" INTEGER NOT NULL ," + // 7: is_recommend
                "\"IS_TOP\" INTEGER NOT NULL ," + // 8: is_top
                "\"RED_POINT\" INTEGER NOT NULL ," + // 9: red_point
                "\"SUBSCRIPT\" INTEGER NOT NULL ," + // 10: subscript
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 11: is_delete
                "\"SUBSCRIPT_ICON\" TEXT ," + // 12: subscript_icon
                "\"UNSELECT_SUBSCRIPT_ICON\" TEXT );"); // 13: unselect_subscript_icon
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLUMN_EDIT_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Binds parameters at ordinal plus one after clearing old bindings. Primitive fields are
     * always bound, while null strings and null icon objects leave their parameter unbound, so the
     * column stores NULL. is_delete becomes 1L or 0L, so true is stored as 1. Each icon is
     * serialized with JSON.toJSONString, so the column content is whatever fastjson writes for
     * ColumnImageEntity.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ColumnEditEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCol_id());
        String col_name = entity.getCol_name();
        if (col_name != null) {
            stmt.bindString(3, col_name);
        }
        stmt.bindLong(4, entity.getCol_type());
        stmt.bindLong(5, entity.getCol_sort());
        String col_extra = entity.getCol_extra();
        if (col_extra != null) {
            stmt.bindString(6, col_extra);
        }
        stmt.bindLong(7, entity.getIs_default());
        stmt.bindLong(8, entity.getIs_recommend());
        stmt.bindLong(9, entity.getIs_top());
        stmt.bindLong(10, entity.getRed_point());
        stmt.bindLong(11, entity.getSubscript());
        stmt.bindLong(12, entity.is_delete() ? 1L: 0L);
        ColumnImageEntity subscript_icon = entity.getSubscript_icon();
        if (subscript_icon != null) {
            stmt.bindString(13, JSON.toJSONString(subscript_icon));
        }
        ColumnImageEntity unselect_subscript_icon = entity.getUnselect_subscript_icon();
        if (unselect_subscript_icon != null) {
            stmt.bindString(14, JSON.toJSONString(unselect_subscript_icon));
        }
    }

    /**
     * Same binding for the platform SQLiteStatement; a change to one variant must be repeated in
     * the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ColumnEditEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCol_id());
        String col_name = entity.getCol_name();
        if (col_name != null) {
            stmt.bindString(3, col_name);
        }
        stmt.bindLong(4, entity.getCol_type());
        stmt.bindLong(5, entity.getCol_sort());
        String col_extra = entity.getCol_extra();
        if (col_extra != null) {
            stmt.bindString(6, col_extra);
        }
        stmt.bindLong(7, entity.getIs_default());
        stmt.bindLong(8, entity.getIs_recommend());
        stmt.bindLong(9, entity.getIs_top());
        stmt.bindLong(10, entity.getRed_point());
        stmt.bindLong(11, entity.getSubscript());
        stmt.bindLong(12, entity.is_delete() ? 1L: 0L);
        ColumnImageEntity subscript_icon = entity.getSubscript_icon();
        if (subscript_icon != null) {
            stmt.bindString(13, JSON.toJSONString(subscript_icon));
        }
        ColumnImageEntity unselect_subscript_icon = entity.getUnselect_subscript_icon();
        if (unselect_subscript_icon != null) {
            stmt.bindString(14, JSON.toJSONString(unselect_subscript_icon));
        }
    }

    /**
     * Reads only the _id column at offset, returning null when it is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ColumnEditEntity readEntity(Cursor cursor, int offset) {
        ColumnEditEntity entity = new ColumnEditEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Reads each column at offset plus its ordinal. Int columns are read without null checks
     * because they are NOT NULL. is_delete is true for any nonzero value, so a stored 1 gives true
     * and 0 gives false. A non-null icon column is handed to JSON.parseObject as
     * ColumnImageEntity, so the stored text must be JSON written for that class; a NULL column
     * gives a null icon.
     */
    @Override
    public void readEntity(Cursor cursor, ColumnEditEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCol_id(cursor.getInt(offset + 1));
        entity.setCol_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCol_type(cursor.getInt(offset + 3));
        entity.setCol_sort(cursor.getInt(offset + 4));
        entity.setCol_extra(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIs_default(cursor.getInt(offset + 6));
        entity.setIs_recommend(cursor.getInt(offset + 7));
        entity.setIs_top(cursor.getInt(offset + 8));
        entity.setRed_point(cursor.getInt(offset + 9));
        entity.setSubscript(cursor.getInt(offset + 10));
        entity.setIs_delete(cursor.getShort(offset + 11) != 0);
        // Each read builds a new ColumnImageEntity from the JSON text, so the object is a
        // different instance from the one that was saved, even when its fields match.
        entity.setSubscript_icon(cursor.isNull(offset + 12) ? null : JSON.parseObject(cursor.getString(offset + 12), ColumnImageEntity.class));
        entity.setUnselect_subscript_icon(cursor.isNull(offset + 13) ? null : JSON.parseObject(cursor.getString(offset + 13), ColumnImageEntity.class));
    }

    /**
     * The row id SQLite assigned on insert becomes the entity's id.
     */
    @Override
    protected final Long updateKeyAfterInsert(ColumnEditEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for one whose id is unset.
     */
    @Override
    public Long getKey(ColumnEditEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Dereferences entity directly, so a null argument throws NullPointerException.
     */
    @Override
    public boolean hasKey(ColumnEditEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
