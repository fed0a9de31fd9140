package com.pelmevex.app204634.event.chat

/**
 * 删除私信中临时会话事件
 */
class DeleteDailyConversationEvent
