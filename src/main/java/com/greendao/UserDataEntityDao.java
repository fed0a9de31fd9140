/*
 * Maps UserDataEntity objects to the USER_DATA_ENTITY table for greenDAO's AbstractDao. Each row
 * holds 22 columns: an auto-increment id, five int fields stored as NOT NULL integers, and sixteen
 * nullable TEXT fields. The Properties ordinals are the contract shared by every method:
 * createTable declares columns in that order, bindValues binds field N to parameter N+1, and
 * readEntity reads field N from cursor column offset+N. AbstractDao calls bindValues on writes and
 * readEntity on loads. After an insert it calls updateKeyAfterInsert, so the entity carries the
 * row id it was given.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.miterix.dbhelper.model.UserDataEntity;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class UserDataEntityDao extends AbstractDao<UserDataEntity, Long> {

    /**
     * Has to match the quoted name in createTable and dropTable, because the three strings are
     * written separately.
     */
    public static final String TABLENAME = "USER_DATA_ENTITY";

    /**
     * The ordinals run from 0 to 21 without gaps. Adding a field in the middle shifts every later
     * bind index and cursor offset, so createTable, both bindValues overloads and readEntity must
     * all be renumbered together.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * user_id, is_avatar_verify, gender, level and is_secrecy are Java ints, so they can never
         * be null. That is why their columns are NOT NULL and their values are bound and read with
         * no null handling.
         */
        public final static Property User_id = new Property(1, int.class, "user_id", false, "USER_ID");
        public final static Property Username = new Property(2, String.class, "username", false, "USERNAME");
        public final static Property Nickname = new Property(3, String.class, "nickname", false, "NICKNAME");
        public final static Property Avatar = new Property(4, String.class, "avatar", false, "AVATAR");
        public final static Property Old_avatar = new Property(5, String.class, "old_avatar", false, "OLD_AVATAR");
        public final static Property Is_avatar_verify = new Property(6, int.class, "is_avatar_verify", false, "IS_AVATAR_VERIFY");
        public final static Property Gender = new Property(7, int.class, "gender", false, "GENDER");
        public final static Property Birthday = new Property(8, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Sign = new Property(9, String.class, "sign", false, "SIGN");
        public final static Property Phone = new Property(10, String.class, "phone", false, "PHONE");
        public final static Property Email = new Property(11, String.class, "email", false, "EMAIL");
        public final static Property Country = new Property(12, String.class, "country", false, "COUNTRY");
        public final static Property Intelcode = new Property(13, String.class, "intelcode", false, "INTELCODE");
        public final static Property Level = new Property(14, int.class, "level", false, "LEVEL");
        public final static Property Is_secrecy = new Property(15, int.class, "is_secrecy", false, "IS_SECRECY");
        public final static Property Rename_card = new Property(16, String.class, "rename_card", false, "RENAME_CARD");
        public final static Property Easeaccount = new Property(17, String.class, "easeaccount", false, "EASEACCOUNT");
        public final static Property Easemob = new Property(18, String.class, "easemob", false, "EASEMOB");
        /**
         * These three, like every other String property here, are stored and read exactly like the
         * remaining TEXT columns, with no special treatment in binding or reading.
         */
        public final static Property BbsCookieName = new Property(19, String.class, "bbsCookieName", false, "BBS_COOKIE_NAME");
        public final static Property BbsCookieValue = new Property(20, String.class, "bbsCookieValue", false, "BBS_COOKIE_VALUE");
        public final static Property BearerToken = new Property(21, String.class, "bearerToken", false, "BEARER_TOKEN");
    }

    public UserDataEntityDao(DaoConfig config) {
        super(config);
    }

    public UserDataEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * The column list must follow the Properties ordinals, because bindValues and readEntity
     * address columns by position, not by name. With ifNotExists false, a second call fails on the
     * existing table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_DATA_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: user_id
                "\"USERNAME\" TEXT ," + // 2: username
                "\"NICKNAME\" TEXT ," + // 3: nickname
                "\"AVATAR\" TEXT ," + // 4: avatar
                "\"OLD_AVATAR\" TEXT ," + // 5: old_avatar
                "\"IS_AVATAR_VERIFY\" INTEGER NOT NULL ," + // 6: is_avatar_verify
                "\"GENDER\" INTEGER NOT NULL ," + // 7: gender
                "\"BIRTHDAY\" TEXT ," + // 8: birthday
                "\"SIGN\" TEXT ," + // 9: sign
                "\"PHONE\" TEXT ," + // 10: phone
                "\"EMAIL\" TEXT ," + // 11: email
                "\"COUNTRY\" TEXT ," + // 12: country
                "\"INTELCODE\" TEXT ," + // 13: intelcode
                "\"LEVEL\" INTEGER NOT NULL ," + // 14: level
                "\"IS_SECRECY\" INTEGER NOT NULL ," + // 15: is_secrecy
                "\"RENAME_CARD\" TEXT ," + // 16: rename_card
                "\"EASEACCOUNT\" TEXT ," + // 17: easeaccount
                "\"EASEMOB\" TEXT ," + // 18: easemob
                "\"BBS_COOKIE_NAME\" TEXT ," + // 19: bbsCookieName
                "\"BBS_COOKIE_VALUE\" TEXT ," + // 20: bbsCookieValue
                "\"BEARER_TOKEN\" TEXT );"); // 21: bearerToken
    }

    /**
     * With ifExists true, a missing table is ignored; otherwise the statement errors. Dropping the
     * table discards every stored row.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_DATA_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserDataEntity entity) {
        // Clearing first is required because sixteen fields are optional. An unbound parameter
        // must read as NULL, not as a value kept from the last entity this reused statement saw.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL so that AUTOINCREMENT assigns one. A non-null id is
        // inserted as given and collides with any row already holding it.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitives are bound unconditionally. An entity whose user_id was never set stores 0,
        // and the int widens to long for bindLong.
        stmt.bindLong(2, entity.getUser_id());
        // Each String field follows the same pattern: bind at ordinal plus one when non-null,
        // otherwise leave the parameter NULL. For example, username has ordinal 2 and binds to
        // parameter 3.
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(5, avatar);
        }
        String old_avatar = entity.getOld_avatar();
        if (old_avatar != null) {
            stmt.bindString(6, old_avatar);
        }
        // is_avatar_verify and gender sit at ordinals 6 and 7, between text fields, so they bind
        // to parameters 7 and 8.
        stmt.bindLong(7, entity.getIs_avatar_verify());
        stmt.bindLong(8, entity.getGender());
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(9, birthday);
        }
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(10, sign);
        }
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(11, phone);
        }
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(12, email);
        }
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(13, country);
        }
        String intelcode = entity.getIntelcode();
        if (intelcode != null) {
            stmt.bindString(14, intelcode);
        }
        // level and is_secrecy are ordinals 14 and 15, and so parameters 15 and 16. Like the other
        // ints, they are always bound.
        stmt.bindLong(15, entity.getLevel());
        stmt.bindLong(16, entity.getIs_secrecy());
        String rename_card = entity.getRename_card();
        if (rename_card != null) {
            stmt.bindString(17, rename_card);
        }
        String easeaccount = entity.getEaseaccount();
        if (easeaccount != null) {
            stmt.bindString(18, easeaccount);
        }
        String easemob = entity.getEasemob();
        if (easemob != null) {
            stmt.bindString(19, easemob);
        }
        String bbsCookieName = entity.getBbsCookieName();
        if (bbsCookieName != null) {
            stmt.bindString(20, bbsCookieName);
        }
        String bbsCookieValue = entity.getBbsCookieValue();
        if (bbsCookieValue != null) {
            stmt.bindString(21, bbsCookieValue);
        }
        // bearerToken is the last ordinal, 21, so it binds to parameter 22, the total number of
        // columns in the table.
        String bearerToken = entity.getBearerToken();
        if (bearerToken != null) {
            stmt.bindString(22, bearerToken);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserDataEntity entity) {
        // Identical to the DatabaseStatement overload but for the Android SQLiteStatement type.
        // Any edit to the index numbering has to be made in both, or rows written through the two
        // paths would differ.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Same unconditional binding of the primitive user_id as in the other overload.
        stmt.bindLong(2, entity.getUser_id());
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(5, avatar);
        }
        String old_avatar = entity.getOld_avatar();
        if (old_avatar != null) {
            stmt.bindString(6, old_avatar);
        }
        stmt.bindLong(7, entity.getIs_avatar_verify());
        stmt.bindLong(8, entity.getGender());
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(9, birthday);
        }
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(10, sign);
        }
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(11, phone);
        }
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(12, email);
        }
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(13, country);
        }
        String intelcode = entity.getIntelcode();
        if (intelcode != null) {
            stmt.bindString(14, intelcode);
        }
        stmt.bindLong(15, entity.getLevel());
        stmt.bindLong(16, entity.getIs_secrecy());
        String rename_card = entity.getRename_card();
        if (rename_card != null) {
            stmt.bindString(17, rename_card);
        }
        String easeaccount = entity.getEaseaccount();
        if (easeaccount != null) {
            stmt.bindString(18, easeaccount);
        }
        String easemob = entity.getEasemob();
        if (easemob != null) {
            stmt.bindString(19, easemob);
        }
        String bbsCookieName = entity.getBbsCookieName();
        if (bbsCookieName != null) {
            stmt.bindString(20, bbsCookieName);
        }
        String bbsCookieValue = entity.getBbsCookieValue();
        if (bbsCookieValue != null) {
            stmt.bindString(21, bbsCookieValue);
        }
        String bearerToken = entity.getBearerToken();
        if (bearerToken != null) {
            stmt.bindString(22, bearerToken);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column at offset and maps NULL to null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserDataEntity readEntity(Cursor cursor, int offset) {
        // Creates an empty UserDataEntity and delegates to the three-argument overload, so the
        // 22-column mapping is written once.
        UserDataEntity entity = new UserDataEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserDataEntity entity, int offset) {
        // offset lets this entity's columns start anywhere in a wider cursor. With offset 0 the
        // bearerToken is column 21; with offset 5 it is column 26.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // The int columns use getInt without isNull, because NOT NULL guarantees a stored value.
        // getInt narrows the stored integer back to an int.
        entity.setUser_id(cursor.getInt(offset + 1));
        // Each text column is checked with isNull first, so a NULL column yields a null field
        // rather than a string.
        entity.setUsername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNickname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAvatar(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOld_avatar(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // is_avatar_verify and gender are read as ints from offset+6 and offset+7, mirroring their
        // binding at parameters 7 and 8.
        entity.setIs_avatar_verify(cursor.getInt(offset + 6));
        entity.setGender(cursor.getInt(offset + 7));
        entity.setBirthday(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSign(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPhone(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setEmail(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCountry(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIntelcode(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // level and is_secrecy come from offset+14 and offset+15, mirroring their binding at
        // parameters 15 and 16.
        entity.setLevel(cursor.getInt(offset + 14));
        entity.setIs_secrecy(cursor.getInt(offset + 15));
        entity.setRename_card(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setEaseaccount(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setEasemob(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setBbsCookieName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setBbsCookieValue(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        // This last read, at offset+21, must stay the highest index. A cursor with fewer than
        // offset+22 columns cannot supply a full entity.
        entity.setBearerToken(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserDataEntity entity, long rowId) {
        // Stores the id SQLite produced for the insert. For example, if the row gets id 3, the
        // entity's id becomes 3 and 3 is returned as its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserDataEntity entity) {
        // Returns null for a null entity, and also for an entity not yet inserted, whose id is
        // still null.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserDataEntity entity) {
        // Calls getId directly, so a null entity is not accepted. The result is false only for
        // entities whose id was never set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks UserDataEntity instances as changeable, so the base class can write
        // keys back into them, as updateKeyAfterInsert does.
        return true;
    }
}
