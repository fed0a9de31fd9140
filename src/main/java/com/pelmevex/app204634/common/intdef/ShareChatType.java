package com.pelmevex.app204634.common.intdef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 分享至即时聊天页面的类型
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ShareChatType {
}
