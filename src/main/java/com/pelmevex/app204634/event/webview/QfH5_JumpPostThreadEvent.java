/*
 * Carries one integer state, fixed by the constructor with no setter.
 */
package com.pelmevex.app204634.event.webview;

public class QfH5_JumpPostThreadEvent {
    private int state;

    public QfH5_JumpPostThreadEvent(int state){
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
