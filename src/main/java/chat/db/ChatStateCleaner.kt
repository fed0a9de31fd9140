/*
 * Thin pass-through to DbCore and DbUtil for a given im id. clearState resets only the message
 * helper, and clearCache resets only the conversation helper, so a full reset needs both calls.
 */
package chat.db

import com.greendao.DaoSession
import com.miterix.dbhelper.DbCore
import com.miterix.dbhelper.DbUtil
import com.miterix.dbhelper.helper.QfConversationHelper
import com.miterix.dbhelper.helper.QfMessageHelper

/**
 * im 数据库的入口；切换账号前先清掉缓存的 helper 和会话
 */
object ChatStateCleaner {

    fun getDaoSession(imId: String?): DaoSession {
        return DbCore.getImDaoSession(imId)
    }

    fun getQfMessageHelper(imId: String?): QfMessageHelper {
        return DbUtil.getQfMessageHelper(imId)
    }

    fun getQfConversationHelper(imId: String?): QfConversationHelper {
        return DbUtil.getQfConversationHelper(imId)
    }

    fun clearState() {
        DbUtil.resetQfMessageHelper()
    }

    fun clearCache() {
        DbUtil.resetQfConversationHelper()
    }
}
