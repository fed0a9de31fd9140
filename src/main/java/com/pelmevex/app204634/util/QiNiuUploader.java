/*
 * Uploads files passed in by web page JavaScript to Qiniu storage and reports the result back to
 * the page. requestTokenAndUpload fetches an upload token, then uploadMediaList pushes each path
 * in order through putFile, which emits one QiNiuMediaInfoEntity for each successful file. When
 * every file has produced an entity, public-space results get URLs built from the token host, and
 * private-space results go to PrivateUrlRequester for URLs. Either way, a JsUploadEvent carrying
 * the JS callback name and webview tag is posted on the application bus. startUploadService
 * instead forwards a JS request to UpLoadService.
 */
package com.pelmevex.app204634.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.service.UpLoadService;
import com.cyrofen.base.entity.PrivateUrlsEntity;
import com.cyrofen.base.entity.QiNiuMediaInfoEntity;
import com.cyrofen.base.uploadtoken.Position;
import com.cyrofen.base.uploadtoken.QiNiuTokenProvider;
import com.cyrofen.base.uploadtoken.SpaceType;
import com.cyrofen.base.uploadtoken.TokenMineType;
import com.cyrofen.base.uploadtoken.QiNiuToken;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.event.webview.JsUploadEvent;
import com.pelmevex.app204634.entity.js.JsUploadOptions;
import com.pelmevex.app204634.util.AndroidLogSaveManager;
import com.pelmevex.app204634.util.UploadManagerUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.video.VideoUtils;

import com.miterix.dbhelper.utils.UserDataUtils;
import com.pelmevex.app204634.common.AppConfig;
import com.cyrofen.base.util.ImageCompressor;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.api.PrivateUrlRequester;
import retrofit2.Call;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;

import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * JS上传七牛的工具类
 */
public class QiNiuUploader {
    /**
     * Several of these public status values share numbers: idle, failed and cancelled are 0, while
     * uploading, ready and statusPending are 1.
     */
    public static int statusIdle = 0;
    public static int statusUploading = 1;
    public static int statusSuccess = 2;
    public static int statusFailed = 0;
    public static int statusReady = 1;
    public static int statusCancelled = 0;
    /**
     * js的回调接口
     */
    public interface UploadCallback {
        /**
         * 请求成功
         */
        void onSuccess();

        /**
         * 请求失败
         */
        void onError(String msg);
    }

    /**
     * 执行上传
     *
     * @param path 上传路径
     * @param key  上传到七牛的key
     * @param uptoken 七牛token
     * @param emitter 数据接收器
     * @param callback js回调接口
     */
    public static void startUpload(String path, String key, String uptoken,
                                   ObservableEmitter<QiNiuMediaInfoEntity> emitter, UploadCallback callback) {
        // Adds nothing to putFile; the emitter passed on must be completed there so the
        // surrounding concatMap can move to the next file.
        putFile(path, key, uptoken, emitter, callback);
    }

    public static int statusPending = 1;
    /**
     * 生成名字 日期_uid_ms
     *
     * @return 名字
     */
    public static String generateFileName() {
        // The name is an eight-digit yyyyMMdd date in the device's default time zone, the current
        // uid and the current millisecond count, joined by underscores; uploadMediaList appends
        // the file suffix.
        String format = "yyyyMMdd";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String date = sdf.format(new Date());
        return date + "_" + UserDataUtils.getInstance().getUid() + "_" + System.currentTimeMillis();
    }

