package com.miterix.dbhelper.helper;

import com.miterix.dbhelper.model.MyDraftEntity;

import org.greenrobot.greendao.AbstractDao;

/**
 * Binds BaseDbHelper to MyDraftEntity with a Long key; every operation goes to the given DAO.
 */
public class MyDraftEntityHelper extends BaseDbHelper<MyDraftEntity, Long> {
    public MyDraftEntityHelper(AbstractDao<MyDraftEntity, Long> dao) {
        super(dao);
    }
}
