/*
 * Contract IMGView uses to report whether doodle or mosaic strokes remain to undo. It reports when
 * a picture is set, after an undo, and when a stroke ends.
 */
package com.pelmevex.app204634.activity.photo.editpic.core;

/**
 * Events of the picture editor for its undo buttons.
 */
public interface DoodleMaskEvents {

    /**
     * IMGView always calls both methods together, doodle state first, then mosaic state.
     */
    interface DoodleMaskListener {
        /** Whether there is a mosaic stroke to undo. */
        void onMskStateChanged(boolean canCancel);

        /** Whether there is a doodle stroke to undo. */
        void onCancelStateChanged(boolean canCancel);
    }
}
