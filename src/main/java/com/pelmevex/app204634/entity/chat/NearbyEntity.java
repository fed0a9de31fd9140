/*
 * Pairs a List of InfoFlowNearByPeople with an int ret. The list is null and ret is 0 until their
 * setters run.
 */
package com.pelmevex.app204634.entity.chat;

import java.util.List;

public class NearbyEntity {
    private List<InfoFlowNearByPeople> data;
    private int ret;

    public List<InfoFlowNearByPeople> getData() {
        return data;
    }

    public void setData(List<InfoFlowNearByPeople> data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
