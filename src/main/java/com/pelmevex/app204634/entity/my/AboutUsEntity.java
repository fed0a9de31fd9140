/*
 * Holds one text value, bottom_text; its setter returns this so calls can be chained.
 */
package com.pelmevex.app204634.entity.my;

public class AboutUsEntity {
    private String bottom_text;

    public String getBottom_text() {
        return bottom_text;
    }

    public AboutUsEntity setBottom_text(String bottom_text) {
        this.bottom_text = bottom_text;
        return this;
    }
}