    /**
     * 执行上传
     *
     * @param spaceType  上传空间类型
     * @param options 上传参数
     * @param imgList    上传列表
     * @param jsCallName js回调接口名称
     * @param tag        webview的识别码
     * @param callback js回调接口
     */
    public static void requestTokenAndUpload(int spaceType, final JsUploadOptions options,
                                             List<String> imgList, final String jsCallName,
                                             final String tag, final UploadCallback callback) {
        // Any spaceType other than the public value is treated as private, and the token is
        // requested for both image and video use at the JS position.
        QiNiuTokenProvider.INSTANCE.getToken(
                spaceType == SpaceType.PUBLIC.getValue() ? SpaceType.PUBLIC : SpaceType.PRIVATE,
                Position.JS, new TokenMineType[]{TokenMineType.IMG, TokenMineType.VIDEO}, tokenResult -> {
                    // The token callback starts the whole batch; the lambdas return Unit because
                    // the provider's callbacks are Kotlin functions.
                    uploadMediaList(spaceType, options, imgList, jsCallName, tag, tokenResult, callback);
                    return Unit.INSTANCE;
                }, errorMessage -> {
                    // A token failure only reaches the callback; no JsUploadEvent is posted, so
                    // the page hears nothing through the bus.
                    if (callback != null) {
                        callback.onError(errorMessage);
                    }
                    return Unit.INSTANCE;
                }
        );
    }

