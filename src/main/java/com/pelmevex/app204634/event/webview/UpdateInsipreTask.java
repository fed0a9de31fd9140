/*
 * Subclasses BaseJsEvent without adding fields or methods, so it carries only inherited state.
 */
package com.pelmevex.app204634.event.webview;

import com.pelmevex.app204634.base.BaseJsEvent;

public class UpdateInsipreTask extends BaseJsEvent{

}
