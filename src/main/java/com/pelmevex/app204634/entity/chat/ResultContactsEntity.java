/*
 * ContactsDataEntity holds two Lists of strings, fixed and list, each null until set and kept by
 * reference. Its nested static FixedEntity is a separate record of avatar, nickname, serviceId and
 * target_val strings with the ints avatar_id and target_type.
 */
package com.pelmevex.app204634.entity.chat;

import java.util.List;

public class ResultContactsEntity {
    public static class ContactsDataEntity {
        /**
         * fixed and list are both List<String>, not lists of objects, so their entries are plain
         * text.
         */
        private List<String> fixed;
        private List<String> list;

        public List<String> getFixed() {
            return fixed;
        }

        public void setFixed(List<String> fixed) {
            this.fixed = fixed;
        }

        public List<String> getList() {
            return list;
        }

        public void setList(List<String> list) {
            this.list = list;
        }

        public static class FixedEntity {
            private String avatar;
            /**
             * avatar_id is an int kept apart from the avatar string; setting one does not change
             * the other.
             */
            private int avatar_id;
            private String nickname;
            private String serviceId;
            /**
             * target_type is an int and target_val is a string. They are set separately, and
             * nothing here checks that they agree.
             */
            private int target_type;
            private String target_val;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getAvatar_id() {
                return avatar_id;
            }

            public void setAvatar_id(int avatar_id) {
                this.avatar_id = avatar_id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getServiceId() {
                return serviceId;
            }

            public void setServiceId(String serviceId) {
                this.serviceId = serviceId;
            }

            public int getTarget_type() {
                return target_type;
            }

            public void setTarget_type(int target_type) {
                this.target_type = target_type;
            }

            public String getTarget_val() {
                return target_val;
            }

            public void setTarget_val(String target_val) {
                this.target_val = target_val;
            }
        }
    }
}
