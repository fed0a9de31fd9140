/*
 * Turns post and comment text into display text and checks simple string shapes. Most public
 * methods are thin wrappers in four groups. The overloads taking only content call
 * MatcherStringUtils.getWeiboContent, those adding topicPros and topicBackground call
 * getWeiboCommentContentAT, those adding atUserList and topics call getWeiboContentAT, and the
 * eleven-argument ones call the getWeiboContent overload with colour. Within each group the
 * results are identical. The rest do their own work: tag titles, markup stripping, digit checks,
 * single emoji, @ draft parsing and name links. The link method sets ClickableSpans and enables
 * LinkMovementMethod.
 */
package com.cyrofen.base.util;

import android.content.Context;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.miterix.dbhelper.wedgit.RObject;
import com.pelmevex.app204634.emoji.model.Emojicon;
import com.pelmevex.app204634.wedgit.span.CenterImageSpan;
import com.quadalio.DisplayRules;

import com.pelmevex.app204634.entity.pai.TopicEntity;
import com.pelmevex.app204634.util.JumpUtils;
import com.pelmevex.app204634.util.MatcherStringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名称: NumberUtils
 * 功能备注:数字判断；帖子、评论文字转富文本，规则见MatcherStringUtils
 */
public class NumberUtils {

    private NumberUtils() {
    }

    /**
     * The title led by its tag drawn as a label (the info-flow title label, default colour).
     */
    public static SpannableStringBuilder formatTagTitle(Context context, String tagText, String title) {
        // The tag text stays in the string while the ImageSpan draws the label over exactly its
        // characters, followed by one plain space. A null or empty tag gives just the title, a
        // null title just the tag, and both null give an empty builder.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (tagText != null && tagText.length() > 0) {
            builder.append(tagText);
            builder.setSpan(new android.text.style.ImageSpan(
                            new com.pelmevex.app204634.wedgit.label.InfoFlowTitleLabelDrawable(context, tagText, null)),
                    0, tagText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(" ");
        }
        if (title != null) {
            builder.append(title);
        }
        return builder;
    }

    /**
     * The content with its markup tags removed; null gives "".
     */
    public static String toPlainText(String content) {
        if (content == null) {
            return "";
        }
        // Removes each "<" through the next ">", so "<b>hi</b>" gives "hi"; a "<" with no closing
        // ">" is kept.
        return content.replaceAll("<[^>]*>", "");
    }

    /**
     * 只含数字，空串为false
     */
    public static boolean isNumeric(String str) {
        // matches() needs the whole string to be ASCII digits: "123" is true, while "", "12a",
        // "-1" and "1.5" are false.
        return str != null && str.matches("\\d+");
    }

