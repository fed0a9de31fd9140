/*
 * Holds one user's profile data as public fields with no methods: uid, user_id, username, avatar,
 * signature and direct, plus gender, vip and follow flags, badge strings and a UserTagEntity of
 * tags. Values are read and written directly, and nothing here sets defaults, validates values or
 * links uid to user_id.
 */
package com.pelmevex.app204634.entity.infoflowmodule;

import com.pelmevex.app204634.entity.my.UserTagEntity;

import java.util.List;

public class InfoFlowPraiseEntity {

    /**
     * uid : 2
     * direct : 文本表，岁进界抗，今图江住。
     * username : 又作人声须约
     * signature : 次
     * gender : 1
     * is_vip : 1
     * badges : ["","","","","","","","","","",""]
     * tags : {"tag":[{"id":3,"title":"标签2","direct":"任人"},{"id":4,"title":"标签3","direct":"人任"},{"id":5,"title":"标签4","direct":"任人"}],"interest":[{"id":"1","title":"兴趣1","direct":"任人"},{"id":"2","title":"兴趣2","direct":"任人"},{"id":"3","title":"兴趣3","direct":"任人"}],"occupation":{"id":1285124,"title":"职业地址","direct":"任人"},"address":{"id":25951,"title":"首次提一体约流直取将","direct":"任人"},"tribes":[{"id":4,"title":"部落1","direct":"任人"},{"id":5,"title":"部落1","direct":"任人"},{"id":6,"title":"部落1","direct":"任人"}]}
     * user_id : 77
     * is_followed : 0
     */

    public int uid;
    public String direct;
    public String username;
    public String signature;
    public int gender;
    public String avatar;
    public int is_vip;
    public UserTagEntity tags;
    public int user_id;
    public int is_followed;
    public List<String> badges;
}
