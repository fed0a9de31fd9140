/*
 * Stands alone without extending GDTAdListener, so it has its own close callback beside load
 * success and failure.
 */
package com.cyrofen.base.gdt;

/**
 * 自渲染视频广告回调
 */
public interface GDTNativeADUnifiedListener {

    void loadSucess();

    void loadFail();

    void onClose();
}
