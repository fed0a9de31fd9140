/*
 * Inserts emoji tags into an EditText and turns tags in text into image spans. input builds a
 * Spannable from the emoji's tag with displayEmoji, then replaces the current selection or appends
 * when there is no selection. displayEmoji finds each start…end tag, looks up its resource id in
 * the DisplayRules map through getEmojiResId, and covers the tag with a CenterImageSpan when a
 * positive id exists. The backspace methods imitate the delete key on an EditText or a WebView.
 */
package com.pelmevex.app204634.emoji.helper;

import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.EditText;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.emoji.model.Emojicon;
import com.pelmevex.app204634.emoji.model.KJEmojiConfig;
import com.pelmevex.app204634.util.MatcherStringUtils;
import com.pelmevex.app204634.wedgit.span.CenterImageSpan;
import com.quadalio.DisplayRules;

/**
 * 输入助手
 */
public class InputHelper {
    /**
     * backspace.
     *
     * @param editText
     */
    public static void backspace(EditText editText) {
        if (editText == null) {
            return;
        }
        // Only a down event is built and sent to the EditText; no matching up event follows.
        KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, 6);
        editText.dispatchKeyEvent(event);
    }

    public static void backspace(WebView webView) {
        // The WebView gets both the down and the up call, as one full key press.
        KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
        webView.onKeyDown(KeyEvent.KEYCODE_DEL, downEvent);
        webView.onKeyUp(KeyEvent.KEYCODE_DEL, upEvent);
    }

    /**
     * input emoji image with textsize.
     *
     * @param editText
     * @param emojicon
     */
    public static void input(EditText editText, Emojicon emojicon) {
        input(editText, emojicon, KJEmojiConfig.flag_Start, KJEmojiConfig.flag_End);
    }

    /**
     * input emoji image with textsize.
     *
     * @param editText
     * @param emojicon
     */
    public static void input(EditText editText, Emojicon emojicon, String start, String end) {
        if (editText != null && emojicon != null) {
            int start2 = editText.getSelectionStart();
            int end2 = editText.getSelectionEnd();
            Resources res = editText.getResources();
            Spannable spannable = displayEmoji(res, emojicon.getEmojiStr(), start, end, editText.getTextSize(),
                    editText.getHeight());
            // A negative selection start means the field has no cursor, so the emoji goes at the
            // end.
            if (start2 < 0) {
                editText.append(spannable);
            } else {
                // min and max handle a backwards selection: a selection from 8 back to 3 replaces
                // characters 3 to 8.
                editText.getText().replace(Math.min(start2, end2), Math.max(start2, end2), spannable, 0, spannable.length());
            }
        }
    }

    public static int getEmojiResId(String emojicontag) {
        // The map value is cast to Integer. A tag that is not in the map gives null, and -1 is
        // returned.
        Integer resid = (Integer) DisplayRules.getMapAll().get(emojicontag);
        if (resid != null)
            return resid;
        return -1;
    }

    public static Spannable displayEmoji(Resources res, CharSequence text, String start, String end, float textSize,
            int height) {
        Spannable finalhtmlstr;
        String eva = text.toString();
        // A Spannable input is changed in place, so spans land on the caller's own object; other
        // text is first copied into a new SpannableString.
        if (text instanceof Spannable)
            finalhtmlstr = (Spannable) text;
        else
            finalhtmlstr = new SpannableString(eva);
                    // Trace for "a[smile]b" with "[" and "]": at i = 0, beginIndex is 1 and
                    // endIndex is 7, so substring(1, 8) is "[smile]", which is looked up and
                    // spanned.
                    for (int i = 0; i < eva.length(); i++) {
                        int resId;
            int beginIndex = eva.indexOf(start, i);// 返回第一个[出现的位置 。
                            int endIndex = eva.indexOf(end, beginIndex + 1);// 返回第一个]出现的位置，从[的后一个位置开始找。
                res.getDimension(R.dimen.space_19);
                            try {
                                resId = getEmojiResId(eva.substring(beginIndex, endIndex + end.length())); //[表情]
                    // Tags with no resource id come back as -1, so this check skips them and the
                    // text stays as is.
                    if (resId > 0) { //判断本地是否存在该表情
                        CenterImageSpan imageSpan = MatcherStringUtils.getEmojiSpan(resId, textSize);
                        if (imageSpan != null) {
                            finalhtmlstr.setSpan(imageSpan, beginIndex, endIndex + end.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
        return finalhtmlstr;
    }
}
