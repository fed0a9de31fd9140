/*
 * Holds a result code and a data object with a have_follows count, a list of InfoFlowPaiEntity
 * posts, and a list_care list that reuses PaiTotalActiveEntity.DataEntity.
 */
package com.pelmevex.app204634.entity.pai;

import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowPaiEntity;
import java.util.List;

public class PaiFriendDynamicEntity {
    private DataEntity data;
    private int ret;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public static class DataEntity {
        /**
         * have_follows is an int that reads 0 until set; nothing ties it to either list's size.
         */
        private int have_follows;
        /**
         * Both lists are stored by reference and stay null until set, so readers must handle null
         * as well as empty.
         */
        private List<InfoFlowPaiEntity> list;
        private List<PaiTotalActiveEntity.DataEntity> list_care;

        public int getHave_follows() {
            return have_follows;
        }

        public void setHave_follows(int have_follows) {
            this.have_follows = have_follows;
        }

        public List<InfoFlowPaiEntity> getList() {
            return list;
        }

        public void setList(List<InfoFlowPaiEntity> list) {
            this.list = list;
        }

        public List<PaiTotalActiveEntity.DataEntity> getList_care() {
            return list_care;
        }

        public void setList_care(List<PaiTotalActiveEntity.DataEntity> list_care) {
            this.list_care = list_care;
        }
    }
}
