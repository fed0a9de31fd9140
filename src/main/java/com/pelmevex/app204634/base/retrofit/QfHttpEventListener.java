/*
 * An OkHttp event listener that records a trace of one call's lifecycle. create returns a new
 * instance for each call, so mStartTime and sbLog belong to a single call. Each event appends one
 * line with the event name, the request URL, and the milliseconds since callStart. When the call
 * fails, or ends more than 5000 ms after callStart, the trace gathered so far is stored in
 * AndroidLogSaveManager's requestParmer map. Its key is the URL with "netProgress" appended.
 */
package com.pelmevex.app204634.base.retrofit;

import android.text.TextUtils;

import com.pelmevex.app204634.util.AndroidLogSaveManager;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Acts as its own factory; the instance given to OkHttp hands out a fresh listener for every call.
 */
public class QfHttpEventListener extends EventListener implements EventListener.Factory {

    private static final String TAG = "qf_http_event";
    /**
     * Set only on callStart. Any event seen before that measures spend from 0.
     */
    private long mStartTime;

    /**
     * Accumulates the whole trace for this call and is never cleared. Each saved entry holds every
     * line up to the saving event.
     */
    private StringBuilder sbLog = new StringBuilder();


    @Override
    public void callStart(Call call) {
        buildLog("callStart", call);


    }

    @Override
    public void dnsStart(Call call, String domainName) {
        buildLog("dnsStart", call);
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        buildLog("dnsEnd", call);
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        buildLog("connectStart", call);
    }

    @Override
    public void secureConnectStart(Call call) {
        buildLog("secureConnectStart", call);
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        buildLog("secureConnectEnd", call);
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        buildLog("connectEnd", call);
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        buildLog("connectFailed", call);
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        buildLog("connectionAcquired", call);
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        buildLog("connectionReleased", call);
    }

    @Override
    public void requestHeadersStart(Call call) {
        buildLog("requestHeadersStart", call);
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        buildLog("requestHeadersEnd", call);
    }

    @Override
    public void requestBodyStart(Call call) {
        buildLog("requestBodyStart", call);
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        buildLog("requestBodyEnd", call);
    }

    @Override
    public void responseHeadersStart(Call call) {
        buildLog("responseHeadersStart", call);
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        buildLog("responseHeadersEnd", call);
    }

    @Override
    public void responseBodyStart(Call call) {
        buildLog("responseBodyStart", call);
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        buildLog("responseBodyEnd", call);
    }

    @Override
    public void callEnd(Call call) {
        buildLog("callEnd", call);
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        // Only callFailed adds extra info, the exception's text, to its line.
        buildLogWithInfo("callFailed", call, ioe.toString());
    }

    private void buildLog(String methodName, Call call) {
        buildLogWithInfo(methodName, call, "");
    }

    /**
     * Appends a tab-separated line such as "event:dnsEnd\turl:<request url>\tspend:12ms". An info
     * field is added only when info is non-empty.
     */
    private void buildLogWithInfo(String methodName, Call call, String info) {
        if ("callStart".equals(methodName)) {
            mStartTime = System.currentTimeMillis();
        }

        // spend is measured from callStart, not from the previous event, so each value grows along
        // the trace.
        long spend = System.currentTimeMillis() - mStartTime;
        StringBuilder sb = new StringBuilder();
        sb.append("event:").append(methodName);
        sb.append("\t").append("url:").append(call.request().url().toString());
        sb.append("\t").append("spend:").append(spend).append("ms");
        if (!TextUtils.isEmpty(info)) {
            sb.append("\t").append("info:").append(info);
        }
        sbLog.append(sb);
        sbLog.append("\n");

        //请求失败或耗时超过5秒时保存整个请求过程的日志
        if ("callFailed".equals(methodName) || ("callEnd".equals(methodName) && (System.currentTimeMillis() - mStartTime) > 5000)) {
            // Calls to the same URL share this key, so a later saved trace replaces an earlier
            // one.
            String key = call.request().url().toString() + "netProgress";
            AndroidLogSaveManager.getInstance().requestParmer.put(key, sbLog.toString());
        }
    }


    @Override
    public EventListener create(Call call) {


        // A fresh instance per call keeps events from concurrent calls out of each other's
        // builders.
        return new QfHttpEventListener();
    }


}
