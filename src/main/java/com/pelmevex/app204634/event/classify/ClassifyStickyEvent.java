/*
 * Read-only event holding an int type, a position and a ClassifyBottomEntity.PaymentBean, which
 * reads null when no payment is attached.
 */
package com.pelmevex.app204634.event.classify;

import com.pelmevex.app204634.classify.entity.ClassifyBottomEntity;

public class ClassifyStickyEvent {
    private int type;
    private int position;
    private ClassifyBottomEntity.PaymentBean payment;

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public ClassifyBottomEntity.PaymentBean getPayment() {
        return payment;
    }
}
