/*
 * Builds one log message for a request and response that have already run, then prints it under a
 * caller-given tag. showLogWithTag clears the buffer and appends the request line, headers and
 * text body. It then appends the response status, headers and text body, logs everything, and
 * returns a response. Logging a text response body consumes it, so the body is rebuilt from the
 * bytes read and that rebuilt response is returned. Callers must continue with the returned
 * response, not the one they passed in. Binary bodies are noted in the log but never read.
 */
package com.pelmevex.app204634.base.retrofit;

import com.cyrofen.base.retrofit.LogJsonUtil;
import com.miterix.utilslibrary.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;

/**
 * 接口请求与响应的Log打印.
 */
public class RequestResponseLogHelp {
    /**
     * Fallback charset used when a content type is missing or names no charset.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private String tag;
    private Request newRequest;
    private Response response;
    /**
     * Reused across calls; showLogWithTag empties it first so a second call does not repeat
     * earlier output.
     */
    private StringBuilder mMessage = new StringBuilder();
    private Connection connection;

    public RequestResponseLogHelp(Request newRequest, Response response, Connection connection) {
        this.newRequest = newRequest;
        this.response = response;
        this.connection = connection;
    }

    public Response showLogWithTag(String tag) {
        this.tag = tag;
        mMessage.delete(0, mMessage.length());
        long startTime = System.nanoTime();
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTime);
        // Errors while logging the request are swallowed, so the response is still logged and
        // returned.
        try {

            logForRequest(newRequest, connection);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Response newResponse = logForResponse(response, tookMs);
        LogUtils.i(tag, mMessage.toString() + "\n");
        return newResponse;
    }

    private void logForRequest(Request request, Connection connection) throws IOException {
        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;
        // Without a connection, the request line shows HTTP_1_1.
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
        try {
            String requestStartMessage="--> " + request.method() + ' ' + request.url() + ' ' + protocol + '\n';
            mMessage.append(requestStartMessage);
            if (hasRequestBody) {
                if (requestBody.contentType() != null) {
                    mMessage.append("\tContent-Type: " + requestBody.contentType() + '\n');
                }
                // A length of -1 means the length is unknown, and that header line is left out.
                if (requestBody.contentLength() != -1) {
                    mMessage.append("\tContent-Length: " + requestBody.contentLength() + '\n');
                }
            }

            Headers headers = request.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                String name = headers.name(i);
                mMessage.append("\t" + name + ": " + headers.value(i) + '\n');
            }

            if (hasRequestBody) {
                if (isPlaintext(requestBody.contentType())) {
                    // Only text-like bodies are written out; any other body gets a placeholder
                    // line instead.
                    bodyToString(request);
                } else {
                    mMessage.append("\tbody: maybe [binary body], omitted!" + '\n');
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // In finally, so the END marker is appended even if building the request log throws.
            mMessage.append("--> END " + request.method() + '\n');
        }

    }

    private Response logForResponse(Response response, long tookMs) {
        // The copy holds the same body object, so reading newResponse's body consumes the
        // original's as well.
        Response newResponse = response.newBuilder().build();
        ResponseBody responseBody = newResponse.body();
        try {
            mMessage.append("<-- " + newResponse.code() + ' ' + newResponse.message() + ' '
                    + newResponse.request().url() + " (" + tookMs + "ms）\n");

            Headers headers = newResponse.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                mMessage.append("\t" + headers.name(i) + ": " + headers.value(i) + '\n');
            }
            mMessage.append(" " + '\n');
            // When the response carries no body under HTTP rules, the original is returned
            // untouched.
            if (!HttpHeaders.hasBody(newResponse)) {
                return response;
            }

            //body转str
            if (responseBody != null) {
                if (isPlaintext(responseBody.contentType())) {
                    // The whole text body is read into memory before it is decoded with the
                    // content-type charset.
                    byte[] bytes = toByteArray(responseBody.byteStream());
                    MediaType contentType = responseBody.contentType();
                    String body = new String(bytes, getCharset(contentType));
                    mMessage.append("\tbody:" + LogJsonUtil.formatJson(body) + '\n');
                    // 原body已被读取，重新包装一个新的body返回
                    responseBody = ResponseBody.create(responseBody.contentType(), bytes);
                    // Rebuilt from the original response with a new body holding the same bytes;
                    // this is the response returned at the end.
                    response = response.newBuilder().body(responseBody).build();
                } else {
                    mMessage.append("\tbody: maybe [binary body], omitted!" + '\n');
                    // A binary body is left unread, so returning the original response is enough.
                    return response;
                }
            }
        } catch (Exception e) {
            // After an exception, the method returns response as it stands at that point: the
            // rebuilt one if the rebuild finished, otherwise the original.
            e.printStackTrace();
        } finally {
            mMessage.append("<-- END HTTP" + '\n');
        }
        return response;

    }


    /**
     * Copies in 4096-byte chunks until read returns -1. Neither stream is closed here.
     */
    public void write(InputStream inputStream, OutputStream outputStream) throws IOException {
        int len = 0;
        byte buffer[] = new byte[4096];
        while ((len = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, len);
        }
    }

    public byte[] toByteArray(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        write(inputStream, byteArrayOutputStream);
        byteArrayOutputStream.close();
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Text-like means any media type of type "text", or a subtype containing
     * x-www-form-urlencoded, json, xml or html, compared in lowercase. For example,
     * application/json yields true, image/png yields false, and null yields false.
     */
    private static boolean isPlaintext(MediaType mediaType) {
        if (mediaType == null) {
            return false;
        }
        if (mediaType.type() != null && mediaType.type().equals("text")) {
            return true;
        }
        String subtype = mediaType.subtype();
        if (subtype != null) {
            subtype = subtype.toLowerCase();
            if (subtype.contains("x-www-form-urlencoded") ||
                    subtype.contains("json") ||
                    subtype.contains("xml") ||
                    subtype.contains("html"))
            {
                return true;
            }
        }
        return false;
    }

    private void bodyToString(final Request request) {
        try {
            // Writes the body of a rebuilt request into an in-memory okio Buffer. If writeTo
            // throws an IOException, nothing is appended.
            final Request copy = request.newBuilder().build();
            RequestBody requestBody = copy.body();
            if (requestBody == null) return;
            Buffer buffer = new Buffer();
            try {
                requestBody.writeTo(buffer);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            String body = buffer.readString(getCharset(requestBody.contentType()));
            mMessage.append("\t接口请求数据body:" + body + '\n');
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the charset parameter of the content type and falls back to UTF-8 when it is absent.
     * For example, "text/plain; charset=ISO-8859-1" gives ISO-8859-1, while "application/json"
     * gives UTF-8.
     */
    private static Charset getCharset(MediaType contentType) {
        Charset charset = contentType != null ? contentType.charset(UTF8) : UTF8;
        if (charset == null) charset = UTF8;
        return charset;
    }


}
