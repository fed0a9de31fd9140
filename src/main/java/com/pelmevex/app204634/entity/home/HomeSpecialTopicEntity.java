/*
 * Wraps a ret code and a data holder that carries a last_time value and a page of InfoFlowEntity
 * items. Only the inner data holder implements Serializable; the outer wrapper does not.
 */
package com.pelmevex.app204634.entity.home;

import java.io.Serializable;
import java.util.List;

public class HomeSpecialTopicEntity {
    private HomeSpecialTopicData data;
    private int ret;

    public HomeSpecialTopicData getData() {
        return data;
    }

    public void setData(HomeSpecialTopicData data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Java serialization of this object succeeds only if the list it holds and every
     * InfoFlowEntity in it are serializable too. No serialVersionUID is declared, so one is
     * computed from the class shape.
     */
    public static class HomeSpecialTopicData implements Serializable {
        /**
         * A plain int that reads 0 when unset; nothing here advances or checks it against the
         * list.
         */
        private int last_time;
        private List<InfoFlowEntity> list;

        public int getLast_time() {
            return last_time;
        }

        public void setLast_time(int last_time) {
            this.last_time = last_time;
        }

        public List<InfoFlowEntity> getList() {
            return list;
        }

        public void setList(List<InfoFlowEntity> list) {
            this.list = list;
        }
    }
}
