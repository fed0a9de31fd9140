/*
 * Notice response: an integer ret and text at the top level, and a nested data object holding a
 * number and a txt string.
 */
package com.pelmevex.app204634.entity;

public class NoticeEntity {

    private NoticeEntityData data;
    private int ret;
    private String text;

    public NoticeEntityData getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    /**
     * Returns an empty string instead of null, so callers can use the text directly; getData has
     * no such guard and may return null.
     */
    public String getText() {
        if (text != null) {
            return text;
        }
        return "";
    }

    public void setData(NoticeEntityData data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class NoticeEntityData {

        private int number;
        private String txt;

        public int getNumber() {
            return number;
        }

        public String getTxt() {
            // Same null-to-empty rule as getText, while number is 0 when never set.
            if (txt != null) {
                return txt;
            }
            return "";
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }
    }
}