    /**
     * 逐个上传列表中的文件，全部完成后通知js
     *
     * @param spaceType  上传空间类型
     * @param options    上传参数
     * @param imgList    上传列表
     * @param jsCallName js回调接口名称
     * @param tag        webview的识别码
     * @param tokenInfo  七牛token信息
     * @param callback   js回调接口
     */
    @SuppressLint("CheckResult")
    public static void uploadMediaList(final int spaceType, final JsUploadOptions options, final List<String> imgList,
                                       final String jsCallName, final String tag, final QiNiuToken tokenInfo,
                                       final UploadCallback callback) {
        // Collects entities across the batch; the completion check and the URL steps read it, and
        // it is changed in place before being serialised.
        final List<QiNiuMediaInfoEntity> uploadedList = new ArrayList<>();
        // concatMap subscribes to one file's Observable at a time and waits for it to complete, so
        // uploads run in list order. An empty list emits nothing, so nothing is posted.
        Observable.fromIterable(imgList).concatMap(new Function<String, ObservableSource<QiNiuMediaInfoEntity>>() {
            @Override
            public ObservableSource<QiNiuMediaInfoEntity> apply(final String path) throws Exception {
                // Each file's work, including image compression and the put call, is subscribed on
                // the RxJava io scheduler.
                return Observable.create(new ObservableOnSubscribe<QiNiuMediaInfoEntity>() {
                    @Override
                    public void subscribe(ObservableEmitter<QiNiuMediaInfoEntity> emitter) throws Exception {
                        String key;
                        // With rename set, the key is a generated name plus the text after the
                        // last dot. "a/b/clip.mp4" gives the suffix "mp4", while a path with no
                        // dot yields the whole path as its suffix.
                        if (tokenInfo.getRename() == 1) {
                            // 生成的名字加上原文件后缀
                            key = generateFileName() + "." + path.substring(path.lastIndexOf(".") + 1);
                        } else {
                            // A null key is passed through unchanged to the upload manager.
                            key = null;
                        }
                        String localPath = path;
                        if (localPath.startsWith("file://")) {
                            localPath = path.replace("file://", "");
                        }
                        if (localPath.startsWith("file:/")) {
                            localPath = localPath.replace("file:", "");
                        }
                        LogUtils.e("subscribe", "key==>" + key + "\nlocalPath==>" + localPath);
                        // Videos go up uncompressed with the video token; everything else is
                        // treated as an image and uses the image token.
                        if (VideoUtils.isVideo(localPath)) {
                            String token = tokenInfo.getVideo();
                            String videoDir = AppConfig.VIDEO_LOCAL_FOLDER;
                            System.currentTimeMillis();
                            startUpload(localPath, key, "" + token, emitter, callback);
                        } else {
                            // 图片先压缩再上传
                            String token = tokenInfo.getImg();
                            // Without options, quality 80 and a max size of 0 go to the
                            // compressor, and the compressed file's path, not the original, is
                            // uploaded.
                            int quality = options == null ? 80 : options.getCompressOption();
                            String compressDir = AppConfig.TEMP;
                            startUpload(ImageCompressor.compress(localPath, compressDir, quality,
                                            options == null ? 0 : options.getPicMaxSize()), key, "" + token,
                                    emitter, callback);
                        }
                    }
                }).subscribeOn(Schedulers.io());
            }
        }).subscribe(new Consumer<QiNiuMediaInfoEntity>() {
            @Override
            public void accept(QiNiuMediaInfoEntity entity) throws Exception {
                if (entity != null) {
                    uploadedList.add(entity);
                }
                // The batch counts as finished only when the number of collected entities equals
                // the input size. A file that fails completes without an item, so that count is
                // never reached and no JsUploadEvent is posted; the failure was already sent
                // through onError in putFile.
                if (uploadedList.size() == imgList.size()) {
                    // The collected list and the upload type (0 without options) go to
                    // PrivateUrlRequester, and only its reply decides success.
                    if (spaceType == SpaceType.PRIVATE.getValue()) {
                        // 私人空间需要再请求访问地址
                        new PrivateUrlRequester().requestPrivateUrls(spaceType,
                                options == null ? 0 : options.getUploadType(), uploadedList,
                                new QfCallback<BaseEntity<PrivateUrlsEntity>>() {
                                    @Override
                                    public void onAfter() {
                                    }

                                    @Override
                                    public void onFail(Call<BaseEntity<PrivateUrlsEntity>> call, Throwable e,
                                                       int httpCode) {
                                        // A network failure and an unexpected ret code both post a
                                        // failure event with status 0 and call onError with the
                                        // same message.
                                        MyApplication.getBus().post(new JsUploadEvent(jsCallName, tag,
                                                "请求私人空间获取Urls报错", 0));
                                        if (callback != null) {
                                            callback.onError("请求私人空间获取Urls报错");
                                        }
                                    }

                                    @Override
                                    public void onOtherRet(BaseEntity<PrivateUrlsEntity> entity, int ret) {
                                        MyApplication.getBus().post(new JsUploadEvent(jsCallName, tag,
                                                "请求私人空间获取Urls报错", 0));
                                        if (callback != null) {
                                            callback.onError("请求私人空间获取Urls报错");
                                        }
                                    }

                                    @Override
                                    public void onSuc(BaseEntity<PrivateUrlsEntity> entity) {
                                        // Success needs both data and a URL list. The URLs are
                                        // then posted as JSON with status 1; otherwise the same
                                        // failure as above is sent.
                                        if (entity.getData() != null && entity.getData().getUrls() != null) {
                                            MyApplication.getBus().post(new JsUploadEvent(jsCallName, tag,
                                                    JSON.toJSONString(entity.getData().getUrls()), 1));
                                            if (callback != null) {
                                                callback.onSuccess();
                                            }
                                        } else {
                                            MyApplication.getBus().post(new JsUploadEvent(jsCallName, tag,
                                                    "请求私人空间获取Urls报错", 0));
                                            if (callback != null) {
                                                callback.onError("请求私人空间获取Urls报错");
                                            }
                                        }
                                    }
                                });
                    } else {
                        List<QiNiuMediaInfoEntity> list = uploadedList;
                        if (list != null && !list.isEmpty()) {
                            for (int i = 0; i < uploadedList.size(); i++) {
                                // The public URL is the token host, a slash and the key Qiniu
                                // returned, so host H and key k.jpg give H/k.jpg.
                                uploadedList.get(i).setUrl(tokenInfo.getHost() + "/" + uploadedList.get(i).getKey());
                                // Upload type 1 adds a thumbnail URL made from the file URL plus a
                                // Qiniu vframe query at offset 0.1.
                                if (options != null && options.getUploadType() == 1) {
                                    // 视频取第一帧作为缩略图
                                    uploadedList.get(i).setThumbnailUrl(uploadedList.get(i).getUrl()
                                            + "?vframe/jpg/offset/0.1");
                                }
                            }
                        }
                        LogUtils.e("JsonTOString", "" + JSON.toJSONString(uploadedList));
                        // The page receives the whole entity list as JSON with status 1, then the
                        // native callback is told of success.
                        MyApplication.getBus().post(new JsUploadEvent(jsCallName, tag,
                                JSON.toJSONString(uploadedList), 1));
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                }
            }
        }, new Consumer<Throwable>() {
            // Only errors raised inside the stream reach here; upload failures inside putFile
            // complete normally instead.
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (callback != null) {
                    callback.onError("上传七牛失败！");
                }
            }
        });
    }

