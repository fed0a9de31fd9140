/*
 * Holds like_num as a string, so the count is text and needs parsing before any arithmetic.
 */
package com.cyrofen.base.entity;

public class PraiseResult {
    private String like_num;

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }
}
