/*
 * Holds a list of QiNiuMediaInfoEntity items, which the setter stores and the getter returns as
 * given.
 */
package com.cyrofen.base.entity;

import java.util.List;

public class PrivateUrlsEntity {
    List<QiNiuMediaInfoEntity> urls;

    public List<QiNiuMediaInfoEntity> getUrls() {
        return urls;
    }

    public void setUrls(List<QiNiuMediaInfoEntity> urls) {
        this.urls = urls;
    }
}
