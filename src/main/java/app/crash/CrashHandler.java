/*
 * Records uncaught exceptions and uploads the app's text log on demand. init installs this
 * instance as the default uncaught handler. A crash writes a trace tagged with the user to the log
 * file, sends it to UMCrash, then hands the exception to the previous handler. uploadLogWithDialog
 * runs a chain that zips the log file, fetches a Qiniu token, uploads the zip through
 * ZipUploadSource and UploadCompletionListener, and then submits the resulting text with
 * submitLog. The zipPath field is shared state: createUploadChain resets it and sets it, the
 * upload reads it, and the subscriber deletes the file it names.
 */
package app.crash;

import android.app.Application;
import android.app.ProgressDialog;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app204634.entity.UploadLogEntity;
import com.cyrofen.base.uploadtoken.Position;
import com.cyrofen.base.uploadtoken.QiNiuToken;
import com.cyrofen.base.uploadtoken.QiNiuTokenProvider;
import com.cyrofen.base.uploadtoken.SpaceType;
import com.cyrofen.base.uploadtoken.TokenMineType;
import com.cyrofen.base.retrofit.rx.RxSchedulers;
import com.pelmevex.app204634.util.AndroidLogSaveManager;
import com.miterix.utilslibrary.SystemUtils;
import com.umeng.umcrash.UMCrash;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.AppUtils;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.LogUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import com.pelmevex.app204634.apiservice.UpLoadErrorLogService;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;

import app.api.ToolApi;

import com.pelmevex.app204634.common.AppConfig;

import com.miterix.retrofitutils.RetrofitUtils;

import com.pelmevex.app204634.util.DateUtil;

import com.miterix.dbhelper.utils.UserDataUtils;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import io.reactivex.schedulers.Schedulers;

