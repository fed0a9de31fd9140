package com.pelmevex.app204634.event.reward;

/**
 * 获取金币等级信息事件
 */

public class RequestGoldLevelEvent {
}
