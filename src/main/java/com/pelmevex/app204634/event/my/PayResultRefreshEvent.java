/*
 * Has no fields, so only its type carries meaning to a receiver.
 */
package com.pelmevex.app204634.event.my;

public class PayResultRefreshEvent {
}
