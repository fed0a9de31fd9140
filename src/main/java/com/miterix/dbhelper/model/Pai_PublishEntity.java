/*
 * greenDAO entity with a uid, a state and a video key that points to a PublishVideoEntity.
 * getPublishVideoEntity resolves that key lazily through the DaoSession and caches the result
 * together with the key it was resolved for, so changing video through setVideo causes a reload on
 * the next access. setPublishVideoEntity keeps the object, the key and the cache marker in step so
 * no reload is needed.
 */
package com.miterix.dbhelper.model;

import com.greendao.DaoSession;
import com.greendao.Pai_PublishEntityDao;
import com.greendao.PublishVideoEntityDao;
import org.greenrobot.greendao.DaoException;

public class Pai_PublishEntity {
    private Long id;
    private int uid;
    private int state;
    /**
     * Holds the PublishVideoEntity key; it is the source of truth that the cached object is
     * checked against.
     */
    private Long video;
    private PublishVideoEntity publishVideoEntity;
    /**
     * The video value the cached object was loaded for; transient, so a serialized copy resolves
     * again.
     */
    private transient Long publishVideoEntity__resolvedKey;
    private transient DaoSession daoSession;

    public Pai_PublishEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Long getVideo() {
        return video;
    }

    public void setVideo(Long video) {
        this.video = video;
    }

    /**
     * Reloads when nothing is cached yet or the key differs: after setVideo(7L) with 3L cached,
     * the next call loads id 7. While video stays null, the cache marker stays null too, so every
     * call goes back to the DAO.
     */
    public PublishVideoEntity getPublishVideoEntity() {
        Long __key = this.video;
        // A session is needed only when a reload is required; a matching cached key returns the
        // object even on a detached entity, while a detached entity that needs a reload throws
        // DaoException.
        if (publishVideoEntity__resolvedKey == null || !publishVideoEntity__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PublishVideoEntityDao targetDao = daoSession.getPublishVideoEntityDao();
            PublishVideoEntity publishVideoEntityNew = targetDao.load(__key);
            // The object and its key are written together under the object's lock so they always
            // describe the same load.
            synchronized (this) {
                publishVideoEntity = publishVideoEntityNew;
                publishVideoEntity__resolvedKey = __key;
            }
        }
        return publishVideoEntity;
    }

    /**
     * Updates the object, video and the cache marker together, so a following get returns this
     * object without querying.
     */
    public void setPublishVideoEntity(PublishVideoEntity publishVideoEntity) {
        synchronized (this) {
            this.publishVideoEntity = publishVideoEntity;
            // A null entity, or one whose id is still null, sets video to null; the marker is then
            // null too, so the next get consults the DAO again and replaces the object set here.
            video = publishVideoEntity == null ? null : publishVideoEntity.getId();
            publishVideoEntity__resolvedKey = video;
        }
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
