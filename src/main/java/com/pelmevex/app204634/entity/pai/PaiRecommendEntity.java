/*
 * Holds a data object with a list of InfoFlowPaiEntity posts. The data object also declares two
 * nested types, BarEntity and TopicsEntity, but has no field of either. Unlike the sibling classes
 * that carry a ret code, only data is kept here.
 */
package com.pelmevex.app204634.entity.pai;

import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowPaiEntity;
import java.util.List;

public class PaiRecommendEntity {
    /**
     * data stays null until set, so readers must check it before calling getList.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * Stored and returned by reference, never copied.
         */
        private List<InfoFlowPaiEntity> list;

        public List<InfoFlowPaiEntity> getList() {
            return list;
        }

        public void setList(List<InfoFlowPaiEntity> list) {
            this.list = list;
        }

        /**
         * One bar item: a user id with nickname and avatar, plus an item id, content and a cover
         * string, all stored as given.
         */
        public static class BarEntity {
            private String avatar;
            private String content;
            private String cover;
            /**
             * id and user_id are separate ints, and both read 0 until set.
             */
            private int id;
            private String nickname;
            private int user_id;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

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

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }
        }

        /**
         * One topic card with banner, icon, int id, name and two count strings.
         */
        public static class TopicsEntity {
            private String banner;
            private String icon;
            private int id;
            private String name;
            /**
             * num_str and num_str_short are separate strings; nothing here derives the short form
             * from the long one, so each must be set on its own.
             */
            private String num_str;
            private String num_str_short;

            public String getBanner() {
                return banner;
            }

            public void setBanner(String banner) {
                this.banner = banner;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNum_str() {
                return num_str;
            }

            public void setNum_str(String num_str) {
                this.num_str = num_str;
            }

            public String getNum_str_short() {
                return num_str_short;
            }

            public void setNum_str_short(String num_str_short) {
                this.num_str_short = num_str_short;
            }
        }
    }
}
