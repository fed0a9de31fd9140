/*
 * Pairs a link's introduce text with its url; both default to empty strings, not null.
 */
package com.pelmevex.app204634.newforum.entity;

import java.io.Serializable;

/**
 * 添加的链接entity
 */
public class AddLinkEntity implements Serializable {
    public String introduce = "";
    public String url = "";
}
