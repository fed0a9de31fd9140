/*
 * Holds a list of post entries shaped like the hot-fragment card, plus an int ret. Each DataEntity
 * carries the author's avatar, nickname and user_id, content, id, like count as text, several int
 * values, a direct string and a CoverEntity with url, attach_time and float width and height. The
 * accessors are plain getters and setters that store values unchanged.
 */
package com.pelmevex.app204634.entity.pai;

import java.util.List;

public class Pai_WeekorMonthHotEntity {
    /**
     * Null until setData; the getter returns the stored list itself, so callers adding or removing
     * items change this entity.
     */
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
        private String avatar;
        private String content;
        /**
         * This nested CoverEntity is a separate type from the one in Pai_Tag_HotFragmentEntity,
         * even though the fields are alike, so an object of one cannot be passed where the other
         * is expected.
         */
        private CoverEntity cover;
        private String direct;
        private int id;
        private int is_join_meet;
        private int is_liked;
        /**
         * Stored as text, so sorting or comparing like counts needs parsing outside this class.
         */
        private String like_num;
        private String nickname;
        private int side_type;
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

        public CoverEntity getCover() {
            return cover;
        }

        public void setCover(CoverEntity cover) {
            this.cover = cover;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIs_join_meet() {
            return is_join_meet;
        }

        public void setIs_join_meet(int is_join_meet) {
            this.is_join_meet = is_join_meet;
        }

        public int getIs_liked() {
            return is_liked;
        }

        public void setIs_liked(int is_liked) {
            this.is_liked = is_liked;
        }

        public String getLike_num() {
            return like_num;
        }

        public void setLike_num(String like_num) {
            this.like_num = like_num;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getSide_type() {
            return side_type;
        }

        public void setSide_type(int side_type) {
            this.side_type = side_type;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public static class CoverEntity {
            private String attach_time;
            /**
             * Here height is a float as well as width, so height / width divides floats: 1280f /
             * 720f gives about 1.778f. Both default to 0, and dividing by a 0 float yields
             * Infinity or NaN instead of throwing.
             */
            private float height;
            private String url;
            private float width;

            public String getAttach_time() {
                return attach_time;
            }

            public void setAttach_time(String attach_time) {
                this.attach_time = attach_time;
            }

            public float getHeight() {
                return height;
            }

            public void setHeight(float height) {
                this.height = height;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public float getWidth() {
                return width;
            }

            public void setWidth(float width) {
                this.width = width;
            }
        }
    }
}
