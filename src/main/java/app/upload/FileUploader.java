/*
 * Uploads one FileEntity to cloud storage and reports the outcome on the entity, its listener, the
 * UploadCallback and the app event bus. start marks the entity as uploading. For ordinary files it
 * then fetches an image-and-video token, and compressAndUpload runs on GlobalThreadPool; for
 * attachments it fetches a zip token and uploads the file URI with an inline handler. uploadFile
 * puts the prepared file with a FileUploadHandler, which carries the flow on. Results end in
 * markUploaded or notifyFailure, which post to the main thread; the entity, callback and cancelled
 * flag are shared by all steps.
 */
package app.upload;

import android.net.Uri;

import com.pelmevex.app204634.MyApplication;
import com.cyrofen.base.uploadtoken.Position;
import com.cyrofen.base.uploadtoken.QiNiuTokenProvider;
import com.cyrofen.base.uploadtoken.SpaceType;
import com.cyrofen.base.uploadtoken.TokenMineType;
import com.cyrofen.base.uploadtoken.QiNiuToken;
import com.pelmevex.app204634.entity.common.FileResponse;
import com.pelmevex.app204634.entity.photo.FileEntity;
import com.cyrofen.base.util.AppLogger;
import com.pelmevex.app204634.util.UploadManagerUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.MainThreadPoster;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.GlobalThreadPool;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kotlin.Unit;

import org.json.JSONObject;

import app.setting.AppSettings;
import com.pelmevex.app204634.common.AppConfig;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.cyrofen.base.util.UploadProgressRecorder;
import com.miterix.utilslibrary.image.Size;
import com.miterix.utilslibrary.image.ImageCompressUtil;
import com.miterix.utilslibrary.image.ImageUtils;
import com.cyrofen.base.util.ImageCompressor;
import app.photo.select.UploadController;

public class FileUploader {
    /**
     * This entity is shared with every handler of this upload, and each of them writes progress,
     * sizes, keys, responses and state onto it. The states used here are 1 uploading, 2 done, 3
     * failed and 4 video done.
     */
    public FileEntity entity;
    /**
     * Must be set through setCallback before start. markUploaded, notifyFailure,
     * onArchiveTokenFailed and the archive handler all call it without a null check.
     */
    public UploadCallback callback;

    /**
     * Selects Position.FORUM or Position.SIDE for the image/video token and the forum or side
     * compression rate. uploadZip ignores it.
     */
    public boolean forum;
    /**
     * Written by cancel and read through cancelledOf in the UpCancellationSignal of each put;
     * volatile makes the write visible to the upload thread.
     */
    public volatile boolean cancelled = false;

    /**
     * Time of the last logged progress line, so uploadFile's progress handler logs at most about
     * once per PROGRESS_LOG_INTERVAL ms. Starting at 0 lets the first progress event log.
     */
    public long lastProgressTime = 0;
    public static final int PROGRESS_LOG_INTERVAL = 100; // 每 100ms 记录一次

    /**
     * Reports each task's outcome. Both methods pass the uploader itself, and onfail also passes
     * the failure text that notifyFailure or the archive path supplies.
     */
    public interface UploadCallback {
        void onSuccess(FileUploader task);

        void onfail(FileUploader task, String errorMsg);
    }

    public FileUploader(FileEntity entity, boolean forum) {
        this.entity = entity;
        this.forum = forum;
    }

    /**
     * Stamps state 1 and the start time, tells the listener on the main thread with progress 0,
     * then chooses the route by isFromAttach.
     */
    public void start() {
        entity.setUploadState(1);
        entity.setUploadStartTime(System.currentTimeMillis());
        if (entity.getUploadListener() != null) {
            // Listener calls are posted so that they run on the main thread whatever thread calls
            // start.
            MainThreadPoster.getInstance().post(new Runnable() {
                public void run() {
                    entity.getUploadListener().onUploadStateChange(entity);
                    entity.getUploadListener().onProgressUpdate(0);
                }
            });
        }
        if (!entity.isFromAttach()) {
            LogUtils.d("文件开始上传++++++++++++++++++++" + entity.getPath());
            AppLogger.getInstance().info("文件开始异步上传" + "\n" + "文件路径" + entity.getPath() + "\n" + "文件所属任务" + entity.getTaskId());
            // Requests one token that covers both images and videos. Nothing more happens here
            // until onTokenReceived or onTokenFailed runs.
            QiNiuTokenProvider.INSTANCE.getToken(
                    SpaceType.PUBLIC,
                    forum ? Position.FORUM : Position.SIDE,
                    new TokenMineType[]{TokenMineType.IMG, TokenMineType.VIDEO},
                    this::onTokenReceived,
                    this::onTokenFailed
            );
        } else {
            uploadZip(entity);
        }
    }

