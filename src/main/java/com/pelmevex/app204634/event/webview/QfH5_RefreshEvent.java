/*
 * Declares no members beyond what BaseJsEvent provides.
 */
package com.pelmevex.app204634.event.webview;

import com.pelmevex.app204634.base.BaseJsEvent;

public class QfH5_RefreshEvent extends BaseJsEvent {
}
