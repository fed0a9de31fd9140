package com.pelmevex.app204634.entity.home;

import java.util.List;

public class ExtItemEntity {
    private String achievement;
    private String chat_info;
    private int chat_unlock;
    private String introduce;
    private String jiaoyou_info;
    private int login_vip;
    private List<Object> tags;
    private String vip_alert;

    public String getAchievement() {
        return achievement;
    }

    public void setAchievement(String achievement) {
        this.achievement = achievement;
    }

    public String getChat_info() {
        return chat_info;
    }

    public void setChat_info(String chat_info) {
        this.chat_info = chat_info;
    }

    public int getChat_unlock() {
        return chat_unlock;
    }

    public void setChat_unlock(int chat_unlock) {
        this.chat_unlock = chat_unlock;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getJiaoyou_info() {
        return jiaoyou_info;
    }

    public void setJiaoyou_info(String jiaoyou_info) {
        this.jiaoyou_info = jiaoyou_info;
    }

    public int getLogin_vip() {
        return login_vip;
    }

    public void setLogin_vip(int login_vip) {
        this.login_vip = login_vip;
    }

    public List<Object> getTags() {
        return tags;
    }

    public void setTags(List<Object> tags) {
        this.tags = tags;
    }

    public String getVip_alert() {
        return vip_alert;
    }

    public void setVip_alert(String vip_alert) {
        this.vip_alert = vip_alert;
    }
}
