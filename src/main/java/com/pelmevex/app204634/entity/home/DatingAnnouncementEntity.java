/*
 * Holds an announcement's content, its icon and a show_close value.
 */
package com.pelmevex.app204634.entity.home;

public class DatingAnnouncementEntity {
    private String content;
    private String icon;
    /**
     * An int rather than a boolean; it reads 0 until set, so callers compare it against a value
     * themselves.
     */
    private int show_close;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getShow_close() {
        return show_close;
    }

    public void setShow_close(int show_close) {
        this.show_close = show_close;
    }
}
