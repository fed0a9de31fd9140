/*
 * Carries one string, set at construction and replaceable later through the setter, for whichever
 * code receives the event.
 */
package com.pelmevex.app204634.event.person;

public class BakNameEvent {
    private String bakName;

    public BakNameEvent(String bakName) {
        this.bakName = bakName;
    }

    public String getBakName() {
        return bakName;
    }

    public void setBakName(String bakName) {
        this.bakName = bakName;
    }

}
