/*
 * Write-only pair filled by setters: an int type and a content string.
 */
package com.pelmevex.app204634.event;

public class TypeEvent {
    private int type;
    private String content;

    public void setType(int type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
