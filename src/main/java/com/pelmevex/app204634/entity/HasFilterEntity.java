package com.pelmevex.app204634.entity;

/**
 * 敏感字符判断结果
 */
public class HasFilterEntity {

    //0=>不含有敏感词汇，1=>含有敏感词汇
    public int has_filter;
}
