/*
 * Stores one search keyword with a nullable Long id, unlike ClassifySearchHistoryEntity, which
 * holds only the keyword. The class itself does no trimming or deduplication.
 */
package com.miterix.dbhelper.model;

public class SearchHistoryItemEntity {
    private Long id;
    private String keyword;

    public SearchHistoryItemEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
