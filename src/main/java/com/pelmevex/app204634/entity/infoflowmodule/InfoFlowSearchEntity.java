/*
 * Wraps a single text string with a getter and a setter and nothing else.
 */
package com.pelmevex.app204634.entity.infoflowmodule;

public class InfoFlowSearchEntity {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
