package com.quadalio;

import com.pelmevex.app204634.emoji.model.Emojicon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 内置表情表：表情文字(如"[s:1]")到图片资源。
 * The built-in emoji images and their names are not part of this copy of the app, so the table is
 * empty: no type has emoji and no text is replaced by an image.
 */
public class DisplayRules {

    private DisplayRules() {
    }

    public static List<Emojicon> getAllByType(int type) {
        return new ArrayList<>();
    }

    public static Emojicon getEmojiFromName(String name) {
        return null;
    }

    public static Map<String, Integer> getMapAll() {
        return Collections.emptyMap();
    }
}
