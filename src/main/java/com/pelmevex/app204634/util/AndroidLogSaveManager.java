/*
 * Writes diagnostic text to one plain-text log file per calendar day under AppConfig.LOG_TEXT and
 * keeps that directory pruned. Each write method builds a string and hands it to
 * writeLogToTextFile, which appends on an IO-thread Flowable and calls createLogTxt when the day's
 * file is missing. createLogTxt seeds a new file with a device and version header and deletes the
 * fifteenth-newest file in the directory. The shared requestParmer map holds per-URL entries under
 * the keys url and url + "netProgress"; both request-log methods read the second key and then
 * remove both. getTextLog reads today's file back, and fileToZip packs a directory's files into
 * one archive.
 */
package com.pelmevex.app204634.util;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.cyrofen.base.retrofit.rx.RxTransformer;
import com.pelmevex.app204634.common.AppConfig;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.retrofit.LogJsonUtil;
import com.qiniu.android.http.ResponseInfo;
import com.miterix.utilslibrary.ResourceUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

/**
 * 功能描述:日志管理类
 */
public class AndroidLogSaveManager {
    //单例
    private static AndroidLogSaveManager androidLogSaveManager;

    /**
     * Private so the only instance comes from getInstance.
     */
    private AndroidLogSaveManager() {
    }

    //获取实体
    public static AndroidLogSaveManager getInstance() {
        // Created on the first call; later calls return the same object, so requestParmer is
        // shared by every caller.
        if (androidLogSaveManager == null) {
            androidLogSaveManager = new AndroidLogSaveManager();
        }
        return androidLogSaveManager;
    }

    //请求参数
    public HashMap<String, String> requestParmer = new HashMap<>();

    /**
     * 功能描述  创建日志文件
     */
    public String createLogTxt() {
        // mkdirs also creates missing parent directories, so the later createNewFile has a
        // directory to write into.
        File file = new File(AppConfig.LOG_TEXT);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The file name is the current day in yyyy-MM-dd form plus ".txt", so all writes on one
        // day share a file.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date date = new Date();
        String fileName = sdf.format(date);
        fileName = fileName + ".txt";
        file = new File(AppConfig.LOG_TEXT, fileName);
        // An existing file returns early, so the header and the pruning below run only when a new
        // day's file is first created.
        if (file.exists()) {
            return file.getAbsolutePath();
        } else {
            try {
                // The file is created before the header is queued. When writeLogToTextFile later
                // runs, it finds the file and appends directly instead of calling createLogTxt
                // again.
                file.createNewFile();
                StringBuilder stringBuffer = new StringBuilder();
                //创建时间
                String createTime = "创建时间    " + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()) + "\n";
                stringBuffer.append(createTime);
                //设备信息
                String deviceInfo = "设备信息    " + DeviceUtil.getBrand() + " " + DeviceUtil.getModel() + "\n";
                stringBuffer.append(deviceInfo);
                //UMeng信息
                String umeng = "UmengDeviceToken    " + MyApplication.getUmengDeviceToken() + "\n";
                stringBuffer.append(umeng);
                String umengID = "UmengID " + MyApplication.getUmid() + "\n";
                stringBuffer.append(umengID);
                //版本信息
                String innerVersionName = "App内部版本号" + "    " + "5.4.1" + "\n" +
                        "内部小版本号" + "   " + ResourceUtils.getStringFromConfig(R.string.inner_version) + "\n";
                stringBuffer.append(innerVersionName);
                String versionName = "App版本号" + "  " + ResourceUtils.getStringFromConfig(R.string.versionName) + "\n";
                stringBuffer.append(versionName);
                //打包相关
                String branch = "App打包分支" + "  " + ResourceUtils.getStringFromConfig(R.string.branch) + "\n";
                stringBuffer.append(branch);
                String commtid = "App打包CommitId" + "  " + ResourceUtils.getStringFromConfig(R.string.commtid) + "\n";
                stringBuffer.append(commtid);
                // A blank-line-padded separator divides the header from the log entries appended
                // after it.
                stringBuffer.append("\n\n\n==========================================================================================\n\n\n");
                writeLogToTextFile(stringBuffer.toString());
            } catch (IOException e) {
                e.printStackTrace();
                // On a creation failure the empty path is returned and the pruning step is
                // skipped.
                return "";
            }
        }

