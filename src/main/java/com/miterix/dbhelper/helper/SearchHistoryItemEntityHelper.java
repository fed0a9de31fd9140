package com.miterix.dbhelper.helper;

import com.miterix.dbhelper.model.SearchHistoryItemEntity;

import org.greenrobot.greendao.AbstractDao;

/**
 * Binds BaseDbHelper to SearchHistoryItemEntity with a Long key; every operation runs through the
 * DAO passed in.
 */
public class SearchHistoryItemEntityHelper extends BaseDbHelper<SearchHistoryItemEntity, Long> {
    public SearchHistoryItemEntityHelper(AbstractDao<SearchHistoryItemEntity, Long> dao) {
        super(dao);
    }
}
