package com.pelmevex.app204634.base.mvp;

/**
 * Presenter的基类
 */
public interface BasePresenter {

    /**
     * Presenter对应的View销毁时
     *
     */
    void onDestroy();
}
