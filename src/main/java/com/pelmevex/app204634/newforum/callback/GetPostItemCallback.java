package com.pelmevex.app204634.newforum.callback;

/**
 * 发帖获取item相关信息接口
 */
public interface GetPostItemCallback {
}
