/*
 * Builds a fixed lookup of chat emoticon codes once, when the class loads, and serves it three
 * ways: as an ordered list for a type, as one entry by its code, and as a code-to-image map.
 */
package com.quadalio;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.emoji.model.Emojicon;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 内置表情表：表情文字(如"[s:1]")到图片资源。
 * The table holds the codes [s:1] to [s:20], all of type 0; their images are plain placeholders.
 */
public class DisplayRules {

    private static final int[] IMAGES = {R.mipmap.expression_1, R.mipmap.expression_2, R.mipmap.expression_3,
            R.mipmap.expression_4, R.mipmap.expression_5, R.mipmap.expression_6, R.mipmap.expression_7,
            R.mipmap.expression_8, R.mipmap.expression_9, R.mipmap.expression_10, R.mipmap.expression_11,
            R.mipmap.expression_12, R.mipmap.expression_13, R.mipmap.expression_14, R.mipmap.expression_15,
            R.mipmap.expression_16, R.mipmap.expression_17, R.mipmap.expression_18, R.mipmap.expression_19,
            R.mipmap.expression_20};

    private static final Map<String, Emojicon> EMOJIS = new LinkedHashMap<>();

    private static final Map<String, Integer> MAP = new LinkedHashMap<>();

    static {
        // Code numbers are one-based, so index 0 becomes [s:1]. LinkedHashMap keeps this order in
        // both maps.
        for (int i = 0; i < IMAGES.length; i++) {
            Emojicon emojicon = new Emojicon(IMAGES[i], i + 1, "[s:" + (i + 1) + "]");
            EMOJIS.put(emojicon.getEmojiStr(), emojicon);
            MAP.put(emojicon.getEmojiStr(), IMAGES[i]);
        }
    }

    private DisplayRules() {
    }

    public static List<Emojicon> getAllByType(int type) {
        // Each call returns a new list, so callers may change it. Any type other than 0 gets an
        // empty list.
        return type == 0 ? new ArrayList<>(EMOJIS.values()) : new ArrayList<Emojicon>();
    }

    public static Emojicon getEmojiFromName(String name) {
        // An unknown code or null gives null.
        return EMOJIS.get(name);
    }

    public static Map<String, Integer> getMapAll() {
        // Returns the shared map itself, so a change made by any caller is seen by all.
        return MAP;
    }
}
