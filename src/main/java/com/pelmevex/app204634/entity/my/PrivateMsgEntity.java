/*
 * Describes one conversation entry entirely by strings: ids, the other side's name and icon, a
 * last summary and an already formatted date. Every field is stored without checks.
 */
package com.pelmevex.app204634.entity.my;

public class PrivateMsgEntity {
    /**
     * A display string; nothing here parses it back into a time, so sorting by it orders text, not
     * moments.
     */
    private String friendlyDate;
    private String icon;
    private String lastsummary;
    private String plid;
    /**
     * plid and touid are Strings, so equality is textual: "007" and "7" differ under equals, and
     * no numeric normalisation happens here.
     */
    private String touid;
    private String tousername;

    public String getFriendlyDate() {
        return friendlyDate;
    }

    public void setFriendlyDate(String friendlyDate) {
        this.friendlyDate = friendlyDate;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLastsummary() {
        return lastsummary;
    }

    public void setLastsummary(String lastsummary) {
        this.lastsummary = lastsummary;
    }

    public String getPlid() {
        return plid;
    }

    public void setPlid(String plid) {
        this.plid = plid;
    }

    public String getTouid() {
        return touid;
    }

    public void setTouid(String touid) {
        this.touid = touid;
    }

    public String getTousername() {
        return tousername;
    }

    public void setTousername(String tousername) {
        this.tousername = tousername;
    }
}
