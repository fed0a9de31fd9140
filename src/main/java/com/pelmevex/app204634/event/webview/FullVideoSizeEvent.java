/*
 * All three values are fixed by the constructor, and the tag tells which page a size belongs to.
 */
package com.pelmevex.app204634.event.webview;

/**
 * Size of the video a web page plays full screen, for the page with this tag.
 */
public class FullVideoSizeEvent {
    private String tag;
    /**
     * Width and height are plain ints with no check, so zero or negative sizes pass through.
     */
    private int width;
    private int height;

    public FullVideoSizeEvent(String tag, int width, int height) {
        this.tag = tag;
        this.width = width;
        this.height = height;
    }

    public String getTag() {
        return tag;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
