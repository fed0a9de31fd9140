/*
 * Holds the parameters of a comment submission, with ids and position as boxed Integer so they
 * stay null until assigned.
 */
package com.pelmevex.app204634.entity.pai;

import java.io.Serializable;
import java.util.List;

/**
 * 评论提交的参数
 *
 */
public class Pai_Reply_Parmer_Entity implements Serializable {

    public Integer side_id;
    public Integer reply_id;
    public Integer position;
    public String content;
    public String mac;
    public String device;
    public String net;
    public String lat;
    public String lng;
    public String product_code;
    public List<Integer> at_uid;
}
