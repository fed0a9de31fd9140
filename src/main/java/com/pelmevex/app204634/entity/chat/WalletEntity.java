/*
 * Holds wallet messages in three layers. The outer class pairs a WalletDetailData with an int ret;
 * WalletDetailData keeps a detail_url string and a List of WalletMessageData; and each
 * WalletMessageData carries one message's content, created_at, image fields, sender details,
 * from_id, from_type and id. A reader calls getData, then getList, then an element's getters, and
 * getData and getList return null until their setters have run.
 */
package com.pelmevex.app204634.entity.chat;

import java.util.List;

public class WalletEntity {
    private WalletDetailData data;
    /**
     * ret reads 0 unless setRet is called.
     */
    private int ret;

    public WalletDetailData getData() {
        return data;
    }

    public void setData(WalletDetailData data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public static class WalletDetailData {
        /**
         * detail_url is stored as given, with no format check, and is null if it is never set.
         */
        private String detail_url;
        /**
         * Stored by reference, so changes to the passed list show through getList.
         */
        private List<WalletMessageData> list;

        public String getDetail_url() {
            return detail_url;
        }

        public void setDetail_url(String detail_url) {
            this.detail_url = detail_url;
        }

        public List<WalletMessageData> getList() {
            return list;
        }

        public void setList(List<WalletMessageData> list) {
            this.list = list;
        }

        public static class WalletMessageData {
            private String content;
            private String created_at;
            /**
             * from_id and from_type are separate ints, each 0 when unset; nothing here checks that
             * they belong together.
             */
            private int from_id;
            private int from_type;
            private String img;
            private String img_text;
            private String user_icon;
            /**
             * user_id is a second numeric id beside from_id, and the two are set independently.
             */
            private int user_id;
            private String user_name;
            /**
             * id is an ordinary int field like the others here and defaults to 0.
             */
            private int id;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public int getFrom_id() {
                return from_id;
            }

            public void setFrom_id(int from_id) {
                this.from_id = from_id;
            }

            public int getFrom_type() {
                return from_type;
            }

            public void setFrom_type(int from_type) {
                this.from_type = from_type;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getImg_text() {
                return img_text;
            }

            public void setImg_text(String img_text) {
                this.img_text = img_text;
            }

            public String getUser_icon() {
                return user_icon;
            }

            public void setUser_icon(String user_icon) {
                this.user_icon = user_icon;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
