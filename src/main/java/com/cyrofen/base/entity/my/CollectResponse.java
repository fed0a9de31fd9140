/*
 * Holds one favorite value, kept as a String and null until set.
 */
package com.cyrofen.base.entity.my;

public class CollectResponse {
    private String favorite;

    public String getFavorite() {
        return favorite;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }
}
