package com.pelmevex.app204634.entity.forum;

import java.io.Serializable;

/**
 * 检查匿名发帖、回复权限回复的数据.
 */

public class CheckAnonymous implements Serializable {

    /**
     * 0、1查询匿名是否打开  2、匿名发帖，但是可以选择实名
     */
    public int anonymous;

    /**
     * 选择匿名按钮的 状态：0不显示 1显示
     */
    public int select_anonymous_btn;

}
