package com.miterix.dbhelper.helper;

import com.miterix.dbhelper.model.im.QfMessage;

import org.greenrobot.greendao.AbstractDao;

/**
 * Binds BaseDbHelper to QfMessage, keyed by String rather than Long, through the given DAO.
 */
public class QfMessageHelper extends BaseDbHelper<QfMessage, String> {
    public QfMessageHelper(AbstractDao<QfMessage, String> dao) {
        super(dao);
    }
}
