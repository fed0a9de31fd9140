package com.miterix.dbhelper.helper;

import com.miterix.dbhelper.model.im.QfConversation;

import org.greenrobot.greendao.AbstractDao;

/**
 * Binds BaseDbHelper to QfConversation, keyed by String rather than Long, through the given DAO.
 */
public class QfConversationHelper extends BaseDbHelper<QfConversation, String> {
    public QfConversationHelper(AbstractDao<QfConversation, String> dao) {
        super(dao);
    }
}
