/*
 * Carries no data at all; posting an instance is the whole signal.
 */
package com.pelmevex.app204634.event;

public class CloseRedPacketDialogEvent {
}
