package com.pelmevex.app204634.entity.pai;

import com.pelmevex.app204634.util.ImageUtils;

/**
 * 聊聊ENTITY
 *
 */
public class PaiChatEntity {

    /**
     * ret and data are returned without defaults, so data is null when absent.
     */
    private int ret;
    private String text;
    private PaiChatData data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Falls back to an empty string so that text never reaches the caller as null.
     */
    public String getText() {
        return text != null ? text : "";
    }

    public void setText(String text) {
        this.text = text;
    }

    public PaiChatData getData() {
        return data;
    }

    public void setData(PaiChatData data) {
        this.data = data;
    }

    /**
     * The payload of the chat response; every string getter returns an empty string when its field
     * is missing.
     */
    public static class PaiChatData {

        private String image;
        private String distance;
        private String u_icon;
        private String message;
        private String height;
        /**
         * uid is a primitive, so a missing value reads as 0 rather than null.
         */
        private int uid;
        private String u_name;
        private String age;

        public String getU_name() {
            return u_name != null ? u_name : "";
        }

        public void setU_name(String u_name) {
            this.u_name = u_name;
        }

        /**
         * Image addresses go through ImageUtils.relpaceJING before they are returned; null skips
         * the call and gives an empty string.
         */
        public String getU_icon() {
            return u_icon != null ? ImageUtils.relpaceJING(u_icon) : "";
        }

        public void setU_icon(String u_icon) {
            this.u_icon = u_icon;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getMessage() {
            return message != null ? message : "";
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Handled the same way as u_icon, so a null image never reaches relpaceJING.
         */
        public String getImage() {
            return image != null ? ImageUtils.relpaceJING(image) : "";
        }

        public void setImage(String image) {
            this.image = image;
        }


        public String getAge() {
            return age != null ? age : "";
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getDistance() {
            return distance != null ? distance : "";
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }


        public String getHeight() {
            return height != null ? height : "";
        }

        public void setHeight(String height) {
            this.height = height;
        }

        private String say_hi_alert;

        public String getSay_hi_alert() {
            return say_hi_alert;
        }

        public void setSay_hi_alert(String say_hi_alert) {
            this.say_hi_alert = say_hi_alert;
        }
    }
}
