/*
 * Holds one place: its name, its addr text, a point and a hasSelected flag whose getter is
 * isHasSelected.
 */
package com.cyrofen.base.entity;

public class PoisEntity {
    private String addr;
    private boolean hasSelected;
    private String name;
    /**
     * point is null until setPoint is called, so reading getPoint().getX() needs a check.
     */
    private PointEntity point;

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public boolean isHasSelected() {
        return hasSelected;
    }

    public void setHasSelected(boolean hasSelected) {
        this.hasSelected = hasSelected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PointEntity getPoint() {
        return point;
    }

    public void setPoint(PointEntity point) {
        this.point = point;
    }

    /**
     * Keeps x and y as doubles, both 0.0 until set; nothing here ties either one to latitude or
     * longitude.
     */
    public static class PointEntity {
        private double x;
        private double y;

        public double getX() {
            return x;
        }

        public void setX(double x) {
            this.x = x;
        }

        public double getY() {
            return y;
        }

        public void setY(double y) {
            this.y = y;
        }
    }
}
