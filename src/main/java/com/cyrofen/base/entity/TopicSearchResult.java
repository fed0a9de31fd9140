/*
 * Holds a search result as plain mutable state: a title, an image string, a creation-time string,
 * an int count and a list of articles. Each value is read and written through its own getter and
 * setter.
 */
package com.cyrofen.base.entity;

import java.util.List;

public class TopicSearchResult {
    /**
     * Elements are typed as Object, so callers must cast or inspect each one. The getter hands
     * back this same list, not a copy.
     */
    private List<Object> articles;
    private int counts;
    private String created_at;
    private String img;
    private String title;

    public List<Object> getArticles() {
        return articles;
    }

    public void setArticles(List<Object> articles) {
        this.articles = articles;
    }

    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
