/*
 * IMGView reads this on every touch. EditCollectView switches it through its tool buttons.
 */
package com.pelmevex.app204634.activity.photo.editpic.core;

/**
 * What a touch on the picture being edited does: nothing, draw (doodle), mosaic, or move the clip
 * frame.
 */
public enum IMGMode {
    NONE,
    DOODLE,
    MOSAIC,
    CLIP
}
