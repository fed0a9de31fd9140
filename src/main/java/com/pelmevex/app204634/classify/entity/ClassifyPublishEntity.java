package com.pelmevex.app204634.classify.entity;

import com.miterix.dbhelper.model.ClassifyHiddenDataEntity;
import java.util.List;

public class ClassifyPublishEntity {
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
        private List<ClassifyHiddenDataEntity> extra;
        private ClassifyPublishBean.ParamsBean params;
        private ClassifyPublishBean.PublishNoticeBean publish_notice;

        public List<ClassifyHiddenDataEntity> getExtra() {
            return extra;
        }

        public void setExtra(List<ClassifyHiddenDataEntity> extra) {
            this.extra = extra;
        }

        public ClassifyPublishBean.ParamsBean getParams() {
            return params;
        }

        public void setParams(ClassifyPublishBean.ParamsBean params) {
            this.params = params;
        }

        public ClassifyPublishBean.PublishNoticeBean getPublish_notice() {
            return publish_notice;
        }

        public void setPublish_notice(ClassifyPublishBean.PublishNoticeBean publish_notice) {
            this.publish_notice = publish_notice;
        }
    }
}
