/*
 * Image metadata: pixel width and height, format, color model, size and orientation.
 */
package com.pelmevex.app204634.entity;

public class QiNiuImageInfo {
    public int width;
    public int height;
    public String format;
    public String colorModel;
    public int size;
    public String orientation;
}
