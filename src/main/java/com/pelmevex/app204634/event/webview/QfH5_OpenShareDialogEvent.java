/*
 * Declares no members of its own; everything it carries comes from BaseJsEvent.
 */
package com.pelmevex.app204634.event.webview;

import com.pelmevex.app204634.base.BaseJsEvent;

public class QfH5_OpenShareDialogEvent extends BaseJsEvent {
}
