/*
 * Serializable holder of four counts kept as strings: alive, outdate, pending and waitPay.
 */
package com.pelmevex.app204634.classify.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or renaming
 * fields breaks reading previously serialized instances.
 */
public class ClassifyCountExt implements Serializable {
    private String alive;
    private String outdate;
    private String pending;
    private String waitPay;

    public String getAlive() {
        return alive;
    }

    public void setAlive(String alive) {
        this.alive = alive;
    }

    public String getOutdate() {
        return outdate;
    }

    public void setOutdate(String outdate) {
        this.outdate = outdate;
    }

    public String getPending() {
        return pending;
    }

    public void setPending(String pending) {
        this.pending = pending;
    }

    public String getWaitPay() {
        return waitPay;
    }

    public void setWaitPay(String waitPay) {
        this.waitPay = waitPay;
    }
}
