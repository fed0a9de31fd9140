package com.miterix.dbhelper.helper;

import com.miterix.dbhelper.model.ImageEntity;

import org.greenrobot.greendao.AbstractDao;

/**
 * Binds BaseDbHelper to ImageEntity with a Long key; every operation goes to the given DAO.
 */
public class ImageEntityHelper extends BaseDbHelper<ImageEntity, Long> {
    public ImageEntityHelper(AbstractDao<ImageEntity, Long> dao) {
        super(dao);
    }
}
