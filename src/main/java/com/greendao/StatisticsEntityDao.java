/*
 * Maps StatisticsEntity objects to the STATISTICS_ENTITY table for greenDAO's AbstractDao. Each
 * row is an auto-increment id plus item_id and timestamp. Unlike the text columns of other tables,
 * both data columns are Java primitives declared NOT NULL. bindValues therefore always binds them,
 * and readEntity reads them without null checks. After an insert, updateKeyAfterInsert stores the
 * new row id in the entity.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.miterix.dbhelper.model.StatisticsEntity;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class StatisticsEntityDao extends AbstractDao<StatisticsEntity, Long> {

    /**
     * Kept equal to the quoted name in createTable and dropTable, because nothing ties the strings
     * together.
     */
    public static final String TABLENAME = "STATISTICS_ENTITY";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * item_id is an int and timestamp is a long, so neither can be null in the entity, which
         * is why the table declares both columns NOT NULL.
         */
        public final static Property Item_id = new Property(1, int.class, "item_id", false, "ITEM_ID");
        public final static Property Timestamp = new Property(2, long.class, "timestamp", false, "TIMESTAMP");
    }

    public StatisticsEntityDao(DaoConfig config) {
        super(config);
    }

    public StatisticsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Columns appear in ordinal order, which bindValues and readEntity depend on. For example,
     * TIMESTAMP is column 2, bind parameter 3 and cursor column offset+2.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"STATISTICS_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ITEM_ID\" INTEGER NOT NULL ," + // 1: item_id
                "\"TIMESTAMP\" INTEGER NOT NULL );"); // 2: timestamp
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STATISTICS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StatisticsEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Always bound, because primitives have no null: an entity never given an item_id stores
        // 0. The int widens to long for bindLong without loss.
        stmt.bindLong(2, entity.getItem_id());
        stmt.bindLong(3, entity.getTimestamp());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StatisticsEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Same unconditional binding as the other overload; both overloads must stay in step.
        stmt.bindLong(2, entity.getItem_id());
        stmt.bindLong(3, entity.getTimestamp());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Maps a NULL id column to null and otherwise returns the long id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public StatisticsEntity readEntity(Cursor cursor, int offset) {
        StatisticsEntity entity = new StatisticsEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StatisticsEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // No isNull check is needed here, because the NOT NULL columns always hold a value. getInt
        // narrows the stored integer back to the int field.
        entity.setItem_id(cursor.getInt(offset + 1));
        entity.setTimestamp(cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(StatisticsEntity entity, long rowId) {
        // Writes the row id of the insert into the entity. For example, if SQLite assigns 12, the
        // id becomes 12 and 12 is returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StatisticsEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StatisticsEntity entity) {
        // Expects a non-null entity, since it calls getId directly.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks these entities as changeable, so the base class may write ids back
        // into them.
        return true;
    }
}
