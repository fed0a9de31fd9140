/*
 * Maps Pai_PublishEntity objects to the PAI__PUBLISH_ENTITY table, which has a generated Long _id,
 * two required ints and a nullable VIDEO long. Unlike the other mappers, it keeps the DaoSession
 * and hands it to every entity it attaches, so entities loaded or inserted through this class
 * carry a session reference. The usual greenDAO cycle applies: bindValues fills statements,
 * readEntity fills objects from cursors, and updateKeyAfterInsert writes generated ids back.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.miterix.dbhelper.model.Pai_PublishEntity;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class Pai_PublishEntityDao extends AbstractDao<Pai_PublishEntity, Long> {

    public static final String TABLENAME = "PAI__PUBLISH_ENTITY";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, int.class, "uid", false, "UID");
        public final static Property State = new Property(2, int.class, "state", false, "STATE");
        /**
         * Video is a boxed Long, unlike Uid and State, so it can be null and its column has no NOT
         * NULL constraint.
         */
        public final static Property Video = new Property(3, Long.class, "video", false, "VIDEO");
    }

    /**
     * Stays null when the single-argument constructor is used, since only the two-argument
     * constructor assigns it.
     */
    private DaoSession daoSession;

    public Pai_PublishEntityDao(DaoConfig config) {
        super(config);
    }

    public Pai_PublishEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PAI__PUBLISH_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UID\" INTEGER NOT NULL ," + // 1: uid
                "\"STATE\" INTEGER NOT NULL ," + // 2: state
                "\"VIDEO\" INTEGER );"); // 3: video
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAI__PUBLISH_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Pai_PublishEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUid());
        stmt.bindLong(3, entity.getState());
        // A null video is skipped and stored as NULL; readEntity maps NULL back to null through
        // isNull.
        Long video = entity.getVideo();
        if (video != null) {
            stmt.bindLong(4, video);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Pai_PublishEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUid());
        stmt.bindLong(3, entity.getState());
        Long video = entity.getVideo();
        if (video != null) {
            stmt.bindLong(4, video);
        }
    }

    @Override
    protected final void attachEntity(Pai_PublishEntity entity) {
        // Runs for entities the library attaches after loading or inserting; after the superclass
        // attach, the entity is given the session held in the daoSession field, which is null if
        // the one-argument constructor built this DAO.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Pai_PublishEntity readEntity(Cursor cursor, int offset) {
        Pai_PublishEntity entity = new Pai_PublishEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Pai_PublishEntity entity, int offset) {
        // Columns are read at offset plus ordinal, so offset 0 reads _id, UID, STATE and VIDEO
        // from columns 0 to 3, and offset 4 would read them from columns 4 to 7.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.getInt(offset + 1));
        entity.setState(cursor.getInt(offset + 2));
        entity.setVideo(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(Pai_PublishEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Pai_PublishEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Pai_PublishEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
