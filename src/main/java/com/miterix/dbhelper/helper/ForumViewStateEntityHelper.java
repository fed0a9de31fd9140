package com.miterix.dbhelper.helper;

import com.miterix.dbhelper.model.ForumViewStateEntity;

import org.greenrobot.greendao.AbstractDao;

/**
 * Binds BaseDbHelper to ForumViewStateEntity with a Long key; every operation runs through the DAO
 * passed in.
 */
public class ForumViewStateEntityHelper extends BaseDbHelper<ForumViewStateEntity, Long> {
    public ForumViewStateEntityHelper(AbstractDao<ForumViewStateEntity, Long> dao) {
        super(dao);
    }
}
