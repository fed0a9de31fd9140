/*
 * Holds one text value; ExtItemEntity.JiaoyouInfoEntity keeps its four lists as lists of this
 * type.
 */
package com.pelmevex.app204634.entity.home;

public class BaseJiaoyouEntity {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
