/*
 * A QfCallback where subclasses implement only onSuccess. The failure, non-zero ret and onAfter
 * hooks do nothing here but can still be overridden.
 */
package com.pelmevex.app204634.base.retrofit;

import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;

/**
 * 只需处理成功回调的QfCallback.
 */
public abstract class SimpleQfCallback<T extends BaseEntity> extends QfCallback<T> {

    @Override
    public void onSuc(T t) {
        // QfCallback calls onSuc only when ret is 0, so onSuccess sees only successful entities.
        onSuccess(t);
    }

    public void onAfter() {
        //不用改页面状态
    }

    public abstract void onSuccess(T t);

    //不会用到错误
    @Override
    public void onFail(Call<T> call, final Throwable t, int code) {
    }

    @Override
    public void onOtherRet( T t, int ret) {
        //nothing to do
    }
}
