package com.miterix.dbhelper.helper;

import com.miterix.dbhelper.model.ForumImagePathEntity;

import org.greenrobot.greendao.AbstractDao;

/**
 * Binds BaseDbHelper to ForumImagePathEntity with a Long key; every operation runs through the DAO
 * passed in.
 */
public class ForumImagePathEntityHelper extends BaseDbHelper<ForumImagePathEntity, Long> {
    public ForumImagePathEntityHelper(AbstractDao<ForumImagePathEntity, Long> dao) {
        super(dao);
    }
}
