/*
 * Holds the app-supplied EmojiCallback in a static field, and forwards emoji insert and backspace
 * on an EditText to InputHelper.
 */
package com.cyrofen.base.util;

import android.widget.EditText;

import androidx.annotation.NonNull;

import com.pelmevex.app204634.emoji.helper.InputHelper;
import com.pelmevex.app204634.emoji.model.Emojicon;

import java.util.List;
import java.util.Map;

/**
 * 表情的输入和删除；表情数据由应用通过setProvider提供
 */
public class EmojiUtils {

    /**
     * Null until setProvider is called; it is public so emoji code can read it directly.
     */
    public static EmojiCallback provider;

    public static void setProvider(EmojiCallback callback) {
        provider = callback;
    }

    public static void insertEmoji(EditText editText, Emojicon emojicon) {
        InputHelper.input(editText, emojicon);
    }

    public static void deleteEmoji(EditText editText) {
        InputHelper.backspace(editText);
    }

    /**
     * The contract the app fills in: an emoji image path by name, the emojis of one classify, an
     * emoji lookup by name, and the whole name-to-integer map.
     */
    public interface EmojiCallback {
        @NonNull
        String getSmilePath(@NonNull String emojiName);

        @NonNull
        List<Emojicon> getAllByType(int classify);

        @NonNull
        Emojicon getEmojiFromName(@NonNull String emojiName);

        @NonNull
        Map<String, Integer> getMapAll();
    }
}
