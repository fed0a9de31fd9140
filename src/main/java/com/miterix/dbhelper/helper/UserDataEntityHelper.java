package com.miterix.dbhelper.helper;

import com.miterix.dbhelper.model.UserDataEntity;

import org.greenrobot.greendao.AbstractDao;

/**
 * Binds BaseDbHelper to UserDataEntity with a Long key; every operation goes to the given DAO.
 */
public class UserDataEntityHelper extends BaseDbHelper<UserDataEntity, Long> {
    public UserDataEntityHelper(AbstractDao<UserDataEntity, Long> dao) {
        super(dao);
    }
}
