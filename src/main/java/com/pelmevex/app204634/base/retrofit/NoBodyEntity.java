package com.pelmevex.app204634.base.retrofit;

/**
 * 请求中不需要body内容时使用的空占位.
 */
public class NoBodyEntity {
}
