/*
 * Pairs a skin-library Entrance with a cancel flag; isCancel starts false and entrance starts null
 * until their setters are called.
 */
package com.pelmevex.app204634.entity;

import com.cyrofen.skinlibrary.bean.config.Entrance;

public class EntranceEntity {
    private Entrance entrance;
    private boolean isCancel;

    public Entrance getEntrance() {
        return entrance;
    }

    public boolean isCancel() {
        return isCancel;
    }

    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }

    public void setEntrance(Entrance entrance) {
        this.entrance = entrance;
    }

}
