/*
 * Maps SongEntity objects to rows of the SONG_ENTITY table for greenDAO's AbstractDao. The table
 * has an auto-increment id plus nine nullable TEXT columns. The ordinals in Properties tie
 * everything together: createTable declares columns in ordinal order, both bindValues overloads
 * bind field N to parameter N+1, and readEntity reads field N from cursor column offset+N.
 * AbstractDao calls bindValues when writing and readEntity when loading. After an insert it calls
 * updateKeyAfterInsert so the entity carries its new id.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.miterix.dbhelper.model.SongEntity;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SongEntityDao extends AbstractDao<SongEntity, Long> {

    /**
     * Must equal the quoted name used in createTable and dropTable, because the strings are
     * written separately.
     */
    public static final String TABLENAME = "SONG_ENTITY";

    /**
     * Ordinals 0 to 9 are both the column positions and, plus one, the bind parameter indexes.
     * Inserting a property in the middle means renumbering every later index in createTable,
     * bindValues and readEntity.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Singer = new Property(2, String.class, "singer", false, "SINGER");
        public final static Property Album = new Property(3, String.class, "album", false, "ALBUM");
        /**
         * Duration and Year are strings stored as TEXT, so ordering by them compares text: "10"
         * sorts before "9", and "3:05" sorts before "12:00".
         */
        public final static Property Duration = new Property(4, String.class, "duration", false, "DURATION");
        public final static Property FileName = new Property(5, String.class, "fileName", false, "FILE_NAME");
        public final static Property FilePath = new Property(6, String.class, "filePath", false, "FILE_PATH");
        public final static Property FileUrl = new Property(7, String.class, "fileUrl", false, "FILE_URL");
        public final static Property Type = new Property(8, String.class, "type", false, "TYPE");
        public final static Property Year = new Property(9, String.class, "year", false, "YEAR");
    }

    public SongEntityDao(DaoConfig config) {
        super(config);
    }

    public SongEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * ifNotExists adds IF NOT EXISTS so that repeated calls leave an existing table and its rows
     * untouched; without it, a second call fails because the table already exists.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SONG_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT ," + // 1: title
                "\"SINGER\" TEXT ," + // 2: singer
                "\"ALBUM\" TEXT ," + // 3: album
                "\"DURATION\" TEXT ," + // 4: duration
                "\"FILE_NAME\" TEXT ," + // 5: fileName
                "\"FILE_PATH\" TEXT ," + // 6: filePath
                "\"FILE_URL\" TEXT ," + // 7: fileUrl
                "\"TYPE\" TEXT ," + // 8: type
                "\"YEAR\" TEXT );"); // 9: year
    }

    /**
     * ifExists adds IF EXISTS so that dropping an absent table does nothing instead of failing.
     * All stored songs are lost either way.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SONG_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SongEntity entity) {
        // Clearing matters because every column except id is optional: a null field is simply not
        // bound, so without the clear, a statement reused from a previous song would store that
        // song's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so AUTOINCREMENT assigns a fresh id. A set id is
        // written as given, so inserting an id that already exists fails on the primary key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String singer = entity.getSinger();
        if (singer != null) {
            stmt.bindString(3, singer);
        }
        String album = entity.getAlbum();
        if (album != null) {
            stmt.bindString(4, album);
        }
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(5, duration);
        }
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(6, fileName);
        }
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(7, filePath);
        }
        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            stmt.bindString(8, fileUrl);
        }
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(9, type);
        }
        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(10, year);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SongEntity entity) {
        // Same steps as the DatabaseStatement overload for the Android SQLiteStatement type; any
        // new or reordered field must be added to both.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String singer = entity.getSinger();
        if (singer != null) {
            stmt.bindString(3, singer);
        }
        String album = entity.getAlbum();
        if (album != null) {
            stmt.bindString(4, album);
        }
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(5, duration);
        }
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(6, fileName);
        }
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(7, filePath);
        }
        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            stmt.bindString(8, fileUrl);
        }
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(9, type);
        }
        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(10, year);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column, at offset, and maps NULL to null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SongEntity readEntity(Cursor cursor, int offset) {
        // Builds an empty SongEntity and lets the three-argument overload fill it, so the
        // column-to-field mapping lives in one place.
        SongEntity entity = new SongEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SongEntity entity, int offset) {
        // Each column goes through isNull before getString, so NULL columns come back as null
        // fields. For example, with offset 2 the title is column 3 and the year is column 11.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSinger(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAlbum(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDuration(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFileName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFilePath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFileUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setYear(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(SongEntity entity, long rowId) {
        // rowId is the id the insert just produced; storing it makes hasKey true for this entity
        // from now on.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SongEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SongEntity entity) {
        // Dereferences entity, so a null argument is not accepted here, while getKey returns null
        // for one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks SongEntity instances as changeable, so the base class can assign
        // ids into them after inserts.
        return true;
    }
}
