package com.miterix.dbhelper.helper;

import com.miterix.dbhelper.model.ForumQiNiuKeyEntity;

import org.greenrobot.greendao.AbstractDao;

/**
 * Binds BaseDbHelper to ForumQiNiuKeyEntity with a Long key; every operation goes to the given
 * DAO.
 */
public class ForumQiNiuKeyEntityHelper extends BaseDbHelper<ForumQiNiuKeyEntity, Long> {
    public ForumQiNiuKeyEntityHelper(AbstractDao<ForumQiNiuKeyEntity, Long> dao) {
        super(dao);
    }
}
