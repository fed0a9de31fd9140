/*
 * Immutable row model: constructor chaining sets all four fields once, and afterwards they are
 * only read.
 */
package com.pelmevex.app204634.entity;

/**
 * One row of the debug info page: a label and its value, the value under the label when it is long
 * (multiLine); a row with a raw value (a push token) shows that value alone so it can be copied.
 */
public class DebugBean {

    private String title;
    private String content;
    private boolean multiLine;
    private String value;

    /**
     * The two shorter constructors hand off to the four-argument one, with multiLine false and
     * value the empty string, so value is null only when a caller passes null explicitly.
     */
    public DebugBean(String title, String content) {
        this(title, content, false, "");
    }

    public DebugBean(String title, String content, boolean multiLine) {
        this(title, content, multiLine, "");
    }

    public DebugBean(String title, String content, boolean multiLine, String value) {
        this.title = title;
        this.content = content;
        this.multiLine = multiLine;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isMultiLine() {
        return multiLine;
    }

    public String getValue() {
        return value;
    }
}