    /**
     * 拿到token后在线程池中压缩并上传
     */

    private Unit onTokenReceived(QiNiuToken tokenInfo) {
        // Compression and file reads in compressAndUpload run on GlobalThreadPool, not on the
        // thread that delivers the token.
        GlobalThreadPool.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                prepareFile(FileUploader.this, tokenInfo);
            }
        });

        // The token provider takes Kotlin function types, so these handlers must return Unit.
        return Unit.INSTANCE;
    }

    private Unit onTokenFailed(String err) {
        // Goes through notifyFailure, so the entity ends in state 3 with this message, on the main
        // thread.
        notifyFailure(new Exception("uploadToken获取失败"));
        return Unit.INSTANCE;
    }

    public void uploadZip(FileEntity entity) {
        // Attachments use a zip-only token and always Position.FORUM, whatever the forum flag
        // says.
        QiNiuTokenProvider.INSTANCE.getToken(
                SpaceType.PUBLIC,
                Position.FORUM,
                new TokenMineType[]{TokenMineType.ZIP},
                (token) -> uploadArchive(entity, token),
                (err) -> onArchiveTokenFailed(entity, err)
        );
    }

    /**
     * 压缩包上传
     */
    private Unit uploadArchive(FileEntity entity, QiNiuToken tokenInfo) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        Date date = new Date();
        // Unlike uploadFile, this key has no extension and uses System.currentTimeMillis, giving
        // the form <yyyyMMdd>_<uid>_<millis>.
        final String key = formatter.format(date) + "_" + UserDataUtils.getInstance().getUid() + "_" + System.currentTimeMillis();
        // The file is read through the ContentResolver from the URI in getFileUri rather than from
        // a path, and tokenInfo.getZip supplies the token.
        UploadManagerUtils.getInstance().getUploadManager().put(Uri.parse(entity.getFileUri()), ActivityUtils.getContext().getContentResolver(),
                key, tokenInfo.getZip(), new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            // Falls back to the request key when the response has no name field.
                            entity.setUrlKey(response.optString("name", key));
                            JSONObject r = info.response;
                            FileResponse fileResponse = new FileResponse();
                            try {
                                // optInt gives 0 and optString gives an empty string for absent
                                // fields, so missing values produce no error.
                                int w = r.optInt("w");
                                int h = r.optInt("h");
                                fileResponse.w = w;
                                fileResponse.h = h;
                                fileResponse.name = r.optString("name");
                                fileResponse.host = r.optString("host");
                                fileResponse.poster = r.optString("poster");
                                fileResponse.hash = r.optString("hash");
                                fileResponse.size = r.optString("size");
                                // thumb is copied only when the original was kept.
                                if (entity.isNeedOrignal()) {
                                    fileResponse.thumbnail = r.optString("thumb");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            entity.setFileResponse(fileResponse);
                            // Sets state 2 and notifies the listener directly inside this
                            // completion handler instead of posting through markUploaded, and it
                            // does not set uploadSuccessTime.
                            entity.setUploadState(2);
                            if (entity.getUploadListener() != null) {
                                entity.getUploadListener().onUploadStateChange(entity);
                            }
                            callbackOf(FileUploader.this).onSuccess(FileUploader.this);
                            MyApplication.getBus().post(entity);
                        } else {
                            // This failure path leaves no error message on the entity; only the
                            // callback receives the fixed text.
                            entity.setUploadState(3);
                            if (entity.getUploadListener() != null) {
                                entity.getUploadListener().onUploadStateChange(entity);
                            }
                            callbackOf(FileUploader.this).onfail(FileUploader.this, "上传附件失败");
                            MyApplication.getBus().post(entity);
                        }
                    }
                }, new UploadOptions(null, null, false, new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        // Progress here is stored and forwarded to the listener on the main
                        // thread, but it is neither logged nor recorded as it is in uploadFile.
                        entity.setProgress(percent);
                        MainThreadPoster.getInstance().post(new Runnable() {

                            @Override
                            public void run() {
                                if (entity.getUploadListener() != null) {
                                    entity.getUploadListener().onProgressUpdate((float) percent);
                                }
                            }
                        });
                    }
                }, new UpCancellationSignal() {
                    @Override
                    public boolean isCancelled() {
                        // Lets cancel stop this archive upload through the shared flag.
                        return cancelledOf(FileUploader.this);
                    }
                }));
        return Unit.INSTANCE;
    }

    private Unit onArchiveTokenFailed(FileEntity entity, String err) {
        // Like notifyFailure, this sets state 3 and an error message on the entity, but it calls
        // the callback directly on the current thread.
        entity.setUploadState(3);
        entity.setErrorMessage("获取token失败");
        if (entity.getUploadListener() != null) {
            entity.getUploadListener().onUploadStateChange(entity);
        }
        callback.onfail(FileUploader.this, "获取token失败");
        MyApplication.getBus().post(entity);
        return Unit.INSTANCE;
    }

    /**
     * 上传文件，使用回调通知
     */
    public final void uploadFile(final UploadManager uploadManager, String token, final String path, FileEntity entity, QiNiuToken tokenInfo) {
        // A video with a pid was already uploaded and sent for transcoding, because
        // TranscodeCallback sets the pid. A repeat run therefore only marks it done, in state 4,
        // without uploading again.
        if (entity.getType() == 2 && !StringUtils.isEmpty(entity.getPid())) { //视频且已有pid
            markUploaded(entity);
            return;
        }
        String file_name;
        // The key is date_uid_millis plus an extension: ".gif" for gifs, ".mp4" for any video
        // whatever its path, or otherwise what ImageCompressUtil.ImageType returns.
        final String dateTake = new SimpleDateFormat("yyyyMMdd").format(new Date());
        long keyTime = UploadController.nextKeyTime();
        if (path.endsWith(".gif")) {
            file_name = dateTake + "_" + UserDataUtils.getInstance().getUid() + "_" + keyTime + ".gif";
        } else {
            String ext = ImageCompressUtil.ImageType(path);
            file_name = dateTake + "_" + UserDataUtils.getInstance().getUid() + "_" + keyTime + ext;
        }

        if (entity.getType() == 2) { //视频
            file_name = dateTake + "_" + UserDataUtils.getInstance().getUid() + "_" + keyTime + ".mp4";
        }
        // A fresh recorder for each upload: the progress handler below feeds it, and
        // FileUploadHandler records the final result into it.
        UploadProgressRecorder recorder = new UploadProgressRecorder();
        final String key = file_name;
        // FileUploadHandler receives the manager, tokens, path and key so the video flow can later
        // upload a cover with the same manager, and so that failures log the path and key.
        uploadManager.put(new File(path), key, token,
                new FileUploadHandler(this, entity, uploadManager, tokenInfo, token, recorder, path, key),
                new UploadOptions(null, null, false,
                        new UpProgressHandler() {
                            public void progress(String key, double percent) {
                                // The first argument is 0 for images and 1 for every other type,
                                // including videos.
                                if (entity.getType() == 0) {
                                    recorder.recordProgress(0, path, 1, (float) percent, key);
                                } else {
                                    recorder.recordProgress(1, path, 1, (float) percent, key);
                                }
                                long currentTime = Calendar.getInstance().getTimeInMillis();
                                // The check is strictly greater than 100 ms. With the last log at
                                // 1000, an event at 1100 is skipped; one at 1101 logs and moves
                                // lastProgressTime to 1101.
                                if (currentTime - lastProgressTime > PROGRESS_LOG_INTERVAL) {
                                    lastProgressTime = currentTime;
                                    AppLogger.getInstance().info("只记录每100毫秒进度变化\n文件路径 " + path + "\n文件上传进度 uploadprogress===============" + percent + "\n" + entity.getTaskId() + "\n");
                                    LogUtils.d("只记录每100毫秒进度变化\n文件路径 " + path + "\n文件上传进度 uploadprogress===============" + percent + "\n" + entity.getTaskId() + "\n");
                                }
                                // Unlike the logging, the progress value and the listener update
                                // happen on every event.
                                entity.setProgress(percent);
                                MainThreadPoster.getInstance().post(new Runnable() {

                                    @Override
                                    public void run() {
                                        if (entity.getUploadListener() != null) {
                                            entity.getUploadListener().onProgressUpdate((float) percent);
                                        }
                                    }
                                });


                            }
                        }, new UpCancellationSignal() {
                    @Override
                    public boolean isCancelled() {
                        return cancelledOf(FileUploader.this);
                    }
                }));

    }

    /**
     * 执行压缩并上传
     */
    public final void compressAndUpload(QiNiuToken tokenInfo) {
        LogUtils.e("DebugWJ", "当前线程" + Thread.currentThread().getName());
        // Images only; the type 2 branch below handles videos. For any other type neither branch
        // runs, so no upload starts and no callback fires.
        if (entity.getType() == 0) { // 图片
            boolean shouldCompress = !entity.isNeedOrignal();
            // Images to be compressed use a quality derived from the configured rate and pass
            // false as the last argument. Kept originals go through the same compressor at quality
            // 100 with true.
            if (shouldCompress) {

                // An empty compress path means the image has not been compressed yet; a path
                // stored by an earlier run is reused instead of compressing again.
                if (StringUtils.isEmpty(entity.getCompressPath())) {
                    ImageCompressUtil.getFormatOptions(AppSettings.getInstance().getSideCompressRate());
                    // forum picks the forum rate, otherwise the side rate, and getFormatOptions
                    // turns the rate into the quality passed to the compressor.
                    int quality = forum ? ImageCompressUtil.getFormatOptions(AppSettings.getInstance().getForumCompressRate()) : ImageCompressUtil.getFormatOptions(AppSettings.getInstance().getSideCompressRate());
                    // The limit is configured in megabytes and converted to bytes. For example, 2
                    // becomes 2 * 1024 * 1024 = 2097152, and the int cast drops any fraction.
                    String compressPath = ImageCompressor.compress(entity.getPath(), AppConfig.TEMP, quality, (int) (AppSettings.getInstance().getImgCompressMaxFilesize() * 1024 * 1024), false);
                    entity.setCompressPath(compressPath);
                    // Width, height and size are read from the compressed file, so they describe
                    // what is uploaded rather than the source image.
                    Size info = ImageUtils.getRotationImageSize(compressPath);
                    entity.setWidth(info.getWidth());
                    entity.setHeight(info.getHeight());
                    entity.setSize(getFileSize(compressPath));
                    // A FileResponse already on the entity means an earlier run finished the
                    // upload, so the entity is only marked done.
                    if (entity.getFileResponse() == null) {
                        uploadFile(UploadManagerUtils.getInstance().getUploadManager(), tokenInfo.getImg(), entity.getCompressPath(), entity, tokenInfo);
                    } else {
                        markUploaded(entity);
                    }
                } else {
                    // Reusing a stored compress path here keeps the earlier width, height and
                    // size; the kept-original branch below reads them again.
                    if (entity.getFileResponse() == null) {
                        uploadFile(UploadManagerUtils.getInstance().getUploadManager(), tokenInfo.getImg(), entity.getCompressPath(), entity, tokenInfo);
                    } else {
                        markUploaded(entity);
                    }
                }
            } else {
                if (StringUtils.isEmpty(entity.getCompressPath())) {
                    // Even a kept original is uploaded from the compressor's output path, not from
                    // getPath.
                    String compressPath = ImageCompressor.compress(entity.getPath(), AppConfig.TEMP, 100, (int) (AppSettings.getInstance().getImgCompressMaxFilesize() * 1024 * 1024), true);
                    entity.setCompressPath(compressPath);
                    Size info = ImageUtils.getRotationImageSize(compressPath);
                    entity.setWidth(info.getWidth());
                    entity.setHeight(info.getHeight());
                    entity.setSize(getFileSize(compressPath));
                    if (entity.getFileResponse() == null) {
                        uploadFile(UploadManagerUtils.getInstance().getUploadManager(), tokenInfo.getImg(), entity.getCompressPath(), entity, tokenInfo);
                    } else {
                        markUploaded(entity);
                    }
                } else {
                    Size info = ImageUtils.getRotationImageSize(entity.getCompressPath());
                    entity.setWidth(info.getWidth());
                    entity.setHeight(info.getHeight());
                    entity.setSize(getFileSize(entity.getCompressPath()));
                    if (entity.getFileResponse() == null) {
                        uploadFile(UploadManagerUtils.getInstance().getUploadManager(), tokenInfo.getImg(), entity.getCompressPath(), entity, tokenInfo);
                    } else {
                        markUploaded(entity);
                    }
                }

            }
        }

        if (entity.getType() == 2) { // 视频
            // Videos are not compressed. The original path is uploaded with the video token, and
            // the size is taken from that file.
            entity.setSize(getFileSize(entity.getPath()));
            uploadFile(UploadManagerUtils.getInstance().getUploadManager(), tokenInfo.getVideo(), entity.getPath(), entity, tokenInfo);
        }
    }

    // ==================== 共通方法 ===========================

    public final void markUploaded(FileEntity entity) {
        // Posted to the main thread, so the state change, listener, callback and bus post all
        // happen there, after the calling thread has moved on.
        MainThreadPoster.getInstance().post(new Runnable() {
            public void run() {
                entity.setUploadSuccessTime(System.currentTimeMillis());
                // Videos end in state 4 rather than 2; every other type ends in 2.
                if (entity.getType() == 2) {
                    entity.setUploadState(4);
                } else {
                    entity.setUploadState(2);
                }
                if (entity.getUploadListener() != null) {
                    entity.getUploadListener().onUploadStateChange(entity);
                }
                // callback must already be set by this point, or this throws on the main thread.
                callback.onSuccess(FileUploader.this);
                MyApplication.getBus().post(entity);
            }
        });
    }

    public final void notifyFailure(Exception exception) {
        MainThreadPoster.getInstance().post(new Runnable() {
            public void run() {
                // failWith and onTokenFailed both lead here. The exception message becomes both
                // the entity's error message and the onfail text.
                entity.setUploadState(3);
                entity.setErrorMessage(exception.getMessage());
                if (entity.getUploadListener() != null) {
                    entity.getUploadListener().onUploadStateChange(entity);
                }
                callback.onfail(FileUploader.this, exception.getMessage());
                MyApplication.getBus().post(entity);
            }
        });
    }

    /**
     * Affects only uploads already handed to the UploadManager, which poll the flag through their
     * cancellation signals. Token fetching and compression do not check it.
     */
    public void cancel() {
        cancelled = true;
    }

    public long getFileSize(String path) {
        File file = new File(path);
        long fileSize = 0;
        // Returns 0 for a missing path or a directory instead of throwing.
        if (file.exists() && file.isFile()) {
            fileSize = file.length();
        } else {
            System.out.println("文件不存在");
        }
        return fileSize;
    }

    // Getters and Setters
    public FileEntity getEntity() {
        return entity;
    }

    public void setEntity(FileEntity entity) {
        this.entity = entity;
    }

    public UploadCallback getCallback() {
        return callback;
    }

    public void setCallback(UploadCallback callback) {
        this.callback = callback;
    }

    public static FileEntity fileEntityOf(FileUploader uploader) {
        return uploader.entity;
    }

    public static boolean cancelledOf(FileUploader uploader) {
        return uploader.cancelled;
    }

    public static long lastProgressTimeOf(FileUploader uploader) {
        return uploader.lastProgressTime;
    }

    public static UploadCallback callbackOf(FileUploader uploader) {
        return uploader.callback;
    }

    public static void setLastProgressTime(FileUploader uploader, long value) {
        uploader.lastProgressTime = value;
    }

    /**
     * These static wrappers let FileUploadHandler, TranscodeCallback and CoverUploadHandler end
     * the task. markSuccess and failWith only forward to markUploaded and notifyFailure.
     */
    public static void markSuccess(FileUploader uploader, FileEntity targetEntity) {
        uploader.markUploaded(targetEntity);
    }

    public static void failWith(FileUploader uploader, Exception error) {
        uploader.notifyFailure(error);
    }

    /**
     * Called by onTokenReceived from the thread pool.
     */
    public static void prepareFile(FileUploader uploader, QiNiuToken tokenInfo) {
        uploader.compressAndUpload(tokenInfo);
    }

}
