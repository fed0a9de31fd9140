/*
 * Stores type, infoId, position and viewType from its constructor; no getters exist, so other
 * classes cannot read these fields directly.
 */
package com.pelmevex.app204634.event;

public class ClassifyEvent {
    private int type;
    private int infoId;
    private int position;
    private int viewType;

    public ClassifyEvent(int type, int infoId, int position, int viewType) {
        this.type = type;
        this.infoId = infoId;
        this.position = position;
        this.viewType = viewType;
    }
}
