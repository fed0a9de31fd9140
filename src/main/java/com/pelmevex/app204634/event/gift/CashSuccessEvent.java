/*
 * Has no fields, so a receiver can learn nothing from it beyond its type being delivered.
 */
package com.pelmevex.app204634.event.gift;

public class CashSuccessEvent {
    public CashSuccessEvent(){}
}
