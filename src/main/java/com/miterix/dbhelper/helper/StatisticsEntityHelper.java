package com.miterix.dbhelper.helper;

import com.miterix.dbhelper.model.StatisticsEntity;

import org.greenrobot.greendao.AbstractDao;

/**
 * Binds BaseDbHelper to StatisticsEntity with a Long key; every operation goes to the given DAO.
 */
public class StatisticsEntityHelper extends BaseDbHelper<StatisticsEntity, Long> {
    public StatisticsEntityHelper(AbstractDao<StatisticsEntity, Long> dao) {
        super(dao);
    }
}
