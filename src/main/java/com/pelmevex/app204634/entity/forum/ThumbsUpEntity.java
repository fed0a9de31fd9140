/*
 * Carries only the task state returned with a forum like, which may be null.
 */
package com.pelmevex.app204634.entity.forum;

import java.io.Serializable;

/**
 * 论坛点赞   返回的  实体类：有任务类时使用
 */

public class ThumbsUpEntity implements Serializable {

    public TaskReplyInfo task_info;
}
