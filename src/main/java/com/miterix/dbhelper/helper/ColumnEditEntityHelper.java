package com.miterix.dbhelper.helper;

import com.miterix.dbhelper.model.ColumnEditEntity;

import org.greenrobot.greendao.AbstractDao;

/**
 * Binds BaseDbHelper to ColumnEditEntity with a Long key; every operation goes to the given DAO.
 */
public class ColumnEditEntityHelper extends BaseDbHelper<ColumnEditEntity, Long> {
    public ColumnEditEntityHelper(AbstractDao<ColumnEditEntity, Long> dao) {
        super(dao);
    }
}
