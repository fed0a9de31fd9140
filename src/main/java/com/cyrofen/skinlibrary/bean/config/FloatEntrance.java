package com.cyrofen.skinlibrary.bean.config;

import java.io.Serializable;

public class FloatEntrance implements Serializable {
    private int level;

    public int getLevel() {
        return level;
    }

    public FloatEntrance setLevel(int level) {
        this.level = level;
        return this;
    }
}
