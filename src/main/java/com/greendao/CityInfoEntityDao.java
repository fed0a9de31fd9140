/*
 * Maps CityInfoEntity objects to rows of CITY_INFO_ENTITY for AbstractDao. Apart from the
 * autoincrement _id, every column is nullable TEXT, so each string field is bound only when it is
 * non-null and is read back as null when its column is NULL. The table schema, Properties
 * ordinals, bind indexes and cursor offsets share one order, so the field at ordinal n is bound at
 * index n + 1 and read at offset + n. Inserting an entity without an id leaves the key to SQLite,
 * and updateKeyAfterInsert copies the new row id back into the entity.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.miterix.dbhelper.model.CityInfoEntity;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CityInfoEntityDao extends AbstractDao<CityInfoEntity, Long> {

    public static final String TABLENAME = "CITY_INFO_ENTITY";

    /**
     * Describes each column for queries. The ordinal must match the column's position in the
     * CREATE statement; prov and province are separate columns, with ordinals 5 and 6.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property City_id = new Property(1, String.class, "city_id", false, "CITY_ID");
        public final static Property City_name = new Property(2, String.class, "city_name", false, "CITY_NAME");
        public final static Property Area_code = new Property(3, String.class, "area_code", false, "AREA_CODE");
        public final static Property Area_name = new Property(4, String.class, "area_name", false, "AREA_NAME");
        public final static Property Prov = new Property(5, String.class, "prov", false, "PROV");
        public final static Property Province = new Property(6, String.class, "province", false, "PROVINCE");
    }

    public CityInfoEntityDao(DaoConfig config) {
        super(config);
    }

    public CityInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Column order here defines the layout that readEntity's offsets assume, so adding a column in
     * the middle would shift every later offset and bind index.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CITY_INFO_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CITY_ID\" TEXT ," + // 1: city_id
                "\"CITY_NAME\" TEXT ," + // 2: city_name
                "\"AREA_CODE\" TEXT ," + // 3: area_code
                "\"AREA_NAME\" TEXT ," + // 4: area_name
                "\"PROV\" TEXT ," + // 5: prov
                "\"PROVINCE\" TEXT );"); // 6: province
    }

    /**
     * With ifExists false, dropping a missing table raises an SQLite error instead of being
     * ignored.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY_INFO_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings matters because nullable fields are skipped when null; without it, a reused
     * statement would keep the previous entity's value. For instance, after one row binds
     * area_code "010", a next row with a null area_code would otherwise also be written with
     * "010".
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CityInfoEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String city_id = entity.getCity_id();
        if (city_id != null) {
            stmt.bindString(2, city_id);
        }
        String city_name = entity.getCity_name();
        if (city_name != null) {
            stmt.bindString(3, city_name);
        }
        String area_code = entity.getArea_code();
        if (area_code != null) {
            stmt.bindString(4, area_code);
        }
        String area_name = entity.getArea_name();
        if (area_name != null) {
            stmt.bindString(5, area_name);
        }
        String prov = entity.getProv();
        if (prov != null) {
            stmt.bindString(6, prov);
        }
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(7, province);
        }
    }

    /**
     * Mirror of the DatabaseStatement binding for SQLiteStatement; keep both in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CityInfoEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String city_id = entity.getCity_id();
        if (city_id != null) {
            stmt.bindString(2, city_id);
        }
        String city_name = entity.getCity_name();
        if (city_name != null) {
            stmt.bindString(3, city_name);
        }
        String area_code = entity.getArea_code();
        if (area_code != null) {
            stmt.bindString(4, area_code);
        }
        String area_name = entity.getArea_name();
        if (area_name != null) {
            stmt.bindString(5, area_name);
        }
        String prov = entity.getProv();
        if (prov != null) {
            stmt.bindString(6, prov);
        }
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(7, province);
        }
    }

    /**
     * Returns the _id at the given offset, or null when that column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CityInfoEntity readEntity(Cursor cursor, int offset) {
        CityInfoEntity entity = new CityInfoEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Overwrites every field, and sets nullable ones back to null when their column is NULL, so
     * reusing an entity instance leaves no stale values.
     */
    @Override
    public void readEntity(Cursor cursor, CityInfoEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCity_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCity_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setArea_code(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setArea_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setProv(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProvince(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    /**
     * Called with the row id after an insert; the id becomes the entity key that getKey and hasKey
     * report.
     */
    @Override
    protected final Long updateKeyAfterInsert(CityInfoEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CityInfoEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity; an id of null reports no key.
     */
    @Override
    public boolean hasKey(CityInfoEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
