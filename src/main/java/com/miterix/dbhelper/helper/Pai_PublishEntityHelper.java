package com.miterix.dbhelper.helper;

import com.miterix.dbhelper.model.Pai_PublishEntity;

import org.greenrobot.greendao.AbstractDao;

/**
 * Binds BaseDbHelper to Pai_PublishEntity with a Long key; every operation goes to the given DAO.
 */
public class Pai_PublishEntityHelper extends BaseDbHelper<Pai_PublishEntity, Long> {
    public Pai_PublishEntityHelper(AbstractDao<Pai_PublishEntity, Long> dao) {
        super(dao);
    }
}
