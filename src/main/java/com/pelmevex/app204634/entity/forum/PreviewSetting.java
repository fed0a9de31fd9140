/*
 * Holds how many turns and how many seconds a wheel spin takes, as public ints that are also
 * wrapped in getters and setters.
 */
package com.pelmevex.app204634.entity.forum;

public class PreviewSetting {

    /**
     * 转盘要旋转的圈数.
     */
    public int circle_number;

    /**
     * 转盘要转动的秒数.
     */
    public int circle_second ;

    /**
     * Leaves both counts at 0 until they are set.
     */
    public PreviewSetting() {
    }

    @Override
    public String toString() {
        return "PreviewSetting{" +
                "circle_number=" + circle_number +
                ", circle_second=" + circle_second +
                '}';
    }

    public int getCircle_number() {
        return circle_number;
    }

    public void setCircle_number(int circle_number) {
        this.circle_number = circle_number;
    }

    public int getCircle_second() {
        return circle_second;
    }

    public void setCircle_second(int circle_second) {
        this.circle_second = circle_second;
    }
}
