package com.miterix.dbhelper.helper;

import com.miterix.dbhelper.model.PublishVideoEntity;

import org.greenrobot.greendao.AbstractDao;

/**
 * Binds BaseDbHelper to PublishVideoEntity with a Long key; every operation goes to the given DAO.
 */
public class PublishVideoEntityHelper extends BaseDbHelper<PublishVideoEntity, Long> {
    public PublishVideoEntityHelper(AbstractDao<PublishVideoEntity, Long> dao) {
        super(dao);
    }
}
