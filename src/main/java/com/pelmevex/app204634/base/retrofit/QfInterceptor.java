/*
 * Adds a common set of client headers to outgoing OkHttp requests, including a signature over the
 * request body, and inspects JSON responses on the way back. intercept reads the body with
 * getPostRequestBodyString, merges in the headers from buildHeaders without overriding any the
 * caller set, and applies an optional "method" header override. Every URL except those ending in
 * .apk or .zip then goes through handleResponse. handleResponse buffers the response, logs and
 * reports it through printLog, and passes non-zero "ret" codes to NetErrorHandler on the main
 * thread. It also unwraps encoded payloads (ret -200) and rewrites non-200 statuses that carry a
 * JSON body to 200.
 */
package com.pelmevex.app204634.base.retrofit;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app204634.util.JumpUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.cyrofen.base.util.NetworkUtils;
import com.cyrofen.base.util.ReportManager;
import com.pelmevex.app204634.util.SecretUtil;
import com.cyrofen.base.util.VersionUtils;
import com.tencent.mmkv.MMKV;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.MainThreadPoster;
import com.miterix.utilslibrary.StringUtils;

import com.cyrofen.base.util.ApiErrorReporter;

import com.pelmevex.app204634.common.AppConfig;
import com.cyrofen.base.util.DeviceInfo;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okio.Buffer;
import okio.BufferedSource;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.cyrofen.base.util.CodecUtils;
import com.miterix.utilslibrary.encrypt.Base64Utils;

import androidx.annotation.NonNull;

import json.JsonFormatter;

import app.setting.AppSettings;

import com.miterix.dbhelper.utils.UserDataUtils;

public class QfInterceptor implements Interceptor {

    /**
     * Fallback charset used when a content type names none; contentType.charset(UTF8) returns this
     * value in that case.
     */
    private final Charset UTF8 = Charset.forName("UTF-8");
    RequestResponseLogHelp logHelp;

    /**
     * Passes its argument as the body parameter of the three-argument overload, with an empty url
     * and screen width. The signature is therefore computed over that string, while the nonce
     * header is still a fresh UUID, and a screen-width header is always added.
     */
    public static Headers buildHeaders(String nonce) {
        return buildHeaders("", "", nonce);
    }

    /**
     * Serializes the body into an in-memory buffer and decodes it as UTF-8 whatever charset the
     * content type declares.
     */
    private String getParamContent(RequestBody requestBody) throws IOException {
        Buffer buffer = new Buffer();
        requestBody.writeTo(buffer);
        return buffer.readUtf8();
    }

