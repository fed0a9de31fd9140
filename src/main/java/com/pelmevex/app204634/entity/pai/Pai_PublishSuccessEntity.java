/*
 * Holds the result of a publish call: a ret code, a text and a DataEntity with the new item's id,
 * share URL, share image and a direct string. Only getDirect turns null into an empty string;
 * every other getter returns its field as stored.
 */
package com.pelmevex.app204634.entity.pai;

/**
 * 聊聊提交，返回的成功数据
 *
 */
public class Pai_PublishSuccessEntity {


    private int ret;
    private String text;
    /**
     * Stays null until setData is called; getData does not create a default instance.
     */
    private DataEntity data;

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private int id;
        private String share_url;
        private String share_img;

        /**
         * Has no initializer, so unless it is set, getDirect returns "" rather than null.
         */
        private String direct;

        public void setId(int id) {
            this.id = id;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public void setShare_img(String share_img) {
            this.share_img = share_img;
        }

        public int getId() {
            return id;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getShare_img() {
            return share_img;
        }

        public String getDirect() {
            return direct != null ? direct : "";
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }
    }
}
