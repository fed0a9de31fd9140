/*
 * Lazily creates and hands out one shared Qiniu UploadManager through a double-checked-locking
 * singleton. The manager is built with a fixed configuration on the first getUploadManager call,
 * and that same object is returned on every later call.
 */
package com.pelmevex.app204634.util;

import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

public class UploadManagerUtils {
    /**
     * Being volatile lets the unsynchronized first null check see only a fully constructed
     * instance.
     */
    private static volatile UploadManagerUtils instance;
    private static UploadManager uploadManager;

    private UploadManagerUtils() {
    }

    public static UploadManagerUtils getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both passed the outer check from each creating an instance.
        if (instance == null) {
            synchronized (UploadManagerUtils.class) {
                if (instance == null) {
                    instance = new UploadManagerUtils();
                }
            }
        }
        return instance;
    }

    public UploadManager getUploadManager() {
        // The manager is held in a static field, so it is shared across the whole process.
        if (uploadManager == null) {
            Configuration config = new Configuration.Builder()
                    .connectTimeout(10) // 链接超时（秒）
                    .useHttps(true)     // 是否使用https上传域名
                    .responseTimeout(60) // 服务器响应超时（秒）
                    .useConcurrentResumeUpload(true) // 使用并发分片上传，线程数量由 concurrentTaskCount() 方法指定
                    .concurrentTaskCount(3)     // 并发上传线程数量为3
                    .build();
            // 重用uploadManager。一般地，只需要创建一个uploadManager对象
            uploadManager = new UploadManager(config);
        }
        return uploadManager;
    }
}
