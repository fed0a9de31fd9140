/*
 * Static facade over the Logger library. Every method forwards a message at a chosen level, either
 * to the global logger or with a one-off tag through Logger.t. The named aliases such as debug,
 * info, log and print all route into the short methods i, w, d, e and v, so changing one of those
 * changes every alias built on it. INSTANCE holds no state, and every method is static.
 */
package com.miterix.utilslibrary;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LogUtils {

    public static final LogUtils INSTANCE = new LogUtils();

    public static LogUtils getInstance() {
        return INSTANCE;
    }

    public static void i( String tag, String msg){
        // Logger.t applies the tag to this single call only, not to later untagged calls.
        Logger.t(tag).i(msg);
    }

    public static void i( String msg){
        Logger.i(msg);
    }


    public static void w( String tag, String msg){
        Logger.t(tag).w(msg);
    }

    public static void w( String msg){
        Logger.w(msg);
    }

    public static void d( String tag, String msg){
        Logger.t(tag).d(msg);
    }

    public static void d(String msg){
        Logger.d(msg);
    }

    public static void d(Object ob){
        // The object itself is passed on, so the library chooses how to format it rather than this
        // class calling toString.
        Logger.d(ob);
    }

    public static void e( String tag, String msg){
        Logger.t(tag).e(msg);
    }

    public static void e(String msg){
        Logger.e(msg);
    }


    public static void v( String tag, String msg){
        Logger.t(tag).v(msg);
    }

    public static void v(String msg){
        Logger.v(msg);
    }


    public static void wtf( String tag, String msg){
        Logger.t(tag).wtf(msg);
    }

    public static void wtf(String msg){
        Logger.wtf(msg);
    }


    public static void json( String tag, String msg){
        // Null or empty text is skipped before it reaches Logger's JSON formatting.
        if(TextUtils.isEmpty(msg)){
            return;
        }
        Logger.t(tag).json(msg);
    }

    public static void json(String msg){
        if(TextUtils.isEmpty(msg)){
            return;
        }
        Logger.json(msg);
    }


    public static void keyVaule(String key,String msg){
        // Logged at error level as the key, then "------>", then the message; keyVaule("id", "7")
        // logs "id------>7".
        e(key+"------>"+msg);
    }

    /**
     * Removes the adapters added so far, so the caller's adapter is the only one.
     */
    public static void init() {
        // Calls through this class produce no output until a new adapter is added after this.
        Logger.clearLogAdapters();
    }

    public static void debug(String msg) {
        d(msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    /**
     * 打印后执行then
     */
    public static void debug(String tag, String msg, Function0<Unit> then) {
        d(tag, msg);
        // The callback runs after the message is logged and may be null. Function0 lets Kotlin
        // callers pass a lambda.
        if (then != null) {
            then.invoke();
        }
    }

    public static void debugTagged(String tag, String msg) {
        d(tag, msg);
    }

    public static void info(String msg) {
        i(msg);
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        w(tag, msg);
    }

    public static void error(String msg) {
        e(msg);
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }

    public static void verbose(String tag, String msg) {
        v(tag, msg);
    }

    public static void log(String msg) {
        d(msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void print(String msg) {
        d(msg);
    }

    public static void debugMessage(String msg) {
        d(msg);
    }

    public static void debugWithTag(String tag, String msg) {
        d(tag, msg);
    }

}
