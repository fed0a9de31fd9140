/*
 * Carries an integer platType, fixed by the constructor and read only through getPlatType.
 */
package com.pelmevex.app204634.event.webview;

public class QfH5_ShareSuccessEvent {

    private int platType;

    public QfH5_ShareSuccessEvent(int platType) {
        this.platType = platType;
    }

    public int getPlatType() {
        return platType;
    }
}
