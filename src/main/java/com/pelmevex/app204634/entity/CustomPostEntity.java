/*
 * Per-post display state for a feed item: content height, hidden flag, source, the wrapped detail
 * entity, a target web URL and a display weight, with style choosing the layout.
 */
package com.pelmevex.app204634.entity;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.pai.newpai.PaiNewDetailEntity;

public class CustomPostEntity {
    //当前post的内容高度
    public int postContentHeight;
    public boolean isHidenContent;
    public int from = 0;
    public PaiNewDetailEntity paiNewDetailEntity;
    //post的样式，决定使用的布局
    public int style = 3;
    //跳转的网页
    public String webUrl = "";

    //当前展示的权重

    public double currentShow = 0.3;

    /**
     * 2 gives new_post_style_one and 1 gives new_post_style_two; 3, and any other value such as 0,
     * falls back to new_post_style_three.
     */
    public int getLayoutId() {
        if (style == 3) {
            return R.layout.new_post_style_three;
        }
        if (style == 2) {
            return R.layout.new_post_style_one;
        }
        if (style == 1) {
            return R.layout.new_post_style_two;
        }

        return R.layout.new_post_style_three;
    }
}
