package com.miterix.dbhelper.helper;

import com.miterix.dbhelper.model.ImagePathEntity;

import org.greenrobot.greendao.AbstractDao;

/**
 * Binds BaseDbHelper to ImagePathEntity with a Long key; every operation goes to the given DAO.
 */
public class ImagePathEntityHelper extends BaseDbHelper<ImagePathEntity, Long> {
    public ImagePathEntityHelper(AbstractDao<ImagePathEntity, Long> dao) {
        super(dao);
    }
}
