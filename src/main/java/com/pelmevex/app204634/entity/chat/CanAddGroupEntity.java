/*
 * A nested DataEntity reports whether a group can be joined: close, full and in are int states,
 * and text is a message string. The class does not combine them into one decision, so callers read
 * each int themselves.
 */
package com.pelmevex.app204634.entity.chat;

public class CanAddGroupEntity {
    public static class DataEntity {
        private int close;
        private int full;
        private int in;
        private String text;

        public int getClose() {
            return close;
        }

        public void setClose(int close) {
            this.close = close;
        }

        public int getFull() {
            return full;
        }

        public void setFull(int full) {
            this.full = full;
        }

        public int getIn() {
            return in;
        }

        public void setIn(int in) {
            this.in = in;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
