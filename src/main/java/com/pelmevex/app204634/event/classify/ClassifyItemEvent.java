/*
 * Mutable event with three ints, type, infoId and position, each with a getter and a setter; an
 * event built without the setters reports all three as 0.
 */
package com.pelmevex.app204634.event.classify;

public class ClassifyItemEvent {
    private int type;
    private int infoId;
    private int position;

    public int getType() {
        return type;
    }

    public int getInfoId() {
        return infoId;
    }

    public int getPosition() {
        return position;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setInfoId(int infoId) {
        this.infoId = infoId;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
