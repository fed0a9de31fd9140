/*
 * Subclass of the generated DaoMaster.OpenHelper that opens the greenDAO database by name and
 * changes how upgrades and encrypted opens behave. Upgrades ignore both version numbers, so a jump
 * from 2 to 5 runs the same single call as one from 4 to 5.
 */
package com.miterix.dbhelper;

import android.content.Context;

import com.greendao.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * 升级时只补建缺少的表，不删除已有数据
 */
public class MyOpenHelper extends DaoMaster.OpenHelper {

    public MyOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.createAllTables(db, true);
    }

    /**
     * SQLCipher 的原生库在这里不可用，加密库以普通 SQLite 打开，密码不参与
     */
    @Override
    public Database getEncryptedWritableDb(String password) {
        return getWritableDb();
    }
}
