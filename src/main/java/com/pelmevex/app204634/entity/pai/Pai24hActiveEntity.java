/*
 * Holds a result code and a list whose entries reuse PaiTotalActiveEntity.DataEntity, so both
 * share one entry shape.
 */
package com.pelmevex.app204634.entity.pai;

import java.util.List;

public class Pai24hActiveEntity {
    /**
     * Stored by reference and null until set.
     */
    private List<PaiTotalActiveEntity.DataEntity> data;
    private int ret;

    public List<PaiTotalActiveEntity.DataEntity> getData() {
        return data;
    }

    public void setData(List<PaiTotalActiveEntity.DataEntity> data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
