/*
 * Shared constants for the emoji keyboard: the "[" and "]" markers that InputHelper.input uses by
 * default to delimit tags, text size, columns, emojis per page, the delete icon and keyboard
 * heights.
 */
package com.pelmevex.app204634.emoji.model;

import com.pelmevex.app204634.R;

/**
 * emoji常规数据类
 */
public class KJEmojiConfig {
    public static final String flag_Start = "[";
    public static final String flag_End = "]";

    public static final int TextSize = 19; //Text表情大小

    public static final int COLUMNS = 7; //每行显示的列数
    public static final int COUNT_IN_PAGE = 20; //默认每页显示的数量
    public static final int DELETE_EMOJI_ID = R.mipmap.del_on;

    //表情键盘的高度
    public static final int MORE_TYPE_HEIGHT = 490;
    public static final int SINGLE_TYPE_HEIGHT = 370;
}
