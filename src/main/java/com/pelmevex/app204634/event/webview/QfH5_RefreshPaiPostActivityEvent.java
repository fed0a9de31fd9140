/*
 * Has no fields and no base class; its type is the whole message.
 */
package com.pelmevex.app204634.event.webview;

public class QfH5_RefreshPaiPostActivityEvent {
}