        // The listing includes the file just created, so it counts toward the fifteen-file limit.
        File file1 = new File(AppConfig.LOG_TEXT);
        File[] allFile = file1.listFiles();
        if (allFile != null) {
            List<File> fileList = Arrays.asList(allFile);
            //日志按照修改时间排序
            Collections.sort(fileList, new Comparator<File>() {
                @Override
                public int compare(File o1, File o2) {
                    // Returns 1 when o2 is newer, so the list is sorted newest first and index 14
                    // is the fifteenth-newest file.
                    if (o2.lastModified() - o1.lastModified() > 0) {
                        // 最后修改时间从大到小 降序
                        return 1;
                    } else if (o2.lastModified() - o1.lastModified() == 0) {
                        return 0;
                    }
                    return -1;
                }
            });
            //删除多余的日志
            if (fileList.size() >= 15) {
                // Only one file is deleted per new day. With 17 files, the sort puts the oldest
                // two at indices 15 and 16, deleting index 14 leaves 16 files, and the count
                // shrinks by at most one each day.
                fileList.get(14).delete();
            }
        }
        return file.getAbsolutePath();
    }

    /**
     * 功能描述  写入七牛云日志
     *
     * @param responseInfo 七牛云信息
     */
    public void writeQiNiuLog(ResponseInfo responseInfo) {
        // The banner is followed by responseInfo.toString() with no timestamp line, unlike
        // writeImLog and writePublishLog.
        StringBuilder stringBuffer = new StringBuilder();
        stringBuffer.append("================================");
        stringBuffer.append("七牛上传报错");
        stringBuffer.append("==================================");
        stringBuffer.append("\n");
        stringBuffer.append(responseInfo.toString());
        writeLogToTextFile(stringBuffer.toString());

    }

    /**
     * 功能描述  写入七牛云日志
     *
     * @param json 返回的json
     */
    public void writeQiNiuLog(String json) {
        // Same banner as the ResponseInfo overload, but the raw JSON text is appended as given.
        StringBuilder stringBuffer = new StringBuilder();
        stringBuffer.append("================================");
        stringBuffer.append("七牛上传报错");
        stringBuffer.append("==================================");
        stringBuffer.append("\n");
        stringBuffer.append(json);
        writeLogToTextFile(stringBuffer.toString());

    }

    /**
     * 功能描述  写入千信日志
     *
     * @param script 千信日志
     */
    public void writeImLog(String script) {

        // Adds a time line from DateUtil.getNormalDate between the banner and the script text.
        StringBuilder stringBuffer = new StringBuilder();
        stringBuffer.append("================================");
        stringBuffer.append("千信");
        stringBuffer.append("==================================");
        stringBuffer.append("\n");
        stringBuffer.append("时间：");
        stringBuffer.append(DateUtil.getNormalDate());
        stringBuffer.append("\n");
        stringBuffer.append(script);
        writeLogToTextFile(stringBuffer.toString());

    }


    /**
     * 功能描述 写入发布日志
     *
     * @param script 发布日志
     */
    public void writePublishLog(String script) {

        // Same layout as writeImLog, under the publish banner instead.
        StringBuilder stringBuffer = new StringBuilder();
        stringBuffer.append("================================");
        stringBuffer.append("发布上传日志");
        stringBuffer.append("==================================");
        stringBuffer.append("\n");
        stringBuffer.append("时间：");
        stringBuffer.append(DateUtil.getNormalDate());
        stringBuffer.append("\n");
        stringBuffer.append(script);
        writeLogToTextFile(stringBuffer.toString());

    }

    /**
     * 写日志到文件
     *
     * @param text 日志内容
     */
    public void writeLogToTextFile(final String text) {
        // The work runs on Schedulers.io, so callers return at once and the file I/O stays off the
        // main thread. The single empty string emitted only signals the end of the write, and the
        // consumer ignores it.
        Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> e) throws Exception {
                FileOutputStream fileOutputStream = null;
                // Today's name is recomputed on every write, so entries written after midnight go
                // to the next day's file.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                Date date = new Date();
                String fileName = sdf.format(date);
                fileName = fileName + ".txt";
                File file = new File(AppConfig.LOG_TEXT, fileName);
                String path;
                if (!file.exists()) {
                    // createLogTxt creates the file and queues its own header write, then returns
                    // the path that this write appends to.
                    path = createLogTxt();
                } else {
                    path = file.getAbsolutePath();
                }

                try {
                    // Append mode keeps earlier entries. Each call opens and closes the stream, so
                    // no handle is held between writes.
                    fileOutputStream = new FileOutputStream(path, true);
                    // getBytes uses the platform default charset.
                    fileOutputStream.write(text.getBytes());
                    // Each entry ends with CRLF, separating consecutive entries in the file.
                    fileOutputStream.write("\r\n".getBytes());
                } catch (IOException er) {
                    er.printStackTrace();
                } finally {
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.flush();
                            fileOutputStream.close();
                        } catch (IOException er) {
                            er.printStackTrace();
                        }

                    }
                }

                // onComplete is never called; the single onNext is all the subscriber receives.
                e.onNext("");
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {

                    }
                });
    }

    /**
     * 获取当天的日志拼接字符串
     *
     * @return 日志内容，文件不存在时为空字符串
     */
    public static String getTextLog() {
        // Reads only today's file, using the same yyyy-MM-dd name that writeLogToTextFile uses.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date date = new Date();
        String fileName = sdf.format(date);
        fileName = fileName + ".txt";
        File file = new File(AppConfig.LOG_TEXT, fileName);
        if (file.exists()) {
            StringBuffer log = new StringBuffer();
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(file));
                String readStr = "";
                // readLine strips line terminators and nothing is added back, so lines run
                // together: a file holding "a\nb" returns "ab".
                while ((readStr = reader.readLine()) != null) {
                    log.append(readStr);
                }
                reader.close();
                return log.toString();
            } catch (IOException e1) {
                e1.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }
            // After an IOException, whatever was read before the failure is returned.
            return log.toString();
        }
        // An empty string means no log exists for today.
        return "";
    }

    /**
     * 将目录下的文件压缩至目的path
     *
     * @param sourceFilePath 将要压缩的文件
     * @param zipFilePath    压缩文件的目的路径
     * @param fileName       压缩成的文件名称
     */
    public boolean fileToZip(String sourceFilePath, String zipFilePath, String fileName) {
        // flag becomes true only when an archive is fully written. An existing archive or an empty
        // source returns false.
        boolean flag = false;
        File sourceFile = new File(sourceFilePath);
        FileInputStream fis = null;
        BufferedInputStream bis = null;
        FileOutputStream fos = null;
        ZipOutputStream zos = null;

        // A missing source directory is created. Its listing is then empty, so the call returns
        // false without writing a zip.
        if (sourceFile.exists() == false) {
            System.out.println("待压缩的文件目录：" + sourceFilePath + "不存在");
            sourceFile.mkdir();
        }
        try {
            // fileName is used as given, and no ".zip" is appended, even though the message below
            // prints one.
            File zipFile = new File(zipFilePath + "/" + fileName);
            // An existing archive is left untouched and not overwritten.
            if (zipFile.exists()) {
                System.out.println(zipFilePath + "目录下存在名字为:" + fileName
                        + ".zip打包文件.");
            } else {
                // Only direct children are listed, and each entry is named by its bare file name.
                // A child that cannot be opened as a file aborts the call with a RuntimeException.
                File file[] = sourceFile.listFiles();
                if (file == null || file.length < 1) {
                    System.out.println("待压缩的文件目录：" + sourceFilePath + "里面不存在文件，无需压缩.");
                } else {
                    fos = new FileOutputStream(zipFile);
                    zos = new ZipOutputStream(new BufferedOutputStream(fos));
                    // A 10240-byte buffer is reused for every file. Each read fills at most that
                    // many bytes, and only the count actually read is written.
                    byte[] bufs = new byte[1024 * 10];
                    for (int i = 0; i < file.length; i++) {
                        //创建ZIP实体，并添加进压缩包
                        ZipEntry zipEntry = new ZipEntry(file[i].getName());
                        zos.putNextEntry(zipEntry);
                        //读取待压缩的文件并写进压缩包里
                        fis = new FileInputStream(file[i]);
                        bis = new BufferedInputStream(fis, 1024 * 10);
                        int read = 0;
                        while ((read = bis.read(bufs, 0, 1024 * 10)) != -1) {
                            zos.write(bufs, 0, read);
                        }
                        // Each input is closed after its copy. The last one is closed again in
                        // finally, which is harmless for a closed stream.
                        bis.close();
                    }
                    flag = true;

                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // I/O failures are rethrown unchecked, so a false return never means an error
            // occurred.
            throw new RuntimeException(e);
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            //关闭流
            try {
                if (null != bis) bis.close();
                // Closing the ZipOutputStream finishes the archive and closes the underlying
                // FileOutputStream through the chain. Without it, the zip would be incomplete.
                if (null != zos) zos.close();
            } catch (IOException e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        }
        return flag;
    }

    /**
     * 增加请求网络返回日志
     *
     * @param requestBody 请求参数
     * @param msg         请求返回参数
     * @param url         请求地址
     * @param because     保存原因
     */
    public void saveLogForResult(final String requestBody, final String msg, final String url, final String because) {
        // Only formats the entry here; the actual file write is queued separately by
        // writeLogToTextFile. Threading comes from RxTransformer.transform.
        Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> e) throws Exception {
                //请求参数
                final String re_request = requestBody;
                //请求过程
                final String re_netProgress = requestParmer.get((url) + "netProgress") + "\n";
                //保存原因
                final String re_because = "日志保存原因" + "\n" + because + "\n";
                //请求时间
                final String re_requestTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()) + "\n";
                //请求返回
                final String re_requestMsg = msg + "\n";

                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(re_request);
                stringBuilder.append("请求网络过程");
                stringBuilder.append("\n");
                stringBuilder.append(re_netProgress);
                stringBuilder.append(re_because);
                stringBuilder.append("返回时间");
                stringBuilder.append("\n");
                stringBuilder.append(re_requestTime);
                stringBuilder.append("请求返回值");
                stringBuilder.append("\n");
                stringBuilder.append(re_requestMsg);
                stringBuilder.append("\n\n\n\n");
                //写入日志
                AndroidLogSaveManager.getInstance().writeLogToTextFile(stringBuilder.toString());
                e.onNext("");
            }
        }, BackpressureStrategy.BUFFER).compose(RxTransformer.<String>transform()).subscribe(new Consumer<String>() {
            // Runs after the entry is queued and drops both keys for this URL, so stale progress
            // text is not reused by a later log of the same address.
            @Override
            public void accept(String s) throws Exception {
                //移除已记录的请求
                AndroidLogSaveManager.getInstance().requestParmer.remove(url.toString());
                AndroidLogSaveManager.getInstance().requestParmer.remove(url.toString() + "netProgress");
            }
        });
    }


    /**
     * 保存接口错误日志
     *
     * @param request    请求request
     * @param code       请求默认code
     * @param errorModel 错误实体
     * @param e          错误信息
     */
    public void saveApiErrorLog(Request request, int code, BaseEntity errorModel, Exception e) {
        // The whole body is inside a try, so any failure while building the log is printed and
        // swallowed instead of reaching the caller.
        try {
            StringBuilder stringBuffer = new StringBuilder();
            stringBuffer.append("请求地址：");
            stringBuffer.append(request.url().toString());
            stringBuffer.append("\n");

            RequestBody requestBody = request.body();
            if (requestBody != null) {
                // Serializes the body into an in-memory okio Buffer so it can be read as text. If
                // writeTo fails, the buffer simply stays partial or empty.
                Buffer buffer = new Buffer();
                try {
                    requestBody.writeTo(buffer);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                // UTF-8 is the default. contentType.charset returns the declared charset or that
                // default.
                Charset charset = Charset.forName("UTF-8");
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(Charset.forName("UTF-8"));
                }
                String requestParms = buffer.readString(charset);
                // 对此进行解码，并能还原为中文
                try {
                    stringBuffer.append("参数：");
                    // Decodes %XX escapes and '+' into characters, so "a+b%3D1" becomes "a b=1". A
                    // malformed escape throws, leaving "参数：" appended without its value or
                    // newline.
                    stringBuffer.append(URLDecoder.decode(requestParms));
                    stringBuffer.append("\n");
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            StringBuilder stringBufferError = new StringBuilder();
            // The error entity is serialized with fastjson and reformatted by
            // LogJsonUtil.formatJson before the exception message.
            stringBufferError.append(LogJsonUtil.formatJson(JSON.toJSONString(errorModel)));
            stringBufferError.append("\n");
            stringBufferError.append(e.getMessage());
            stringBufferError.append("\n");
            //错误详细信息
            StackTraceElement[] stackTraceElement = e.getStackTrace();
            for (StackTraceElement element : stackTraceElement) {
                stringBufferError.append(element.toString());
                stringBufferError.append("\n");
            }

            // Delegates to the string overload, passing the URL-and-parameters text as the request
            // text and a fixed reason.
            saveApiErrorLog(stringBuffer.toString(), code, request.url().toString(), stringBufferError.toString(), "qfCallback try-catch");
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }

    /**
     * 增加请求网络返回错误时日志
     *
     * @param requestBody 请求参数
     * @param errorMsg    错误信息
     * @param code        错误code
     * @param url         地址
     * @param because     保存原因
     */
    public void saveApiErrorLog(final String requestBody, final int code, final String url, final String errorMsg, final String because) {
        // Same flow as saveLogForResult. The reason is written after " :" on one line, and the
        // error message and code are appended in place of the response.
        Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> e) throws Exception {
                //请求参数
                final String re_request = requestBody;
                //请求过程
                final String re_netProgress = requestParmer.get((url) + "netProgress") + "\n";
                //保存原因
                final String re_because = "日志保存原因" + " :" + because + "\n";
                //请求时间
                final String re_requestTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()) + "\n";
                //错误信息
                final String re_errorMsg = errorMsg + "\n";
                //错误code
                final String re_errorCode = code + "\n";
                // The entry order is request text, network progress, reason, time, error message
                // and code, followed by a four-newline gap.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(re_request);
                stringBuilder.append("请求网络过程");
                stringBuilder.append("\n");
                stringBuilder.append(re_netProgress);
                stringBuilder.append(re_because);
                stringBuilder.append("返回时间");
                stringBuilder.append("\n");
                stringBuilder.append(re_requestTime);
                stringBuilder.append("错误信息");
                stringBuilder.append("\n");
                stringBuilder.append(re_errorMsg);
                stringBuilder.append("错误code");
                stringBuilder.append("\n");
                stringBuilder.append(re_errorCode);
                stringBuilder.append("\n\n\n\n");
                //写入日志
                AndroidLogSaveManager.getInstance().writeLogToTextFile(stringBuilder.toString());
                e.onNext("");
            }
        }, BackpressureStrategy.BUFFER).compose(RxTransformer.<String>transform()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                //移除已记录的请求
                AndroidLogSaveManager.getInstance().requestParmer.remove(url.toString());
                AndroidLogSaveManager.getInstance().requestParmer.remove(url.toString() + "netProgress");
            }
        });
    }
}
