package com.pelmevex.app204634.entity;

public class RankEntity {
    private String direct;

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }
}
