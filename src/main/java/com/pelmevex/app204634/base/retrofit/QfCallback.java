/*
 * Every outcome of a Retrofit call is routed into four abstract hooks. Parsing a non-200 error
 * body needs the entity type, which is read from the generic superclass of the runtime class. That
 * superclass must carry a concrete type argument, for example an anonymous new
 * QfCallback<SomeEntity>(){}. onAfter runs once after each outcome, whether success, a non-zero
 * ret, an HTTP or parse failure, or a network failure.
 */
package com.pelmevex.app204634.base.retrofit;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app204634.util.AndroidLogSaveManager;
import com.pelmevex.app204634.util.QfNetworkUtils;
import com.pelmevex.app204634.util.StaticUtil;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.LogUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 网络回调封装：http 200时交给handleRet处理；非200但有errorBody时解析后同样交给handleRet；
 * 无数据或解析异常时回调onFail并Toast.
 */
public abstract class QfCallback<T extends BaseEntity> implements Callback<T> {


    private static final int HTTP_SUCCESS = 200;
    /**
     * Set on each response and passed to NetErrorHandler. onFailure does not update it.
     */
    private String requestUrl = "";

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        requestUrl = call.request().url().toString();
        int httpCode = response.raw().code();
        try {
            if (httpCode == HTTP_SUCCESS) {
                if (response.body() != null) {
                    handleRet(response.body(), call, response);
                } else {
                    onFail(call, null, httpCode);
                    Toast.makeText(ApplicationUtils.getApp(), "接口请求失败" + httpCode, Toast.LENGTH_SHORT).show();
                }
            } else {
                if (response.errorBody() != null) {
                    // If the direct superclass is raw, this cast throws. If the first argument is
                    // not a concrete class, parsing fails. Either way the catch block below calls
                    // onFail.
                    ParameterizedType pt = (ParameterizedType) getClass().getGenericSuperclass();
                    Type[] actualTypeArguments = pt.getActualTypeArguments();
                    Type retType = actualTypeArguments[0];
                    // string() reads the whole error body, which fastjson then parses into the
                    // entity type.
                    T t = (T) JSON.parseObject(response.errorBody().string(), retType);
                    handleRet(t, call, response);
                } else {
                    onFail(call, null, httpCode);
                    Toast.makeText(ApplicationUtils.getApp(), "接口请求失败" + httpCode, Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // handleRet runs inside this try, so an exception thrown from onSuc or onOtherRet also
            // lands here. It is logged and then also triggers onFail.
            AndroidLogSaveManager.getInstance().saveApiErrorLog(response.raw().request(), response.code(), response.body(), e);
            onFail(call, null, httpCode);
            Toast.makeText(ApplicationUtils.getApp(), "接口请求失败" + httpCode, Toast.LENGTH_SHORT).show();
        }
        // Placed after the try/catch so it runs after whichever hook ran above, even after an
        // exception.
        onAfter();
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Request request = call.request();
        String url = call.request().url().toString();
        LogUtils.e(StaticUtil.CommonLogTag.HTTP_LOG, "url-->" + url + "\n" + t.toString());
        // The code passed to onFail here comes from QfNetworkUtils, not from an HTTP status.
        int errorCode = QfNetworkUtils.handleFailure("cause==>" + t.getCause() + "\n" + "message==>" + t.getMessage(), url);
        onFail(call, t, errorCode);
        onAfter();
    }

    private void handleRet(T t, Call<T> call, Response<T> response) {
        int ret = t.getRet();
        Request request = response.raw().request();
        // Only ret 0 counts as success; any other value goes to NetErrorHandler first and then to
        // onOtherRet.
        if (ret == 0) {
            onSuc((T) t);
        } else {
            NetErrorHandler.handleRet(t, requestUrl);
            onOtherRet((T) t, ret);
        }
    }


    public abstract void onSuc(T t);

    public abstract void onAfter();

    public abstract void onFail(Call<T> call, final Throwable t, int code);

    public abstract void onOtherRet(T t, int ret);
}
