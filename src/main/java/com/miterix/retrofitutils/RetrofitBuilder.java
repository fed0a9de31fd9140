/*
 * Package-private fields hold the client settings for code in this package. From outside it, the
 * nested Builder is the only way to set them: each setter writes one field of a single config
 * instance and returns the builder for chaining. setLogEnabled, protocols, addInterceptor and
 * builder are aliases of setDebug, setProtocols, setInterceptor and build.
 */
package com.miterix.retrofitutils;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import retrofit2.Converter;

/**
 * Settings of the shared Retrofit client; timeouts are in seconds, and those left unset keep
 * OkHttp's defaults (10 s to connect, write and read; no whole-call limit).
 */
public class RetrofitBuilder {

    String baseUrl;
    int connectTimeout = 10;
    int writeTimeout = 10;
    int readTimeout = 10;
    int callTimeout;
    boolean debug;
    /**
     * Retry and redirect following start on and turn off only through their setters.
     */
    boolean isRetry = true;
    boolean followRedirects = true;
    /**
     * Along with logInterceptor and the three factories below, stays null unless its setter is
     * called.
     */
    List<Protocol> protocols;
    /**
     * Starts empty and only grows: each setInterceptor or addInterceptor call appends one entry
     * rather than replacing, so adding the same interceptor twice lists it twice.
     */
    List<Interceptor> interceptors = new ArrayList<>();
    Interceptor logInterceptor;
    Converter.Factory converterFactory;
    EventListener.Factory eventListenerFactory;
    SSLSocketFactory sslSocketFactory;

    public static class Builder {

        /**
         * One config per Builder: every setter writes into it and build returns this same
         * instance, so setter calls made after build still change the config already handed out.
         */
        private final RetrofitBuilder config = new RetrofitBuilder();

        public Builder baseUrl(String baseUrl) {
            config.baseUrl = baseUrl;
            return this;
        }

        /**
         * Stored unchecked, so zero or a negative number is kept as given.
         */
        public Builder connectTimeout(int seconds) {
            config.connectTimeout = seconds;
            return this;
        }

        public Builder writeTimeout(int seconds) {
            config.writeTimeout = seconds;
            return this;
        }

        public Builder readTimeout(int seconds) {
            config.readTimeout = seconds;
            return this;
        }

        public Builder callTimeout(int seconds) {
            config.callTimeout = seconds;
            return this;
        }

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder setLogEnabled(boolean enabled) {
            return setDebug(enabled);
        }

        public Builder logInterceptor(Interceptor interceptor) {
            config.logInterceptor = interceptor;
            return this;
        }

        public Builder setProtocols(List<Protocol> protocols) {
            // Keeps the caller's list object itself, so later changes to that list show up in the
            // config.
            config.protocols = protocols;
            return this;
        }

        public Builder protocols(List<Protocol> protocols) {
            return setProtocols(protocols);
        }

        public Builder setInterceptor(Interceptor interceptor) {
            config.interceptors.add(interceptor);
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            return setInterceptor(interceptor);
        }

        public Builder setConverterFactory(Converter.Factory factory) {
            config.converterFactory = factory;
            return this;
        }

        public Builder setIsRetry(boolean isRetry) {
            config.isRetry = isRetry;
            return this;
        }

        public Builder setEventListenerFactory(EventListener.Factory factory) {
            config.eventListenerFactory = factory;
            return this;
        }

        public Builder followRedirects(boolean followRedirects) {
            config.followRedirects = followRedirects;
            return this;
        }

        public Builder sslSocketFactory(SSLSocketFactory factory) {
            config.sslSocketFactory = factory;
            return this;
        }

        /**
         * Returns the same instance as build.
         */
        public RetrofitBuilder builder() {
            return config;
        }

        public RetrofitBuilder build() {
            return config;
        }
    }
}
