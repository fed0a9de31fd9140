package com.miterix.dbhelper.helper;

import com.miterix.dbhelper.model.ViewHistoryItemEntity;

import org.greenrobot.greendao.AbstractDao;

/**
 * Binds BaseDbHelper to ViewHistoryItemEntity with a Long key; every operation runs through the
 * DAO passed in.
 */
public class ViewHistoryItemEntityHelper extends BaseDbHelper<ViewHistoryItemEntity, Long> {
    public ViewHistoryItemEntityHelper(AbstractDao<ViewHistoryItemEntity, Long> dao) {
        super(dao);
    }
}
