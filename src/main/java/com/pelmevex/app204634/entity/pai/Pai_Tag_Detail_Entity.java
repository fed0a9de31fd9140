/*
 * Holds a tag's detail data in public fields: a banner and its size, text fields, a follow value
 * and a nested UserEntity with an owner, a list of user avatars and a user count.
 */
package com.pelmevex.app204634.entity.pai;

import java.util.List;

public class Pai_Tag_Detail_Entity {
    public String banner;
    public float banner_h;
    /**
     * banner_w is a String while banner_h is a float, so the two sides of the banner size are not
     * read the same way.
     */
    public String banner_w;
    public String desc;
    public String introduce;
    public int is_follow;
    public String title;
    public UserEntity user;

    public static class UserEntity {
        public OwnerEntity owner;
        public List<UserListEntity> user_list;
        public int user_num;

        public static class OwnerEntity {
            private String avatar;
            private int uid;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }
        }

        public static class UserListEntity {
            public String avatar;
        }
    }
}
