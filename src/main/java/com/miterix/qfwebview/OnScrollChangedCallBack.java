/*
 * Single-method callback taking four ints, l, t, oldl and oldt, on scroll change.
 */
package com.miterix.qfwebview;

public interface OnScrollChangedCallBack {
    void onScrollChanged(int l, int t, int oldl, int oldt);
}
