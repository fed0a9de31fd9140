/*
 * Adds nothing to BaseJsEvent, so a receiver can only tell it apart by its class.
 */
package com.pelmevex.app204634.event.post;

import com.pelmevex.app204634.base.BaseJsEvent;

public class Client_cancel_replyEvent extends BaseJsEvent {

}
