/*
 * Holds a list of user entries, each with the user's id, name, icon, vip value, follow value, a
 * text count, a list of image strings and a UserTagEntity of tags, along with an int ret. Every
 * value passes through plain getters and setters with no checks, so nulls and any int are stored
 * as given.
 */
package com.pelmevex.app204634.entity.pai;

import com.pelmevex.app204634.entity.my.UserTagEntity;
import java.util.List;

public class PaiTotalActiveEntity {
    private List<DataEntity> data;
    private int ret;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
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
         * Null until set; the getter returns the stored list itself, not a copy.
         */
        private List<String> img;
        /**
         * An int, not a boolean, so whatever number is set is kept unchanged.
         */
        private int is_followed;
        private String num_str;
        /**
         * Holds a reference to a UserTagEntity; the same instance is returned, so edits through it
         * affect this entry.
         */
        private UserTagEntity tags;
        private String user_icon;
        private int user_id;
        private String user_name;
        private int user_vip;

        public List<String> getImg() {
            return img;
        }

        public void setImg(List<String> img) {
            this.img = img;
        }

        public int getIs_followed() {
            return is_followed;
        }

        public void setIs_followed(int is_followed) {
            this.is_followed = is_followed;
        }

        public String getNum_str() {
            return num_str;
        }

        public void setNum_str(String num_str) {
            this.num_str = num_str;
        }

        public UserTagEntity getTags() {
            return tags;
        }

        public void setTags(UserTagEntity tags) {
            this.tags = tags;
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

        public int getUser_vip() {
            return user_vip;
        }

        public void setUser_vip(int user_vip) {
            this.user_vip = user_vip;
        }
    }
}