    /**
     * 把js的上传请求转给上传服务
     *
     * @param context 上下文
     * @param intent  js传来的参数
     */
    public static void startUploadService(Context context, Intent intent) {
        // Copies the JS callback name, webview tag, type, options and video path from the incoming
        // intent into an UpLoadService intent marked as coming from JS. A null intent starts
        // nothing.
        if (intent != null) {
            String jsCallbackName = intent.getStringExtra("JSCALLBACKNAME");
            String webviewTag = intent.getStringExtra("WEBVIEW_TAG");
            Intent serviceIntent = new Intent(context, UpLoadService.class);
            int jsType = intent.getIntExtra("JSTYPE", 0);
            JsUploadOptions options = (JsUploadOptions) intent.getSerializableExtra("JsUploadOptions");
            String videoPath = intent.getStringExtra("VIDEOPATH");
            serviceIntent.putExtra("JSTYPE", jsType);
            // String concatenation turns a missing callback name into the text "null" rather than
            // a null extra.
            serviceIntent.putExtra("JSCALLBACKNAME", "" + jsCallbackName);
            serviceIntent.putExtra("JsUploadOptions", options);
            serviceIntent.putExtra("WEBVIEW_TAG", webviewTag);
            serviceIntent.putExtra("VIDEOPATH", videoPath);
            serviceIntent.putExtra("ISFROMJS", true);
            serviceIntent.putExtra("type", 17);
            context.startService(serviceIntent);
        }
    }

    /**
     * 上传单个文件到七牛
     *
     * @param path     上传路径
     * @param key      上传到七牛的key
     * @param uptoken  七牛token
     * @param emitter  数据接收器
     * @param callback js回调接口
     */
    public static synchronized void putFile(String path, String key, String uptoken,
                                            final ObservableEmitter<QiNiuMediaInfoEntity> emitter,
                                            final UploadCallback callback) {
        // Hands the file to the shared Qiniu upload manager with no extra upload options.
        // Completion arrives asynchronously, and the class lock is held only while put is called.
        UploadManagerUtils.getInstance().getUploadManager().put(path, key, uptoken, new UpCompletionHandler() {
            @Override
            public void complete(String responseKey, ResponseInfo info, JSONObject response) {
                // Failure paths report through the callback and the reporter, then end that file's
                // stream without an item, so the batch goes on to the next file.
                if (info.isOK()) {
                    try {
                        // "name" is required: if it is missing, the JSONException goes to the
                        // outer catch and the file counts as failed.
                        String name = response.getString("name");
                        int width;
                        try {
                            // Width and height are optional and fall back to 0 when the response
                            // omits them.
                            width = response.getInt("w");
                        } catch (JSONException e) {
                            width = 0;
                        }
                        int height;
                        try {
                            height = response.getInt("h");
                        } catch (JSONException e) {
                            height = 0;
                        }
                        // URL and thumbnail start empty; uploadMediaList fills them in for public
                        // space after the batch finishes.
                        emitter.onNext(new QiNiuMediaInfoEntity(name, width, height, "", ""));
                        emitter.onComplete();
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.onError("七牛返回数据格式出问题啦！");
                        }
                        // The raw ResponseInfo is written to the app's Qiniu log on every failure
                        // path, so the error details are kept.
                        AndroidLogSaveManager.getInstance().writeQiNiuLog(info);
                        emitter.onComplete();
                    }
                } else {
                    if (callback != null) {
                        callback.onError("上传七牛失败！");
                    }
                    AndroidLogSaveManager.getInstance().writeQiNiuLog(info);
                    emitter.onComplete();
                }
            }
        }, null);
    }
}
