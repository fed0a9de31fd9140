/*
 * Turns chat text into a SpannableStringBuilder in which every occurrence of each key from
 * DisplayRules.getMapAll() carries an ImageSpan for the drawable id mapped to that key. The second
 * overload builds those spans first. It then passes the result and a resolved color to
 * MatcherStringUtils.getWeiboContent.
 */
package com.pelmevex.app204634.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quadalio.DisplayRules;

import java.util.Map;

/**
 * 聊天文字：表情文字换成表情图，链接、电话可点
 */
public class SmileUtils {

    /**
     * 把DisplayRules里的表情文字换成图片
     */
    public static SpannableStringBuilder getSmiledText(Context context, CharSequence text) {
        // A null text becomes an empty builder, so the loop below finds nothing and an empty
        // builder is returned.
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        String content = builder.toString();
        for (Map.Entry<String, Integer> entry : DisplayRules.getMapAll().entrySet()) {
            String emoji = entry.getKey();
            int index = content.indexOf(emoji);
            while (index >= 0) {
                builder.setSpan(new ImageSpan(context, entry.getValue()), index, index + emoji.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search restarts after each match ends, so matches of one key never overlap:
                // the key "aa" in "aaa" gets a single span, at index 0.
                index = content.indexOf(emoji, index + emoji.length());
            }
        }
        return builder;
    }

    /**
     * 表情之外，链接、电话用colorRes的颜色并可点
     */
    public static SpannableStringBuilder getSmiledText(Context context, String text, TextView textView, int colorRes) {
        // colorRes is a resource id and is turned into a color int here, before the link step
        // receives it.
        return MatcherStringUtils.getWeiboContent(context, textView, getSmiledText(context, text),
                ContextCompat.getColor(context, colorRes));
    }
}
