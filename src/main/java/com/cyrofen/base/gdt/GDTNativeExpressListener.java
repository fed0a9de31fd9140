/*
 * Adds load, load-error and render callbacks to GDTAdListener; loading hands over a ViewGroup, and
 * rendering hands over a View.
 */
package com.cyrofen.base.gdt;

import android.view.View;
import android.view.ViewGroup;

/**
 * 原生模板广告回调
 */
public interface GDTNativeExpressListener extends GDTAdListener {

    void onADLoad(ViewGroup adView);

    void onADLoadError(Error error);

    void onRenderSuccess(View adView);
}
