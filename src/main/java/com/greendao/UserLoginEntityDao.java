/*
 * greenDAO data-access object mapping UserLoginEntity to the USER_LOGIN_ENTITY table, keyed by a
 * nullable Long in column _id. Properties gives each field its column index and name. createTable
 * lays the columns out in that order, bindValues fills a statement's 1-based slots from an entity,
 * and readEntity fills an entity from a cursor starting at a given offset. After an insert, the
 * new row id comes back through updateKeyAfterInsert, and getKey and hasKey let the base class
 * tell stored entities from new ones. The password column is Base64-decoded as it is read.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.util.Base64;
import com.miterix.dbhelper.model.UserLoginEntity;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.nio.charset.StandardCharsets;

public class UserLoginEntityDao extends AbstractDao<UserLoginEntity, Long> {

    /**
     * Must match the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "USER_LOGIN_ENTITY";

    /**
     * Each Property's first argument is its column index, 0 to 12; readEntity reads it at offset
     * plus that index and bindValues binds it at index plus one. Only Id is the primary key. These
     * are also what queries use, as in Uid.eq(42).
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, int.class, "uid", false, "UID");
        public final static Property UserName = new Property(2, String.class, "userName", false, "USER_NAME");
        public final static Property UserPassword = new Property(3, String.class, "userPassword", false, "USER_PASSWORD");
        public final static Property Phone = new Property(4, String.class, "phone", false, "PHONE");
        public final static Property Avatar = new Property(5, String.class, "avatar", false, "AVATAR");
        public final static Property LoginType = new Property(6, int.class, "loginType", false, "LOGIN_TYPE");
        public final static Property ThirdLoginType = new Property(7, String.class, "thirdLoginType", false, "THIRD_LOGIN_TYPE");
        public final static Property OpenId = new Property(8, String.class, "openId", false, "OPEN_ID");
        public final static Property UnionId = new Property(9, String.class, "unionId", false, "UNION_ID");
        public final static Property LoginTime = new Property(10, long.class, "loginTime", false, "LOGIN_TIME");
        public final static Property LogoutTime = new Property(11, long.class, "logoutTime", false, "LOGOUT_TIME");
        public final static Property IsWrong = new Property(12, boolean.class, "isWrong", false, "IS_WRONG");
    }

    public UserLoginEntityDao(DaoConfig config) {
        super(config);
    }

    public UserLoginEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true the statement is a no-op on an existing table instead of an error.
     * Primitive fields get NOT NULL columns and String and Long fields stay nullable, which
     * matches where bindValues and readEntity check for null.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An INTEGER PRIMARY KEY AUTOINCREMENT column gets the next rowid when the id slot is left
        // NULL; updateKeyAfterInsert then writes that rowid back into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_LOGIN_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UID\" INTEGER NOT NULL ," + // 1: uid
                "\"USER_NAME\" TEXT ," + // 2: userName
                "\"USER_PASSWORD\" TEXT ," + // 3: userPassword
                "\"PHONE\" TEXT ," + // 4: phone
                "\"AVATAR\" TEXT ," + // 5: avatar
                "\"LOGIN_TYPE\" INTEGER NOT NULL ," + // 6: loginType
                "\"THIRD_LOGIN_TYPE\" TEXT ," + // 7: thirdLoginType
                "\"OPEN_ID\" TEXT ," + // 8: openId
                "\"UNION_ID\" TEXT ," + // 9: unionId
                "\"LOGIN_TIME\" INTEGER NOT NULL ," + // 10: loginTime
                "\"LOGOUT_TIME\" INTEGER NOT NULL ," + // 11: logoutTime
                "\"IS_WRONG\" INTEGER NOT NULL );"); // 12: isWrong
    }

    /**
     * With ifExists false, dropping a missing table fails with an SQL error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_LOGIN_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserLoginEntity entity) {
        // Clears first so that a slot skipped for a null field is bound as NULL, instead of
        // keeping the previous entity's value when greenDAO reuses the statement.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so an insert gets an autoincrement key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Slot numbers are the Property index plus one: uid has index 1 and goes in slot 2.
        stmt.bindLong(2, entity.getUid());
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
        String userPassword = entity.getUserPassword();
        // Bound exactly as the entity holds it; because readEntity Base64-decodes this column, the
        // text stored here has to be Base64 for a later read to succeed.
        if (userPassword != null) {
            stmt.bindString(4, userPassword);
        }
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(6, avatar);
        }
        stmt.bindLong(7, entity.getLoginType());
        String thirdLoginType = entity.getThirdLoginType();
        if (thirdLoginType != null) {
            stmt.bindString(8, thirdLoginType);
        }
        String openId = entity.getOpenId();
        if (openId != null) {
            stmt.bindString(9, openId);
        }
        String unionId = entity.getUnionId();
        if (unionId != null) {
            stmt.bindString(10, unionId);
        }
        stmt.bindLong(11, entity.getLoginTime());
        stmt.bindLong(12, entity.getLogoutTime());
        // The boolean is stored as 1 or 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(13, entity.getIsWrong() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserLoginEntity entity) {
        // Same slots in the same order as the DatabaseStatement overload above; greenDAO may use
        // either, so a column change has to be made in both.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUid());
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
        String userPassword = entity.getUserPassword();
        if (userPassword != null) {
            stmt.bindString(4, userPassword);
        }
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(6, avatar);
        }
        stmt.bindLong(7, entity.getLoginType());
        String thirdLoginType = entity.getThirdLoginType();
        if (thirdLoginType != null) {
            stmt.bindString(8, thirdLoginType);
        }
        String openId = entity.getOpenId();
        if (openId != null) {
            stmt.bindString(9, openId);
        }
        String unionId = entity.getUnionId();
        if (unionId != null) {
            stmt.bindString(10, unionId);
        }
        stmt.bindLong(11, entity.getLoginTime());
        stmt.bindLong(12, entity.getLogoutTime());
        stmt.bindLong(13, entity.getIsWrong() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at offset + 0; a NULL _id gives a null key rather than the 0 that getLong
        // would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserLoginEntity readEntity(Cursor cursor, int offset) {
        UserLoginEntity entity = new UserLoginEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserLoginEntity entity, int offset) {
        // offset is where this entity's columns begin in the cursor row, 0 for a plain query of
        // this table; column i is read at offset + i, in Properties order.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Primitive columns are read without an isNull check, since createTable declares them NOT
        // NULL.
        entity.setUid(cursor.getInt(offset + 1));
        entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Decodes the stored text as Base64 with NO_WRAP and turns the bytes into a UTF-8 string.
        // Text that isn't valid Base64 makes Base64.decode throw IllegalArgumentException, which
        // fails the whole read.
        entity.setUserPassword(cursor.isNull(offset + 3) ? null : new String(Base64.decode(cursor.getString(offset + 3), Base64.NO_WRAP), StandardCharsets.UTF_8));
        entity.setPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAvatar(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLoginType(cursor.getInt(offset + 6));
        entity.setThirdLoginType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOpenId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUnionId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLoginTime(cursor.getLong(offset + 10));
        entity.setLogoutTime(cursor.getLong(offset + 11));
        // A stored 1 reads as true and 0 as false.
        entity.setIsWrong(cursor.getShort(offset + 12) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(UserLoginEntity entity, long rowId) {
        // Writing the new rowid into the entity makes hasKey true from then on, so a later save of
        // the same object updates that row instead of inserting another.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserLoginEntity entity) {
        // A null entity gives a null key instead of throwing, unlike hasKey, which dereferences
        // its argument.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserLoginEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run update statements for this entity.
        return true;
    }
}
