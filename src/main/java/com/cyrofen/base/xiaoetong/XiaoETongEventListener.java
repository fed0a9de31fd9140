/*
 * Callbacks attached to a provider instance through setXiaoETongEventListener.
 */
package com.cyrofen.base.xiaoetong;

public interface XiaoETongEventListener {
    void onLogin();

    void onOutLink(String url);

    void onShare(String shareJson);

    void onTitleReceived(String title);
}
