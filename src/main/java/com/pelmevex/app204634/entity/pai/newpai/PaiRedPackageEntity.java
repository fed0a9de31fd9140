/*
 * Holds a red package's id, int status, a showHint flag and a nested StateEntity with a background
 * color int, a direct string and text. Values are stored as set, and the boolean getter follows
 * the isShowHint naming.
 */
package com.pelmevex.app204634.entity.pai.newpai;

public class PaiRedPackageEntity {
    private int id;
    private boolean showHint;
    private StateEntity state;
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isShowHint() {
        return showHint;
    }

    public void setShowHint(boolean showHint) {
        this.showHint = showHint;
    }

    public StateEntity getState() {
        return state;
    }

    public void setState(StateEntity state) {
        this.state = state;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class StateEntity {
        /**
         * bgcolor is stored as an int with no conversion, so its meaning rests entirely on the
         * value the setter receives.
         */
        private int bgcolor;
        private String direct;
        private String text;

        public int getBgcolor() {
            return bgcolor;
        }

        public void setBgcolor(int bgcolor) {
            this.bgcolor = bgcolor;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
