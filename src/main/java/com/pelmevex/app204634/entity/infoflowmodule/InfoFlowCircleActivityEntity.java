/*
 * Public-field holder for one activity entry: scalar fields, a create_user object and a join_users
 * list. CreateUserBean and JoinUsersBean carry the same user fields but are separate static types
 * with their own tag classes, TagsBean and TagsBeanX, so one cannot be assigned to the other. All
 * nested classes are static, so each can be built on its own.
 */
package com.pelmevex.app204634.entity.infoflowmodule;

import java.util.List;

public class InfoFlowCircleActivityEntity {

    public int id;
    public String name;
    public int status;
    public String url;
    public String cover;
    public String time_str;
    public String like_num;
    public int belong_type;
    public int belong_id;
    /**
     * width and height are boxed Double, so they read as null when unset, and unboxing them to
     * double in that state throws NullPointerException.
     */
    public Double width;
    public Double height;
    public int is_join;
    public int can_join;
    public int show_join;
    public String category_name;
    public String direct;
    public int is_ad;
    public String start_time;
    public String end_time;
    public int join_num;
    public String category_color;
    public CreateUserBean create_user;
    /**
     * Elements are JoinUsersBean, not CreateUserBean, even though both hold the same user fields.
     */
    public List<JoinUsersBean> join_users;

    public static class CreateUserBean {

        public int uid;
        public int user_id;
        public String username;
        public String avatar;
        public String direct;
        public int gender;
        public String signature;
        public int is_vip;
        public TagsBean tags;
        public int is_followed;
        public List<String> badges;

        public static class TagsBean {

            public int is_join_meet;
            public List<GroupsBean> groups;

            public static class GroupsBean {

                public String text;
                public String bgcolor;
            }
        }
    }

    public static class JoinUsersBean {

        /**
         * isMore and isEmpty are not tied to any other field here; an entry can set them and leave
         * every user field at 0 or null.
         */
        public boolean isMore;//是否加载更多
        public boolean isEmpty;

        public int uid;
        public int user_id;
        public String username;
        public String avatar;
        public String direct;
        public int gender;
        public String signature;
        public int is_vip;
        public TagsBeanX tags;
        public int is_followed;
        /**
         * badges is a list of plain Strings with no structure; null and an empty list are both
         * possible.
         */
        public List<String> badges;

        public static class TagsBeanX {

            public int is_join_meet;
            public List<GroupsBeanX> groups;

            public static class GroupsBeanX {

                public String text;
                public String bgcolor;
            }
        }
    }
}
