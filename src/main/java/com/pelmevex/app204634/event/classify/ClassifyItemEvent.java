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
}
