/*
 * Carries a type string set by the only constructor, plus an isFastToTop flag that starts false.
 */
package com.pelmevex.app204634.event.forum;

public class ForumRefreshEvent {
    private String type;
    private boolean isFastToTop;
    public ForumRefreshEvent(String type) {
        this.type = type;
    }

    public boolean isFastToTop() {
        return isFastToTop;
    }

    /**
     * The only way to turn isFastToTop on, since the constructor does not take it.
     */
    public void setFastToTop(boolean fastToTop) {
        isFastToTop = fastToTop;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