    /**
     * Gives the text that buildHeaders signs. A null body, a multipart body, a zero content length
     * or any failure while writing all yield "". Multipart bodies are never read, so their parts
     * are not part of the signature.
     */
    private String getPostRequestBodyString(Request request) {
        if (request.body() == null) {
            return "";
        } else {
            String string = "";
            RequestBody requestBody = request.body();
            if (!(requestBody instanceof MultipartBody)) {
                try {
                    // A length of -1 (unknown) is not zero, so bodies of unknown size are still
                    // read.
                    if (requestBody.contentLength() != 0) {
                        string = getParamContent(requestBody);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return string;
        }
    }

    /**
     * Returns a digest, never the raw value. It uses the "curUUid" string in the default MMKV
     * store when that is non-empty, and the digest of the device id otherwise.
     */
    private static String getUuid() {
        MMKV mmkv = MMKV.defaultMMKV();
        String uuid = mmkv.getString("curUUid", null);
        if (!TextUtils.isEmpty(uuid)) {
            byte[] bytes = uuid.getBytes();
            String s = CodecUtils.digest(bytes);
            return s;
        } else {
            byte[] data = DeviceInfo.getDeviceId().getBytes();
            uuid = CodecUtils.digest(data);
            return uuid;
        }
    }



	/**
	 * Unwraps the "mi" field by reversing the string, Base64-decoding it, reversing the result and
	 * Base64-decoding again. The decoded bytes, read as JSON, replace "data", and ret is set to 0
	 * so later parsing sees an ordinary success. A missing "mi" or invalid Base64 or JSON throws,
	 * and handleResponse then keeps the original response.
	 */
	private Response handleEncrypt(Response response, JSONObject jsonObject) {
		String mi = jsonObject.getString("mi");
		StringBuffer stringBuffer = new StringBuffer(mi);
		String reverseMi = stringBuffer.reverse().toString();
		String decodeMi = new String(Base64Utils.decode(reverseMi));
		StringBuffer stringBuffer1 = new StringBuffer(decodeMi);
		String reverseMi1 = stringBuffer1.reverse().toString();
		byte[] decodeMi1 = Base64Utils.decode(reverseMi1);
		String data = new String(decodeMi1);
		jsonObject.put("ret", 0);
		jsonObject.put("data", JSON.parse(data));
		String str = jsonObject.toJSONString();
		// The original content type is kept; only the body text changes.
		ResponseBody build = ResponseBody.create(response.body().contentType(), str);
		Response newResponse = response.newBuilder().body(build).build();
		return newResponse;
	}

    /**
     * Writes the request body out a second time, only to get a URL-decoded copy for logging. It
     * then proceeds with the chain and buffers the whole response for inspection. Any failure
     * after the call succeeds is printed and swallowed, so the caller receives the response as it
     * stood at that point.
     */
    @NonNull
    private Response handleResponse(Chain chain, Request request) throws IOException {
        String decodeUrl = null;
        String body = null;
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            Charset charset = UTF8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }
            body = buffer.readString(charset);
            // A malformed percent sequence makes the decode throw, which leaves decodeUrl null;
            // the null is then what gets logged as the request body.
            try {
                decodeUrl = URLDecoder.decode(body);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Response response;


        long startNs = System.nanoTime();
        try {
            // On a network failure the URL and error are logged and reported, then the exception
            // is rethrown so the call still fails for its caller.
            response = chain.proceed(request);
        } catch (Exception e) {
            HttpUrl url = request.url();
            String s = url.toString();
            LogUtils.e(AppConfig.HttpLogConfig.httpLogName, "url-->" + s + "\n" + e.toString());
            ApiErrorReporter.INSTANCE.report("cause==>" + e.getCause() + "\nmessage==>" + e.getMessage(), s);
            throw e;
        }

        if (response != null) {
            try {
                ResponseBody responseBody = response.body();
                BufferedSource source = responseBody.source();
                // Loads the entire body into the source's buffer; this is why intercept sends .apk
                // and .zip downloads around this method.
                source.request(Long.MAX_VALUE);
                Buffer buffer1 = source.buffer();

                Charset charset1 = UTF8;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    try {
                        charset1 = contentType.charset(UTF8);
                    } catch (UnsupportedCharsetException e) {
                        e.printStackTrace();
                    }
                }
                // Reads from a clone so the buffered bytes stay unread in the original body for
                // whoever consumes the response next.
                String responseBodyString = buffer1.clone().readString(charset1);
                final String bodyString = JsonFormatter.prettyPrint(decodeUrl);
                final String url = request.url().toString();

                printLog(request, responseBodyString, response, bodyString, decodeUrl);
                if (response.code() == 200) {
                    final JSONObject jsonObject = JSON.parseObject(responseBodyString);
                    // A missing "ret" makes getInteger return null and the unboxing throws; the
                    // catch at the end then leaves the response as it is.
                    int ret = jsonObject.getInteger("ret");
                    String text = jsonObject.getString("text");
                    if (ret != 0) {
                        handleRetError(ret, text, url);
                    }
                    // ret -200 is non-zero, so handleRetError has already been posted for it
                    // before the body is unwrapped.
                    if (ret == -200) {
						response = handleEncrypt(response, jsonObject);
                    }
                } else if (!TextUtils.isEmpty(responseBodyString)) {
                    final JSONObject jsonObject = JSON.parseObject(responseBodyString);
                    int ret = jsonObject.getInteger("ret");
                    String text = jsonObject.getString("text");
                    if (ret != 0) {
                        handleRetError(ret, text, url);
                    }
                    response = response.newBuilder()
							.code(200)
							.build();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return response;
    }

    /**
     * Hands the code, text and URL to NetErrorHandler on the main thread instead of running it on
     * the network thread that called intercept.
     */
    private void handleRetError(final int ret, final String text, final String url) {
        MainThreadPoster.getInstance().post(new Runnable() {
            @Override
            public void run() {
                NetErrorHandler.handleRet(ret, text, url);
            }
        } );
    }

    /**
     * Returns true when headers should be added, i.e. for any URL not on
     * the stats tracker host.
     */
    private boolean needHeaders(String url) {
        return !url.contains("stats.tracker.example");
    }

    /**
     * Only url, headers and the last argument (the decoded request body) reach the message; method
     * and bodyString are read or passed but not logged. On a 200, ret 0 is logged only for the
     * three publishing URLs. A non-zero ret is reported as an error unless it is 10001 on
     * site/update-remote or -200. The analytics upload URL is always logged. Statuses other than
     * 200 and 204 are reported with the response's toString prepended to its body.
     */
    private void printLog(Request request, String responseBodyString, Response response, String bodyString, String body) {
        String url = request.url().toString();
        String method = request.method();
        String headers = request.headers().toString();


        String respHeaders = "";
        if (response.headers() != null) {
            respHeaders = response.headers() + "";
        }
        try {
            int code = response.code();

            String nowDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(
                    new Date());

            String logDivider = "=============================================================================";
            if (url.contains("side/create")) {
                logDivider = "=====================================本地圈接口=====================================";
            }

            if (url.contains("forum/post-new-thread")) {
                logDivider = "=====================================老版发帖接口=====================================";
            }

            if (url.contains("publish/add")) {
                logDivider = "=====================================新版发帖接口=====================================";
            }

            StringBuilder logMessage = new StringBuilder();
            logMessage.append(logDivider + "\n");
            logMessage.append("发起请求时间 \n " + nowDateTime + "\n");
            logMessage.append("请求的Url \n" + url + "\n");
            logMessage.append("请求的heard\n");
            Headers logHeaders = request.headers();
            // Keep the auth token out of the report
            if (logHeaders.get("Authorization") != null) {
                logHeaders = logHeaders.newBuilder().set("Authorization", "***").build();
            }
            logMessage.append(logHeaders + "\n");
            logMessage.append("请求参数\n");
            logMessage.append(body + "\n");

            if (code == 200) {
                JSONObject jsonObject = JSON.parseObject(responseBodyString);

                // A non-Integer or missing "ret" throws here and is swallowed by the catch below,
                // so nothing is reported for that response.
                int ret = ((Integer) jsonObject.get("ret")).intValue();

                if (ret == 0) {
                    if (url.contains("side/create") || url.contains("forum/post-new-thread") || url.contains("publish/add")) {
                        ReportManager.getInstance().reportLog(logMessage.toString(), responseBodyString, url
                                , "发布成功日志", respHeaders);
                    }
                } else if (!((url.contains("site/update-remote") && ret == 10001) || ret == -200)) {
                    ReportManager.getInstance().reportError(logMessage.toString(), code, url, responseBodyString
                            , "ret!=0", respHeaders);
                }

                if (url.contains("https://profiles.analytics.example/r")) {
                    ReportManager.getInstance().reportLog(logMessage.toString(), responseBodyString, url
                            , "记录下统计上传日志", respHeaders);
                }
            } else if (code != 204) {
                ReportManager.getInstance().reportError(logMessage.toString(), code, url, response.toString()
                        + responseBodyString, "code!=200", respHeaders);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Returns the first len bytes decoded in the default charset, minus their last decoded
     * character. It returns null for a null array or len below 1, and the whole array when len
     * covers it. The trim means the result can encode to fewer than len bytes, and
     * printResponseLog advances by exactly that encoded length.
     */
    public String cutStr(byte[] data, int len) {
        if (data == null || len < 1) {
            return null;
        }

        if (len >= data.length) {
            return new String(data);
        }

        String block = new String(Arrays.copyOf(data, len));
        block = block.substring(0, block.length() - 1);

        return block;
    }

    /**
     * Merges headers into a copy of the request, which is then sent either straight to the chain
     * or through handleResponse.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        final String body = getPostRequestBodyString(request);

        Request.Builder builder = request.newBuilder();

        String url = request.url().toString();

        String screenWidth = request.header("screen-width");


        boolean addHeaders = needHeaders(url);

        if (addHeaders) {
            Headers headers = buildHeaders(url, screenWidth, body);
            for (int i = 0; i < headers.size(); i++) {

                String name = headers.name(i);
                // A generated header is added only when the original request has no value under
                // that name, so headers set by the caller take precedence, including screen-width.
                List<String> allowHeaders = request.headers().values(name);
                if (allowHeaders.size() == 0) {
                    builder.addHeader(headers.name(i), headers.value(i));
                }
            }
        }

        // A "method" header overrides the HTTP method. OkHttp requires a body for POST, PUT,
        // PATCH, PROPPATCH and REPORT and forbids one for GET and HEAD, so an empty body is
        // supplied or the existing one dropped to satisfy that.
        String method = request.header("method");
        if (method != null) {
            RequestBody requestBody = request.body();
            if (requestBody == null) {
                if ("POST".equals(method) || "PUT".equals(method) || "PATCH".equals(method) || "PROPPATCH".equals(method) ||
                        "REPORT".equals(method)) {
                    RequestBody emptyBody = RequestBody.create(null, new byte[0]);
                    requestBody = emptyBody;
                }
            } else if ("GET".equals(method) || "HEAD".equals(method)) {
                requestBody = null;
            }

            builder.method(method, requestBody);
        }

        Request newRequest = builder.build();
        // Archive downloads skip handleResponse so they are streamed rather than fully buffered
        // and parsed as JSON.
        boolean isApk = url.endsWith(".apk");
        boolean isZip = url.endsWith(".zip");

        Response response;
        if (isApk || isZip) {
            response = chain.proceed(newRequest);
        } else {

            response = handleResponse(chain, newRequest);
        }
        return response;
    }


    /**
     * True only when the application info exists and has the debuggable flag set.
     */
    public boolean isDebug(Context context) {
        return (context.getApplicationInfo() != null) && ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    /**
     * Text under 1000 characters, or up to 4000 bytes, is logged in one call. Longer text is split
     * into numbered segments of up to 4000 bytes each. Example with ASCII text of 9000 bytes:
     * segment 1 covers 3999 bytes (cutStr trims one character), leaving 5001. Segment 2 covers
     * another 3999, leaving 1002. That is within 4000, so the loop stops and segment 3 prints the
     * last 1002 bytes.
     */
    public void printResponseLog(String printContent) {
        if (printContent.length() < 1000) {
            LogUtils.e(AppConfig.HttpLogConfig.httpLogName, printContent);
        } else {
            byte[] bytes = printContent.getBytes();
            int block = 4000;

            if (block >= bytes.length) {
                LogUtils.e(AppConfig.HttpLogConfig.httpLogName, printContent);
                return;
            }

            int index = 1;
            while (block < bytes.length) {
                String log = cutStr(bytes, block);
                String segment = String.format("分段打印(%s):%s", index, log);
                LogUtils.e(AppConfig.HttpLogConfig.httpLogName, segment);
                // Advances by the encoded length of the text just printed, so the trimmed
                // character starts the next segment.
                bytes = Arrays.copyOfRange(bytes, log.getBytes().length, bytes.length);
                index++;
            }

            String log = new String(bytes);
            log = String.format("分段打印(%s):%s", index, log);
            LogUtils.e(AppConfig.HttpLogConfig.httpLogName, log);
        }
    }


    /**
     * Builds the header set that intercept merges into requests. codeSign is computed from the
     * same nonce and timestamp values sent in the nonce and timestamp headers. The user-id and
     * Authorization headers appear only for a logged-in user.
     */
    public static Headers buildHeaders(String url, String screenWidth, String body) {
        Headers.Builder headerBuilder = new Headers.Builder();
        String userAgent = AppConfig.USERAGENT;
        userAgent = userAgent.replaceAll(" ", "");

        userAgent = "" + userAgent;

        // A random UUID with dashes removed, giving 32 hex characters, fresh on every call.
        String nonce = UUID.randomUUID().toString()
                .replaceAll("-", "");

        long timestamp = System.currentTimeMillis();

        String dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(
                new Date());

        String token = UserDataUtils.getInstance().getHeader_bearerToken();
        // String concatenation turns a null token into the text "null". The same applies to every
        // value appended with + "" below, so no header value is null.
        token = "" + token;

        headerBuilder.add("Content-Type", "application/json")
                .add("codeSign", SecretUtil.getCodeSignV5(nonce, body, timestamp))
                .add("channel", JumpUtils.getChannel() + "")
                .add("nonce", nonce)
                .add("User-Agent", userAgent)
                .add("timestamp", timestamp + "")
                .add("date", dateTime)
                .add("version", AppConfig.VERSIONNAME + "")
                .add("product-version", "541")
                .add("platform", DeviceUtils.getPlatform())
                .add("network", NetworkUtils.getNetworkType() + "")
                .add("device", getUuid() + "")
                .add("screen-height", AppConfig.SCREENHEIGHT + "")
                .add("system", "2")
                .add("system-version", Build.VERSION.SDK_INT + "")
                .add("third-app-token", AppSettings.getInstance().getThirdAppToken() + "")
                .add("inner-version", VersionUtils.getInnerVersion());

        // Only filled in when the caller passed no width, whether null or empty.
        if (StringUtils.isEmpty(screenWidth)) {
            headerBuilder.add("screen-width", AppConfig.SCREENWIDTH + "");
        }

        if (UserDataUtils.getInstance().isLogin()) {

            int userId = UserDataUtils.getInstance().getUid();
            headerBuilder.add("user-id", userId + "");
            headerBuilder.add("Authorization", token);
        }

        return headerBuilder.build();
    }


}
