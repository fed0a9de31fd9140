package com.quadalio;

import com.pelmevex.app204634.emoji.model.Emojicon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The built-in emoji table: each entry's text tag ("[name]"), its picture and its classify. The
 * table's pictures are not part of this source tree, so it holds no entries here; the downloaded
 * expressions (ExpressionManager) are unaffected.
 */
public class DisplayRules {

    private static final List<Emojicon> EMOJIS = new ArrayList<>();
    private static final List<Integer> TYPES = new ArrayList<>();

    public static List<Emojicon> getAllByType(int type) {
        List<Emojicon> list = new ArrayList<>();
        for (int i = 0; i < EMOJIS.size(); i++) {
            if (TYPES.get(i) == type) {
                list.add(EMOJIS.get(i));
            }
        }
        return list;
    }

    public static Emojicon getEmojiFromName(String emojiStr) {
        for (Emojicon emojicon : EMOJIS) {
            if (emojicon.getEmojiStr().equals(emojiStr)) {
                return emojicon;
            }
        }
        return null;
    }

    public static Map<String, Integer> getMapAll() {
        Map<String, Integer> map = new HashMap<>();
        for (Emojicon emojicon : EMOJIS) {
            map.put(emojicon.getEmojiStr(), emojicon.getResId());
        }
        return map;
    }
}
