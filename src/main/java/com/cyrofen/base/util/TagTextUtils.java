/*
 * Thin entry points into MatcherStringUtils that turn post text into styled text bound to a
 * TextView. Six of the single-text methods make the very same getWeiboContent call, so choosing
 * one over another changes nothing. The variants differ only where they pass topics, at-user lists
 * or comment options. Nothing is kept between calls.
 */
package com.cyrofen.base.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.pelmevex.app204634.entity.pai.TopicEntity;
import com.pelmevex.app204634.util.MatcherStringUtils;

import java.util.List;

/**
 * 类名称: TagTextUtils
 * 功能备注:帖子文字里的表情、话题、@、链接转成富文本，规则见MatcherStringUtils
 */
public class TagTextUtils {

    private TagTextUtils() {
    }

    public static SpannableStringBuilder buildContent(Context context, TextView tv, String content) {
        // This is the same call as buildSpannable, the three-argument buildTitle, formatContent,
        // getSpannable and toTextSpannable.
        return MatcherStringUtils.getWeiboContent(context, tv, content);
    }

    public static SpannableStringBuilder buildSpannable(Context context, TextView tv, String content) {
        return MatcherStringUtils.getWeiboContent(context, tv, content);
    }

    public static SpannableStringBuilder buildTitle(Context context, TextView tv, String title) {
        return MatcherStringUtils.getWeiboContent(context, tv, title);
    }

    public static SpannableStringBuilder buildTitle(Context context, boolean topicPros, TextView tv, String title,
                                                    List<TopicEntity.DataEntity> topics) {
        // This overload also passes topicPros and the topic list, so it reaches a different
        // getWeiboContent.
        return MatcherStringUtils.getWeiboContent(context, topicPros, tv, title, topics);
    }

    public static SpannableStringBuilder formatContent(Context context, TextView tv, String content) {
        return MatcherStringUtils.getWeiboContent(context, tv, content);
    }

    public static SpannableStringBuilder getSpannable(Context context, TextView tv, String content) {
        return MatcherStringUtils.getWeiboContent(context, tv, content);
    }

    public static SpannableStringBuilder toTextSpannable(Context context, TextView tv, String content) {
        return MatcherStringUtils.getWeiboContent(context, tv, content);
    }

    /**
     * 评论内容
     */
    public static SpannableStringBuilder toSpannable(Context context, TextView tv, String content,
                                                     boolean topicPros, boolean topicBackground) {
        // Routes to the comment variant, which takes both topic flags but no topic list and no
        // at-user list.
        return MatcherStringUtils.getWeiboCommentContentAT(context, tv, content, topicPros, topicBackground);
    }

    /**
     * 含@用户的内容
     */
    public static SpannableStringBuilder buildText(Context context, TextView tv, String content, String atUserList,
                                                   boolean topicPros, List<TopicEntity.DataEntity> topics,
                                                   int isOneselfID, int isOneself, boolean topicBackground) {
        // Passes the at-user list, the topics, the two isOneself values and topicBackground
        // through unchanged.
        return MatcherStringUtils.getWeiboContentAT(context, tv, content, atUserList, topicPros, topics, isOneselfID, isOneself, topicBackground);
    }

    public static SpannableStringBuilder formatText(Context context, TextView tv, String content, String atUserList,
                                                    boolean topicPros, List<TopicEntity.DataEntity> topics,
                                                    int isOneselfID, int isOneself, boolean topicBackground) {
        // Gives the same result as buildText for the same arguments.
        return MatcherStringUtils.getWeiboContentAT(context, tv, content, atUserList, topicPros, topics, isOneselfID, isOneself, topicBackground);
    }

    /**
     * 内容里[qf_at=uid]名字[/qf_at]的uid
     */
    public static List<String> getAtIds(String content) {
        // Returns whatever list getUbbId finds; nothing is filtered or deduplicated here.
        return MatcherStringUtils.getUbbId(content);
    }
}
