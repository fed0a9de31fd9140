/*
 * Wraps a single GoodEntity from the newforum package as data; unset it is null.
 */
package com.pelmevex.app204634.entity.live;

import com.pelmevex.app204634.newforum.entity.GoodEntity;

public class LiveGoodsEntity {
    private GoodEntity data;

    public GoodEntity getData() {
        return data;
    }

    public void setData(GoodEntity data) {
        this.data = data;
    }
}
