/*
 * Holds one live room's details, wrapped as a single data field of type DataEntity. DataEntity
 * gathers room fields and counts, a ShareBean, the host as a userBean, and a GiftEntity whose
 * users list also holds userBean objects. Every class in this graph implements Serializable, so a
 * LiveBean can go through Java serialization as long as the lists it holds are serializable too.
 * Callers always go through getData first, which returns null until setData is called.
 */
package com.pelmevex.app204634.entity.live;

import java.io.Serializable;
import java.util.List;

public class LiveBean implements Serializable {
    /**
     * This is the outer class's only field; LiveEntity reaches room values through getLive() and
     * then getData().
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * DataEntity is a static nested class, so it can be created and filled on its own without a
     * LiveBean.
     */
    public static class DataEntity implements Serializable {
        private String cover;
        private int id;
        private String introduce;
        private String room_id;
        private String room_url;
        private ShareBean share;
        /**
         * start_time is kept as a string and is never parsed here.
         */
        private String start_time;
        /**
         * status is an int that reads 0 when unset; no values are defined for it here.
         */
        private int status;
        private String title;
        /**
         * This is the same userBean type used for gift senders in LiveGiftEntity and for the users
         * list in GiftEntity.
         */
        private userBean user;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getRoom_id() {
            return room_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public String getRoom_url() {
            return room_url;
        }

        public void setRoom_url(String room_url) {
            this.room_url = room_url;
        }

        public ShareBean getShare() {
            return share;
        }

        public void setShare(ShareBean share) {
            this.share = share;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public userBean getUser() {
            return user;
        }

        public void setUser(userBean user) {
            this.user = user;
        }

        /**
         * These count fields are strings, so a caller must parse them before doing arithmetic, and
         * an unset count is null rather than 0. The eight fields shared with LiveOtherEntity
         * (introduce, room_id, status and the five declared here) match in name and type, yet the
         * two classes are unrelated, so copying between them is done field by field.
         */
        private String product_num;
        private String online_num;
        private String like_num;
        private String view_num;
        private String hot;
        private GiftEntity gift;

        public String getProduct_num() {
            return product_num;
        }

        public void setProduct_num(String product_num) {
            this.product_num = product_num;
        }

        public String getOnline_num() {
            return online_num;
        }

        public void setOnline_num(String online_num) {
            this.online_num = online_num;
        }

        public String getLike_num() {
            return like_num;
        }

        public void setLike_num(String like_num) {
            this.like_num = like_num;
        }

        public String getView_num() {
            return view_num;
        }

        public void setView_num(String view_num) {
            this.view_num = view_num;
        }

        public String getHot() {
            return hot;
        }

        public void setHot(String hot) {
            this.hot = hot;
        }

        public GiftEntity getGift() {
            return gift;
        }

        public void setGift(GiftEntity gift) {
            this.gift = gift;
        }

        /**
         * Share settings: title, url, content, image and direct, all strings passed through
         * unchanged.
         */
        public static class ShareBean implements Serializable {
            private String title;
            private String url;
            private String content;
            private String image;
            private String direct;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getDirect() {
                return direct;
            }

            public void setDirect(String direct) {
                this.direct = direct;
            }
        }

        /**
         * Holds only a list of userBean. The setter keeps the caller's list, so adding to that
         * list later changes what getUsers returns.
         */
        public static class GiftEntity implements Serializable {
            private List<userBean> users;

            public List<userBean> getUsers() {
                return users;
            }

            public void setUsers(List<userBean> users) {
                this.users = users;
            }
        }
    }
}
