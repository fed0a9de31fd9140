/*
 * Installs itself as the process-wide handler for uncaught exceptions: it writes a crash report
 * with user name, uid, top activity, time and the full cause chain to the local log file, then
 * passes the crash on to the handler that was installed before it. Separately, uploadError zips
 * the log text, fetches an upload token, uploads the zip to Qiniu storage and posts the resulting
 * file address to a log endpoint. These steps are chained as RxJava Flowables built in
 * uploadzipError and getFlowable. The zipPath field is shared by the zip step, the upload key and
 * the success handler that deletes the zip. init must have run for crashes to reach this class at
 * all.
 */
package com.pelmevex.app204634.util.crash;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.apiservice.UpLoadErrorLogService;
import com.cyrofen.base.retrofit.rx.RxTransformer;
import com.pelmevex.app204634.common.AppConfig;
import com.pelmevex.app204634.entity.UploadLogEntity;
import com.pelmevex.app204634.util.AndroidLogSaveManager;
import com.pelmevex.app204634.util.DateUtil;
import com.pelmevex.app204634.util.DeviceUtil;
import com.pelmevex.app204634.util.UploadManagerUtils;
import com.cyrofen.base.apiservice.ToolService;
import com.cyrofen.base.uploadtoken.Position;
import com.cyrofen.base.uploadtoken.QiNiuToken;
import com.cyrofen.base.uploadtoken.QiNiuTokenProvider;
import com.cyrofen.base.uploadtoken.SpaceType;
import com.cyrofen.base.uploadtoken.TokenMineType;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.umeng.umcrash.UMCrash;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.AppUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.flowable.FlowableCreate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CrashManager implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "CrashHandler";
    /**
     * Path of the zip built by the latest uploadzipError call. Each call resets it to empty; the
     * upload step reads it to build the key and the file path, and the subscriber in uploadError
     * reads it to delete the file. Two uploads running at once share this one field.
     */
    String zipPath = "";
    //系统默认的UncaughtException处理类
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private Application application;
    private static CrashManager instance;

    /**
     * Created only when an upload is not silent; the subscriber and the catch block check for null
     * before dismissing, because silent runs never create one.
     */
    private ProgressDialog mProgressDialog;
    //CrashHandler实例
    private CrashManager() {}

    /**
     * Double-checked locking: the unsynchronized read serves the common case, and the second read
     * inside the lock stops two threads that both saw null from each creating an instance.
     */
    public static CrashManager getInstance() {
        CrashManager temp = instance;
        if (temp == null) {
            synchronized (CrashManager.class) {
                temp = instance;
                if (temp == null) {
                    temp = new CrashManager();
                    instance = temp;
                }
            }
        }
        return temp;

    }

    /**
     * 初始化
     */
    public void init(Context context) {
        application = (Application) context.getApplicationContext();
        // The previous default handler is saved before being replaced, so uncaughtException can
        // hand the crash on to it afterwards.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        String time = formatter.format(curDate);
        // getTopActivity may return null, for example when the crash happens with no activity in
        // front; the report then records the literal text "null".
        Activity topActivity = ApplicationUtils.getTopActivity();
        String logString = "username-->" + UserDataUtils.getInstance().getUserName() + "\n" +
                "uid-->" + UserDataUtils.getInstance().getUid() + "\n"
                + "current activity-->" + (topActivity == null ? "null" : topActivity.getComponentName().toString()) + "\n"
                + "time-->" + time + "\n" + getBugStackString(ex);

        final String date = new SimpleDateFormat(
                "yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());

        // The report is written synchronously before delegating, because the platform's default
        // handler normally ends the process and any write still pending would be lost.
        String crashLog = "=====================================crash日志============================================\n" + logString;
        AndroidLogSaveManager.getInstance().writeLogToTextFile(crashLog);
        // Delegating keeps the usual crash behaviour, such as the system crash dialog and process
        // exit, after the log is saved.
        mDefaultHandler.uncaughtException(thread, ex);

    }

    /**
     * Renders a throwable and its causes as text. printStackTrace already includes the "Caused by"
     * sections, and the loop then prints each cause again as its own trace, so A caused by B
     * yields A's full trace followed by B's trace.
     */
    private String getBugStackString(Throwable ex) {
        StringWriter writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        ex.printStackTrace(pw);
        Throwable cause = ex.getCause();
        // 循环着把所有的异常信息写入writer中
        while (cause != null) {
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }
        // Closing the PrintWriter flushes its buffer into the StringWriter, so toString sees the
        // whole trace.
        pw.close();// 记得关闭
        return writer.toString();
    }

    /**
     * Builds the upload chain in four stages: zip the log, get a token, upload the zip, and post
     * the file address through getFlowable. None of the create blocks calls onComplete, so the
     * chain delivers at most one item or one error. silent only decides whether the address is
     * also sent as a webhook notification.
     */
    public Flowable<UploadLogEntity> uploadzipError(boolean silent) {
        zipPath = "";
        Flowable<String> flowable = Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> emitter) throws Exception {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                String zipName = simpleDateFormat.format(new Date()) + ".zip";

                // Zips the log text file into its parent folder under a timestamped name. A false
                // result turns into onError, which skips every later stage.
                boolean ret = AndroidLogSaveManager.getInstance().fileToZip(AppConfig.LOG_TEXT, AppConfig.LOG_TEXT_PARENT, zipName);
                if (ret) {
                    String zipPath = AppConfig.LOG_TEXT_PARENT + zipName;
                    // The local variable shadows the field, so it is copied into the field
                    // explicitly; the upload stage and the subscriber read the field, not the
                    // emitted value.
                    CrashManager.this.zipPath = zipPath;
                    emitter.onNext(zipPath);
                } else {
                    emitter.onError(new Exception("获取压缩log文件出错"));

                }
            }
        }, BackpressureStrategy.BUFFER);
        // subscribeOn(io) moves the zipping and the token request off the calling thread, which is
        // often the main thread in uploadError.
        Flowable<QiNiuToken> tokeObservable = flowable.subscribeOn(Schedulers.io()).flatMap(new Function<String, Publisher<QiNiuToken>>() {
            @Override
            public Publisher<QiNiuToken> apply(final String s) throws Exception {
                return Flowable.create(new FlowableOnSubscribe<QiNiuToken>() {
                    @Override
                    public void subscribe(final FlowableEmitter<QiNiuToken> emitter) throws Exception {
                        // Bridges the callback-style token provider into a Flowable: the success
                        // callback emits the token and the failure callback ends the chain with an
                        // error. The callbacks return Unit because the provider's lambdas are
                        // Kotlin functions.
                        QiNiuTokenProvider.INSTANCE.getToken(
                                SpaceType.PUBLIC,
                                Position.CRASH,
                                new TokenMineType[]{TokenMineType.ZIP},
                                qiNiuToken -> {
                                    emitter.onNext(qiNiuToken);
                                    return Unit.INSTANCE;
                                },
                                error -> {
                                    emitter.onError(new Exception("uploadToken获取失败"));
                                    return Unit.INSTANCE;
                                }
                        );
                    }
                }, BackpressureStrategy.BUFFER);

            }
        });

        Flowable<String> zip = tokeObservable.flatMap(new Function<QiNiuToken, Publisher<String>>() {
            @Override
            public Publisher<String> apply(final QiNiuToken data) throws Exception {
                return Flowable.create(new FlowableOnSubscribe<String>() {
                    @Override
                    public void subscribe(final FlowableEmitter<String> emitter) throws Exception {
                        // The extension is the text after the first dot in zipPath, which is "zip"
                        // when the parent folder path holds no dot. The key has the form described
                        // on formatKey, for example <date>_42_<millis>.zip for uid 42.
                        String key = formatKey() + "." + zipPath.split("\\.")[1];
                        // Uploads the file under the key, using the token's zip credential; the
                        // trailing null passes no upload options.
                        UploadManagerUtils.getInstance().getUploadManager().put(zipPath, key, data.getZip(), new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                if (info.isOK()) {
                                    try {
                                        // The public address is the token's host joined to the
                                        // "name" field of the upload response; a response without
                                        // that field throws JSONException and becomes an error.
                                        String result = "压缩文件对应七牛地址\n" + data.getHost() + "/" + info.response.get("name");
                                        // Only silent uploads notify the webhook, so a manual
                                        // upload with a progress dialog sends no notification.
                                        if (silent) {
                                            sendNotification(data.getHost() + "/" + info.response.get("name"));
                                        }
                                        emitter.onNext(result);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        emitter.onError(new Exception("上传七牛失败"));
                                    }
                                } else {
                                    // On a failed upload the error text from ResponseInfo ends the
                                    // chain, and the full response info is also written to the
                                    // local log.
                                    emitter.onError(new Exception(info.error));
                                    AndroidLogSaveManager.getInstance().writeQiNiuLog(info);
                                }
                            }
                        }, null);

                    }
                }, BackpressureStrategy.BUFFER);

            }
        });
        // Sends the address text to the log endpoint with type 3; getFlowable maps network
        // failures to an entity instead of an error.
        return zip.flatMap(new Function<String, Publisher<UploadLogEntity>>() {
            @Override
            public Publisher<UploadLogEntity> apply(final String s) throws Exception {
                return getFlowable(s, 3);

            }
        });
    }

    /**
     * Builds a markdown message with app name, user and chat ids, version names, device data,
     * upload time and the download link, and posts it to a webhook. Both callbacks are empty, so
     * the result of the notification never affects the upload flow.
     */
    private void sendNotification(String url) {
        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
        json.put("msgtype", "markdown");
        com.alibaba.fastjson.JSONObject markdown = new com.alibaba.fastjson.JSONObject();
        markdown.put("content", "# " + ApplicationUtils.getApp().getResources().getString(R.string.app_name) +  "日志\n"
                + "> 用户名：<font color=info>" + UserDataUtils.getInstance().getUserName() + "</font>\n"
                + "> 用户id：<font color=info>" + UserDataUtils.getInstance().getUid() + "</font>\n"
                + "> 用户聊天id：<font color=info>" + UserDataUtils.getInstance().getEaseAccount() + "</font>\n"
                + "> 外部版本号：<font color=info>" + ApplicationUtils.getApp().getResources().getString(R.string.versionName) + "</font>\n"
                + "> 内部版本号：<font color=info>" + ApplicationUtils.getApp().getResources().getString(R.string.inner_version) + "</font>\n"
                + "> 手机品牌：<font color=info>" + DeviceUtil.getBrand() + "</font>\n"
                + "> 手机型号：<font color=info>" + DeviceUtil.getModel() + "</font>\n"
                + "> 安卓版本：<font color=info>" + DeviceUtil.getSystemVersion() + "</font>\n"
                + "> 日志上传时间：<font color=info>" + DateUtil.getNormalDate() + "</font>\n"
                + "> [日志下载地址](" + url + ")：<font color=info>" + url + "</font>");
        json.put("markdown", markdown);
        RetrofitUtils.getInstance().creatBaseApi(ToolService.class).sendLogNotification("https://qyapi.weixin.qq.com/cgi-bin/webhook/send?key=YOUR_WEBHOOK_KEY", json).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });

    }

    /**
     * The no-argument form runs a visible upload with a progress dialog and toasts.
     */
    public void uploadError() {
        uploadError(false);
    }

    public void uploadError(boolean silent) {
        // App standby buckets exist from API 28. A bucket value above STANDBY_BUCKET_ACTIVE (10)
        // means the app is working set, frequent, rare or restricted; for example, bucket 30
        // appends a note with level 30. Because this note is written before zipping, it ends up in
        // the uploaded zip.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            UsageStatsManager usageStatsManager = (UsageStatsManager) ApplicationUtils.getApp().getSystemService(Context.USAGE_STATS_SERVICE);
            if (null != usageStatsManager) {
                int standBy = usageStatsManager.getAppStandbyBucket();
                if (standBy > UsageStatsManager.STANDBY_BUCKET_ACTIVE) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
                    String time = formatter.format(new Date());
                    String bucket = "应用受到部分限制," + "当前受限级别为：" + standBy;
                    if (standBy == UsageStatsManager.STANDBY_BUCKET_RESTRICTED) {
                        bucket = "应用当前在受限存储分区";
                    }
                    AndroidLogSaveManager.getInstance().writeLogToTextFile(time + "\n" + bucket);
                }
            }
        }
        if (!silent) {
            // The dialog is attached to the current top activity, so a non-silent upload needs an
            // activity in front.
            mProgressDialog = new ProgressDialog(ApplicationUtils.getTopActivity());
            mProgressDialog.setMessage("正在上传中...");
            mProgressDialog.setCancelable(true);
            mProgressDialog.show();
        }

        try {
            uploadzipError(silent).compose(RxTransformer.transform()).subscribe(new Subscriber<UploadLogEntity>() {
                @Override
                public void onSubscribe(Subscription s) {
                    // Requests an unbounded number of items; with BUFFER strategy upstream, the
                    // single result is delivered as soon as it is ready.
                    s.request(Long.MAX_VALUE);
                }

                @Override
                public void onNext(UploadLogEntity uploadLogEntity) {
                    if (!silent) {
                        Toast.makeText(ApplicationUtils.getTopActivity(), " 上传成功", Toast.LENGTH_SHORT).show();
                    }

                    // The zip is deleted only after success; after an error it stays in the log
                    // folder.
                    if (!StringUtils.isEmpty(zipPath)) {
                        File file = new File(zipPath);
                        file.delete();
                    }
                    if (null != mProgressDialog) {
                        mProgressDialog.dismiss();
                    }
                }

                @Override
                public void onError(Throwable t) {
                    // Errors reaching this point come from zipping, the token request or the
                    // upload itself; failures of the final log post never arrive here because
                    // getFlowable turns them into an entity.
                    if (!silent) {
                        Toast.makeText(ApplicationUtils.getTopActivity(), "上传失败" + t.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    if (null != mProgressDialog) {
                        mProgressDialog.dismiss();
                    }
                }

                @Override
                public void onComplete() {

                }
            });
        } catch (Exception e) {
            // Only exceptions thrown synchronously while the chain is assembled or subscribed are
            // caught here; errors that happen later arrive through onError.
            e.printStackTrace();
            if (!silent) {
                Toast.makeText(ApplicationUtils.getTopActivity(), "上传失败", Toast.LENGTH_SHORT).show();
            }
            if (null != mProgressDialog) {
                mProgressDialog.dismiss();
            }
        }

    }

    /**
     * Posts text to the log endpoint and returns a one-item Flowable. Empty or null content
     * short-circuits to an entity with code 0 and an empty message, without any network call.
     * Otherwise the text is also recorded as a UMCrash custom log tagged with the type as a
     * string.
     */
    private Flowable<UploadLogEntity> getFlowable(String content, int type) {
        if (TextUtils.isEmpty(content) || content.length() <= 0) {
            return FlowableCreate.create(new FlowableOnSubscribe<UploadLogEntity>() {
                @Override
                public void subscribe(FlowableEmitter<UploadLogEntity> emitter) throws Exception {
                    emitter.onNext(new UploadLogEntity(0, ""));
                }
            }, BackpressureStrategy.ERROR).compose(RxTransformer.transform());

        }
        LogUtils.e("content" + content);
        UMCrash.generateCustomLog(content, type + "");

        UpLoadErrorLogService upLoadErrorLogService = RetrofitUtils.getInstance().creatBaseApi(UpLoadErrorLogService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("qf_version", "541");
        map.put("site_version", AppConfig.VERSIONNAME);
        map.put("site_id", AppConfig.SIDEID);
        // type is 3 for zip uploads coming from uploadzipError.
        map.put("type", type);
        map.put("site_version_code", AppConfig.VERSIOCODE);
        map.put("content", content);
        // platform "1" marks the report as coming from Android.
        map.put("platform", "1");//1-android
        // These values come from the application context, so no activity needs to be in front.
        map.put("name", AppUtils.getAppName(ApplicationUtils.getApp()));
        map.put("package_name", AppUtils.getPackageName(ApplicationUtils.getApp()));
        map.put("brand", DeviceUtil.getBrand());
        map.put("model", DeviceUtil.getModel());
        map.put("system_version", DeviceUtil.getSystemVersion());
        map.put("user_id", UserDataUtils.getInstance().getUid());
        map.put("username", UserDataUtils.getInstance().getUserName());

        // Uses the Rx adapter variant so the request itself is a Flowable and can be composed into
        // the upload chain.
        Flowable<UploadLogEntity> flowable = RetrofitUtils.getInstance().creatBaseApiWithRxAdapter(UpLoadErrorLogService.class).uploadLogString("https://api.applog.example/logger/app", map);
        return flowable.compose(RxTransformer.transform())
                .onErrorReturn(new Function<Throwable, UploadLogEntity>() {
                    @Override
                    public UploadLogEntity apply(Throwable throwable) throws Exception {
                        return new UploadLogEntity(1, throwable.getMessage());

                    }
                });

    }

    /**
     * 根据时间戳和uid生成key值上传
     * key值为 yyyyMMdd_uid_timestamp
     */
    public static String formatKey() {
        // The millisecond suffix makes keys differ between uploads by the same user on the same
        // day; the date part uses the default locale.
        Date d = new Date();
        SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd");
        String dateStr = sf.format(d);
        return dateStr + "_" + UserDataUtils.getInstance().getUid() + "_" + System.currentTimeMillis();
    }
}
