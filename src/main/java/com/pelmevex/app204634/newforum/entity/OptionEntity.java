/*
 * One vote option with id and text; the package-private constructor lets ForumItemEntity.addOption
 * build a blank option.
 */
package com.pelmevex.app204634.newforum.entity;

import java.io.Serializable;

/**
 * 投票选项参数实体
 */

public class OptionEntity implements Serializable {
    public int id = 0;
    public String content = "";

    OptionEntity(int id, String content) {
        this.id = id;
        this.content = content;

    }

    public OptionEntity(){

    }
}