    /**
     * 表情名转成给定大小的表情图片文字，插入输入框用
     */
    public static CharSequence parseEmoji(Context context, String emojiName, int size) {
        // The builder starts as the plain name and the image span covers all of it, so an unknown
        // name or a null span returns the name as ordinary text.
        SpannableStringBuilder builder = new SpannableStringBuilder(emojiName);
        Emojicon em = DisplayRules.getEmojiFromName(emojiName);
        if (em != null) {
            CenterImageSpan span = MatcherStringUtils.getEmojiSpan(em.getResId(), size);
            if (span != null) {
                builder.setSpan(span, 0, emojiName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /**
     * 草稿里的 [qf_at=uid]昵称[/qf_at] 还原成被@的用户
     */
    public static List<IndexedContact> parseAtContent(String atContent) {
        List<IndexedContact> contacts = new ArrayList<>();
        // Each object resolveUbb returns becomes one contact, in the order returned.
        for (RObject object : MatcherStringUtils.resolveUbb(atContent)) {
            IndexedContact contact = new IndexedContact();
            contact.setPrefix("@");
            // substring(1) drops the first character of each matched text and trim removes
            // surrounding spaces, so "@Tom " gives "Tom"; an empty object text would throw.
            contact.setNickname(object.getObjectText().substring(1).trim());
            contact.setUserId(object.getUid());
            contacts.add(contact);
        }
        return contacts;
    }

    /**
     * The five three-argument methods from here are interchangeable: tv and content go to
     * getWeiboContent unchanged, so any change in behaviour belongs there.
     */
    public static SpannableStringBuilder parseContent(Context context, TextView tv, String content) {
        return MatcherStringUtils.getWeiboContent(context, tv, content);
    }

    public static SpannableStringBuilder parseTitle(Context context, TextView tv, String title) {
        return MatcherStringUtils.getWeiboContent(context, tv, title);
    }

    public static SpannableStringBuilder parseText(Context context, TextView tv, String content) {
        return MatcherStringUtils.getWeiboContent(context, tv, content);
    }

    public static SpannableStringBuilder formatText(Context context, TextView tv, String content) {
        return MatcherStringUtils.getWeiboContent(context, tv, content);
    }

    public static SpannableStringBuilder buildHotCommentText(Context context, TextView tv, String content) {
        return MatcherStringUtils.getWeiboContent(context, tv, content);
    }

    /**
     * 评论、回复内容
     */
    public static SpannableStringBuilder parseContent(Context context, TextView tv, String content,
                                                      boolean topicPros, boolean topicBackground) {
        // parseContent, parseReplyContent, parseText and formatContent with these five arguments
        // all call getWeiboCommentContentAT with the flags unchanged.
        return MatcherStringUtils.getWeiboCommentContentAT(context, tv, content, topicPros, topicBackground);
    }

    public static SpannableStringBuilder parseReplyContent(Context context, TextView tv, String content,
                                                           boolean topicPros, boolean topicBackground) {
        return MatcherStringUtils.getWeiboCommentContentAT(context, tv, content, topicPros, topicBackground);
    }

    public static SpannableStringBuilder parseText(Context context, TextView tv, String content,
                                                   boolean topicPros, boolean topicBackground) {
        return MatcherStringUtils.getWeiboCommentContentAT(context, tv, content, topicPros, topicBackground);
    }

    public static SpannableStringBuilder formatContent(Context context, TextView tv, String content,
                                                       boolean topicPros, boolean topicBackground) {
        return MatcherStringUtils.getWeiboCommentContentAT(context, tv, content, topicPros, topicBackground);
    }

    /**
     * 含@用户的内容
     */
    public static SpannableStringBuilder formatRichText(Context context, TextView tv, String content, String atUserList,
                                                        boolean topicPros, List<TopicEntity.DataEntity> topics,
                                                        int isOneselfID, int isOneself, boolean topicBackground) {
        // Six methods with this signature call getWeiboContentAT with the same arguments in the
        // same order; isOneselfID and isOneself pass through untouched.
        return MatcherStringUtils.getWeiboContentAT(context, tv, content, atUserList, topicPros, topics, isOneselfID, isOneself, topicBackground);
    }

    public static SpannableStringBuilder buildContentSpan(Context context, TextView tv, String content, String atUserList,
                                                          boolean topicPros, List<TopicEntity.DataEntity> topics,
                                                          int isOneselfID, int isOneself, boolean topicBackground) {
        return MatcherStringUtils.getWeiboContentAT(context, tv, content, atUserList, topicPros, topics, isOneselfID, isOneself, topicBackground);
    }

    public static SpannableStringBuilder buildTopicText(Context context, TextView tv, String content, String atUserList,
                                                        boolean topicPros, List<TopicEntity.DataEntity> topics,
                                                        int isOneselfID, int isOneself, boolean topicBackground) {
        return MatcherStringUtils.getWeiboContentAT(context, tv, content, atUserList, topicPros, topics, isOneselfID, isOneself, topicBackground);
    }

    public static SpannableStringBuilder parseContent(Context context, TextView tv, String content, String atUserList,
                                                      boolean topicPros, List<TopicEntity.DataEntity> topics,
                                                      int isOneselfID, int isOneself, boolean topicBackground) {
        return MatcherStringUtils.getWeiboContentAT(context, tv, content, atUserList, topicPros, topics, isOneselfID, isOneself, topicBackground);
    }

    public static SpannableStringBuilder formatContent(Context context, TextView tv, String content, String atUserList,
                                                       boolean topicPros, List<TopicEntity.DataEntity> topics,
                                                       int isOneselfID, int isOneself, boolean topicBackground) {
        return MatcherStringUtils.getWeiboContentAT(context, tv, content, atUserList, topicPros, topics, isOneselfID, isOneself, topicBackground);
    }

    public static SpannableStringBuilder parseRichText(Context context, TextView tv, String content, String atUserList,
                                                       boolean topicPros, List<TopicEntity.DataEntity> topics,
                                                       int isOneselfID, int isOneself, boolean topicBackground) {
        return MatcherStringUtils.getWeiboContentAT(context, tv, content, atUserList, topicPros, topics, isOneselfID, isOneself, topicBackground);
    }

    /**
     * 作者自己的内容带好友标记，指定颜色
     */
    public static SpannableStringBuilder buildContentSpan(Context context, TextView tv, String content, boolean topicPros,
                                                          List<TopicEntity.DataEntity> topics, int isOneselfID,
                                                          int isOneself, int auid, boolean topicBackground, int color,
                                                          boolean topicBold) {
        // buildContentSpan and buildContentText make the same call; color and topicBold go
        // straight to getWeiboContent.
        return MatcherStringUtils.getWeiboContent(context, tv, content, topicPros, topics, isOneselfID, isOneself, auid, topicBackground, color, topicBold);
    }

    public static SpannableStringBuilder buildContentText(Context context, TextView tv, String content, boolean topicPros,
                                                          List<TopicEntity.DataEntity> topics, int isOneselfID,
                                                          int isOneself, int auid, boolean topicBackground, int color,
                                                          boolean topicBold) {
        return MatcherStringUtils.getWeiboContent(context, tv, content, topicPros, topics, isOneselfID, isOneself, auid, topicBackground, color, topicBold);
    }

    /**
     * 把文字里的 name 标成颜色为 color 的链接，点击打开 url
     */
    public static void addRedirectLink(final Context context, TextView tv, SpannableStringBuilder builder, String name, final String url, final int color) {
        // A null or empty name returns before any search, leaving the TextView's movement method
        // as it was.
        if (name == null || name.length() == 0) {
            return;
        }
        // Every non-overlapping occurrence gets its own span. In "ab ab" with name "ab", spans
        // cover 0 to 2 and 3 to 5. With "aaa" and name "aa", only 0 to 2 gets one, because the
        // next search starts after the match.
        int start = builder.toString().indexOf(name);
        while (start >= 0) {
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    JumpUtils.routeUrlWithLogin(context, url, false);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // color is a colour resource id, resolved each time the span is drawn, not an
                    // ARGB value.
                    ds.setColor(context.getResources().getColor(color));
                    ds.setUnderlineText(false);
                }
            }, start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Indices stay valid between searches because setting spans never changes the text.
            start = builder.toString().indexOf(name, start + name.length());
        }
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
