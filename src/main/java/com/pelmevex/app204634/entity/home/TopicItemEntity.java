/*
 * Models one topic post as a mutable bean tree. The post carries content, like state and a direct
 * string; a list of AttachesEntity media entries with int width, height and type; and an
 * AuthorEntity whose TagsEntity holds is_join_meet. Nothing is derived or validated, so unset ints
 * read 0 and unset strings, lists and nested objects read null. Callers reaching through author to
 * tags must check each level for null.
 */
package com.pelmevex.app204634.entity.home;

import java.util.List;

public class TopicItemEntity {
    private List<AttachesEntity> attaches;
    /**
     * Null until set; getAuthor().getTags().getIs_join_meet() throws NullPointerException if
     * either level is missing.
     */
    private AuthorEntity author;
    private String content;
    private String direct;
    private int id;
    private int is_liked;
    /**
     * Kept as a String, separate from is_liked, so a like toggle must update both and parse this
     * one to change the count.
     */
    private String like_num;
    /**
     * Raw text rather than a number, so any duration arithmetic must parse it first.
     */
    private String video_time;

    public List<AttachesEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<AttachesEntity> attaches) {
        this.attaches = attaches;
    }

    public AuthorEntity getAuthor() {
        return author;
    }

    public void setAuthor(AuthorEntity author) {
        this.author = author;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getVideo_time() {
        return video_time;
    }

    public void setVideo_time(String video_time) {
        this.video_time = video_time;
    }

    /**
     * Width and height are ints, so a ratio such as height / width truncates: 720 / 1280 gives 0.
     * Cast to float first. With int division, a width of 0 throws ArithmeticException.
     */
    public static class AttachesEntity {
        private int height;
        private int type;
        private String url;
        private int width;

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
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

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    public static class AuthorEntity {
        private String avatar;
        private String direct;
        /**
         * A single object rather than a list, unlike the tags list in HomeEntity.HomeListEntity.
         */
        private TagsEntity tags;
        private String username;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public TagsEntity getTags() {
            return tags;
        }

        public void setTags(TagsEntity tags) {
            this.tags = tags;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public static class TagsEntity {
            private int is_join_meet;

            public int getIs_join_meet() {
                return is_join_meet;
            }

            public void setIs_join_meet(int is_join_meet) {
                this.is_join_meet = is_join_meet;
            }
        }
    }
}
