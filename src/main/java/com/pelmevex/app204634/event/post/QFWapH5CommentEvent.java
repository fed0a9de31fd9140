package com.pelmevex.app204634.event.post;

import com.pelmevex.app204634.base.BaseJsEvent;

// 从wap加载的评论
public class QFWapH5CommentEvent extends BaseJsEvent{

}
