/*
 * Opens the greenDAO database and defines its conversation and message tables. A new database gets
 * both tables created directly, while an upgrade first runs the base helper's upgrade and then
 * passes both DAO classes to SchemaManager.migrate along with SchemaCallback, which creates or
 * drops the same two tables when asked.
 */
package chat.db

import android.content.Context
import com.greendao.DaoMaster
import com.greendao.QfConversationDao
import com.greendao.QfMessageDao
import org.greenrobot.greendao.database.Database

class DbOpenHelper(context: Context?, name: String?) :
    DaoMaster.OpenHelper(context, name) {
    override fun onCreate(db: Database?) {
        // onCreate runs only for a new database, so the tables are created without an IF NOT
        // EXISTS guard.
        QfConversationDao.createTable(db, false)
        QfMessageDao.createTable(db, false)
    }

    override fun onUpgrade(db: Database?, oldVersion: Int, newVersion: Int) {
        super.onUpgrade(db, oldVersion, newVersion)
        SchemaManager.migrate(db, SchemaCallback(), QfMessageDao::class.java, QfConversationDao::class.java)
    }

    class SchemaCallback : SchemaManager.Callback {
        override fun createTables(db: Database?, ifNotExists: Boolean) {
            QfConversationDao.createTable(db, ifNotExists)
            QfMessageDao.createTable(db, ifNotExists)
        }

        override fun dropTables(db: Database?, ifExists: Boolean) {
            QfConversationDao.dropTable(db, ifExists)
            QfMessageDao.dropTable(db, ifExists)
        }
    }

}