/**
 * Handles uncaught exceptions by writing a crash log, and zips and uploads the log files on request.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "CrashHandler";
    public static CrashHandler instance;
    /**
     * Set only by init, and uncaughtException forwards to it, so init must run before any crash
     * reaches this handler.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;// handler installed before this one
    public Application application;
    /**
     * Created and shown only when uploadLogWithDialog runs with hasDia false. It is dismissed on a
     * result, on an error or on a thrown exception. The field keeps the last dialog, so a later
     * run with hasDia true dismisses that older dialog again.
     */
    public ProgressDialog progressDialog;
    /**
     * Path of the zip built by the latest createUploadChain, and empty until zipping succeeds.
     * ZipUploadSource reads it for the upload file and its extension, and the upload subscriber
     * deletes that file once a result arrives.
     */
    public String zipPath = "";

    public static CrashHandler getInstance() {
        // The second check inside the class lock stops a thread that waited on the lock from
        // replacing an instance another thread has just created.
        if (instance == null) {
            synchronized (CrashHandler.class) {
                if (instance == null) {
                    instance = new CrashHandler();
                }
            }
        }
        return instance;
    }

    public static String createLogFileName() {
        // Joins a formatted date, the user's uid and the current epoch milliseconds with
        // underscores. ZipUploadSource uses the result as the remote object name, so the
        // millisecond part gives repeated uploads different names unless they fall in the same
        // millisecond.
        return new SimpleDateFormat("").format(new Date()) + "_" + UserDataUtils.getInstance().getUid() + "_"
                + System.currentTimeMillis();
    }

    /**
     * Produces the printed trace of the throwable followed by each cause's own printed trace,
     * walking getCause until it returns null.
     */
    public final String stackTraceToString(Throwable throwable) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        // printStackTrace already includes the Caused by sections, so each cause appears again
        // here in full. A throwable with two nested causes yields three separate trace blocks
        // after the first full one.
        Throwable throwable1 = throwable.getCause();
        while (throwable1 != null) {
            throwable1.printStackTrace(pw);
            throwable1 = throwable1.getCause();
        }
        pw.close();
        return sw.toString();
    }

    /**
     * Sends the given text, with app, device and user fields, to the log service and also records
     * it as a UMCrash custom log of the given type. In createUploadChain the text is the Qiniu
     * location emitted by UploadCompletionListener. Request failures become UploadLogEntity(1,
     * message) through onErrorReturn, so subscribers see them in onNext rather than onError. Empty
     * input skips the request and emits an entity with code 0 instead.
     */
    public final Flowable<UploadLogEntity> submitLog(String zipPath, int type) {
        if (!TextUtils.isEmpty(zipPath) && zipPath.length() > 0) {
            LogUtils.d("content" + zipPath);
            // The numeric type doubles as the UMCrash log type, converted to a string.
            UMCrash.generateCustomLog(zipPath, "" + type);
            UpLoadErrorLogService logService = RetrofitUtils.getInstance().createService(UpLoadErrorLogService.class);
            Map<String, Object> map = new HashMap<>();
            map.put("qf_version", "541");
            map.put("site_version", AppConfig.VERSIONNAME);
            map.put("site_id", AppConfig.SIDEID);
            // createUploadChain passes 3 here.
            map.put("type", type);
            map.put("site_version_code", AppConfig.VERSIOCODE);
            map.put("content", zipPath);
            map.put("platform", "1");
            map.put("name", AppUtils.getAppName(ActivityUtils.getContext()));
            map.put("package_name", AppUtils.getPackageName(ActivityUtils.getContext()));
            map.put("brand", DensityUtil.getBrand());
            map.put("model", DensityUtil.getModel());
            map.put("system_version", SystemUtils.getSystemVersion());
            map.put("user_id", UserDataUtils.getInstance().getUid());
            map.put("username", UserDataUtils.getInstance().getUserName());


            // This onErrorReturn covers only this request, not the zip, token or upload stages
            // that come before it in the chain.
            return RetrofitUtils.getInstance().createRxService(UpLoadErrorLogService.class)
                    .uploadLogString("https://api.platform.example/logger/app", map)
                    .compose(RxSchedulers.applySchedulers())
                    .onErrorReturn(new Function<Throwable, UploadLogEntity>() {
                        @Override
                        public UploadLogEntity apply(Throwable throwable) throws Exception {
                            return new UploadLogEntity(1, throwable.getMessage());
                        }
                    });
        } else {
            return Flowable.create(new FlowableOnSubscribe<UploadLogEntity>() {
                @Override
                public void subscribe(FlowableEmitter<UploadLogEntity> emitter) throws Exception {
                    emitter.onNext(new UploadLogEntity(0, ""));
                }
            }, BackpressureStrategy.ERROR).compose(RxSchedulers.applySchedulers());
        }
    }


    /**
     * Keeps the application context and the handler that was installed before this one, then makes
     * this instance the process-wide default. Call it once: a second call would record this
     * instance as its own previous handler.
     */
    public void init(Context context) {
        application = (Application) context.getApplicationContext();
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * Sends the full trace to UMCrash as a custom log of type crash. Any exception from that call
     * is only printed, so uncaughtException still goes on to write the file and delegate.
     */
    public final void saveCrashLog(Throwable throwable) {
        try {
            UMCrash.generateCustomLog(stackTraceToString(throwable), "crash");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a markdown message and posts it as JSON through ToolApi. The message holds the app
     * name, user name, uid, chat account, both version strings, device brand and model, Android
     * version, current time and the given log link. UploadCompletionListener calls it when hasDia
     * is true. The callback ignores both success and failure, so a failed post has no effect on
     * the upload chain.
     */
    public final void postMarkdown(String path) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("", "markdown");
        JSONObject markdown = new JSONObject();
        markdown.put("content", "# " + ActivityUtils.getContext().getResources().getString(com.qq.e.R.string.app_name) + "\u65e5\u5fd7\n" +
                "> \u7528\u6237\u540d\uff1a<font color=info>" + UserDataUtils.getInstance().getUserName() + "</font>\n" +
                "> \u7528\u6237id\uff1a<font color=info>" + UserDataUtils.getInstance().getUid() + "</font>\n" +
                "> \u7528\u6237\u804a\u5929id\uff1a<font color=info>" + UserDataUtils.getInstance().getEaseAccount() + "</font>\n" +
                "> \u5916\u90e8\u7248\u672c\u53f7\uff1a<font color=info>" + ActivityUtils.getContext().getResources().getString(com.pelmevex.app204634.R.string.versionName) + "</font>\n" +
                "> \u5185\u90e8\u7248\u672c\u53f7\uff1a<font color=info>" + ActivityUtils.getContext().getResources().getString(com.pelmevex.app204634.R.string.inner_version) + "</font>\n" +
                "> \u624b\u673a\u54c1\u724c\uff1a<font color=info>" + DensityUtil.getBrand() + "</font>\n" +
                "> \u624b\u673a\u578b\u53f7\uff1a<font color=info>" + DensityUtil.getModel() + "</font>\n" +
                "> \u5b89\u5353\u7248\u672c\uff1a<font color=info>" + SystemUtils.getSystemVersion() + "</font>\n" +
                "> \u65e5\u5fd7\u4e0a\u4f20\u65f6\u95f4\uff1a<font color=info>" + DateUtil.getCurrentTime() + "</font>\n" +
                "> [\u65e5\u5fd7\u4e0b\u8f7d\u5730\u5740](" + path + ")\uff1a<font color=info>" + path + "</font>"
        );
        jsonObject.put("markdown", markdown);


        RetrofitUtils.getInstance().createService(ToolApi.class)
                .postJson("", jsonObject)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {

                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                    }
                });
    }


    /**
     * Default entry point with hasDia false, so a progress dialog and toasts are shown and no
     * markdown is posted.
     */
    public void uploadLog() {
        uploadLogWithDialog(false);
    }

    public void uploadLogWithDialog(boolean hasDia) {
        // On Android 9 and later, notes in the log text that the app's standby bucket is less
        // active than STANDBY_BUCKET_ACTIVE. This runs before zipping, so the note travels in the
        // upload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            UsageStatsManager useStatsManager = (UsageStatsManager) ActivityUtils.getContext().getSystemService(Context.USAGE_STATS_SERVICE);
            if (useStatsManager != null) {
                int mode = useStatsManager.getAppStandbyBucket();
                // Higher bucket values are more restricted. For example a bucket of 20 is above
                // ACTIVE's 10 and gets logged, while ACTIVE itself does not.
                if (mode > UsageStatsManager.STANDBY_BUCKET_ACTIVE) {
                    String time = new SimpleDateFormat("", Locale.CHINA).format(new Date());
                    String level = "\u5e94\u7528\u53d7\u5230\u90e8\u5206\u9650\u5236,\u5f53\u524d\u53d7\u9650\u7ea7\u522b\u4e3a\uff1a" + mode;
                    if (mode == 45) {
                        level = "\u5e94\u7528\u5f53\u524d\u5728\u53d7\u9650\u5b58\u50a8\u5206\u533a";
                    }
                    AndroidLogSaveManager.getInstance().writeLogToTextFile(time + "\n" + level);
                }
            }
        }

        // The dialog and the toasts appear only when hasDia is false. With hasDia true the run
        // shows nothing on screen apart from posting the markdown.
        if (!hasDia) {
            progressDialog = new ProgressDialog(ActivityUtils.getTopActivity());
            progressDialog.setMessage("");
            progressDialog.setCancelable(true);
            progressDialog.show();
        }
        try {
            // A failure in the zip, token or Qiniu upload stage arrives in onError. A failed
            // submit arrives in onNext as a code 1 entity.
            createUploadChain(hasDia).compose(RxSchedulers.applySchedulers()).subscribe(new Subscriber<UploadLogEntity>() {
                @Override
                public void onSubscribe(Subscription s) {
                    // Requests enough items that backpressure never holds the chain back.
                    s.request(Integer.MAX_VALUE);
                }

                @Override
                public void onNext(UploadLogEntity t) {
                    if (!hasDia)
                        Toast.makeText(ActivityUtils.getTopActivity(), "", Toast.LENGTH_SHORT).show();
                    // The local zip is deleted only after a result. When the chain errors, the zip
                    // stays on disk.
                    if (!StringUtils.isEmpty(zipPath)) {
                        File file = new File(zipPath);
                        file.delete();
                    }
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onError(Throwable t) {
                    if (!hasDia)
                        Toast.makeText(ActivityUtils.getTopActivity(), t.getMessage() + "", Toast.LENGTH_LONG).show();
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onComplete() {
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while assembling or subscribing. Failures inside the
            // stream go to onError instead.
            e.printStackTrace();
            if (!hasDia)
                Toast.makeText(ActivityUtils.getTopActivity(), "", Toast.LENGTH_SHORT).show();
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }


    /**
     * Resets zipPath and then chains four steps. It zips the log file into LOG_TEXT_PARENT under a
     * timestamped name, fetches a Qiniu token for a public ZIP upload at the crash position,
     * uploads through TokenUploadMapper, and submits the resulting text with submitLog type 3.
     * Each step starts only after the previous one emits, so zipPath is set before ZipUploadSource
     * reads it.
     */
    public Flowable<UploadLogEntity> createUploadChain(boolean hasDia) {
        zipPath = "";
        Flowable<String> sourceObservable = Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull FlowableEmitter<String> emitter) throws Exception {
                // The name is the time as yyyy-MM-dd HH:mm:ss plus .zip, so two runs within the
                // same second produce the same name.
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()) + ".zip";
                // A false result from fileToZip fails the chain with an error, so no token is
                // fetched.
                if (AndroidLogSaveManager.getInstance().fileToZip(AppConfig.LOG_TEXT, AppConfig.LOG_TEXT_PARENT, time)) {
                    String path = AppConfig.LOG_TEXT_PARENT + time;
                    // Stored in the shared field because ZipUploadSource and the subscriber read
                    // it from there rather than receiving it through the stream.
                    zipPath = path;
                    emitter.onNext(path);
                } else {
                    emitter.onError(new Exception(""));
                }
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io());


        return sourceObservable.flatMap(new Function<String, Publisher<QiNiuToken>>() {
            @Override
            public Publisher<QiNiuToken> apply(@NonNull String gradeUrl) throws Exception {
                return Flowable.create(new FlowableOnSubscribe<QiNiuToken>() {
                    @Override
                    public void subscribe(@NonNull FlowableEmitter<QiNiuToken> emitter) throws Exception {
                        // Bridges the token callbacks into the emitter: success emits the token
                        // and failure fails the chain.
                        QiNiuTokenProvider.INSTANCE.getToken(SpaceType.PUBLIC, Position.CRASH, new TokenMineType[]{TokenMineType.ZIP},
                                it -> {
                                    emitter.onNext(it);
                                    return Unit.INSTANCE;
                                }
                                , it -> {
                                    emitter.onError(new Exception(""));
                                    return Unit.INSTANCE;
                                });
                    }

                }, BackpressureStrategy.BUFFER);
            }
        }).flatMap(new TokenUploadMapper(this, hasDia)).flatMap(new Function<String, Publisher<UploadLogEntity>>() {
            @Override
            public Publisher<UploadLogEntity> apply(@NonNull String zipUrl) throws Exception {
                return submitLog(zipUrl, 3);
            }
        });
    }

    /**
     * Sends the trace to UMCrash first. It then writes a header to the text log with the user
     * name, uid, top activity component (or null) and time, followed by the trace. Finally it
     * passes the exception to the handler saved by init, so the handling that was installed before
     * still runs.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5 HH:mm:ss");
        Date dt = new Date(System.currentTimeMillis());
        String log = stackTraceToString(throwable);
        saveCrashLog(throwable);
        String msg = "=====================================crash\u65e5\u5fd7============================================\n" +
                "username-->" + UserDataUtils.getInstance().getUserName() + "\n" +
                "uid-->" + UserDataUtils.getInstance().getUid() + "\n" +
                "current activity-->" + (ActivityUtils.getTopActivity() == null ? "null" : ActivityUtils.getTopActivity().getComponentName().toString()) + "\n" +
                "time-->" + simpleDateFormat.format(dt) + "\n" +
                log;

        new SimpleDateFormat("", Locale.CHINA).format(new Date());
        AndroidLogSaveManager.getInstance().writeLogToTextFile(msg);
        defaultHandler.uncaughtException(thread, throwable);

    }


}
