/*
 * Holds one item as a picture string and a text string; both start null and are read back exactly
 * as stored.
 */
package com.pelmevex.app204634.entity.my;

public class HeadGiftsItemEntity {
    private String pic;
    private String text;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
