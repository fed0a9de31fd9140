/*
 * Stores a text and an int type, and offers getImg to turn a type into an image resource id.
 */
package com.pelmevex.app204634.entity.my;

import com.pelmevex.app204634.R;

public class NoDataEntity {
    private String text;
    private int type;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns R.mipmap.icon_empty for every type value, so all types share the same image.
     */
    public static int getImg(int type) {
        return R.mipmap.icon_empty;
    }
}
