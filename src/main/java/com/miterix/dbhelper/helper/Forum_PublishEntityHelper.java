package com.miterix.dbhelper.helper;

import com.miterix.dbhelper.model.Forum_PublishEntity;

import org.greenrobot.greendao.AbstractDao;

/**
 * Binds BaseDbHelper to Forum_PublishEntity with a Long key; every operation goes to the given
 * DAO.
 */
public class Forum_PublishEntityHelper extends BaseDbHelper<Forum_PublishEntity, Long> {
    public Forum_PublishEntityHelper(AbstractDao<Forum_PublishEntity, Long> dao) {
        super(dao);
    }
}
