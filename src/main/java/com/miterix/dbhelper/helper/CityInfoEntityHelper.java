package com.miterix.dbhelper.helper;

import com.miterix.dbhelper.model.CityInfoEntity;

import org.greenrobot.greendao.AbstractDao;

/**
 * Binds BaseDbHelper to CityInfoEntity with a Long key; every operation runs through the DAO
 * passed in.
 */
public class CityInfoEntityHelper extends BaseDbHelper<CityInfoEntity, Long> {
    public CityInfoEntityHelper(AbstractDao<CityInfoEntity, Long> dao) {
        super(dao);
    }
}
