/*
 * Carries one auto-play flag, false by default; setAutoPlay writes the isAutoPlay field.
 */
package com.pelmevex.app204634.event.pai;

public class AutoPlayVideoEvent {
    private boolean isAutoPlay;

    public boolean isAutoPlay() {
        return isAutoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        isAutoPlay = autoPlay;
    }
}
