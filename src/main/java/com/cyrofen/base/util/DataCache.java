/*
 * Stores each value as a Java-serialized file named from its key, in one DataCache folder under
 * the app cache directory. A lazy synchronized singleton owns the folder. put, getAsObject and
 * remove lock on that singleton, so reads and writes from different threads do not interleave.
 */
package com.cyrofen.base.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 类名称: DataCache
 * 功能备注:接口数据的磁盘缓存，对象序列化后按key存成文件
 */
public class DataCache {

    private static DataCache instance;

    private final File cacheDir;

    private DataCache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static synchronized DataCache get(Context context) {
        if (instance == null) {
            // The application context keeps the singleton from holding an Activity; the folder is
            // created only once, here.
            File dir = new File(context.getApplicationContext().getCacheDir(), "DataCache");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            instance = new DataCache(dir);
        }
        return instance;
    }

    public static DataCache getInstance(Context context) {
        return get(context);
    }

    /**
     * 对象需可序列化，否则不缓存
     */
    public synchronized void put(String key, Object value) {
        File file = fileOf(key);
        if (value == null) {
            // A null value deletes the entry instead of writing it.
            file.delete();
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
            // A failed write, e.g. a value that is not Serializable, removes the partial file so
            // later reads miss instead of failing.
            file.delete();
        }
    }

    /**
     * 没有缓存或读失败时为null
     */
    public synchronized Object getAsObject(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            // An unreadable file is deleted, so a corrupt entry or a changed class becomes a plain
            // miss on the next read.
            file.delete();
            return null;
        }
    }

    public Object get(String key) {
        return getAsObject(key);
    }

    public synchronized boolean remove(String key) {
        return fileOf(key).delete();
    }

    private File fileOf(String key) {
        // Files are named by key.hashCode() in decimal, e.g. key "a" becomes file "97".
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }
}
