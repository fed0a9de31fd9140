/*
 * greenDAO entity for one forum post draft: uid, fid, title and content, plus a to-many list of
 * ForumImagePathEntity rows. The list is loaded lazily on first access through the DaoSession set
 * by __setDaoSession and is then cached on the object. __setDaoSession must therefore run before
 * the first getImagePathList call.
 */
package com.miterix.dbhelper.model;

import com.greendao.DaoSession;
import com.greendao.ForumImagePathEntityDao;
import com.greendao.Forum_PublishEntityDao;
import java.util.List;
import org.greenrobot.greendao.DaoException;

public class Forum_PublishEntity {
    private Long id;
    private int uid;
    private int fid;
    private String forumTitle;
    private String forumContent;
    /**
     * Null until first loaded by getImagePathList; no setter is shown, so once filled it keeps the
     * same list.
     */
    private List<ForumImagePathEntity> imagePathList;
    /**
     * Transient, so Java serialization skips it; a deserialized copy has no session and cannot
     * load its image list.
     */
    private transient DaoSession daoSession;

    public Forum_PublishEntity() {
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

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getForumTitle() {
        return forumTitle;
    }

    public void setForumTitle(String forumTitle) {
        this.forumTitle = forumTitle;
    }

    public String getForumContent() {
        return forumContent;
    }

    public void setForumContent(String forumContent) {
        this.forumContent = forumContent;
    }

    /**
     * On the first call, this asks the session's ForumImagePathEntityDao for the rows belonging to
     * this entity's id and caches them. Later calls return the cached list without querying again,
     * so rows added afterwards are not seen.
     */
    public List<ForumImagePathEntity> getImagePathList() {
        // A null session is only an error while the list is still unloaded; once cached, the list
        // is returned even if the session is gone, and a detached entity throws DaoException.
        if (imagePathList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ForumImagePathEntityDao targetDao = daoSession.getForumImagePathEntityDao();
            List<ForumImagePathEntity> imagePathListNew = targetDao._queryForum_PublishEntity_ImagePathList(id);
            // The null check is repeated under the lock so that when two threads load at once, the
            // first result stored wins and the other query's result is discarded.
            synchronized (this) {
                if (imagePathList == null) {
                    imagePathList = imagePathListNew;
                }
            }
        }
        return imagePathList;
    }

    /**
     * Must be called with a live session before getImagePathList; passing null makes a later first
     * load throw.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
