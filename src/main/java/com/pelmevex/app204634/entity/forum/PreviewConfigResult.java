/*
 * Pairs the task state with the wheel spin setting of a preview configuration response; either
 * field may be null.
 */
package com.pelmevex.app204634.entity.forum;

/**
 * 预览帖子的 方案，进行配置的 时候，的响应结果.
 */
public class PreviewConfigResult {

    public TaskReplyInfo task_info;//任务信息
    public PreviewSetting setting;

    @Override
    public String toString() {
        return "PreviewConfigResult{" +
                "task_info=" + task_info +
                ", setting=" + setting +
                '}';
    }
}
