/*
 * Holds one WeChat open SDK base response, which is null until setBaseResp is called.
 */
package com.pelmevex.app204634.event;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WxResultEntity {
    private BaseResp baseResp;

    public BaseResp getBaseResp() {
        return baseResp;
    }

    public void setBaseResp(BaseResp baseResp) {
        this.baseResp = baseResp;
    }
}
