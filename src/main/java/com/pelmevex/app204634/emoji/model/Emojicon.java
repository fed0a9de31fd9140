/*
 * Holds one emoji: a drawable resource id, a numeric value, the text tag that is inserted into
 * input, and an optional path. The delete-icon flag is the only field that can change after
 * construction. It marks a grid entry that acts as delete instead of as an emoji.
 */
package com.pelmevex.app204634.emoji.model;

public class Emojicon {

    /**
     * 是否是用作删除表情的删除按钮
     */
    private boolean isDeleteIcon;

    private final int resId;

    private final int value;

    private final String emojiStr;

    private final String path;

    public boolean isDeleteIcon() {
        return isDeleteIcon;
    }

    public void setDeleteIcon(boolean deleteIcon) {
        isDeleteIcon = deleteIcon;
    }

    public Emojicon(int resId, int value, String emojiStr) {
        // Without a path, the path defaults to an empty string rather than null.
        this(resId, value, emojiStr, "");
    }

    public Emojicon(int resId, int value, String emojiStr, String path) {
        this.resId = resId;
        this.value = value;
        this.emojiStr = emojiStr;
        this.path = path;
    }

    public int getResId() {
        return resId;
    }

    public int getValue() {
        return value;
    }

    public String getEmojiStr() {
        return emojiStr;
    }

    public String getPath() {
        return path;
    }
}
