package com.miterix.dbhelper.helper;

import com.miterix.dbhelper.model.DiscoverViewStateEntity;

import org.greenrobot.greendao.AbstractDao;

/**
 * Binds BaseDbHelper to DiscoverViewStateEntity with a Long key; every operation runs through the
 * DAO passed in.
 */
public class DiscoverViewStateEntityHelper extends BaseDbHelper<DiscoverViewStateEntity, Long> {
    public DiscoverViewStateEntityHelper(AbstractDao<DiscoverViewStateEntity, Long> dao) {
        super(dao);
    }
}
