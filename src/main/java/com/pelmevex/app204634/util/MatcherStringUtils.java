/*
 * Turns post, comment, reply, chat and gift-message text into styled SpannableStringBuilders. Each
 * entry method wraps the text, runs one of the combined patterns below over it and passes every
 * match to the add*Span helpers with the capture-group index that pattern gives topics, emoji
 * codes, mentions or phone numbers; those helpers act only when their group took part, while the
 * link helpers test the whole match. Mention tags are collected as ATEntity records during the
 * scan and rewritten to "@name " by setATSpan afterwards. Many entry methods give the TextView a
 * LinkMovementMethodOverride when the scan finds anything, turning taps on the spans into clicks.
 */
package com.pelmevex.app204634.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;
import com.pelmevex.app204634.activity.Pai.PaiTagActivity;
import com.pelmevex.app204634.common.AppConfig;
import com.pelmevex.app204634.easemob.task.DownloadImageTask;
import com.pelmevex.app204634.emoji.model.Emojicon;
import com.pelmevex.app204634.entity.PublishMatchTopicEntity;
import com.pelmevex.app204634.entity.at.ATEntity;
import com.pelmevex.app204634.entity.pai.TopicEntity;
import com.pelmevex.app204634.wedgit.dialog.IdentificationPhoneDialog;
import com.pelmevex.app204634.wedgit.span.CenterImageSpan;
import com.pelmevex.app204634.wedgit.span.RadiusBackgroundSpan;
import com.quadalio.DisplayRules;
import com.miterix.dbhelper.wedgit.RObject;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MatcherStringUtils {

    /**
     * Matches an emoji code such as [s:12]: the literal "[s:", one or more digits and "]".
     * addEmojiSpan looks the whole code up in DisplayRules, and removeEmoji deletes every code.
     */
    public static final String REGEX_EMOJI = "\\[s:[0-9]+\\]";
    /**
     * Marker ending a "name:" reply prefix; getToReplyTextView subtracts its 3-character length to
     * cut the marker out of the displayed text.
     */
    public static final String REPLY_RULE = "```";
    /**
     * Marker ending each part of a "name回复~`~other:~`~" prefix; REGEX_TO_REPLY_1 and
     * REGEX_TO_REPLY_2 both end with it.
     */
    public static final String REPLY_TO_RULE = "~`~";
    /**
     * A topic is '#', one or more characters other than '#', then '#'. In "#a#b#" the first match
     * is "#a#" and the scan resumes after it, so "b#" is not a topic.
     */
    private static final String REGEX_TOPIC = "#[^#]+#";
    /**
     * A mention tag such as [qf_at=7]Tom[/qf_at], 20 characters: a numeric id in the opening tag
     * and the display name between the tags. The lazy .*? stops at the first closing tag, so two
     * mentions on one line match separately; '.' excludes line breaks, so a name cannot span
     * lines.
     */
    private static final String REGEX_TO_AT = "\\[qf_at=[0-9]+\\].*?\\[\\/qf_at\\]";
    /**
     * Greedy .* runs up to the last "回复~`~" on the line, so the match takes everything from where
     * the scan stands to that marker, including any topic or emoji inside it.
     */
    private static final String REGEX_TO_REPLY_1 = ".*回复~`~";
    /**
     * Greedy in the same way, ending at the last ":~`~" on the line.
     */
    private static final String REGEX_TO_REPLY_2 = ".*:~`~";
    private static final String REGEX_REPLY = ".*:```";
    private static final String regex_topic_moji = "(" + REGEX_TOPIC + ")|(" + REGEX_EMOJI + ")";
    /**
     * Group order matters to getToReplyTextView: 1 and 2 are the reply prefixes, 3 topic, 4 emoji,
     * 5 mention. Alternatives are tried left to right at each position, so a reply prefix wins
     * over a topic or emoji starting at the same place.
     */
    private static final String regex_to_reply = "(" + REGEX_TO_REPLY_1 + ")|(" + REGEX_TO_REPLY_2 + ")|(" + REGEX_TOPIC + ")|(" + REGEX_EMOJI + ")|(" + REGEX_TO_AT + ")";


    /**
     * Compiled from REGEX_TO_AT on first use by replaceServer2AT22, getUbbId or resolveUbb, and
     * then shared by all three.
     */
    private static Pattern pattern_QFAT = null;
    /**
     * Set each time a phone span is clicked, so it holds only the most recent
     * IdentificationPhoneDialog.
     */
    private static IdentificationPhoneDialog phoneDialog;

    /**
     * Shortcut with clickable topics and no topic list, so a tap on a topic finds no entry and
     * does nothing beyond the link coloring.
     */
    public static SpannableStringBuilder getWeiboContent(Context context, TextView tv, String content) {
        return getWeiboContent(context, true, tv, content, null);
    }

    /**
     * 获取微博内容
     *
     * @param context
     * @param topicPros      （false点击事件失效）
     * @param tv
     * @param content
     * @param topics
     * @return
     */
    public static SpannableStringBuilder getWeiboContent(Context context, boolean topicPros, TextView tv, String content, List<TopicEntity.DataEntity> topics) {
        // Passes isOneself 0 and auid 0, so the friend-span branch is skipped.
        return getWeiboContent(context, topicPros, tv, content, topics, 0, 0);
    }

    /**
     * Keeps topics clickable while passing the friend-span arguments through.
     */
    public static SpannableStringBuilder getWeiboContent(Context context, TextView tv, String content, List<TopicEntity.DataEntity> topics, int isOneself, int auid) {
    	return getWeiboContent(context,true,tv,content,topics,isOneself,auid);
    }

    /**
     * Builds a post body with topics (group 1 of pattern), emoji (group 2), phone numbers (group
     * 3) and links (whole match). The space appended to plain content leaves a last character
     * outside every span.
     */
    public static SpannableStringBuilder getWeiboContent(Context context, boolean topicPros, TextView tv, String content, List<TopicEntity.DataEntity> topics, int isOneself, int auid) {
        SpannableStringBuilder builder = null;
        // isOneself 1 starts from SpannableUtil.addFriendSpan's builder instead of the raw text;
        // that branch installs the touch listener even when no pattern matches.
        if (isOneself == 1) {
            builder = SpannableUtil.addFriendSpan(content, auid, 0);
            tv.setOnTouchListener(new LinkMovementMethodOverride());
        } else {
            builder = new SpannableStringBuilder(content + " ");
        }
        Matcher matcher = pattern.matcher(builder);
        // The find only probes whether anything matches, to decide on the touch listener; reset
        // puts the matcher back at offset 0 so the loop below still sees the first match.
        if (matcher.find()) {
            tv.setOnTouchListener(new LinkMovementMethodOverride());
            matcher.reset();
        }
        // Each find yields one alternative; the group helpers return at once when their group is
        // null, so at most one of them acts per match, while addLinkSpan tests the whole match
        // text on every pass.
        while (matcher.find()) {
            addTopicSpan(context, builder, matcher, 1, topicPros, topics,(int) tv.getTextSize());
            addEmojiSpan(context, builder, matcher, 2, (int) tv.getTextSize());
            addPhoneSpan(context, builder, matcher, 3);
            addLinkSpan(context, builder, matcher);
        }
        return builder;
    }
    
    /**
     * Delegates with auid 0 and color 0, which QFClickableSpan reads as its default link color.
     */
    public static SpannableStringBuilder getWeiboContentAT(Context context, TextView tv, String content, String cchuserlist, boolean topicPros, List<TopicEntity.DataEntity> topics, int isOneselfID, int isOneself, boolean topicBackground) {
    	return getWeiboContentAT(context,topicPros,tv,content,cchuserlist,topics,isOneselfID,0,isOneself, topicBackground,0);
    }
    
    public static SpannableStringBuilder getWeiboContentAT(Context context, TextView tv, String content, String cchuserlist, boolean topicPros, List<TopicEntity.DataEntity> topics, int isOneselfID, int auid,int isOneself, boolean topicBackground,int color) {
    	return getWeiboContentAT(context,topicPros,tv,content,cchuserlist,topics,isOneselfID,1,isOneself, topicBackground,color);
    }
    
    /**
     * Same as the overload above but also forwards topicBold, which decides whether topics get a
     * bold StyleSpan.
     */
    public static SpannableStringBuilder getWeiboContentAT(Context context, TextView tv, String content, String cchuserlist, boolean topicPros, List<TopicEntity.DataEntity> topics, int isOneselfID, int auid,int isOneself, boolean topicBackground,int color,boolean topicBold) {
    	return getWeiboContentAT(context,topicPros,tv,content,cchuserlist,topics,isOneselfID,1,isOneself, topicBackground,color,topicBold);
    }
    
    /**
     * 获取微博内容的AT
     *
     * @param context
     * @param topicPros       （false点击事件失效）
     * @param tv
     * @param content
     * @param cchuserlist
     * @param topics
     * @param isOneselfID     为1时添加好友样式
     * @param auid
     * @param isOneself
     * @param topicBackground AT是否可点击
     * @param color
     * @return
     */
    private static SpannableStringBuilder getWeiboContentAT(Context context, boolean topicPros, TextView tv, String content, String cchuserlist, List<TopicEntity.DataEntity> topics, int isOneselfID, int auid,int isOneself, boolean topicBackground,int color) {
        // Starts from cchuserlist, not content, and scans with pattern_at: group 1 topic, 2 emoji,
        // 3 mention, 4 phone, links by whole match.
        SpannableStringBuilder builder = null;
        if (isOneselfID == 1) {  
            builder = SpannableUtil.addFriendSpan(cchuserlist, isOneself, auid);  
            tv.setOnTouchListener(new LinkMovementMethodOverride());
        } else {
            builder = new SpannableStringBuilder(cchuserlist + " ");
        }
        Matcher matcher = pattern_at.matcher(builder);
        if (matcher.find()) {
            tv.setOnTouchListener(new LinkMovementMethodOverride());
            matcher.reset();
        }
        // Mentions are only recorded during the scan: rewriting them now would change the
        // builder's length while the matcher is still walking it, so setATSpan rewrites them after
        // the loop.
        List<ATEntity> atList = new ArrayList<>();
        while (matcher.find()) {
            // color is a color resource id passed on to every QFClickableSpan made here; 0 means
            // the default.
            addTopicSpan(context, builder, matcher, 1, topicPros, topics,color,(int) tv.getTextSize());
            addEmojiSpan(context, builder, matcher, 2, (int) tv.getTextSize());
            ATEntity at = getATEntity(matcher, 3);
            if (at != null) {
                atList.add(at);
            }
            addPhoneSpan(context, builder, matcher, 4,color);
            addLinkSpan(context, builder, matcher,color);
        }
        // isClick comes from topicBackground and isHight is fixed true, so mentions are at least
        // colored.
        return setATSpan(context, builder, atList, topicBackground, true,color);
    }
    
    
    /**
     * 获取微博内容的AT
     *
     * @param context
     * @param topicPros       （false点击事件失效）
     * @param tv
     * @param content
     * @param cchuserlist
     * @param topics
     * @param isOneselfID     为1时添加好友样式
     * @param auid
     * @param isOneself
     * @param topicBackground AT是否可点击
     * @param color
     * @param topicBold       话题是否加粗
     * @return
     */
    private static SpannableStringBuilder getWeiboContentAT(Context context, boolean topicPros, TextView tv, String content, String cchuserlist, List<TopicEntity.DataEntity> topics, int isOneselfID, int auid,int isOneself, boolean topicBackground,int color,boolean topicBold) {
        // Identical to the overload above except that topics also receive a bold StyleSpan when
        // topicBold is true.
        SpannableStringBuilder builder = null;
        if (isOneselfID == 1) {  
            builder = SpannableUtil.addFriendSpan(cchuserlist, isOneself, auid);  
            tv.setOnTouchListener(new LinkMovementMethodOverride());
        } else {
            builder = new SpannableStringBuilder(cchuserlist + " ");
        }
        Matcher matcher = pattern_at.matcher(builder);
        if (matcher.find()) {
            tv.setOnTouchListener(new LinkMovementMethodOverride());
            matcher.reset();
        }
        List<ATEntity> atList = new ArrayList<>();
        while (matcher.find()) {
            addTopicSpan(context, builder, matcher, 1, topicPros, topics,color,topicBold,(int) tv.getTextSize());
            addEmojiSpan(context, builder, matcher, 2, (int) tv.getTextSize());
            ATEntity at = getATEntity(matcher, 3);
            if (at != null) {
                atList.add(at);
            }
            addPhoneSpan(context, builder, matcher, 4,color);
            addLinkSpan(context, builder, matcher,color);
        }
        return setATSpan(context, builder, atList, topicBackground, true,color);
    }

    /**
     * Comment text scanned with pattern_comment: group 1 emoji, group 3 phone, links by whole
     * match. Mention tags (group 2) are matched but left as raw text here.
     */
    public static SpannableStringBuilder getWeiboCommentContent(Context context, TextView tv, String objText) {
        SpannableStringBuilder builder = new SpannableStringBuilder(objText + " ");

        Matcher matcher = pattern_comment.matcher(builder);
        if (matcher.find()) {
            tv.setOnTouchListener(new LinkMovementMethodOverride());
            matcher.reset();
        }
        while (matcher.find()) {
            addEmojiSpan(context, builder, matcher, 1, (int) tv.getTextSize());
            addPhoneSpan(context, builder, matcher, 3);
            addLinkSpan(context, builder, matcher);
        }
        return builder;
    }

    public static SpannableStringBuilder getWeiboCommentContentAT(Context context, TextView tv, String objText, boolean topicPros, boolean topicBackground) {
        SpannableStringBuilder builder = new SpannableStringBuilder(objText + " ");

        Matcher matcher = pattern_comment.matcher(builder);
        if (matcher.find()) {
            tv.setOnTouchListener(new LinkMovementMethodOverride());
            matcher.reset();
        }
        List<ATEntity> atList = new ArrayList<>();
        while (matcher.find()) {
            addEmojiSpan(context, builder, matcher, 1, (int) tv.getTextSize());
            ATEntity at = getATEntity(matcher, 2);
            if (at != null) {
                atList.add(at);
            }
            addPhoneSpan(context, builder, matcher, 3);
            addLinkSpan(context, builder, matcher);
        }
        // The return value is ignored because setATSpan edits and returns the same builder.
        setATSpan(context, builder, atList, topicPros, topicBackground);
        return builder;
    }

    /**
     * Chat comment that may carry one colored part, e.g. ab<span
     * style="color:#ff0000;">cd</span>ef: the style attribute is cut out and read as the color,
     * the span tags are removed and cd is colored, then the usual comment scan runs.
     */
    public static SpannableStringBuilder getChatCommentContent(Context context, TextView tv, String content, boolean topicPros, boolean topicBackground) {
        SpannableStringBuilder builder;

        try {
            String color;
            // Default color when no style attribute is present.
            color = "#222222";//黑色
            // Only the first style attribute is read for the color, but replaceAll below removes
            // every style attribute from content.
            Pattern pattern = Pattern.compile(" style=\"(.*?)\"");
            Matcher mat = pattern.matcher(content);
            if (mat.find()) {
                color = mat.group();
                // Strips the attribute syntax, so ' style="color:#ff0000;"' becomes #ff0000, which
                // Color.parseColor must accept or the catch path runs.
                color = color.replace(" style=\"", "").replace("\"", "").replace("color:", "").replace(";", "");
                content = mat.replaceAll("");
            }
            // Both indexes are taken before the tags are removed, so the end index sits 6
            // characters, the length of "<span>", too far right; hence end - 6. In
            // "ab<span>cd</span>ef" start is 2 and end 10, and the span covers 2 to 4, "cd".
            int start = content.indexOf("<span>");
            int end = content.indexOf("</span>");

            content = content.replaceAll("<span>", "").replaceAll("</span>", "");
            builder = new SpannableStringBuilder(content + " ");
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(color));
            // A missing tag gives -1 and a negative or inverted span range, so setSpan throws and
            // the catch rebuilds the text uncolored.
            builder.setSpan(span, start, end - 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        } catch (Exception e) {
            // By this point content has already lost its style attribute and span tags, so the
            // fallback shows the bare text.
            builder = new SpannableStringBuilder(content + " ");
            e.printStackTrace();

        }
        // The scan runs on the colored builder, so the color span stays alongside the emoji,
        // mention, phone and link spans.
        Matcher matcher = pattern_comment.matcher(builder);
        if (matcher.find()) {
            tv.setOnTouchListener(new LinkMovementMethodOverride());
            matcher.reset();
        }
        List<ATEntity> atList = new ArrayList<>();
        while (matcher.find()) {
            addEmojiSpan(context, builder, matcher, 1, (int) tv.getTextSize());
            ATEntity at = getATEntity(matcher, 2);
            if (at != null) {
                atList.add(at);
            }
            addPhoneSpan(context, builder, matcher, 3);
            addLinkSpan(context, builder, matcher);
        }
        setATSpan(context, builder, atList, topicPros, topicBackground);
        return builder;
    }


    /**
     * Topics and emoji only, with no touch listener installed. Topics get a clickable span with a
     * null topic list, so a tap on one does nothing beyond the link coloring.
     */
    public static SpannableStringBuilder getWeiboEmoji(Context context, TextView tv, String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content + " ");

        Matcher matcher = pattern_topic_emoji.matcher(builder);
        while (matcher.find()) {
            addTopicSpan(context, builder, matcher, 1, true, null,(int) tv.getTextSize());
            addEmojiSpan(context, builder, matcher, 2, (int) tv.getTextSize());
        }
        return builder;
    }


    /**
     * Adds phone and link spans in place to a builder the caller already built and returns the
     * same object. Group 4 is REGEX_PHONE's own outer group, holding the same text as wrapper
     * group 3.
     */
    public static SpannableStringBuilder getWeiboContent(Context context, TextView tv, SpannableStringBuilder builder) {
        Matcher matcher = pattern.matcher(builder);
        if (matcher.find()) {
            tv.setOnTouchListener(new LinkMovementMethodOverride());
            matcher.reset();
        }

        while (matcher.find()) {
            addPhoneSpan(context, builder, matcher, 4);
            addLinkSpan(context, builder, matcher);
        }
        return builder;
    }

    /**
     * Chat variant: pattern_chat gives group 1 in-app scheme links, group 2 phone numbers, and web
     * links by whole match, all drawn with color.
     */
    public static SpannableStringBuilder getWeiboContent(Context context, TextView tv, SpannableStringBuilder builder, int color) {
        Matcher matcher = pattern_chat.matcher(builder);
        if (matcher.find()) {
            tv.setOnTouchListener(new LinkMovementMethodOverride());
            matcher.reset();
        }

        while (matcher.find()) {
            addQianfanyidongSpan(context, builder, matcher,color);
            addPhoneSpan(context, builder, matcher, 2,color);
            addLinkSpan(context, builder, matcher,color);
        }
        return builder;
    }

    /**
     * startTag is compiled as a regex on every call, so characters such as '[' or '.' in it act as
     * regex syntax. Every match becomes a span that opens direct through Utils.jumpIntent.
     */
    public static SpannableStringBuilder getAdminContent(final Context context, TextView tv, SpannableStringBuilder builder, String startTag, final String direct, int color) {
        Pattern pattern_admin = Pattern.compile(startTag);
        Matcher matcher = pattern_admin.matcher(builder);
        if (matcher.find()) {
            tv.setOnTouchListener(new LinkMovementMethodOverride());
            matcher.reset();
        }

        while (matcher.find()) {
            String adminContent = matcher.group();
            if (adminContent != null) {
                int start = matcher.start();
                QFClickableSpan span = new QFClickableSpan(context) {
                    @Override
                    public void onClick(View widget) {
                        // A non-null tag on the view cancels this one click and is cleared, so the
                        // next tap goes through; every click handler in this class except the
                        // mention span in setATSpan does the same.
                        if (widget.getTag() != null) {
                            widget.setTag(null);
                            return;
                        }

                        Utils.jumpIntent(context, direct, true);

                    }
                };
                builder.setSpan(span, start, start + adminContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /**
     * Only emoji codes (group 2 of pattern) become images; topics, phones and links are matched
     * and skipped, and no touch listener is set.
     */
    public static SpannableStringBuilder getEmojiWeiboContent(Context context, TextView tv, String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content + " ");
        Matcher matcher = pattern.matcher(builder);
        while (matcher.find()) {
            addEmojiSpan(context, builder, matcher, 2, (int) tv.getTextSize());
        }
        return builder;
    }

    /**
     * Unlike the TextView variants no space is appended, so offsets in the result equal offsets in
     * content.
     */
    public static SpannableStringBuilder getWeiboContent(Context context, EditText tv, String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content + "");
        Matcher matcher = pattern.matcher(builder);
        while (matcher.find()) {
            addEmojiSpan(context, builder, matcher, 2, (int) tv.getTextSize());
        }
        return builder;
    }

    /**
     * Prepares text for the publish editor: topics are colored, each topic found is recorded with
     * its name and character range, and emoji and links get spans. The result carries both the
     * builder and the topic list.
     */
    public static PublishMatchTopicEntity getQuadaLioContentEtidText(Context context, EditText tv, String content) {
        final SpannableStringBuilder builder = new SpannableStringBuilder(content + "");
        Matcher matcher = pattern.matcher(builder);
        if (matcher.find()) {
            tv.setOnTouchListener(new LinkMovementMethodOverride());
            matcher.reset();
        }
        PublishMatchTopicEntity saveEntity = new PublishMatchTopicEntity();
        List<TopicEntity.DataEntity> talkOtherEntityList = new ArrayList<>();
        // The list is handed to the entity before the loop fills it.
        saveEntity.setTopics(talkOtherEntityList);
        while (matcher.find()) {
            String topic = matcher.group(1);    //获取话题
            if (topic != null) {
                int start = matcher.start(1);
                String emoji = topic;

                LogUtils.d("匹配到的话题为:" + emoji + "start:" + start + "end:" + emoji.length());

                // A topic match is always at least 3 characters, so only the 64-character upper
                // bound can leave a topic uncolored; it is still recorded below.
                if (emoji != null && emoji.length() > 2 && emoji.length() < 65) {
                    ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue_3d8ec1));
                    builder.setSpan(span, start, start + emoji.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                TopicEntity.DataEntity saveTopicEntity = new TopicEntity.DataEntity();
                // For "#cat#" found at offset 4 this records name "cat", start 4 and end 9.
                saveTopicEntity.setName(emoji.replaceAll("#", ""));
                saveTopicEntity.setStartPosition(start);
                saveTopicEntity.setEndPosition(start + emoji.length());
                talkOtherEntityList.add(saveTopicEntity);
                // Rescans the whole builder after each topic, so emoji codes anywhere in the text,
                // including inside the topic, get image spans.
                Matcher matcher2 = pattern_emoji.matcher(builder);
                while (matcher2.find()) {
                    addEmojiSpan(context, builder, matcher2, 0, (int) tv.getTextSize());
                }

            }
            //emoji 2
            addEmojiSpan(context, builder, matcher, 2, (int) tv.getTextSize());
            //url
            addLinkSpan(context, builder, matcher);
        }
        saveEntity.setSpannableString(builder);
        return saveEntity;
    }

    /**
     * Renders a reply whose prefix is marked with ~`~, e.g. "Alice回复~`~Bob:~`~hello": Alice links
     * to id, Bob to toId, topics, emoji, mentions and links are styled, and the markers are cut
     * out before the text is set on tv.
     */
    public static void getToReplyTextView(final Context context, TextView tv, final int id, final int toId, String name, String content, boolean isReplyTo) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        Matcher matcher = pattern_to_reply.matcher(builder);
        LogUtils.e("getToReplyTextView", "toString==>" + matcher.toString());
        LogUtils.e("getToReplyTextView", "groupCount==>" + matcher.groupCount());
        if (matcher.find() && tv != null) {
            tv.setOnTouchListener(new LinkMovementMethodOverride());
            matcher.reset();
        }
        List<ATEntity> atList = new ArrayList<>();
        // Lengths of the two prefix matches, or -1 when that prefix was not found; the
        // cut-and-append path below needs both.
        int len1 = -1;
        int len2 = -1;
        while (matcher.find()) {
            String emoji = null;
            int start = 0;

            if (matcher.group().endsWith("回复~`~")) { //匹配回复。
                start = matcher.start(1);
                emoji = matcher.group();
                len1 = emoji.length();
                ReplyClickSpan span = new ReplyClickSpan(id, context);
                // Spans only the name: for "Alice回复~`~" (10 characters) the end is start + 10 - 3
                // - 2, covering "Alice" without "回复" and the marker.
                builder.setSpan(span, start, start + emoji.length() - REPLY_TO_RULE.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (matcher.group().endsWith(":~`~")) { //匹配回复。
                start = matcher.start(2);
                emoji = matcher.group();
                len2 = emoji.length();
                ReplyClickSpan span = new ReplyClickSpan(toId, context);
                // For "Bob:~`~" (7 characters) the end is start + 7 - 3 - 1, covering "Bob"
                // without ':' and the marker.
                builder.setSpan(span, start, start + emoji.length() - REPLY_TO_RULE.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            addTopicSpan(context, builder, matcher, 3, true, null,(int) tv.getTextSize());
            addEmojiSpan(context, builder, matcher, 4, (int) tv.getTextSize());

            ATEntity at = getATEntity(matcher, 5);
            if (at != null) {
                atList.add(at);
            }
            addLinkSpan(context, builder, matcher);
        }

        // isReplyTo decides whether mentions are clickable; isHight is fixed true, so they are
        // always highlighted.
        setATSpan(context, builder, atList, isReplyTo, true);

        // Both prefixes found: the pieces around the markers are copied. With len1 10 and len2 7
        // the first piece is 0 to 7 ("Alice回复"), the second 10 to 14 ("Bob:") and the rest starts
        // at 17. The offsets hold when the two prefixes open the text, one right after the other.
        if (len1 != -1 && len2 != -1) {
            tv.setText(builder.subSequence(0, len1 - REPLY_RULE.length()));
            tv.append(builder.subSequence(len1, len1 + len2 - REPLY_RULE.length()));
            tv.append(builder.subSequence(len1 + len2, builder.length()));
        } else {
            // Otherwise every "~" and "`" character is removed from the builder, keeping its
            // spans, including any in the user's own text.
            for (int i = builder.length() - 1; i >= 0; i--) {
                char c = builder.charAt(i);
                if (c == '~' || c == '`') {
                    builder.delete(i, i + 1);
                }
            }
            tv.setText(builder);
        }


        // A space is appended after either path, as the other builders append one to their text.
        tv.append(" ");
    }

    /**
     * Shows "name:" linked to uid, followed by the comment rendered by getWeiboCommentContentAT;
     * the span covers the name and the colon, replyTo.length() + 1 characters.
     */
    public static void setReplySpan(Context context, TextView tv, String replyTo, String content, int uid, boolean isReplyTo) {
        SpannableStringBuilder builder = new SpannableStringBuilder(replyTo + ":");
        ReplyClickSpan span = new ReplyClickSpan(uid, context);
        builder.setSpan(span, 0, replyTo.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(getWeiboCommentContentAT(context, tv, content, isReplyTo, true));
        tv.setText(builder);
        tv.setOnTouchListener(new LinkMovementMethodOverride());
    }

    /**
     * Shows "A回复B:" then the comment. The second span skips the two characters of "回复": for
     * "Tom回复Ann:" the spans are 0 to 3 and 5 to 8.
     */
    public static void setToReplySpan(Context context, TextView tv, String replyByName, String replyToName, String content, int uid, int toUId, boolean isReplyTo) {
        SpannableStringBuilder builder = new SpannableStringBuilder(replyByName + "回复" + replyToName + ":");
        ReplyClickSpan span = new ReplyClickSpan(uid, context);
        builder.setSpan(span, 0, replyByName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span = new ReplyClickSpan(toUId, context);

        builder.setSpan(span, 0 + replyByName.length() + 2, replyByName.length() + 2 + replyToName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(getWeiboCommentContentAT(context, tv, content, isReplyTo, true));
        tv.setText(builder);
        tv.setOnTouchListener(new LinkMovementMethodOverride());
    }


    /**
     * Android's WEB_URL pattern also accepts bare host names with no scheme, which is why
     * addLinkSpan has branches for "www" and for known suffixes.
     */
    private static final String REGEX_HTML = Patterns.WEB_URL.toString();
    /**
     * In-app links: the app's scheme name, "://", a letter, then any run of non-whitespace.
     */
    private static final String REGEX_QIANFANYIDONG = AppConfig.APP_NAME + "://[a-zA-Z][^\\s]*";
    /**
     * 电话号码正则
     */
    private static final String REGEX_PHONE = "((\\d{9})|(\\d{11})|(\\d{7,8})|((\\d{4}|\\d{3})-(\\d{3,8})-(\\d{4}|\\d{3}|\\d{2}|\\d{1}))|((\\d{4}|\\d{3})-(\\d{3,8}))|((\\d{3,8})-(\\d{4}|\\d{3}|\\d{2}|\\d{1}))$)";
    /**
     * Groups: 1 emoji, 2 mention, 3 phone; the web-URL groups come after REGEX_PHONE's inner
     * groups, so link code uses the whole match instead of a group number.
     */
    private static final String regex_comment = "(" + REGEX_EMOJI + ")|(" + REGEX_TO_AT + ")|(" + REGEX_PHONE + ")|(" + MatcherStringUtils.REGEX_HTML + ")";
    /**
     * Groups: 1 topic, 2 emoji, 3 mention, 4 phone, as read by the getWeiboContentAT family and
     * the last getWeiboContent overload.
     */
    private static final String regex_AT = "(" + REGEX_TOPIC + ")|(" + REGEX_EMOJI + ")|(" + REGEX_TO_AT + ")|(" + REGEX_PHONE + ")|(" + REGEX_HTML + ")";
    /**
     * 聊天的正则
     */
    private static final String regex_chat = "(" + REGEX_QIANFANYIDONG + ")|(" + REGEX_PHONE + ")|(" + REGEX_HTML + ")";
    /**
     * Groups: 1 topic, 2 emoji, 3 phone (4 is REGEX_PHONE's own outer group, same text); the link
     * groups follow.
     */
    private static final String regex = "(" + REGEX_TOPIC + ")|(" + REGEX_EMOJI + ")|(" + REGEX_PHONE + ")|(" + REGEX_HTML + ")";
    /**
     * Static finals are initialized in textual order at class load, before any method can run, so
     * the methods above may use these patterns.
     */
    private static final Pattern pattern = Pattern.compile(regex);
    private static final Pattern pattern_at = Pattern.compile(regex_AT);
    private static final Pattern pattern_to_reply = Pattern.compile(regex_to_reply);
    private static final Pattern pattern_comment = Pattern.compile(regex_comment);
    private static final Pattern pattern_emoji = Pattern.compile(REGEX_EMOJI);
    /**
     * Groups 1 topic and 2 emoji, used by getWeiboEmoji.
     */
    private static final Pattern pattern_topic_emoji = Pattern.compile("(" + REGEX_TOPIC + ")|(" + REGEX_EMOJI + ")");
    private static final Pattern pattern_topic_unclick = Pattern.compile(REGEX_TOPIC);
    private static final Pattern pattern_chat = Pattern.compile(regex_chat);

    /**
     * Domain endings recognized by matchEnd.
     */
    private static final String[] mEnds = {"com", "cn", "org", "net", "edu", "gov", "mil", "biz", "info",
            "name", "museum", "us", "uk"};

    /**
     * Plain suffix test: "example.cn" and "a.info" pass, "a.io" fails, and so does any text ending
     * in '#' or ']'. It keeps looping after a hit, so the result is whether any suffix matched;
     * "telecom" passes too.
     */
    private static boolean matchEnd(String text) {
        boolean matched = false;
        for (int i = 0; i < mEnds.length; i++) {
            if (text.endsWith(mEnds[i])) {
                matched = true;
            }
        }
        return matched;
    }

    /**
     * Deletes every [s:N] code, e.g. "hi[s:12]!" becomes "hi!". Returns null, not the input, when
     * StringUtils.isEmpty reports the input empty.
     */
    public static String removeEmoji(String emoji) {
        if (StringUtils.isEmpty(emoji)) {
            return null;
        }
        return emoji.replaceAll(REGEX_EMOJI, "");
    }

    /**
     * Decodes the emoji resource with the application context and wraps it in a CenterImageSpan
     * sized to a square 1.3125 times the text size: 32 px text gives 42 px. Returns null when the
     * resource cannot be decoded, and callers then leave the code as text.
     */
    public static CenterImageSpan getEmojiSpan(int resId, float size) {
        Bitmap bitmap = BitmapFactory.decodeResource(ApplicationUtils.getApp().getResources(), resId);
        if (bitmap != null) {
            CenterImageSpan span = new CenterImageSpan(ApplicationUtils.getApp(), bitmap);
            //设置图片宽高
            Drawable drawable = span.getDrawable();
            int mSize = (int) (size * 1.3125f);
            drawable.setBounds(0, 0, mSize, mSize);
            return span;
        }
        return null;
    }

    /**
     * 添加话题
     *
     * @param context
     * @param builder
     * @param matcher
     * @param group
     */
    private static void addTopicSpan(final Context context, SpannableStringBuilder builder, Matcher matcher, int group, boolean isClick, final List<TopicEntity.DataEntity> topics, int size) {
    	   // Forwards with color 0, the default link color.
    	   addTopicSpan(context,builder,matcher,group,isClick,topics,0,size);
    }
    
    /**
     * 添加话题
     *
     * @param context
     * @param builder
     * @param matcher
     * @param group
     * @param color 缺省为0
     */
    private static void addTopicSpan(final Context context, SpannableStringBuilder builder, Matcher matcher, int group, boolean isClick, final List<TopicEntity.DataEntity> topics, int color,int size) {
        // Topics become a QFClickableSpan when isClick, otherwise a blue ForegroundColorSpan. Any
        // exception here is printed and swallowed, leaving the rest of the scan to continue.
        try {
            final String topicStr = matcher.group(group);
            if (topicStr != null) {
                int start = matcher.start(group);
                if (isClick) {
                    QFClickableSpan span = new QFClickableSpan(context,color) {
                        @Override
                        public void onClick(View widget) {
                            if (widget.getTag() != null) {
                                widget.setTag(null);
                                return;
                            }
                            // On click the topic text is compared with "#" + name + "#" for each
                            // listed topic, and the first equal entry supplies id and direct.
                            // direct wins; otherwise a nonzero id opens PaiTagActivity with it as
                            // a string extra; with no entry found nothing happens.
                            String direct = null;
                            int topicId = 0;
                            if (topics != null) {
                                for (int i = 0; i < topics.size(); i++) {
                                    String qf_Topic_str = "#" + topics.get(i).getName() + '#';
                                    if (qf_Topic_str.equals(topicStr)) {

                                        topicId = topics.get(i).getId();
                                        direct = topics.get(i).getDirect();
                                        break;
                                    }
                                }
                            }
                            if (!StringUtils.isEmpty(direct)) {
                                Utils.jumpIntent(context, direct, false);
                            } else {
                                if (topicId != 0) {
                                    LogUtils.d("topicId:" + topicId);
                                    Intent intent = new Intent(context, PaiTagActivity.class);
                                    intent.putExtra("tag_id", "" + topicId);
                                    context.startActivity(intent);
                                }
                            }


                        }
                    };
                    builder.setSpan(span, start, start + topicStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue_3d8ec1));
                    builder.setSpan(span, start, start + topicStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // The emoji rescan covers the whole builder, not just the topic, so every emoji
                // code in the text gets an image span each time a topic is found.
                Matcher matcher_emoji = pattern_emoji.matcher(builder);
                while (matcher_emoji.find()) {
                    addEmojiSpan(context, builder, matcher_emoji, 0, size);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 添加话题
     *
     * @param context
     * @param builder
     * @param matcher
     * @param group
     * @param color 缺省为0
     * @param backgroundBold 话题是否加粗
     */
    private static void addTopicSpan(final Context context, SpannableStringBuilder builder, Matcher matcher, int group, boolean isClick, final List<TopicEntity.DataEntity> topics, int color, boolean backgroundBold, int size) {
        // Same as the overload above, plus a bold StyleSpan over the topic when backgroundBold is
        // true.
        try {
            final String topicStr = matcher.group(group);
            if (topicStr != null) {
                int start = matcher.start(group);
                if (isClick) {
                    QFClickableSpan span = new QFClickableSpan(context,color) {
                        @Override
                        public void onClick(View widget) {
                            if (widget.getTag() != null) {
                                widget.setTag(null);
                                return;
                            }
                            String direct = null;
                            int topicId = 0;
                            if (topics != null) {
                                for (int i = 0; i < topics.size(); i++) {
                                    String qf_Topic_str = "#" + topics.get(i).getName() + '#';
                                    if (qf_Topic_str.equals(topicStr)) {

                                        topicId = topics.get(i).getId();
                                        direct = topics.get(i).getDirect();
                                        break;
                                    }
                                }
                            }
                            if (!StringUtils.isEmpty(direct)) {
                                Utils.jumpIntent(context, direct, false);
                            } else {
                                if (topicId != 0) {
                                    LogUtils.d("topicId:" + topicId);
                                    Intent intent = new Intent(context, PaiTagActivity.class);
                                    intent.putExtra("tag_id", "" + topicId);
                                    context.startActivity(intent);
                                }
                            }


                        }
                    };
                    builder.setSpan(span, start, start + topicStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue_3d8ec1));
                    builder.setSpan(span, start, start + topicStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                	
                if(backgroundBold){
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    builder.setSpan(boldSpan, start, start+topicStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);	
                }
                
                Matcher matcher_emoji = pattern_emoji.matcher(builder);
                while (matcher_emoji.find()) {
                    addEmojiSpan(context, builder, matcher_emoji, 0, size);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加表情
     *
     * @param context
     * @param builder
     * @param matcher
     * @param group
     */
    private static void addEmojiSpan(Context context, SpannableStringBuilder builder, Matcher matcher, int group, int size) {
        // Reads the given group; group 0 is used with the bare emoji pattern. A code DisplayRules
        // does not know, or an image that fails to decode, stays as plain text.
        String emoji = matcher.group(group);
        if (emoji != null) {
            int start = matcher.start(group);
            Emojicon em = DisplayRules.getEmojiFromName(emoji);
            if (em != null) {
                CenterImageSpan span = getEmojiSpan(em.getResId(), size);
                if (span != null) {
                    builder.setSpan(span, start, start + emoji.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    /**
     * 添加电话号码
     *
     * @param context
     * @param builder
     * @param matcher
     * @param group
     */
    private static void addPhoneSpan(final Context context, SpannableStringBuilder builder, Matcher matcher, int group) {
    	 // Color 0 selects QFClickableSpan's default color.
    	 addPhoneSpan(context,builder,matcher,group,0);
    }
    
    /**
     * 添加电话号码
     *
     * @param context
     * @param builder
     * @param matcher
     * @param group
     * @param color 缺省为0
     */
    private static void addPhoneSpan(final Context context, SpannableStringBuilder builder, Matcher matcher, int group,int color) {
        // The phone text is captured when the span is made; a click opens a new
        // IdentificationPhoneDialog with it and stores the dialog in phoneDialog.
        final String emailStr = matcher.group(group);
        if (emailStr != null) {
            int start = matcher.start(group);
            QFClickableSpan span = new QFClickableSpan(context,color) {
                @Override
                public void onClick(View widget) {
                    if (widget.getTag() != null) {
                        widget.setTag(null);
                        return;
                    }
                    phoneDialog = new IdentificationPhoneDialog(context);
                    phoneDialog.showMyDialog(emailStr);
                }
            };
            builder.setSpan(span, start, start + emailStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public static String replaceServer2AT22(String content) {
        if (!TextUtils.isEmpty(content)) {
            SpannableStringBuilder builder = new SpannableStringBuilder(content + " ");
            if (pattern_QFAT == null) {
                pattern_QFAT = Pattern.compile(REGEX_TO_AT);
            }
            Matcher matcher_qfAt = pattern_QFAT.matcher(builder);

            while (matcher_qfAt.find()) {
                String qfAT = matcher_qfAt.group();
                if (qfAT != null) {
                    qfAT = "@" + qfAT.replaceFirst("\\[qf_at=([0-9]+)\\]", "").replaceFirst("\\[/qf_at\\]", "") + " ";
                    // String.replace swaps every occurrence of this tag at once, so when the scan
                    // meets a repeated tag again the replace finds nothing left to change.
                    content = content.replace(matcher_qfAt.group(), qfAT);

                }
            }
        }
        return content;
    }

    /**
     * Records where the whole match starts, the raw tag and the name between the tags; with the
     * patterns used here the whole match is the tag itself when this group is non-null. Returns
     * null for other matches.
     */
    private static ATEntity getATEntity(Matcher matcher, int group) {
        String qfAT = matcher.group(group);
        if (qfAT != null) {
            int start = matcher.start();
            String uName = qfAT.replaceFirst("\\[qf_at=([0-9]+)\\]", "").replaceFirst("\\[/qf_at\\]", "");
            return new ATEntity(start, qfAT, uName);
        }
        return null;
    }

    private static SpannableStringBuilder setATSpan(final Context context, SpannableStringBuilder builder, List<ATEntity> atList, boolean isClick, boolean isHight) {
    	 // Forwards with color 0, the default link color.
    	 return setATSpan(context,builder,atList,isClick,isHight,0);
    }
    
    private static SpannableStringBuilder setATSpan(final Context context, SpannableStringBuilder builder, List<ATEntity> atList, boolean isClick, boolean isHight,int color) {
        // Rewrites each recorded tag to "@name " and styles it: clickable when isHight and
        // isClick, blue when only isHight, plain otherwise. The list is walked from the end
        // because each replacement changes the length: [qf_at=7]Tom[/qf_at] (20 characters)
        // becomes "@Tom " (5), moving later text 15 places left, so later entries go first while
        // earlier start indexes still hold.
        if (atList != null && !atList.isEmpty()) {
            for (int i = atList.size() - 1; i >= 0; --i) {
                final ATEntity atEntity = atList.get(i);
                String atStr = "@" + atEntity.getUseName() + " ";
                builder.replace(atEntity.getStartIndex(), atEntity.getStartIndex() + atEntity.getQf_String().length(), atStr);
                if (isHight && isClick) {
                    QFClickableSpan span = new QFClickableSpan(context,color) {
                        @Override
                        public void onClick(View widget) {
                            String qf_str = atEntity.getQf_String();
                            String uName = atEntity.getUseName();
                            // Recovers the id by removing "[qf_at=" and "]name[/qf_at]":
                            // "[qf_at=7]Tom[/qf_at]" gives "7". This handler does not check the
                            // view's tag.
                            String uid = qf_str.replace("[qf_at=", "").replace("]" + uName + "[/qf_at]", "");
                            Intent intent = new Intent(context, PersonHomeActivity.class);
                            intent.putExtra("uid", uid);
                            context.startActivity(intent);
                        }
                    };
                    builder.setSpan(span, atEntity.getStartIndex(), atEntity.getStartIndex() + atStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (isHight) {
                    ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue_3d8ec1));
                    builder.setSpan(span, atEntity.getStartIndex(), atEntity.getStartIndex() + atStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

        }
        return builder;
    }

    /**
     * 添加链接
     *
     * @param context
     * @param builder
     * @param matcher
     */
    private static void addLinkSpan(final Context context, SpannableStringBuilder builder, Matcher matcher) {
        if (matcher.group().startsWith("http") || matcher.group().startsWith("ftp") || matcher.group().startsWith("https")) {
            int start = matcher.start();
            final String htmlStr = matcher.group();
            QFClickableSpan span = new QFClickableSpan(context) {
                @Override
                public void onClick(View widget) {
                    if (widget.getTag() != null) {
                        widget.setTag(null);
                        return;
                    }
                    IntentUtils.goToWebViewActivity(context, htmlStr, null);
                }
            };
            builder.setSpan(span, start, start + htmlStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (matcher.group().startsWith("www")) {
            int start = matcher.start();
            final String htmlStr = matcher.group();
            QFClickableSpan span = new QFClickableSpan(context) {
                @Override
                public void onClick(View widget) {
                    if (widget.getTag() != null) {
                        widget.setTag(null);
                        return;
                    }
                    IntentUtils.goToWebViewActivity(context, "http://" + htmlStr, null);
                }
            };
            builder.setSpan(span, start, start + htmlStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (!matcher.group().startsWith("www") && MatcherStringUtils.matchEnd(matcher.group())) {
            int start = matcher.start();
            final String htmlStr = matcher.group();
            QFClickableSpan span = new QFClickableSpan(context) {
                @Override
                public void onClick(View widget) {
                    if (widget.getTag() != null) {
                        widget.setTag(null);
                        return;
                    }
                    IntentUtils.goToWebViewActivity(context, "http://www." + htmlStr, null);
                }
            };
            builder.setSpan(span, start, start + htmlStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 添加链接
     *
     * @param context
     * @param builder
     * @param matcher
     */
    private static void addLinkSpan(final Context context, Spannable builder, Matcher matcher) {
        // Forwards with color 0.
        addLinkSpan(context,builder,matcher,0);
    }
    
    /**
     * 添加链接
     *
     * @param context
     * @param builder
     * @param matcher
     * @param color 缺省为0
     */
    private static void addLinkSpan(final Context context, Spannable builder, Matcher matcher,int color) {
        // Same three tests as the SpannableStringBuilder overload, but the spans are drawn with
        // color.
        if (matcher.group().startsWith("http") || matcher.group().startsWith("ftp") || matcher.group().startsWith("https")) {
            int start = matcher.start();
            final String htmlStr = matcher.group();
            QFClickableSpan span = new QFClickableSpan(context,color) {
                @Override
                public void onClick(View widget) {
                    if (widget.getTag() != null) {
                        widget.setTag(null);
                        return;
                    }
                    IntentUtils.goToWebViewActivity(context, htmlStr, null);
                }
            };
            builder.setSpan(span, start, start + htmlStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (matcher.group().startsWith("www")) {
            int start = matcher.start();
            final String htmlStr = matcher.group();
            QFClickableSpan span = new QFClickableSpan(context,color) {
                @Override
                public void onClick(View widget) {
                    if (widget.getTag() != null) {
                        widget.setTag(null);
                        return;
                    }
                    IntentUtils.goToWebViewActivity(context, "http://" + htmlStr, null);
                }
            };
            builder.setSpan(span, start, start + htmlStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (!matcher.group().startsWith("www") && MatcherStringUtils.matchEnd(matcher.group())) {
            int start = matcher.start();
            final String htmlStr = matcher.group();
            QFClickableSpan span = new QFClickableSpan(context,color) {
                @Override
                public void onClick(View widget) {
                    if (widget.getTag() != null) {
                        widget.setTag(null);
                        return;
                    }
                    IntentUtils.goToWebViewActivity(context, "http://www." + htmlStr, null);
                }
            };
            builder.setSpan(span, start, start + htmlStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 添加应用内跳转链接
     *
     * @param context
     * @param builder
     * @param matcher
     * @param color
     */
    private static void addQianfanyidongSpan(final Context context, Spannable builder, Matcher matcher,int color) {
        // Only matches starting with the app scheme and "://" become spans; a click hands the
        // whole link to Utils.jumpIntent.
        if (matcher.group().startsWith(AppConfig.APP_NAME + "://")) {
            int start = matcher.start();
            final String htmlStr = matcher.group();
            QFClickableSpan span = new QFClickableSpan(context,color) {
                @Override
                public void onClick(View widget) {
                    if (widget.getTag() != null) {
                        widget.setTag(null);
                        return;
                    }
                    Utils.jumpIntent(context, htmlStr, false);

                }
            };
            builder.setSpan(span, start, start + htmlStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }



    public static List<String> getUbbId(String content) {
    	// Returns the numeric id of each mention tag in order, e.g. "[qf_at=7]Tom[/qf_at]" gives
    	// "7"; duplicates are kept. A null content becomes the text "null " and yields an empty
    	// list.
    	List<String> list = new ArrayList<String>();
    	
        SpannableStringBuilder builder = new SpannableStringBuilder(content + " ");
        if (pattern_QFAT == null) {
            pattern_QFAT = Pattern.compile(REGEX_TO_AT);
        }
        Matcher matcher_qfAt = pattern_QFAT.matcher(builder);
        while (matcher_qfAt.find()) {
            String qfAT = matcher_qfAt.group();
            if (qfAT != null) {
                String uName = qfAT.replaceFirst("\\[qf_at=([0-9]+)\\]", "").replaceFirst("\\[/qf_at\\]", "");
                // The name is quoted before it is inserted into a regex, so it is matched
                // literally.
                String uid = qfAT.replaceFirst("\\[qf_at=", "").replaceFirst("\\]" + Pattern.quote(uName) + "\\[/qf_at\\]", "");
                list.add(uid);
            }
        }

    	return list;
    }
    
    public static List<RObject> resolveUbb(String content) {

        // Builds one RObject per mention tag with text "@name " and the numeric id. The id is
        // digits only by the pattern, but one beyond int range makes Integer.valueOf throw
        // NumberFormatException, which is not caught here.
        List<RObject> atLofs = new ArrayList<>();

        SpannableStringBuilder builder = new SpannableStringBuilder(content + " ");
        if (pattern_QFAT == null) {
            pattern_QFAT = Pattern.compile(REGEX_TO_AT);
        }
        Matcher matcher_qfAt = pattern_QFAT.matcher(builder);
        while (matcher_qfAt.find()) {
            String qfAT = matcher_qfAt.group();
            if (qfAT != null) {
                RObject atObject = new RObject();
                String uName = qfAT.replaceFirst("\\[qf_at=([0-9]+)\\]", "").replaceFirst("\\[/qf_at\\]", "");
                String uid = qfAT.replaceFirst("\\[qf_at=", "").replaceFirst("\\]" + Pattern.quote(uName) + "\\[/qf_at\\]", "");
                atObject.setObjectText("@" + uName + " ");
                atObject.setUid(Integer.valueOf(uid));
                atLofs.add(atObject);
            }
        }
        return atLofs;
    }

    public static void getLiveEmojiContent(final Context context, String giver,String giverId, String content, boolean isGift, String giftName, String receive, final TextView tv) {
        // Renders content, optionally followed by giftName and receive. The spans read content as
        // giver then giverId: giver gets a rounded badge, giverId light blue at 14 dp. Without a
        // gift the text is set at once; with one the gift image is downloaded first and the text
        // is set only when the download calls back.
        final CharSequence text ;
        int textLen;

        // textLen is the length of content alone, so it marks where giftName starts.
        textLen = content.length();
        if(giftName!=null&&receive!=null){
            text = content+giftName+receive;
        }else{
            text = content;
        }

        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        Matcher matcher = pattern.matcher(spannableStringBuilder);
        int start  = 0;
        if(giver!=null){
            start = giver.length();
            RadiusBackgroundSpan titleSpan=new RadiusBackgroundSpan(context, Color.parseColor("#7CAEFE"),
                    DeviceUtils.dp2px(context,2), DeviceUtils.dp2px(context,10),giver, Color.parseColor("#ffffff"));
            spannableStringBuilder.setSpan(titleSpan, 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int giverIdLen = 0;
        if(giverId !=null){
            giverIdLen = giverId.length();
        }

        // l is the end of giver plus giverId: with giver "Amy" and giverId "12", start is 3 and l
        // is 5.
        int l = giverIdLen + start;
        ForegroundColorSpan giverIDColorSpan = new ForegroundColorSpan(Color.parseColor("#A8C8FA"));
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DeviceUtils.dp2px(context,14));
        spannableStringBuilder.setSpan(giverIDColorSpan, start, l, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(absoluteSizeSpan, start, l, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if(!isGift) {
            // With neither giver nor giverId all of content is colored and emoji codes are not
            // turned into images.
            if(start ==0 && l ==0){
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FBCD91"));
                spannableStringBuilder.setSpan(colorSpan, l, textLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else {
                // Group 2 of pattern is the emoji code.
                while (matcher.find()) {
                    addEmojiSpan(context, spannableStringBuilder, matcher, 2, DeviceUtils.dp2px(context,14));
                }
            }
            tv.setText(spannableStringBuilder);
        }else{
            // Gift path: content after the giver part is yellow, giftName is covered by the
            // downloaded image and receive is yellow at 14 dp.
            int allStrLen = text.length();
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFD743"));
            spannableStringBuilder.setSpan(colorSpan, l, textLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            final int finalTextLen = textLen;
            DownloadImageTask downloadImageTask = new DownloadImageTask(giftName, new DownloadImageTask.DownloadFileCallback() {

                @Override
                public void downloadProgress(int precent) {

                }

                @Override
                public void beforeDownload() {

                }

                @Override
                public void afterDownload(Drawable localUrl) {
                    try {
                        CenterImageSpan centerImageSpan1 = new CenterImageSpan(localUrl);
                        int mSize = (int) (DeviceUtils.dp2px(context, 16) * 1.3125f);
                        centerImageSpan1.getDrawable().setBounds(0, 0, mSize, mSize);
                        // The image covers exactly the giftName characters, from textLen to
                        // textLen + giftName.length().
                        spannableStringBuilder.setSpan(centerImageSpan1, finalTextLen, finalTextLen + giftName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#FFD743"));
                    spannableStringBuilder.setSpan(colorSpan2, finalTextLen + giftName.length(), allStrLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DeviceUtils.dp2px(context, 14));
                    spannableStringBuilder.setSpan(absoluteSizeSpan, finalTextLen + giftName.length(), allStrLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // setText runs only here, so until the download calls back tv keeps whatever
                    // it showed before.
                    tv.setText(spannableStringBuilder);

                }
            });
            // Starts the download; tv is updated only from afterDownload.
            downloadImageTask.execute();
        }

    }

    /**
     * Base for the class's clickable spans: draws the text in a color resource without underline;
     * each use overrides onClick.
     */
    static class QFClickableSpan extends ClickableSpan {

        /**
         * A color resource id passed to ContextCompat.getColor, not a color value; 0 means
         * color_507daf.
         */
        private int mColor;

        private Context context;

        public QFClickableSpan(Context context) {
            this.context = context;
        }

        public QFClickableSpan(Context context,int color) {
            this.context = context;
            this.mColor = color;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            if(mColor!=0){
                ds.setColor(ContextCompat.getColor(context,mColor));
            }else{
                ds.setColor(ContextCompat.getColor(context,R.color.color_507daf));
            }

            ds.setUnderlineText(false);

        }

        @Override
        public void onClick(View widget) {

        }
    }

    /**
     * Clickable name that opens PersonHomeActivity with id as the "uid" string extra, drawn blue
     * without underline.
     */
    static class ReplyClickSpan extends ClickableSpan {
        int id;
        Context context;

        public ReplyClickSpan(int id, Context context) {
            this.id = id;
            this.context = context;
        }

        @Override
        public void onClick(View widget) {
            if (widget.getTag() != null) {
                widget.setTag(null);
                return;
            }

            Intent mIntent = new Intent(context, PersonHomeActivity.class);
            mIntent.putExtra("uid", "" + id);
            context.startActivity(mIntent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The base call sets the link color and underline; both are then overridden.
            super.updateDrawState(ds);
            ds.setColor(ContextCompat.getColor(context, R.color.blue_3d8ec1));
            ds.setUnderlineText(false);
        }

    }

    public static SpannableStringBuilder getWeiboReplyContentAT(Context context, TextView tv, String replyBy, String replyTo, String objText, boolean topicPros, boolean topicBackground) {
        // Prefixes the comment with "A: " or "A 回复 B: " and colors the names. For "Tom 回复 Ann: hi"
        // the spans are 0 to 3 and 7 to 10, since " 回复 " is 4 characters. replyBy must not be
        // null, as its length is read below.
        objText = TextUtils.isEmpty(replyTo) ? replyBy + ": " + objText : replyBy + " 回复 " + replyTo + ": " + objText;
        SpannableStringBuilder builder = new SpannableStringBuilder(objText + " ");

        Matcher matcher = pattern_comment.matcher(builder);
        if (matcher.find()) {
            tv.setOnTouchListener(new LinkMovementMethodOverride());
            matcher.reset();
        }
        List<ATEntity> atList = new ArrayList<>();
        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#4B8DFF"));
        builder.setSpan(span1, 0, replyBy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!TextUtils.isEmpty(replyTo)) {
            ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#4B8DFF"));
            builder.setSpan(span2, replyBy.length() + 4, replyBy.length() + 4 + replyTo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        while (matcher.find()) {
            addEmojiSpan(context, builder, matcher, 1, (int) tv.getTextSize());
            ATEntity at = getATEntity(matcher, 2);
            if (at != null) {
                atList.add(at);
            }
            addPhoneSpan(context, builder, matcher, 3);
            addLinkSpan(context, builder, matcher);
        }
        setATSpan(context, builder, atList, topicPros, topicBackground);
        return builder;
    }


    public static SpannableStringBuilder getWeiboReplyContent(Context context, TextView tv, String replyTo, String objText, boolean topicPros, boolean topicBackground) {
        // Optional "回复 B: " prefix, with B colored from offset 3, the length of "回复 ".
        objText = TextUtils.isEmpty(replyTo) ? objText : "回复 " + replyTo + ": " + objText;
        SpannableStringBuilder builder = new SpannableStringBuilder(objText + " ");

        Matcher matcher = pattern_comment.matcher(builder);
        if (matcher.find()) {
            tv.setOnTouchListener(new LinkMovementMethodOverride());
            matcher.reset();
        }
        List<ATEntity> atList = new ArrayList<>();
        if (!TextUtils.isEmpty(replyTo)) {
            ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#4B8DFF"));
            builder.setSpan(span2, 3, 3 + replyTo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        while (matcher.find()) {
            addEmojiSpan(context, builder, matcher, 1, (int) tv.getTextSize());
            ATEntity at = getATEntity(matcher, 2);
            if (at != null) {
                atList.add(at);
            }
            addPhoneSpan(context, builder, matcher, 3);
            addLinkSpan(context, builder, matcher);
        }
        setATSpan(context, builder, atList, topicPros, topicBackground);
        return builder;
    }

    public static SpannableStringBuilder getWeiboContent(Context context, TextView tv, String content, boolean topicPros, List<TopicEntity.DataEntity> topics, int isOneselfID, int isOneself, int auid, boolean topicBackground, int color, boolean topicBold) {
        // Starts from content rather than cchuserlist; scanning with pattern_at and the mention
        // handling match the getWeiboContentAT family.
        SpannableStringBuilder builder = null;
        if (isOneselfID == 1) {
            builder = SpannableUtil.addFriendSpan(content, auid, isOneself);
            tv.setOnTouchListener(new LinkMovementMethodOverride());
        } else {
            builder = new SpannableStringBuilder(content + " ");
        }
        Matcher matcher = pattern_at.matcher(builder);
        List<ATEntity> atList = new ArrayList<>();
        while (matcher.find()) {
            addTopicSpan(context, builder, matcher, 1, topicPros, topics,color,topicBold,(int) tv.getTextSize());
            addEmojiSpan(context, builder, matcher, 2, (int) tv.getTextSize());
            ATEntity at = getATEntity(matcher, 3);
            if (at != null) {
                atList.add(at);
            }
            addPhoneSpan(context, builder, matcher, 4,color);
            addLinkSpan(context, builder, matcher,color);
        }
        return setATSpan(context, builder, atList, topicBackground, true,color);
    }

    /**
     * Touch listener that turns taps on ClickableSpans into clicks and keeps long presses working.
     * Instances must be made on a thread with a Looper, such as the UI thread, because the
     * no-argument Handler binds to the current thread's Looper.
     */
    public static class LinkMovementMethodOverride implements View.OnTouchListener {
        /**
         * Time of the last ACTION_DOWN; an UP later than the long-press timeout is not a click.
         */
        private long mActionDownTime = 0;

        /**
         * Window position and scroll offset captured at a DOWN over a span, compared later to tell
         * a tap from a scroll.
         */
        private int[] position = new int[2];
        private int mDownScrollY;
        private int mDownY = 0;
        /**
         * True between a DOWN over a span and the next UP; the delayed runnable fires the long
         * click only while it is still set.
         */
        private boolean actionDown;
        private Handler mHandler = new Handler();

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            TextView widget = (TextView) v;
            Object text = widget.getText();

            if (text instanceof Spanned) {
                Spanned buffer = (Spanned) text;
                int action = event.getAction();

                if (action == MotionEvent.ACTION_DOWN) {
                    // Re-enabled on every DOWN; it is turned off again below when the DOWN lands
                    // on a span.
                    widget.setLongClickable(true);
                    mActionDownTime = System.currentTimeMillis();
                }

                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    // Converts the touch point to layout coordinates: minus padding, plus scroll.
                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();

                    x += widget.getScrollX();
                    y += widget.getScrollY();
                    LogUtils.d("scrollY---->" + widget.getScrollY());
                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);
                    // With an empty range getSpans also returns spans that end exactly at off.
                    ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);//获取点击位置的所有span
                    ImageSpan[] imgSpan = buffer.getSpans(off, off, ImageSpan.class);
                    if (link.length != 0) {
                        if (action == MotionEvent.ACTION_UP) {
                            actionDown = false;

                            // A click needs the finger lifted within the long-press timeout and
                            // the text not scrolled since the DOWN.
                            if(System.currentTimeMillis() - mActionDownTime < ViewConfiguration.getLongPressTimeout() && mDownScrollY == widget.getScrollY()){
                                // A tap past the end gives off equal to the text length, where a
                                // span ending at the last character would still be found; such
                                // taps are consumed without a click unless an image span sits
                                // there.
                                if (off>=widget.getText().length()&&imgSpan.length==0) {
                                    return true;
                                }
                                // Only the first span at the offset is clicked.
                                ClickableSpan clickSpan = link[0];
                                clickSpan.onClick(widget);
                            }else {
                                LogUtils.i("onTouch", "getLongPressTimeout");
                            }

                        } else if (action == MotionEvent.ACTION_DOWN) {
                            // Drops any long-press runnable left from an earlier DOWN.
                            mHandler.removeCallbacksAndMessages(null);
                            actionDown = true;
                            widget.getLocationInWindow(position);
                            mDownY = position[1];
                            mDownScrollY = widget.getScrollY();


                            // Long-click is turned off so the view does not start its own; the
                            // runnable below performs it after the timeout, if the finger is still
                            // down and the view has not moved in the window.
                            widget.setLongClickable(false);

                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (actionDown) {
                                        actionDown = false;
                                        widget.getLocationInWindow(position);
                                        if (position[1] == mDownY) {
                                            widget.performLongClick();
                                            // After the long click the parent may no longer
                                            // intercept the rest of this gesture.
                                            widget.getParent().requestDisallowInterceptTouchEvent(true);
                                        }
                                    }

                                }
                            }, ViewConfiguration.getLongPressTimeout());
                            // Returning false lets the TextView's own touch handling, including
                            // its movement method, see the DOWN; without one the DOWN is consumed
                            // here.
                            if (widget.getMovementMethod() != null) {
                                return false;
                            }
                        }

                        // Consumes the UP over a span, and the DOWN over a span when no movement
                        // method is set.
                        return true;
                    }
                }
            }

            // Touches away from spans, other actions and non-Spanned text go to the view's normal
            // handling.
            return false;
        }
    }

}
