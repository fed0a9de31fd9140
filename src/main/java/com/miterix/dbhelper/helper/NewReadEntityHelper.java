package com.miterix.dbhelper.helper;

import com.miterix.dbhelper.model.NewReadEntify;

import org.greenrobot.greendao.AbstractDao;

/**
 * Binds BaseDbHelper to NewReadEntify with a Long key; every operation goes to the given DAO.
 */
public class NewReadEntityHelper extends BaseDbHelper<NewReadEntify, Long> {
    public NewReadEntityHelper(AbstractDao<NewReadEntify, Long> dao) {
        super(dao);
    }
}
