/*
 * Models a response made of a ret code, a text message and a nested level record. The nested
 * record holds gold, assignment, balance and level details, mostly as strings. Several of its
 * getters replace missing values, so callers get a non-null string from them. Numbers such as
 * gold_num and balance stay as text, and nothing in this file parses them.
 */
package com.pelmevex.app204634.entity.gold;

import android.text.TextUtils;

public class ResultGoldLevelEntity {

    private int ret;
    private String text;
    private GoldLevelEntity data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Returns null when the response carried no data, so check it before reading the nested
     * record.
     */
    public GoldLevelEntity getData() {
        return data;
    }

    public void setData(GoldLevelEntity data) {
        this.data = data;
    }

    /**
     * Fields are plain holders. Only the getters for gold_name, u_level_num, u_level_name,
     * reward_txt and balance apply fallbacks; the rest return null when unset.
     */
    public static class GoldLevelEntity {

        private String uid;
        private String username;
        private String gold_num;
        private String gold_name;
        private String gold_url;
        private String assign_str;
        private String assign_name;
        private String assign_url;
        private String balance;
        private String level_url;
        private String level_name;
        private String u_level;
        private String u_level_num;
        private String u_level_name;
        private String reward_txt;
        /**
         * A boolean, unlike the int flags is_join and is_assign, so it defaults to false when
         * never set.
         */
        private boolean has_new_envelope;
        private int is_join;
        private int is_assign;

        /**
         * Stored as an int, like is_assign; the class gives no meaning to its values, and 0 is the
         * unset default.
         */
        public int getIs_join() {
            return is_join;
        }

        public void setIs_join(int is_join) {
            this.is_join = is_join;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getGold_num() {
            return gold_num;
        }

        public void setGold_num(String gold_num) {
            this.gold_num = gold_num;
        }

        public String getGold_name() {
            // Null becomes an empty string; an empty stored name is returned as it is.
            return gold_name != null ? gold_name : "";
        }

        public void setGold_name(String gold_name) {
            this.gold_name = gold_name;
        }

        public String getGold_url() {
            return gold_url;
        }

        public void setGold_url(String gold_url) {
            this.gold_url = gold_url;
        }

        public String getAssign_str() {
            return assign_str;
        }

        public void setAssign_str(String assign_str) {
            this.assign_str = assign_str;
        }

        public String getAssign_name() {
            return assign_name;
        }

        public void setAssign_name(String assign_name) {
            this.assign_name = assign_name;
        }

        public String getAssign_url() {
            return assign_url;
        }

        public void setAssign_url(String assign_url) {
            this.assign_url = assign_url;
        }

        public int getIs_assign() {
            return is_assign;
        }

        public void setIs_assign(int is_assign) {
            this.is_assign = is_assign;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public String getLevel_url() {
            return level_url;
        }

        public void setLevel_url(String level_url) {
            this.level_url = level_url;
        }

        public String getU_level() {
            return u_level;
        }

        public void setU_level(String u_level) {
            this.u_level = u_level;
        }

        public String getU_level_num() {
            // TextUtils.isEmpty covers both null and empty, so either case falls back to level 1:
            // a stored null or "" gives "1", while a stored "5" gives "5".
            if (!TextUtils.isEmpty(u_level_num)) {
                return u_level_num;
            } else {
                return "1";
            }
        }

        public void setU_level_num(String u_level_num) {
            this.u_level_num = u_level_num;
        }

        public String getU_level_name() {
            // Only null actually changes here, because an empty stored value already equals the
            // returned "".
            if (TextUtils.isEmpty(u_level_name)) {
                return "";
            }
            return u_level_name;
        }

        public void setU_level_name(String u_level_name) {
            this.u_level_name = u_level_name;
        }

        public String getReward_txt() {
            // Same rule as u_level_name: null becomes "", and anything else is returned unchanged.
            if (TextUtils.isEmpty(reward_txt)) {
                return "";
            }
            return reward_txt;
        }

        public void setReward_txt(String reward_txt) {
            this.reward_txt = reward_txt;
        }

        public String getBalance() {
            // Null becomes "", so a missing balance shows as blank text rather than as zero.
            return balance != null ? balance : "";
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public boolean isHas_new_envelope() {
            return has_new_envelope;
        }

        public void setHas_new_envelope(boolean has_new_envelope) {
            this.has_new_envelope = has_new_envelope;
        }
    }
}
