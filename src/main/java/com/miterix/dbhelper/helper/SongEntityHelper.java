package com.miterix.dbhelper.helper;

import com.miterix.dbhelper.model.SongEntity;

import org.greenrobot.greendao.AbstractDao;

/**
 * Binds BaseDbHelper to SongEntity with a Long key; every operation goes to the given DAO.
 */
public class SongEntityHelper extends BaseDbHelper<SongEntity, Long> {
    public SongEntityHelper(AbstractDao<SongEntity, Long> dao) {
        super(dao);
    }
}
