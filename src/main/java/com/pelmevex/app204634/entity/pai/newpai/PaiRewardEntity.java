/*
 * Mutable bean of plain fields: a format code, a reward_num count, reward_beg_txt,
 * reward_default_txt and summary strings, two option lists and a users list. Each getter and
 * setter stores or returns its field as is, with no checks or defaults beyond Java's.
 */
package com.pelmevex.app204634.entity.pai.newpai;

import com.pelmevex.app204634.entity.common.CommonUserEntity;

import java.util.List;

public class PaiRewardEntity {

    private int format;
    private String reward_beg_txt;
    private String reward_default_txt;
    private int reward_num;
    private String summary;
    /**
     * gold_cfg and cash_cfg are lists of String, so any numeric option read from them must be
     * parsed, and each is null until set.
     */
    private List<String> gold_cfg;
    private List<String> cash_cfg;
    /**
     * The setter keeps the caller's list reference, and nothing here links it to the reward_list
     * on PaiNewDetailEntity.
     */
    private List<CommonUserEntity> users;

    public int getFormat() {
        return format;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public String getReward_beg_txt() {
        return reward_beg_txt;
    }

    public void setReward_beg_txt(String reward_beg_txt) {
        this.reward_beg_txt = reward_beg_txt;
    }

    public String getReward_default_txt() {
        return reward_default_txt;
    }

    public void setReward_default_txt(String reward_default_txt) {
        this.reward_default_txt = reward_default_txt;
    }

    public int getReward_num() {
        return reward_num;
    }

    public void setReward_num(int reward_num) {
        this.reward_num = reward_num;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public List<CommonUserEntity> getUsers() {
        return users;
    }

    public void setUsers(List<CommonUserEntity> users) {
        this.users = users;
    }

    public List<String> getGold_cfg() {
        return gold_cfg;
    }

    public void setGold_cfg(List<String> gold_cfg) {
        this.gold_cfg = gold_cfg;
    }

    public List<String> getCash_cfg() {
        return cash_cfg;
    }

    public void setCash_cfg(List<String> cash_cfg) {
        this.cash_cfg = cash_cfg;
    }
}
