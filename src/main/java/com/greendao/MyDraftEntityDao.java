/*
 * Maps MyDraftEntity objects to the 24 columns of a SQLite table through greenDAO's AbstractDao.
 * The bindValues overloads turn each field into a column value: Strings and wrapper types become
 * nullable TEXT or INTEGER, primitives become NOT NULL INTEGER, a Date becomes epoch milliseconds,
 * booleans become 1 or 0, and the List<RObject> is written as fastjson text. readEntity reverses
 * each of these conversions, so a field added or reordered must be changed in createTable,
 * Properties, both bindValues overloads and readEntity alike, with bind index = ordinal + 1 and
 * cursor column = offset + ordinal.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.alibaba.fastjson.JSON;
import com.miterix.dbhelper.model.MyDraftEntity;
import com.miterix.dbhelper.wedgit.RObject;
import java.util.Date;
import java.util.List;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Drafts are keyed by a Long _id that SQLite assigns on insert when the entity has none.
 */
public class MyDraftEntityDao extends AbstractDao<MyDraftEntity, Long> {

    public static final String TABLENAME = "MY_DRAFT_ENTITY";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Pid = new Property(3, String.class, "pid", false, "PID");
        public final static Property Tid = new Property(4, String.class, "tid", false, "TID");
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
        public final static Property Fid = new Property(6, String.class, "fid", false, "FID");
        public final static Property Content = new Property(7, String.class, "content", false, "CONTENT");
        /**
         * Stored as an INTEGER of milliseconds since the epoch, so queries on this property
         * compare numbers, not text.
         */
        public final static Property Time = new Property(8, java.util.Date.class, "time", false, "TIME");
        public final static Property IsTopic = new Property(9, String.class, "isTopic", false, "IS_TOPIC");
        public final static Property Status = new Property(10, int.class, "status", false, "STATUS");
        public final static Property PublicEnter = new Property(11, int.class, "publicEnter", false, "PUBLIC_ENTER");
        public final static Property UpdatePid = new Property(12, Long.class, "updatePid", false, "UPDATE_PID");
        public final static Property Theme = new Property(13, int.class, "theme", false, "THEME");
        public final static Property ThemeCategoryId = new Property(14, String.class, "themeCategoryId", false, "THEME_CATEGORY_ID");
        public final static Property ThemeId = new Property(15, String.class, "themeId", false, "THEME_ID");
        public final static Property FilePath = new Property(16, String.class, "filePath", false, "FILE_PATH");
        /**
         * Both boolean properties occupy INTEGER columns holding 1 for true and 0 for false.
         */
        public final static Property IsPromot = new Property(17, boolean.class, "isPromot", false, "IS_PROMOT");
        public final static Property Open = new Property(18, boolean.class, "open", false, "OPEN");
        /**
         * Declared as String because the column holds the JSON text. The entity field is a
         * List<RObject> that bindValues serializes and readEntity parses.
         */
        public final static Property Objects = new Property(19, String.class, "objects", false, "OBJECTS");
        public final static Property Isday = new Property(20, int.class, "isday", false, "ISDAY");
        public final static Property SpinnerPosition = new Property(21, int.class, "spinnerPosition", false, "SPINNER_POSITION");
        public final static Property JsonArrayForumPlateText = new Property(22, String.class, "jsonArrayForumPlateText", false, "JSON_ARRAY_FORUM_PLATE_TEXT");
        /**
         * The last ordinal is 23, so isread is bound at index 24 and read at offset + 23.
         */
        public final static Property Isread = new Property(23, int.class, "isread", false, "ISREAD");
    }

    public MyDraftEntityDao(DaoConfig config) {
        super(config);
    }

    public MyDraftEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column backed by a primitive int or boolean is NOT NULL. Every String, Long, Date
        // or list column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MY_DRAFT_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UID\" TEXT ," + // 1: uid
                "\"TITLE\" TEXT ," + // 2: title
                "\"PID\" TEXT ," + // 3: pid
                "\"TID\" TEXT ," + // 4: tid
                "\"TYPE\" INTEGER NOT NULL ," + // 5: type
                "\"FID\" TEXT ," + // 6: fid
                "\"CONTENT\" TEXT ," + // 7: content
                "\"TIME\" INTEGER ," + // 8: time
                "\"IS_TOPIC\" TEXT ," + // 9: isTopic
                "\"STATUS\" INTEGER NOT NULL ," + // 10: status
                "\"PUBLIC_ENTER\" INTEGER NOT NULL ," + // 11: publicEnter
                "\"UPDATE_PID\" INTEGER ," + // 12: updatePid
                "\"THEME\" INTEGER NOT NULL ," + // 13: theme
                "\"THEME_CATEGORY_ID\" TEXT ," + // 14: themeCategoryId
                "\"THEME_ID\" TEXT ," + // 15: themeId
                "\"FILE_PATH\" TEXT ," + // 16: filePath
                "\"IS_PROMOT\" INTEGER NOT NULL ," + // 17: isPromot
                "\"OPEN\" INTEGER NOT NULL ," + // 18: open
                "\"OBJECTS\" TEXT ," + // 19: objects
                "\"ISDAY\" INTEGER NOT NULL ," + // 20: isday
                "\"SPINNER_POSITION\" INTEGER NOT NULL ," + // 21: spinnerPosition
                "\"JSON_ARRAY_FORUM_PLATE_TEXT\" TEXT ," + // 22: jsonArrayForumPlateText
                "\"ISREAD\" INTEGER NOT NULL );"); // 23: isread
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_DRAFT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MyDraftEntity entity) {
        // Reusing the statement is only correct because this clears all 24 parameters to NULL
        // first. Each null field skipped below is therefore stored as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // uid, pid, tid and fid are Strings here and are stored as TEXT.
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(4, pid);
        }
        String tid = entity.getTid();
        if (tid != null) {
            stmt.bindString(5, tid);
        }
        // Primitive ints such as type are always bound, so their NOT NULL columns are never left
        // NULL by this DAO.
        stmt.bindLong(6, entity.getType());
        String fid = entity.getFid();
        if (fid != null) {
            stmt.bindString(7, fid);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, content);
        }
        // A Date is stored as its millisecond value. For example, a Date 1500 ms after the epoch
        // is bound as 1500, and a null Date leaves TIME NULL.
        Date time = entity.getTime();
        if (time != null) {
            stmt.bindLong(9, time.getTime());
        }
        String isTopic = entity.getIsTopic();
        if (isTopic != null) {
            stmt.bindString(10, isTopic);
        }
        stmt.bindLong(11, entity.getStatus());
        stmt.bindLong(12, entity.getPublicEnter());
        // updatePid is a nullable Long, bound only when present.
        Long updatePid = entity.getUpdatePid();
        if (updatePid != null) {
            stmt.bindLong(13, updatePid);
        }
        stmt.bindLong(14, entity.getTheme());
        String themeCategoryId = entity.getThemeCategoryId();
        if (themeCategoryId != null) {
            stmt.bindString(15, themeCategoryId);
        }
        String themeId = entity.getThemeId();
        if (themeId != null) {
            stmt.bindString(16, themeId);
        }
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(17, filePath);
        }
        // true is stored as 1 and false as 0, which readEntity turns back into booleans by
        // comparing with zero.
        stmt.bindLong(18, entity.getIsPromot() ? 1L: 0L);
        stmt.bindLong(19, entity.isOpen() ? 1L: 0L);
        // The list is serialized to JSON text with fastjson. A null list stores NULL, while an
        // empty list stores "[]", so the two stay distinguishable after a read.
        List<RObject> objects = entity.getObjects();
        if (objects != null) {
            stmt.bindString(20, JSON.toJSONString(objects));
        }
        stmt.bindLong(21, entity.getIsday());
        stmt.bindLong(22, entity.getSpinnerPosition());
        // This field is already a String and is stored as it stands, with no JSON conversion here.
        String jsonArrayForumPlateText = entity.getJsonArrayForumPlateText();
        if (jsonArrayForumPlateText != null) {
            stmt.bindString(23, jsonArrayForumPlateText);
        }
        stmt.bindLong(24, entity.getIsread());
    }

    /**
     * Mirrors the DatabaseStatement overload index for index, for the Android statement type. The
     * two must be changed in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MyDraftEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(4, pid);
        }
        String tid = entity.getTid();
        if (tid != null) {
            stmt.bindString(5, tid);
        }
        stmt.bindLong(6, entity.getType());
        String fid = entity.getFid();
        if (fid != null) {
            stmt.bindString(7, fid);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, content);
        }
        Date time = entity.getTime();
        if (time != null) {
            stmt.bindLong(9, time.getTime());
        }
        String isTopic = entity.getIsTopic();
        if (isTopic != null) {
            stmt.bindString(10, isTopic);
        }
        stmt.bindLong(11, entity.getStatus());
        stmt.bindLong(12, entity.getPublicEnter());
        Long updatePid = entity.getUpdatePid();
        if (updatePid != null) {
            stmt.bindLong(13, updatePid);
        }
        stmt.bindLong(14, entity.getTheme());
        String themeCategoryId = entity.getThemeCategoryId();
        if (themeCategoryId != null) {
            stmt.bindString(15, themeCategoryId);
        }
        String themeId = entity.getThemeId();
        if (themeId != null) {
            stmt.bindString(16, themeId);
        }
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(17, filePath);
        }
        stmt.bindLong(18, entity.getIsPromot() ? 1L: 0L);
        stmt.bindLong(19, entity.isOpen() ? 1L: 0L);
        List<RObject> objects = entity.getObjects();
        if (objects != null) {
            stmt.bindString(20, JSON.toJSONString(objects));
        }
        stmt.bindLong(21, entity.getIsday());
        stmt.bindLong(22, entity.getSpinnerPosition());
        String jsonArrayForumPlateText = entity.getJsonArrayForumPlateText();
        if (jsonArrayForumPlateText != null) {
            stmt.bindString(23, jsonArrayForumPlateText);
        }
        stmt.bindLong(24, entity.getIsread());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MyDraftEntity readEntity(Cursor cursor, int offset) {
        MyDraftEntity entity = new MyDraftEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MyDraftEntity entity, int offset) {
        // Columns are read at offset + ordinal, so the same code works when the draft's columns
        // begin partway through a wider cursor.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Primitive columns skip the isNull check because the schema makes them NOT NULL.
        entity.setType(cursor.getInt(offset + 5));
        entity.setFid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // A stored 1500 becomes new Date(1500). A NULL TIME becomes a null Date.
        entity.setTime(cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)));
        entity.setIsTopic(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStatus(cursor.getInt(offset + 10));
        entity.setPublicEnter(cursor.getInt(offset + 11));
        entity.setUpdatePid(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setTheme(cursor.getInt(offset + 13));
        entity.setThemeCategoryId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setThemeId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setFilePath(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // Any non-zero stored value reads as true, so 1 becomes true and 0 becomes false.
        entity.setIsPromot(cursor.getShort(offset + 17) != 0);
        entity.setOpen(cursor.getShort(offset + 18) != 0);
        // NULL gives a null list. Otherwise fastjson parses the text into RObject elements, and
        // text it cannot parse as an array makes this read throw.
        entity.setObjects(cursor.isNull(offset + 19) ? null : JSON.parseArray(cursor.getString(offset + 19), RObject.class));
        entity.setIsday(cursor.getInt(offset + 20));
        entity.setSpinnerPosition(cursor.getInt(offset + 21));
        entity.setJsonArrayForumPlateText(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setIsread(cursor.getInt(offset + 23));
    }

    @Override
    protected final Long updateKeyAfterInsert(MyDraftEntity entity, long rowId) {
        // The SQLite row id of the inserted draft equals its _id, because _id is an INTEGER
        // PRIMARY KEY. Storing it lets the same object later be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MyDraftEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MyDraftEntity entity) {
        // The entity is dereferenced directly, so callers must pass a non-null draft.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows drafts loaded or inserted through this DAO to be saved again with
        // greenDAO's update methods.
        return true;
    }
}
