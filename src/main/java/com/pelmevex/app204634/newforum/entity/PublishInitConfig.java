/*
 * Server configuration for the publish page: upload and emoji prefixes, permission flags with
 * their error texts, reward steps, visibility choices, theme categories, posting fees and tip
 * texts.
 */
package com.pelmevex.app204634.newforum.entity;

import com.pelmevex.app204634.entity.forum.ThemeTypeEntity;

import java.util.List;

import com.pelmevex.app204634.entity.forum.SortInfoEntity;
public class PublishInitConfig {

    /**
     * Anonymous posting option: a type code plus its cash price as text.
     */
    public static class AnonymityBean {
        public int type;
        public String cash;
    }

    public String qiniu_prefix;
    public String smile_prefix;
    public AnonymityBean anonymity;
    public int allow_publish;
    public String edit_url;
    public int reward_open;
    public String allow_publish_err;
    public int reward_can;
    public String reward_err_txt;
    public String forum_name;
    public List<RewardStepBean> reward_step;
    public List<ShowRangeBean> show_range;

    public ThemeTypeEntity forum_type;
    public PublishPayBean publish_pay;

    /**
     * Tip texts for anonymous and normal publishing, each with a can-do flag and a needs-payment
     * flag.
     */
    public static class TipsEntity {
        public String anonymity;
        public int anonymity_can;
        public int anonymity_need_pay;
        public String publish;
        public int publish_can;
        public int publish_need_pay;
    }

    public int allow_reply_like_ban;
    public SortInfoEntity forum_sort;
    public TipsEntity tips;
}
