/*
 * Has no fields, so its class is the only information it carries.
 */
package com.pelmevex.app204634.event.gift;

public class GiftSuccessEvent {
}
