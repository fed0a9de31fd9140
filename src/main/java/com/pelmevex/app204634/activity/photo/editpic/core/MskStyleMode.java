/*
 * Each mosaic stroke keeps its own style, so switching the brush leaves earlier strokes unchanged.
 */
package com.pelmevex.app204634.activity.photo.editpic.core;

/**
 * Mosaic brush: square tiles or a blur.
 */
public enum MskStyleMode {
    COMMONMSK,
    BLUR
}
