/*
 * Holds one notice entry as bottom, bottom_color, reason, time, title and direct strings plus an
 * int type. GroupInformEntity.DataEntity keeps a List of these objects.
 */
package com.pelmevex.app204634.entity.chat;

public class GroupInformData {
    private String bottom;
    /**
     * bottom_color is kept as raw text with no format check.
     */
    private String bottom_color;
    private String reason;
    /**
     * time is a string, so ordering entries by it is textual unless the caller parses it.
     */
    private String time;
    private String title;
    /**
     * type is the only int field here and reads 0 when it is never set.
     */
    private int type;
    private String direct;

    public String getBottom() {
        return bottom;
    }

    public void setBottom(String bottom) {
        this.bottom = bottom;
    }

    public String getBottom_color() {
        return bottom_color;
    }

    public void setBottom_color(String bottom_color) {
        this.bottom_color = bottom_color;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }
}
