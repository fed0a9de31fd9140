/*
 * Gives per-account access to messages and conversations through DbUtil helpers. The account is
 * read from UserDataUtils on every call, so each operation uses whichever account is logged in at
 * that moment.
 */
package com.quadalio.qfim.db

import com.greendao.QfMessageDao
import com.miterix.dbhelper.DbUtil
import com.miterix.dbhelper.model.im.QfConversation
import com.miterix.dbhelper.model.im.QfMessage
import com.miterix.dbhelper.utils.UserDataUtils

/**
 * 当前登录账号的 im 数据库
 */
object ImDB {

    private val imAccount: String
        get() = UserDataUtils.getInstance().easeAccount

    fun getQfMessageById(id: String): QfMessage? {
        return DbUtil.getQfMessageHelper(imAccount).queryBuilder()
            .where(QfMessageDao.Properties.Id.eq(id))
            .unique()
    }

    fun updateQfMessage(qfMessage: QfMessage) {
        DbUtil.getQfMessageHelper(imAccount).save(qfMessage)
    }

    fun deleteQfMessage(qfMessage: QfMessage) {
        DbUtil.getQfMessageHelper(imAccount).delete(qfMessage)
    }

    fun updateConversation(conversation: QfConversation) {
        DbUtil.getQfConversationHelper(imAccount).update(conversation)
    }
}
