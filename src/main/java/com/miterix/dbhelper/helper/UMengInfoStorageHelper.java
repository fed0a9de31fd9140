package com.miterix.dbhelper.helper;

import com.miterix.dbhelper.model.UMengInfoEntity;

import org.greenrobot.greendao.AbstractDao;

/**
 * Binds BaseDbHelper to UMengInfoEntity with a Long key; every operation goes to the given DAO.
 */
public class UMengInfoStorageHelper extends BaseDbHelper<UMengInfoEntity, Long> {
    public UMengInfoStorageHelper(AbstractDao<UMengInfoEntity, Long> dao) {
        super(dao);
    }
}
