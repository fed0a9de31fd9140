package com.pelmevex.app204634.entity;

public class UserInfoEntity {
    private int login_status;
    /**
     * Null until setFace_auth_limit is called; callers must check before reading its fields.
     */
    private FaceAuthLimitEntity face_auth_limit;
    private PhoneLimitEntity phone_limit;
    private String third_app_token;
    private String wapToken;
    private int is_admin;
    private int is_forbid;
    private String forbid_reason;
    private int is_join_meet;
    /**
     * The only boolean flag here, while the other is_ fields are ints; its getter is getIs_service
     * rather than isIs_service.
     */
    private boolean is_service;
    private int is_enterprise;
    /**
     * An int, so it reads as 0 when never set.
     */
    private int video_time_max;

    public void setFace_auth_limit(FaceAuthLimitEntity face_auth_limit) {
        this.face_auth_limit = face_auth_limit;
    }

    public FaceAuthLimitEntity getFace_auth_limit() {
        return face_auth_limit;
    }


    public void setThird_app_token(String third_app_token) {
        this.third_app_token = third_app_token;
    }

    public String getThird_app_token() {
        return third_app_token;
    }

    public void setWapToken(String wapToken) {
        this.wapToken = wapToken;
    }

    public String getWapToken() {
        return wapToken;
    }


    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    public int getIs_admin() {
        return is_admin;
    }


    public void setIs_forbid(int is_forbid) {
        this.is_forbid = is_forbid;
    }

    public int getIs_forbid() {
        return is_forbid;
    }


    public void setForbid_reason(String forbid_reason) {
        this.forbid_reason = forbid_reason;
    }

    public String getForbid_reason() {
        return forbid_reason;
    }


    public void setIs_join_meet(int is_join_meet) {
        this.is_join_meet = is_join_meet;
    }

    public int getIs_join_meet() {
        return is_join_meet;
    }


    public void setIs_service(boolean is_service) {
        this.is_service = is_service;
    }

    public boolean getIs_service() {
        return is_service;
    }


    public void setIs_enterprise(int is_enterprise) {
        this.is_enterprise = is_enterprise;
    }

    public int getIs_enterprise() {
        return is_enterprise;
    }


    public void setLogin_status(int login_status) {
        this.login_status = login_status;
    }

    public int getLogin_status() {
        return login_status;
    }


    public void setVideo_time_max(int video_time_max) {
        this.video_time_max = video_time_max;
    }

    public int getVideo_time_max() {
        return video_time_max;
    }


    public void setPhone_limit(PhoneLimitEntity phone_limit) {
        this.phone_limit = phone_limit;
    }

    public PhoneLimitEntity getPhone_limit() {
        return phone_limit;
    }

    /**
     * Adds no fields or behaviour, so an instance reports every int field as 0, every reference as
     * null and is_service as false; code can hold one of these instead of a null UserInfoEntity.
     */
    public static class NullUserInfoEntity extends UserInfoEntity {
        public NullUserInfoEntity() {

        }
    }


    /**
     * A non-static inner class, so each instance keeps a reference to an enclosing UserInfoEntity
     * and can only be built through one, for example outer.new FaceAuthLimitEntity().
     */
    public class FaceAuthLimitEntity {
        private int comment;
        private int post;
        private int post_side;

        public void setPost_side(int post_side) {
            this.post_side = post_side;
        }

        public int getPost_side() {
            return post_side;
        }

        public void setComment(int comment) {
            this.comment = comment;
        }

        public int getComment() {
            return comment;
        }

        public void setPost(int post) {
            this.post = post;
        }

        public int getPost() {
            return post;
        }
    }

    /**
     * These allow_ flags belong to the outer UserInfoEntity, not to the nested class above them;
     * each is an int that reads 0 until set.
     */
    private int allow_reply_like_ban;
    private int allow_side_delete;
    private int allow_side_lou_reply_delete;
    private int allow_side_reply_delete;
    private int allow_side_thread_delete;

    public int getAllow_reply_like_ban() {
        return allow_reply_like_ban;
    }

    public void setAllow_reply_like_ban(int allow_reply_like_ban) {
        this.allow_reply_like_ban = allow_reply_like_ban;
    }

    public int getAllow_side_delete() {
        return allow_side_delete;
    }

    public void setAllow_side_delete(int allow_side_delete) {
        this.allow_side_delete = allow_side_delete;
    }

    public int getAllow_side_lou_reply_delete() {
        return allow_side_lou_reply_delete;
    }

    public void setAllow_side_lou_reply_delete(int allow_side_lou_reply_delete) {
        this.allow_side_lou_reply_delete = allow_side_lou_reply_delete;
    }

    public int getAllow_side_reply_delete() {
        return allow_side_reply_delete;
    }

    public void setAllow_side_reply_delete(int allow_side_reply_delete) {
        this.allow_side_reply_delete = allow_side_reply_delete;
    }

    public int getAllow_side_thread_delete() {
        return allow_side_thread_delete;
    }

    public void setAllow_side_thread_delete(int allow_side_thread_delete) {
        this.allow_side_thread_delete = allow_side_thread_delete;
    }
}
