/*
 * Field-free BaseJsEvent subclass; it adds nothing to its parent.
 */
package com.pelmevex.app204634.event;

import com.pelmevex.app204634.base.BaseJsEvent;

public class SmallVideoJsEvent extends BaseJsEvent {
}
