package com.miterix.dbhelper.helper;

import com.miterix.dbhelper.model.UserLoginEntity;

import org.greenrobot.greendao.AbstractDao;

/**
 * Binds BaseDbHelper to UserLoginEntity with a Long key; every operation goes to the given DAO.
 */
public class UserLoginEntityHelper extends BaseDbHelper<UserLoginEntity, Long> {
    public UserLoginEntityHelper(AbstractDao<UserLoginEntity, Long> dao) {
        super(dao);
    }
}
