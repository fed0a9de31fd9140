/*
 * Public-field holder for a reply: title, content, attached media, integer flags, and an address
 * with latitude and longitude kept as strings.
 */
package com.pelmevex.app204634.entity;

import com.cyrofen.base.entity.QiNiuMediaInfoEntity;

import java.util.List;

/**
 * 回复
 */
public class JsReplyData {
     public String title;
     public String content;
     public List<QiNiuMediaInfoEntity> attaches;

     //是否隐藏用户名
     public int hide_user;
     public int has_filter;
     public String address;
     public String lat;
     public String lng;
}
