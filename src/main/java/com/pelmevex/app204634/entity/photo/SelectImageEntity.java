/*
 * Pairs an image path with a choose flag that starts false, so a selection state travels with each
 * path.
 */
package com.pelmevex.app204634.entity.photo;

public class SelectImageEntity {
    private boolean choose;
    private String path;

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
