/*
 * Keeps profile data inside the static DataEntity: status ints, a list of AuthPersonListEntity,
 * labelled ProfileInfo rows, a percent and url string, and one ButtonInfo. The outer class has no
 * members of its own. Each nested type is a plain holder whose getters hand back exactly what the
 * setters stored, so any relation between fields, such as profile_done versus profile_percent, is
 * left to callers.
 */
package com.pelmevex.app204634.entity.my;

import com.cyrofen.base.entity.my.AuthPersonListEntity;
import java.util.List;

public class ProfileEntity {
    public static class DataEntity {
        /**
         * Named in camelCase unlike its neighbours; getButtonInfo and setButtonInfo follow that
         * same name.
         */
        private ButtonInfo buttonInfo;
        /**
         * face_auth_status, is_enterprise and is_join_meet are ints that read as 0 until set; this
         * class gives no meaning to other values.
         */
        private int face_auth_status;
        private int is_enterprise;
        private int is_join_meet;
        private List<AuthPersonListEntity> list;
        /**
         * Stored separately from profile_percent and never derived from it.
         */
        private int profile_done;
        private List<ProfileInfo> profile_info;
        /**
         * A String here, while MakeFriendsData keeps profile_percent as an int wrapper, so a value
         * such as "80" needs parsing before it can be compared with that int.
         */
        private String profile_percent;
        private String profile_url;

        public ButtonInfo getButtonInfo() {
            return buttonInfo;
        }

        public void setButtonInfo(ButtonInfo buttonInfo) {
            this.buttonInfo = buttonInfo;
        }

        public int getFace_auth_status() {
            return face_auth_status;
        }

        public void setFace_auth_status(int face_auth_status) {
            this.face_auth_status = face_auth_status;
        }

        public int getIs_enterprise() {
            return is_enterprise;
        }

        public void setIs_enterprise(int is_enterprise) {
            this.is_enterprise = is_enterprise;
        }

        public int getIs_join_meet() {
            return is_join_meet;
        }

        public void setIs_join_meet(int is_join_meet) {
            this.is_join_meet = is_join_meet;
        }

        public List<AuthPersonListEntity> getList() {
            return list;
        }

        public void setList(List<AuthPersonListEntity> list) {
            this.list = list;
        }

        public int getProfile_done() {
            return profile_done;
        }

        public void setProfile_done(int profile_done) {
            this.profile_done = profile_done;
        }

        public List<ProfileInfo> getProfile_info() {
            return profile_info;
        }

        public void setProfile_info(List<ProfileInfo> profile_info) {
            this.profile_info = profile_info;
        }

        public String getProfile_percent() {
            return profile_percent;
        }

        public void setProfile_percent(String profile_percent) {
            this.profile_percent = profile_percent;
        }

        public String getProfile_url() {
            return profile_url;
        }

        public void setProfile_url(String profile_url) {
            this.profile_url = profile_url;
        }

        /**
         * Button description: color and url are strings stored as given, with no parsing of color
         * or checking of url, and type is an int that selects nothing inside this class.
         */
        public static class ButtonInfo {
            private String color;
            private String txt;
            private int type;
            private String url;

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getTxt() {
                return txt;
            }

            public void setTxt(String txt) {
                this.txt = txt;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * One labelled row of name, text and color strings; the list holding these keeps its order
         * and any duplicates as set.
         */
        public static class ProfileInfo {
            private String color;
            private String name;
            private String text;

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
