/*
 * Describes a reward request: the reward_type code, the target_id and uid it concerns, a desc text
 * and a descplaceholder string. Fields default to 0 or null and nothing is validated here, so an
 * id of 0 cannot be told apart from one that was never set.
 */
package com.pelmevex.app204634.entity;

public class JsRewardEntity {
    private String desc;
    private String descplaceholder;
    private int reward_type;
    private int target_id;
    private int uid;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDescplaceholder() {
        return descplaceholder;
    }

    public void setDescplaceholder(String descplaceholder) {
        this.descplaceholder = descplaceholder;
    }

    public int getReward_type() {
        return reward_type;
    }

    public void setReward_type(int reward_type) {
        this.reward_type = reward_type;
    }

    public int getTarget_id() {
        return target_id;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
