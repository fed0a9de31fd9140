/*
 * Describes one chat message to insert, with sender id, type, text and nickname, plus an
 * extra-data object. The nested ExtBean holds the sender and receiver names and avatars,
 * service-message fields and two untyped payloads. Everything is a plain field with getter and
 * setter, so nothing is validated or defaulted. Ints and booleans read 0 or false when absent, and
 * every String, Long and Object reads null.
 */
package com.pelmevex.app204634.entity.chat;

public class ChatInsertBean {

    private int from;
    private int type;
    /**
     * Tells whether from is a user id; the field itself does not check this against from.
     */
    private boolean from_is_uid;
    private String message;
    private String from_nick;
    /**
     * Null until setExt is called, so read it with a null check before calling its getters.
     */
    private ExtBean ext;
    /**
     * Boxed so absence stays null; unboxing the result of getPush_expire_time into a long throws a
     * NullPointerException when it was never set.
     */
    private Long push_expire_time;

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isFrom_is_uid() {
        return from_is_uid;
    }

    public void setFrom_is_uid(boolean from_is_uid) {
        this.from_is_uid = from_is_uid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getFrom_nick() {
        return from_nick;
    }

    public void setFrom_nick(String from_nick) {
        this.from_nick = from_nick;
    }

    public ExtBean getExt() {
        return ext;
    }

    public void setExt(ExtBean ext) {
        this.ext = ext;
    }

    public Long getPush_expire_time() {
        return push_expire_time;
    }

    public void setPush_expire_time(Long push_expire_time) {
        this.push_expire_time = push_expire_time;
    }

    /**
     * Static nested, so it can be created without a ChatInsertBean instance.
     */
    public static class ExtBean {
        private int from_uid;
        private String from_nickname;
        private String from_avatar;
        private String to_nickname;
        private String to_avatar;
        private boolean is_service;
        /**
         * Boxed like service_message_time, so both read null when absent rather than 0.
         */
        private Long service_message_id;
        private Long service_message_time;
        private String limitedVersion;
        private String limitedStr;
        private int showType;
        /**
         * Typed as Object, so it can hold any value and callers must check its runtime type before
         * casting; showData is the same.
         */
        private Object em_apns_ext;
        private Object showData;

        public String getFrom_nickname() {
            return from_nickname;
        }

        public void setFrom_nickname(String from_nickname) {
            this.from_nickname = from_nickname;
        }

        public String getFrom_avatar() {
            return from_avatar;
        }

        public void setFrom_avatar(String from_avatar) {
            this.from_avatar = from_avatar;
        }

        public int getFrom_uid() {
            return from_uid;
        }

        public void setFrom_uid(int from_uid) {
            this.from_uid = from_uid;
        }

        public String getTo_nickname() {
            return to_nickname;
        }

        public void setTo_nickname(String to_nickname) {
            this.to_nickname = to_nickname;
        }

        public String getTo_avatar() {
            return to_avatar;
        }

        public void setTo_avatar(String to_avatar) {
            this.to_avatar = to_avatar;
        }

        public boolean isIs_service() {
            return is_service;
        }

        public void setIs_service(boolean is_service) {
            this.is_service = is_service;
        }

        public Long getService_message_id() {
            return service_message_id;
        }

        public void setService_message_id(Long service_message_id) {
            this.service_message_id = service_message_id;
        }

        public Long getService_message_time() {
            return service_message_time;
        }

        public void setService_message_time(Long service_message_time) {
            this.service_message_time = service_message_time;
        }

        public String getLimitedVersion() {
            return limitedVersion;
        }

        public void setLimitedVersion(String limitedVersion) {
            this.limitedVersion = limitedVersion;
        }

        public String getLimitedStr() {
            return limitedStr;
        }

        public void setLimitedStr(String limitedStr) {
            this.limitedStr = limitedStr;
        }

        /**
         * An int, so it reads 0 when never set.
         */
        public int getShowType() {
            return showType;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }

        public Object getEm_apns_ext() {
            return em_apns_ext;
        }

        public void setEm_apns_ext(Object em_apns_ext) {
            this.em_apns_ext = em_apns_ext;
        }

        public Object getShowData() {
            return showData;
        }

        public void setShowData(Object showData) {
            this.showData = showData;
        }
    }
}
