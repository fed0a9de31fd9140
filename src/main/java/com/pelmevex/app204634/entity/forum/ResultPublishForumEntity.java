/*
 * Wraps the reply to publishing or editing a forum thread: a ret code, a text message, and a data
 * block with tips, the thread id and optional task state.
 */
package com.pelmevex.app204634.entity.forum;

/**
 * "ret":0,
 * "text":"操作成功",
 * "data":{"tips":"请注意信息安全","tid":126}
 * 发布论坛，编辑论坛 成功后的响应时体
 */

public class ResultPublishForumEntity {

    /**
     * All three fields start as 0 or null until set.
     */
    private int ret;
    private String text;
    private ResultForumEntity data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public ResultForumEntity getData() {
        return data;
    }

    public void setData(ResultForumEntity data) {
        this.data = data;
    }


    /**
     * The sample above has no task_reply_info in data, so for it getTask_reply_info would return
     * null and getTid would return 126.
     */
    public static class ResultForumEntity {

        private TaskReplyInfo task_reply_info;
        private String tips;
        private int tid;

        public TaskReplyInfo getTask_reply_info() {
            return task_reply_info;
        }

        public void setTask_reply_info(TaskReplyInfo task_reply_info) {
            this.task_reply_info = task_reply_info;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public int getTid() {
            return tid;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }
    }
}
