/*
 * Maps PreviewEntity objects to the PREVIEW_ENTITY table: a generated Long _id followed by five
 * int columns and one long TIMELINE column, all NOT NULL. Every field besides the key is a
 * primitive. So bindValues binds every index from 2 to 7 unconditionally, and readEntity reads
 * them without null checks; only the key may be missing. Inserted rows get their id from SQLite
 * and receive it through updateKeyAfterInsert.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.miterix.dbhelper.model.PreviewEntity;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class PreviewEntityDao extends AbstractDao<PreviewEntity, Long> {

    public static final String TABLENAME = "PREVIEW_ENTITY";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, int.class, "uid", false, "UID");
        public final static Property Fid = new Property(2, int.class, "fid", false, "FID");
        public final static Property Source = new Property(3, int.class, "source", false, "SOURCE");
        public final static Property Source_id = new Property(4, int.class, "source_id", false, "SOURCE_ID");
        public final static Property Duration = new Property(5, int.class, "duration", false, "DURATION");
        /**
         * Timeline is a long while the other numeric fields are int; readEntity must use getLong
         * for it so that values beyond the int range are not cut.
         */
        public final static Property Timeline = new Property(6, long.class, "timeline", false, "TIMELINE");
    }

    public PreviewEntityDao(DaoConfig config) {
        super(config);
    }

    public PreviewEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PREVIEW_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UID\" INTEGER NOT NULL ," + // 1: uid
                "\"FID\" INTEGER NOT NULL ," + // 2: fid
                "\"SOURCE\" INTEGER NOT NULL ," + // 3: source
                "\"SOURCE_ID\" INTEGER NOT NULL ," + // 4: source_id
                "\"DURATION\" INTEGER NOT NULL ," + // 5: duration
                "\"TIMELINE\" INTEGER NOT NULL );"); // 6: timeline
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PREVIEW_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PreviewEntity entity) {
        // Clearing matters mostly for the key here: if the previous entity bound an id and this
        // one has none, index 1 must become NULL so that SQLite generates a new id.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // bindLong widens the int fields to long; SQLite stores them as INTEGER either way.
        stmt.bindLong(2, entity.getUid());
        stmt.bindLong(3, entity.getFid());
        stmt.bindLong(4, entity.getSource());
        stmt.bindLong(5, entity.getSource_id());
        stmt.bindLong(6, entity.getDuration());
        stmt.bindLong(7, entity.getTimeline());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PreviewEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUid());
        stmt.bindLong(3, entity.getFid());
        stmt.bindLong(4, entity.getSource());
        stmt.bindLong(5, entity.getSource_id());
        stmt.bindLong(6, entity.getDuration());
        stmt.bindLong(7, entity.getTimeline());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the key column is NULL, which readEntity mirrors by calling
        // setId(null).
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PreviewEntity readEntity(Cursor cursor, int offset) {
        PreviewEntity entity = new PreviewEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PreviewEntity entity, int offset) {
        // Each setter takes the column at offset plus its ordinal: with offset 0, DURATION comes
        // from column 5 and TIMELINE from column 6.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.getInt(offset + 1));
        entity.setFid(cursor.getInt(offset + 2));
        entity.setSource(cursor.getInt(offset + 3));
        entity.setSource_id(cursor.getInt(offset + 4));
        entity.setDuration(cursor.getInt(offset + 5));
        entity.setTimeline(cursor.getLong(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(PreviewEntity entity, long rowId) {
        // Called after an insert with the rowId SQLite returned; an insert that yields rowId 1
        // leaves the entity with id 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PreviewEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PreviewEntity entity) {
        // Only a non-null id counts as having a key; an id of 0 still counts.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
