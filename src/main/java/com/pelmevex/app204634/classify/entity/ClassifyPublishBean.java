/*
 * Describes a publish form: hidden extra entries and field descriptions from an imported model
 * package, the form parameters, and publish notice text. ParamsBean nests a TitleBean that names
 * field ids and a separator, while PublishNoticeBean holds all of its values as text. Cost and day
 * values appear both as ints in ParamsBean and as strings in PublishNoticeBean, and nothing here
 * ties them together.
 */
package com.pelmevex.app204634.classify.entity;

import com.miterix.dbhelper.model.ClassifyHiddenDataEntity;
import com.miterix.dbhelper.model.FieldsInfoEntity;
import java.util.List;

public class ClassifyPublishBean {
    /**
     * List of ClassifyHiddenDataEntity; null until set, with the element type defined outside this
     * package.
     */
    private List<ClassifyHiddenDataEntity> extra;
    /**
     * Field descriptions in whatever order the list holds them; this class neither sorts nor
     * filters them.
     */
    private List<FieldsInfoEntity> fields_info;
    private ParamsBean params;
    private PublishNoticeBean publish_notice;

    public List<ClassifyHiddenDataEntity> getExtra() {
        return extra;
    }

    public void setExtra(List<ClassifyHiddenDataEntity> extra) {
        this.extra = extra;
    }

    public List<FieldsInfoEntity> getFields_info() {
        return fields_info;
    }

    public void setFields_info(List<FieldsInfoEntity> fields_info) {
        this.fields_info = fields_info;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public PublishNoticeBean getPublish_notice() {
        return publish_notice;
    }

    public void setPublish_notice(PublishNoticeBean publish_notice) {
        this.publish_notice = publish_notice;
    }

    public static class ParamsBean {
        /**
         * An int flag, 0 when unset; nothing here restricts it to 0 or 1.
         */
        private int allow_top;
        private String category_name;
        /**
         * Plain text with no format check.
         */
        private String mobile;
        /**
         * Both publish_cost and publish_payment are whole ints, unlike the String cost in
         * PublishNoticeBean.
         */
        private int publish_cost;
        private int publish_payment;
        private TitleBean title;

        public int getAllow_top() {
            return allow_top;
        }

        public void setAllow_top(int allow_top) {
            this.allow_top = allow_top;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getPublish_cost() {
            return publish_cost;
        }

        public void setPublish_cost(int publish_cost) {
            this.publish_cost = publish_cost;
        }

        public int getPublish_payment() {
            return publish_payment;
        }

        public void setPublish_payment(int publish_payment) {
            this.publish_payment = publish_payment;
        }

        public TitleBean getTitle() {
            return title;
        }

        public void setTitle(TitleBean title) {
            this.title = title;
        }

        /**
         * Holds a list of field id strings and a sep string; nothing in this class combines them,
         * so any joining is done by the caller.
         */
        public static class TitleBean {
            private List<String> field_ids;
            private String sep;

            public List<String> getField_ids() {
                return field_ids;
            }

            public void setField_ids(List<String> field_ids) {
                this.field_ids = field_ids;
            }

            public String getSep() {
                return sep;
            }

            public void setSep(String sep) {
                this.sep = sep;
            }
        }
    }

    /**
     * Every field is a String, including cost and days, so numeric use needs parsing and may meet
     * empty or non-numeric text.
     */
    public static class PublishNoticeBean {
        private String cost;
        private String days;
        private String notice;
        private String tips;

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }
}
