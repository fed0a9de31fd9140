/*
 * Groups two parts of reward information: the receiving user's profile with level and default
 * description texts, and the gold and cash settings. The reward part holds one GoldInfo and one
 * CashInfo of identical shape, an int is_open and a float step array, so code reading either can
 * treat them alike. Nested types are static, so each can be created without an outer instance.
 */
package com.pelmevex.app204634.entity.reward;

public class RewardInfoEntity {
    private RewradUserInfoEntity user;
    private RewardOtherInfoEntity reward;

    public RewradUserInfoEntity getUser() {
        return user;
    }

    public void setUser(RewradUserInfoEntity user) {
        this.user = user;
    }

    public RewardOtherInfoEntity getReward() {
        return reward;
    }

    public void setReward(RewardOtherInfoEntity reward) {
        this.reward = reward;
    }

    /**
     * Level is kept twice, lv as a number and lv_name as text; nothing in this class keeps the two
     * in step.
     */
    public static class RewradUserInfoEntity {
        private String username;
        private String avatar;
        private int gender;
        private int lv;
        private String lv_name;
        private String default_desc;
        private String default_placeholder_desc;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getLv() {
            return lv;
        }

        public void setLv(int lv) {
            this.lv = lv;
        }

        public String getLv_name() {
            return lv_name;
        }

        public void setLv_name(String lv_name) {
            this.lv_name = lv_name;
        }

        public String getDefault_desc() {
            return default_desc;
        }

        public void setDefault_desc(String default_desc) {
            this.default_desc = default_desc;
        }

        public String getDefault_placeholder_desc() {
            return default_placeholder_desc;
        }

        public void setDefault_placeholder_desc(String default_placeholder_desc) {
            this.default_placeholder_desc = default_placeholder_desc;
        }

    }

    /**
     * Either part stays null if never set, so callers must check before reading is_open or step.
     */
    public static class RewardOtherInfoEntity {
        private GoldInfo gold;
        private CashInfo cash;

        public GoldInfo getGold() {
            return gold;
        }

        public void setGold(GoldInfo gold) {
            this.gold = gold;
        }

        public CashInfo getCash() {
            return cash;
        }

        public void setCash(CashInfo cash) {
            this.cash = cash;
        }

        public static class CashInfo {
            /**
             * Stored as an int, unlike the boolean flags of RewardDataEntity; which values mean
             * open is not decided in this class.
             */
            private int is_open;
            private float[] step;

            public int getIs_open() {
                return is_open;
            }

            public void setIs_open(int is_open) {
                this.is_open = is_open;
            }

            /**
             * Hands out the stored array itself, so changes to its elements reach this object.
             */
            public float[] getStep() {
                return step;
            }

            public void setStep(float[] step) {
                this.step = step;
            }
        }

        /**
         * Same fields and accessors as CashInfo, kept as a separate type.
         */
        public static class GoldInfo {
            private int is_open;
            private float[] step;

            public int getIs_open() {
                return is_open;
            }

            public void setIs_open(int is_open) {
                this.is_open = is_open;
            }

            public float[] getStep() {
                return step;
            }

            public void setStep(float[] step) {
                this.step = step;
            }
        }
    }
}
