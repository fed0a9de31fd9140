/*
 * Carries one boolean, which stays false until setShowPoint is called.
 */
package com.pelmevex.app204634.event.my;

public class RedPacketPointEvent {
    private boolean showPoint;


    public boolean isShowPoint() {
        return showPoint;
    }

    public void setShowPoint(boolean showPoint) {
        this.showPoint = showPoint;
    }
}
