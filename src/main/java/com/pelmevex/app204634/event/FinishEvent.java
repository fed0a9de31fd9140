/*
 * Mutable event describing a video by list position, file path, pixel width and height, and an id.
 * Every field has a setter, but videoId has no getter, so receivers can read only the other four.
 * Unset ints read 0 and unset strings read null.
 */
package com.pelmevex.app204634.event;

public class FinishEvent {
    private int position;
    private String videoPath;
    private int width;
    private int height;
    private String videoId;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
