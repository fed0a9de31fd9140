/*
 * Uploads local images and videos passed from a web page to Qiniu storage and reports the results
 * back to that page. getUploadTokenAndUpload fetches an upload token for a public or private
 * space, and putImgs then handles the paths one at a time. Each video is transcoded to a smaller
 * file and each image is compressed before upLoadFile sends it through the shared upload manager.
 * Each finished upload emits its key and size. When the number of results equals the number of
 * paths, public-space results get urls built from the token's host, while private-space keys go to
 * the server to obtain urls. The outcome is posted as a JsUploadEvent on the app bus, and the
 * optional QiNiuCallback is told of success or error.
 */
package com.pelmevex.app204634.util;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.api.PrivateUrlRequester;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.common.AppConfig;
import com.pelmevex.app204634.entity.js.JsUploadOptions;
import com.pelmevex.app204634.event.webview.JsUploadEvent;
import com.pelmevex.app204634.service.UpLoadService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.PrivateUrlsEntity;
import com.cyrofen.base.entity.QiNiuMediaInfoEntity;
import com.cyrofen.base.uploadtoken.Position;
import com.cyrofen.base.uploadtoken.QiNiuToken;
import com.cyrofen.base.uploadtoken.QiNiuTokenProvider;
import com.cyrofen.base.uploadtoken.SpaceType;
import com.cyrofen.base.uploadtoken.TokenMineType;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.file.MediaFileUtils;
import com.miterix.utilslibrary.image.ImageCompressUtil;
import com.miterix.utilslibrary.video.VideoUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QiNiuUtils {

    /**
     * Plain int codes for callers; inside this class the space type is compared against SpaceType
     * values rather than these fields.
     */
    public static int MINE_TYPE_ZIP = 2;
    public static int MINE_TYPE_IMAGE = 0;
    public static int MINE_TYPE_VIDEO = 1;
    public static int MULTI_GET_TWO = 1;
    public static int MULTI_NORMAL = 0;
    public static int TYPE_PUBLIC = 0;
    public static int TYPE_PRIVATE = 1;

    /**
     * Optional listener for the whole batch; it may be null everywhere it is used.
     */
    public interface QiNiuCallback {
        void onSuccess();

        void onError(String msg);
    }

    /**
     * 拿到七牛token和上传通用工具类
     *
     * @param type       公私有化类型 TYPE_PUBLIC TYPE_PRIVATE
     * @param options    js传递进来的参数 图片最大尺寸，图片质量压缩，上传类型
     * @param images     图片或视频的预览地址
     * @param callBackId js传递的成功和失败的回调id
     * @param jsId       webview的标识
     * @param callback   成功和失败的回调
     */
    public static void getUploadTokenAndUpload(int type, final JsUploadOptions options, final List<String> images,
                                               final String callBackId, final String jsId,
                                               QiNiuCallback callback) {
        // Any type other than the value of SpaceType.PUBLIC selects the private space. One token
        // request covers both image and video uploads for the JS position. A token error reaches
        // only the callback, and no JsUploadEvent is posted for it.
        QiNiuTokenProvider.INSTANCE.getToken(type == SpaceType.PUBLIC.getValue() ? SpaceType.PUBLIC : SpaceType.PRIVATE,
                Position.JS, new TokenMineType[]{TokenMineType.IMG, TokenMineType.VIDEO}, qiNiuToken -> {
                    putImgs(type, options, images, callBackId, jsId, qiNiuToken, callback);
                    return Unit.INSTANCE;
                }, error -> {
                    if (callback != null) {
                        callback.onError(error);
                    }
                    return Unit.INSTANCE;
                });
    }

    // 图片和视频上传公共方法，兼容 file:// 形式的本地路径
    public static void putImgs(int type, final JsUploadOptions jsUploadOptions, final List<String> images,
                               final String jsCallBackName, final String webview_tag, final QiNiuToken data,
                               QiNiuCallback qiNiuCallback) {
        // Accumulator filled by the subscriber; its size is compared with images.size() to detect
        // the end of the batch.
        final List<QiNiuMediaInfoEntity> resultImagePaths = new ArrayList<>();

        // concatMap subscribes to one path's Observable at a time, on the io scheduler, so uploads
        // run one after another and results arrive in input order.
        Observable.fromIterable(images).concatMap(path -> Observable.create(new ObservableOnSubscribe<QiNiuMediaInfoEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<QiNiuMediaInfoEntity> emitter) throws Exception {
                String localPath;
                String key = null;

                if (data.getRename() == 1) {// 表示文件名进行重命名
                    // With renaming on, the key is the formatKey() stamp plus the text after the
                    // first dot of the path, e.g. a.jpg gives the stamp followed by ".jpg";
                    // otherwise the key stays null for the upload.
                    key = formatKey() + "." + path.split("\\.")[1];
                }
                // 本地path  获取本地路径
                localPath = path;
                if (localPath.startsWith("file://")) {
                    localPath = path.replace("file://", "");
                }
                if (localPath.startsWith("file:/")) {
                    localPath = localPath.replace("file:", "");
                }
                LogUtils.e("subscribe", "key==>" + key + "\nlocalPath==>" + localPath);
                //上传逻辑
                if (VideoUtils.isVideo(localPath)) {
                    String token = data.getVideo();
                    // The transcoded output gets a timestamped name in the app video folder.
                    final String newVideoPath = AppConfig.VIDEO_LOCAL_FOLDER + "crop_comp" + System.currentTimeMillis() + ".mp4";
                    final PLShortVideoTranscoder shortVideoTranscoder = new PLShortVideoTranscoder(ApplicationUtils.getApp(), localPath, newVideoPath);
                    PLMediaFile plMediaFile = new PLMediaFile(localPath);
                    // The target size is derived from the source width and height with 960 as the
                    // limit, and the bitrate from the source bitrate, both by VideoUtils.
                    Pair<Integer, Integer> size = VideoUtils.getTargetPublishVideoSize(plMediaFile.getVideoWidth(), plMediaFile.getVideoHeight(), 960);
                    int bitrate = VideoUtils.getTargetBitrate(plMediaFile.getVideoBitrate());
                    // Copies kept in locals so the anonymous listener can read them.
                    String finalLocalPath = localPath;
                    String finalKey1 = key;
                    shortVideoTranscoder.transcode(size.first, size.second, bitrate, new PLVideoSaveListener() {
                        @Override
                        public void onSaveVideoSuccess(String s) {
                            // If the transcoded file exists it is uploaded and a no-media marker
                            // is created in the folder. If it does not exist, or transcoding
                            // fails, the original file is uploaded instead.
                            if (com.miterix.utilslibrary.file.FileUtils.fileIsExists(newVideoPath)) {
                                MediaFileUtils.createNoMediaFile(AppConfig.VIDEO_LOCAL_FOLDER);
                                upLoadFile(newVideoPath, finalKey1, token + "", emitter, qiNiuCallback);
                            } else {
                                upLoadFile(finalLocalPath, finalKey1, token + "", emitter, qiNiuCallback);
                            }
                        }

                        @Override
                        public void onSaveVideoFailed(int i) {
                            upLoadFile(finalLocalPath, finalKey1, token + "", emitter, qiNiuCallback);
                        }

                        // Cancelling the transcode emits nothing for this path.
                        @Override
                        public void onSaveVideoCanceled() {

                        }

                        @Override
                        public void onProgressUpdate(float v) {

                        }
                    });
                } else {
                    // 是图片
                    String token = data.getImg();
                    // Without options, images use quality 80 and size limit 0. The path of the
                    // compressed file replaces localPath before upload.
                    int compressQuality = jsUploadOptions == null ? 80 : jsUploadOptions.getCompressOption(); //拿到质量压缩
                    int compressSize = jsUploadOptions == null ? 0 : jsUploadOptions.getPicMaxSize();// 拿到最大尺寸
                    localPath = ImageCompressUtil.compressImage(localPath, AppConfig.TEMP, compressQuality, compressSize);
                    // upload
                    upLoadFile(localPath, key, token + "", emitter, qiNiuCallback);
                }
            }
        }).subscribeOn(Schedulers.io())).subscribe(new Consumer<QiNiuMediaInfoEntity>() {
            @Override
            public void accept(QiNiuMediaInfoEntity entity) throws Exception {
                // Every emitted entity grows the list, and the batch is finalized when the list
                // size first equals images.size().
                if (entity != null) {
                    resultImagePaths.add(entity);
                }
                // 这里表示完成一次
                if (resultImagePaths.size() == images.size()) {
                    // 结束回调
                    if (type == SpaceType.PRIVATE.getValue()) {// 私有化，请求url
                        // Private space needs the server to return URLs for the uploaded keys.
                        new PrivateUrlRequester().requestPrivateUrls(type, jsUploadOptions == null ? 0 : jsUploadOptions.getUploadType(), resultImagePaths, new QfCallback<BaseEntity<PrivateUrlsEntity>>() {
                            @Override
                            public void onSuc(BaseEntity<PrivateUrlsEntity> data) {
                                // Server urls go to the page as JSON with status 1. Missing data
                                // or urls, a request failure or any other result code all post the
                                // same error text with status 0 and call onError.
                                if (data.getData() != null && data.getData().getUrls() != null) {
                                    MyApplication.getBus().post(new JsUploadEvent(jsCallBackName, webview_tag, JSON.toJSONString(data.getData().getUrls()), 1));
                                    if (qiNiuCallback != null) {
                                        qiNiuCallback.onSuccess();
                                    }
                                } else {
                                    MyApplication.getBus().post(new JsUploadEvent(jsCallBackName, webview_tag, "请求私人空间获取Urls报错", 0));
                                    if (qiNiuCallback != null) {
                                        qiNiuCallback.onError("请求私人空间获取Urls报错");
                                    }
                                }
                            }

                            @Override
                            public void onFail(Call<BaseEntity<PrivateUrlsEntity>> call, Throwable t, int errorCode) {
                                // 回调错误
                                MyApplication.getBus().post(new JsUploadEvent(jsCallBackName, webview_tag, "请求私人空间获取Urls报错", 0));
                                if (qiNiuCallback != null) {
                                    qiNiuCallback.onError("请求私人空间获取Urls报错");
                                }
                            }

                            @Override
                            public void onOtherRet(BaseEntity<PrivateUrlsEntity> data, int errorCode) {
                                // 回调错误
                                MyApplication.getBus().post(new JsUploadEvent(jsCallBackName, webview_tag, "请求私人空间获取Urls报错", 0));
                                if (qiNiuCallback != null) {
                                    qiNiuCallback.onError("请求私人空间获取Urls报错");
                                }
                            }

                            @Override
                            public void onAfter() {

                            }
                        });
                    } else {//  公有空间拼接域名即可
                        // A public url is host + "/" + key, e.g. host h and key k give h/k. For
                        // upload type 1, the thumbnail url is that url with the
                        // vframe/jpg/offset/0.1 query appended.
                        if (resultImagePaths != null && !resultImagePaths.isEmpty()) {
                            for (int i = 0; i < resultImagePaths.size(); i++) {
                                // 拼域名
                                resultImagePaths.get(i).setUrl(data.getHost() + "/" + resultImagePaths.get(i).getKey());
                                // 如果是视频的话，封面图也拼接域名
                                if (jsUploadOptions != null && jsUploadOptions.getUploadType() == 1) {
                                    resultImagePaths.get(i).setThumbnailUrl(resultImagePaths.get(i).getUrl() + "?vframe/jpg/offset/0.1");
                                }
                            }
                        }
                        LogUtils.e("JsonTOString", "" + JSON.toJSONString(resultImagePaths));
                        // The whole list, with keys, sizes and urls, is serialized by fastjson and
                        // posted with status 1.
                        MyApplication.getBus().post(new JsUploadEvent(jsCallBackName, webview_tag, JSON.toJSONString(resultImagePaths), 1));
                        if (qiNiuCallback != null) {
                            qiNiuCallback.onSuccess();
                        }
                    }

                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Stream errors reach only the callback; no JsUploadEvent is posted here.
                LogUtils.e("putImgs", "" + throwable);
                if (qiNiuCallback != null) {
                    qiNiuCallback.onError("上传七牛失败！");
                }
            }
        });
    }


    /**
     * Synchronized on the class, so only one thread at a time registers a put; the upload itself
     * completes asynchronously in complete().
     */
    private synchronized static void upLoadFile(String path, String key, String token, final ObservableEmitter<QiNiuMediaInfoEntity> emitter, final QiNiuCallback qiNiuCallback) {
        UploadManagerUtils.getInstance().getUploadManager().put(path, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                // A successful response must carry name, which is used as the key. A missing w or
                // h falls back to 0, so a response without w yields width 0.
                if (responseInfo.isOK()) {
                    try {
                        String myKey = jsonObject.getString("name");
                        int width;
                        int height;
                        try {
                            width = jsonObject.getInt("w");
                        } catch (JSONException e) {
                            width = 0;
                        }
                        try {
                            height = jsonObject.getInt("h");
                        } catch (JSONException e) {
                            height = 0;
                        }
                        // Emitting and then completing ends this path's Observable, which lets
                        // concatMap start the next path.
                        emitter.onNext(new QiNiuMediaInfoEntity(myKey, width, height, "", ""));
                        emitter.onComplete();
                    } catch (Exception e) {
                        // A response without name, or any response that is not OK, calls onError
                        // and writes the response to the log without emitting for this path.
                        if (qiNiuCallback != null) {
                            qiNiuCallback.onError("七牛返回数据格式出问题啦！");
                        }
                        AndroidLogSaveManager.getInstance().writeQiNiuLog(responseInfo);
                    }
                } else {
                    if (qiNiuCallback != null) {
                        qiNiuCallback.onError("上传七牛失败！");
                    }
                    AndroidLogSaveManager.getInstance().writeQiNiuLog(responseInfo);
                }
            }
        }, null);
    }


    /**
     * Copies the upload extras from the incoming intent into an intent for UpLoadService, marks it
     * as coming from JS with type 17 and starts the service. A null intent does nothing. Appending
     * "" turns a missing callback name into the text "null".
     */
    public static void startUploadService(Context context, Intent intent) {
        if (intent != null) {
            String jsCallBackName = intent.getStringExtra("JSCALLBACKNAME");
            String webviewTag = intent.getStringExtra("WEBVIEW_TAG");
            Intent service = new Intent(context, UpLoadService.class);

            final int intExtra = intent.getIntExtra("JSTYPE", 0);//上传类型
            JsUploadOptions options = (JsUploadOptions) intent.getSerializableExtra("JsUploadOptions");//配置文件
            String path = intent.getStringExtra("VIDEOPATH");
            service.putExtra("JSTYPE", intExtra);//这里表示上传类型
            service.putExtra("JSCALLBACKNAME", jsCallBackName + "");
            service.putExtra("JsUploadOptions", options);//配置文件
            service.putExtra("WEBVIEW_TAG", webviewTag);
            service.putExtra("VIDEOPATH", path);
            service.putExtra("ISFROMJS", true);
            service.putExtra("type", 17);
            context.startService(service);
        }
    }

    /**
     * Keys look like yyyyMMdd_uid_millis: the day stamp, the current user id and the epoch
     * milliseconds joined by underscores. The date uses the device's default time zone.
     */
    public static String formatKey() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        return format.format(new Date()) + "_" + UserDataUtils.getInstance().getUid() + "_" + System.currentTimeMillis();
    }

}
