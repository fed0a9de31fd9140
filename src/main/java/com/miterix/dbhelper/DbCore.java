/*
 * Keeps the app's greenDAO databases in static state. init() records the application context and
 * database name, and the getters open helpers and DaoMasters lazily from them, so init must run
 * before any getter. The main and encrypted databases each keep one DaoMaster. The im database is
 * per user: only the most recently requested user's database stays open, and only that user's
 * session is cached.
 */
package com.miterix.dbhelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import chat.db.DbOpenHelper;

import com.greendao.DaoMaster;
import com.greendao.DaoSession;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;

public class DbCore {
    private static Context mContext;
    private static final String DEFAULT_DB_NAME = "appdata1_5.db";
    private static final String DEFAULT_DB_NAME_Encryption = "appdata5_0.db";
    private static String DB_NAME;
    private static DaoMaster daoMaster;
    private static DaoSession daoSession;
    private static DaoMaster daoMasterEncryption;
    //im模块
    private static Map<String, DaoSession> imDaoSession;
    private static SQLiteDatabase imDatabase;

    /**
     * 初始化数据库
     */
    public static void init(Context context) {
        init(context, DEFAULT_DB_NAME);
    }

    /**
     * 初始化数据库
     */
    public static void init(Context context, String dbNametemp) {
        if (context == null) {
            throw new IllegalArgumentException("context can't be null");
        }
        // The application context is stored so that this static field does not hold on to the
        // caller's Activity.
        mContext = context.getApplicationContext();
        // getDaoMaster() opens this name on first use. Changing it afterwards has no effect once
        // daoMaster exists.
        DB_NAME = dbNametemp;
    }


    public static DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            DaoMaster.OpenHelper helper = new MyOpenHelper(mContext, DB_NAME);
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }

    /**
     * 加密数据库使用 MyOpenHelper
     */
    public static DaoMaster getDaoMasterEncryption() {
        // Builds the helper and DaoMaster once and reuses them on later calls.
        if (daoMasterEncryption == null) {
            DaoMaster.OpenHelper helper = new MyOpenHelper(mContext, DEFAULT_DB_NAME_Encryption);
            daoMasterEncryption = new DaoMaster(helper.getEncryptedWritableDb("YOUR_DB_PASSWORD"));
        }
        return daoMasterEncryption;
    }


    public static DaoMaster getImDaoMaster(String userId) {
        // Each user gets a separate file, for example userId "42" opens "im_42.db". A new helper
        // is built on every call and the previously opened im database is closed first, so at most
        // one stays open.
        DaoMaster.OpenHelper helper = new DbOpenHelper(mContext, "im_" + userId + ".db");
        //先关闭之前打开的im数据库
        if (imDatabase != null) {
            imDatabase.close();
        }
        imDatabase = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(imDatabase);
        return daoMaster;
    }

    public static DaoSession getDaoSession() {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster();
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    /**
     * 加密数据库使用 DaoSession
     */
    public static DaoSession getDaoSessionEncryption() {
        // The DaoMaster is shared, but a new DaoSession is created on every call, so callers do
        // not share one session's entity cache.
        DaoMaster mDaoMaster = getDaoMasterEncryption();
        DaoSession mDaoSession = mDaoMaster.newSession();
        return mDaoSession;
    }

    public static DaoSession getImDaoSession(String userId) {
        if (imDaoSession == null) {
            imDaoSession = new HashMap<>();
        }
        // On a miss, opening the user's database closes the previous one. clear() then drops the
        // old user's session, so the map holds at most one entry. For example, after requesting
        // "a" then "b", the map holds only "b", and asking for "a" again reopens im_a.db.
        DaoSession daoSession = imDaoSession.get(userId);
        if (daoSession == null) {
            DaoMaster daoMaster = getImDaoMaster(userId);
            imDaoSession.clear();
            daoSession = daoMaster.newSession();
            imDaoSession.put(userId, daoSession);
        }
        return daoSession;
    }

    /**
     * After clearing, the next getImDaoSession call reopens the user's database through
     * getImDaoMaster.
     */
    public static void cleanSession() {
        if (imDaoSession != null) {
            imDaoSession.clear();
        }
    }

    public static void enableQueryBuilderLog() {
        // These are static flags, so SQL and bound values are logged for every QueryBuilder in the
        // process.
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
    }
}
