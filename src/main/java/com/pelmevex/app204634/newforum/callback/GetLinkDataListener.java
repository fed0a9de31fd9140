/*
 * Declares one callback, getLink, that takes no arguments and returns nothing.
 */
package com.pelmevex.app204634.newforum.callback;

/**
 * 获得网址解析接口
 */
public interface GetLinkDataListener {
    void getLink();
}
