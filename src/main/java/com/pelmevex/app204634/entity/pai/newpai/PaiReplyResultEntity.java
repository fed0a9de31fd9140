/*
 * Pairs a PaiReplyEntity, used from the same package without an import, with an int line; both are
 * stored as given.
 */
package com.pelmevex.app204634.entity.pai.newpai;

public class PaiReplyResultEntity {
    private PaiReplyEntity data;
    private int line;

    public PaiReplyEntity getData() {
        return data;
    }

    public void setData(PaiReplyEntity data) {
        this.data = data;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }
}
