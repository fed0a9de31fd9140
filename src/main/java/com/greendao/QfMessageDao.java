/*
 * Maps QfMessage objects to the twelve-column QF_MESSAGE table, keyed by a String _id that the
 * caller supplies. Each row stores from and to text, type and status ints, a send time, content
 * and ext text, a direction int and the conversation value as text. The text columns may be NULL
 * and the numeric ones may not. bindValues binds indexes 1 to 12 in Properties order, and
 * readEntity reads offsets 0 to 11 in the same order. Because the key is text,
 * updateKeyAfterInsert only returns the existing id.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.miterix.dbhelper.model.im.QfMessage;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class QfMessageDao extends AbstractDao<QfMessage, String> {

    public static final String TABLENAME = "QF_MESSAGE";

    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "_id");
        public final static Property Chat_type = new Property(1, int.class, "chat_type", false, "CHAT_TYPE");
        /**
         * FROM and TO are SQL keywords; they work as column names only because createTable and the
         * library's generated SQL wrap them in double quotes.
         */
        public final static Property From = new Property(2, String.class, "from", false, "FROM");
        public final static Property To = new Property(3, String.class, "to", false, "TO");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property Send_status = new Property(5, int.class, "send_status", false, "SEND_STATUS");
        public final static Property Status = new Property(6, int.class, "status", false, "STATUS");
        /**
         * Send_time is a primitive long, so it is never null and is read with getLong; an int read
         * would cut values above the int range.
         */
        public final static Property Send_time = new Property(7, long.class, "send_time", false, "SEND_TIME");
        public final static Property Content = new Property(8, String.class, "content", false, "CONTENT");
        public final static Property Ext = new Property(9, String.class, "ext", false, "EXT");
        public final static Property Direct = new Property(10, int.class, "direct", false, "DIRECT");
        /**
         * Conversation is plain text here, and createTable declares no foreign key, so nothing in
         * the schema ties it to a QF_CONVERSATION row.
         */
        public final static Property Conversation = new Property(11, String.class, "conversation", false, "CONVERSATION");
    }

    public QfMessageDao(DaoConfig config) {
        super(config);
    }

    public QfMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order; the indexes in bindValues and readEntity depend on
        // this order, so inserting a column in the middle would shift every later index.
        db.execSQL("CREATE TABLE " + constraint + "\"QF_MESSAGE\" (" + //
                "\"_id\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"CHAT_TYPE\" INTEGER NOT NULL ," + // 1: chat_type
                "\"FROM\" TEXT ," + // 2: from
                "\"TO\" TEXT ," + // 3: to
                "\"TYPE\" INTEGER NOT NULL ," + // 4: type
                "\"SEND_STATUS\" INTEGER NOT NULL ," + // 5: send_status
                "\"STATUS\" INTEGER NOT NULL ," + // 6: status
                "\"SEND_TIME\" INTEGER NOT NULL ," + // 7: send_time
                "\"CONTENT\" TEXT ," + // 8: content
                "\"EXT\" TEXT ," + // 9: ext
                "\"DIRECT\" INTEGER NOT NULL ," + // 10: direct
                "\"CONVERSATION\" TEXT );"); // 11: conversation
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QF_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QfMessage entity) {
        // Several text fields are skipped when null, so clearing is needed to ensure no value from
        // a previously bound message remains at indexes 3, 4, 9, 10 or 12.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getChat_type());
        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(3, from);
        }
        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(4, to);
        }
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getSend_status());
        stmt.bindLong(7, entity.getStatus());
        // Each index here is the Property ordinal plus one; SEND_TIME, ordinal 7, is bound at 8.
        stmt.bindLong(8, entity.getSend_time());
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(9, content);
        }
        String ext = entity.getExt();
        if (ext != null) {
            stmt.bindString(10, ext);
        }
        stmt.bindLong(11, entity.getDirect());
        String conversation = entity.getConversation();
        if (conversation != null) {
            stmt.bindString(12, conversation);
        }
    }

    /**
     * Duplicates the DatabaseStatement overload for the platform SQLiteStatement; any change to
     * one must be made to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QfMessage entity) {
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getChat_type());
        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(3, from);
        }
        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(4, to);
        }
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getSend_status());
        stmt.bindLong(7, entity.getStatus());
        stmt.bindLong(8, entity.getSend_time());
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(9, content);
        }
        String ext = entity.getExt();
        if (ext != null) {
            stmt.bindString(10, ext);
        }
        stmt.bindLong(11, entity.getDirect());
        String conversation = entity.getConversation();
        if (conversation != null) {
            stmt.bindString(12, conversation);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read as a String, matching the TEXT _id column.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public QfMessage readEntity(Cursor cursor, int offset) {
        QfMessage entity = new QfMessage();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QfMessage entity, int offset) {
        // With a nonzero offset, as when the message columns follow other columns in a joined
        // cursor, offset 5 would read _id from column 5 and CONVERSATION from column 16.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setChat_type(cursor.getInt(offset + 1));
        entity.setFrom(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setSend_status(cursor.getInt(offset + 5));
        entity.setStatus(cursor.getInt(offset + 6));
        entity.setSend_time(cursor.getLong(offset + 7));
        entity.setContent(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setExt(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDirect(cursor.getInt(offset + 10));
        entity.setConversation(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    @Override
    protected final String updateKeyAfterInsert(QfMessage entity, long rowId) {
        // rowId is ignored because the key is the caller's String id, which must already be set
        // before the insert.
        return entity.getId();
    }

    @Override
    public String getKey(QfMessage entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QfMessage entity) {
        // Must not be passed null, since it reads the id directly.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
