package com.pelmevex.app204634.entity.live;

public class LiveBulletEntity {
    private String user;

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
