/*
 * Carries one keyword string through a getter and setter; unlike SearchHistoryItemEntity it has no
 * id field.
 */
package com.miterix.dbhelper.model;

public class ClassifySearchHistoryEntity {

    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
