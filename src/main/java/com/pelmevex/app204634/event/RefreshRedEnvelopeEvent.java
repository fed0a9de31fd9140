/*
 * Write-only flag saying whether a new envelope exists; it defaults to false.
 */
package com.pelmevex.app204634.event;

public class RefreshRedEnvelopeEvent {
    private boolean hasNewEnvelope;

    public void setHasNewEnvelope(boolean hasNewEnvelope) {
        this.hasNewEnvelope = hasNewEnvelope;
    }
}
