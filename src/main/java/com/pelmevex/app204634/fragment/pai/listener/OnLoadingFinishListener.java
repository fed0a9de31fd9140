package com.pelmevex.app204634.fragment.pai.listener;

/**
 * Single-method callback interface, so it can be implemented with a lambda.
 */
public interface OnLoadingFinishListener {
    /**
     * 加载完成后回调
     */
    void onLoadingFinish();
}
