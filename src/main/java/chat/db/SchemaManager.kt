/*
 * The caller passes the database, a Callback that drops and recreates the real tables, and the DAO
 * classes whose rows should survive. Table names come from each DAO's DaoConfig. Only the listed
 * tables are copied; a table that the callback recreates but is not listed comes back empty.
 */
package chat.db

import org.greenrobot.greendao.AbstractDao
import org.greenrobot.greendao.database.Database
import org.greenrobot.greendao.internal.DaoConfig

/**
 * 升级表结构：先把旧表数据存进临时表，删表重建后，按新旧表都有的列把数据拷回去
 */
object SchemaManager {

    interface Callback {
        fun createTables(db: Database?, ifNotExists: Boolean)

        fun dropTables(db: Database?, ifExists: Boolean)
    }

    fun migrate(db: Database?, callback: Callback, vararg daoClasses: Class<out AbstractDao<*, *>>) {
        // A null database is a silent no-op.
        if (db == null) {
            return
        }
        val tableNames = daoClasses.map { DaoConfig(db, it).tablename }
        for (table in tableNames) {
            // A table missing before the upgrade gets no copy, so the second loop skips it and the
            // new table starts empty.
            if (tableExists(db, table)) {
                // Removes a leftover copy from an earlier run so that CREATE ... AS does not fail
                // on an existing name.
                db.execSQL("DROP TABLE IF EXISTS \"${table}_TEMP\"")
                // TEMPORARY puts the copy in the temp schema, which is why the second loop checks
                // sqlite_temp_master.
                db.execSQL("CREATE TEMPORARY TABLE \"${table}_TEMP\" AS SELECT * FROM \"$table\"")
            }
        }
        // Runs only after every copy exists, because dropping removes the rows' only other source.
        callback.dropTables(db, true)
        callback.createTables(db, false)
        for (table in tableNames) {
            val temp = "${table}_TEMP"
            if (!tableExists(db, temp, true)) {
                continue
            }
            val oldColumns = columns(db, temp)
            // Keeps the new schema's column order and skips columns the old table lacks; new
            // columns get their defaults. For example, old (A, B, C) and new (A, C, D) copy A and
            // C.
            val common = columns(db, table).filter { oldColumns.contains(it) }
            if (common.isNotEmpty()) {
                val names = common.joinToString(",") { "\"$it\"" }
                db.execSQL("INSERT INTO \"$table\" ($names) SELECT $names FROM \"$temp\"")
            }
            db.execSQL("DROP TABLE \"$temp\"")
        }
    }

    private fun tableExists(db: Database, table: String, temp: Boolean = false): Boolean {
        val master = if (temp) "sqlite_temp_master" else "sqlite_master"
        // Type 'table' excludes an index or view with the same name.
        db.rawQuery("SELECT COUNT(*) FROM $master WHERE type = ? AND name = ?", arrayOf("table", table)).use {
            return it.moveToFirst() && it.getInt(0) > 0
        }
    }

    private fun columns(db: Database, table: String): List<String> {
        val names = ArrayList<String>()
        db.rawQuery("PRAGMA table_info(\"$table\")", null).use {
            while (it.moveToNext()) {
                names.add(it.getString(it.getColumnIndexOrThrow("name")))
            }
        }
        return names
    }
}
