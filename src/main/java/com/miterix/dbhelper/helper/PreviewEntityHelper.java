package com.miterix.dbhelper.helper;

import com.miterix.dbhelper.model.PreviewEntity;

import org.greenrobot.greendao.AbstractDao;

/**
 * Binds BaseDbHelper to PreviewEntity with a Long key; every operation goes to the given DAO.
 */
public class PreviewEntityHelper extends BaseDbHelper<PreviewEntity, Long> {
    public PreviewEntityHelper(AbstractDao<PreviewEntity, Long> dao) {
        super(dao);
    }
}
