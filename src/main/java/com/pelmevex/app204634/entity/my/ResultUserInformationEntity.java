/*
 * Holds a user's birthday, gender and level values in a nested static class. The outer class has
 * no members of its own, so callers work with UserInformationEntity directly.
 */
package com.pelmevex.app204634.entity.my;

public class ResultUserInformationEntity {
    public static class UserInformationEntity {
        private String birthday;
        /**
         * Gender is a plain int that reads 0 until set, and no range is checked.
         */
        private int gender;
        /**
         * Level and level_name are separate strings, and nothing here keeps them in step.
         */
        private String level;
        private String level_name;

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }
    }
}
