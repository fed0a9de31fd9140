/*
 * Generic serializable wrapper that pairs an ad object of any type with a nonce string; both stay
 * null until set.
 */
package com.pelmevex.app204634.entity.gdt;

import java.io.Serializable;

public class RewardVideoEntity<T> implements Serializable {

    private T ad;
    private String nonce;

    public T getAd() {
        return ad;
    }

    public void setAd(T ad) {
        this.ad = ad;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }
}
