/*
 * Three independent setters fill the fields and nothing ties them together, so a sender must set
 * type, content and index before passing it on.
 */
package com.pelmevex.app204634.event.my;

/**
 * The row picked in a CustomListDialog: its text and 1-based index, for the dialog's type.
 */
public class MyInfoEvent {
    private int type;
    private String content;
    private int currentIndex;

    public void setType(int type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }
}
