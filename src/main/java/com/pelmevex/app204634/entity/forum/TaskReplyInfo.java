/*
 * Carries a task's progress, counts, completion flag, link and reward as public fields, with no
 * logic beyond toString. is_open starts at 1 and ping_open at 0, so an instance never given
 * is_open reads as open while ping_open reads as off. name starts empty and not null.
 */
package com.pelmevex.app204634.entity.forum;

import com.pelmevex.app204634.entity.my.Envelope_skin;

import java.io.Serializable;

/**
 * 发帖 ：是否完成任务
 */
public class TaskReplyInfo implements Serializable {

    //任务当前进度,用来控制其长度的比例：（35 等于 35/100）
    public int progress ;

    //任务名称
    public String name = "";

    //任务开关: 0、关闭1、开启
    public int is_open = 1;

    //任务最终完成需要达到次数
    public int conditions ;

    //任务是否完成：0、否1、是
    public int is_finish ;

    //任务当前已完成次数
    public int now_finish ;

    //任务点击后跳转连接的地址
    public String link ;

    //完成任务的奖励
    public Envelope_skin envelope;

    //回复后返回的任务属性
    public int ping_open=0;//任务开关: 0、关闭1、开启

    /**
     * Leaves progress and the counts at 0, and link and envelope null.
     */
    public TaskReplyInfo() {
    }

    @Override
    public String toString() {
        return "TaskReplyInfo{" +
                "progress=" + progress +
                ", name='" + name + '\'' +
                ", is_open=" + is_open +
                ", conditions=" + conditions +
                ", is_finish=" + is_finish +
                ", now_finish=" + now_finish +
                ", link='" + link + '\'' +
                ", envelope=" + envelope +
                '}';
    }
}
