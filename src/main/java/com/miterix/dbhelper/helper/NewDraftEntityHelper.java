package com.miterix.dbhelper.helper;

import com.miterix.dbhelper.model.NewDraftEntity;

import org.greenrobot.greendao.AbstractDao;

/**
 * Binds BaseDbHelper to NewDraftEntity with a Long key; every operation goes to the given DAO.
 */
public class NewDraftEntityHelper extends BaseDbHelper<NewDraftEntity, Long> {
    public NewDraftEntityHelper(AbstractDao<NewDraftEntity, Long> dao) {
        super(dao);
    }
}
