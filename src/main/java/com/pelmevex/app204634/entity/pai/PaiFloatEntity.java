/*
 * Holds a boolean and a String under the same scroll-up name.
 */
package com.pelmevex.app204634.entity.pai;

public class PaiFloatEntity {
    private boolean isScrollUp;
    private String scrollUp;

    public boolean isIsScrollUp() {
        return isScrollUp;
    }

    public void setIsScrollUp(boolean isScrollUp) {
        this.isScrollUp = isScrollUp;
    }

    /**
     * Returns the String field scrollUp despite the is prefix; the boolean is read through
     * isIsScrollUp.
     */
    public String isScrollUp() {
        return scrollUp;
    }

    public void setScrollUp(String scrollUp) {
        this.scrollUp = scrollUp;
    }
}
