/*
 * Holds the settings for one feed ad request: the two ids, timing, position and type, the target
 * container and a group of video playback flags. Code fills it through setters and reads it back
 * through getters, and no value is checked against a range. Only the two id getters turn null into
 * an empty string. Every other getter returns the field as stored, so int fields read 0 and
 * placement_type reads null until set.
 */
package com.pelmevex.app204634.entity.gdt;

import android.view.ViewGroup;

/**
 * Description：广点通信息流实体
 */
public class GdtAdEntity {
    private String android_media_id;              // 媒体appid
    private String android_ad_id;                 // 广告代码位id
    private int full_screen;                      // 全屏比例
    private int timeout;                          // 广告请求超时时间
    private int position;                         // 广告位置
    private int ad_type;                          // 广告类型
    /**
     * Stored as a live view reference, so the entity keeps that container reachable for as long as
     * the entity itself is held.
     */
    private ViewGroup viewGroup;                  // 广告容器
    private int refresh_interval;                 // 刷新间隔
    private String placement_type;                // 广告位类型
    private int placement_type_ver;               // 广告版本

    // 视频相关
    private int auto_play;                        // 自动播放
    private int is_mute;                          // 是否有声播放
    private int show_animation;                   // 显示进度动画
    private int show_close;                       // 显示关闭按钮
    private int time;                             // 广告显示时长

    public String getAndroid_media_id() {
        // Returns an empty string for an unset id, so callers can pass the result on without a
        // null check, but they cannot tell an unset id from one set to empty.
        return android_media_id != null ? android_media_id : "";
    }

    public void setAndroid_media_id(String android_media_id) {
        this.android_media_id = android_media_id;
    }

    public String getAndroid_ad_id() {
        // Same null-to-empty rule as the media id getter.
        return android_ad_id != null ? android_ad_id : "";
    }

    public void setAndroid_ad_id(String android_ad_id) {
        this.android_ad_id = android_ad_id;
    }

    public int getFull_screen() {
        return full_screen;
    }

    public void setFull_screen(int full_screen) {
        this.full_screen = full_screen;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getPosition() {
        return position;
    }

    public int getAd_type() {
        return ad_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public ViewGroup getViewGroup() {
        return viewGroup;
    }

    public void setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    public int getRefresh_interval() {
        return refresh_interval;
    }

    public void setRefresh_interval(int refresh_interval) {
        this.refresh_interval = refresh_interval;
    }

    public String getPlacement_type() {
        // Unlike the id getters, this can return null when no placement type was set.
        return placement_type;
    }

    public void setPlacement_type(String placement_type) {
        this.placement_type = placement_type;
    }

    public int getPlacement_type_ver() {
        return placement_type_ver;
    }

    public void setPlacement_type_ver(int placement_type_ver) {
        this.placement_type_ver = placement_type_ver;
    }

    public int getAuto_play() {
        return auto_play;
    }

    public void setAuto_play(int auto_play) {
        this.auto_play = auto_play;
    }

    public int getIs_mute() {
        return is_mute;
    }

    public void setIs_mute(int is_mute) {
        this.is_mute = is_mute;
    }

    public int getShow_animation() {
        return show_animation;
    }

    public void setShow_animation(int show_animation) {
        this.show_animation = show_animation;
    }

    public int getShow_close() {
        return show_close;
    }

    public void setShow_close(int show_close) {
        this.show_close = show_close;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
