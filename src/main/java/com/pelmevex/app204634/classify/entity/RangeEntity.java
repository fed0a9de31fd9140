/*
 * Holds min and max as strings, so comparing them as numbers needs parsing, and nothing checks min
 * against max.
 */
package com.pelmevex.app204634.classify.entity;

public class RangeEntity {
    private String max;
    private String min;

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }
}
