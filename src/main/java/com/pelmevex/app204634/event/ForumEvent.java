/*
 * Event from the post editor, told apart by its type string. The only constructor sets just the
 * type and the upload key entity. Position, focus state and the edit text view are filled later
 * through setters. gridView and emojiList have getters but no setters and are never assigned here,
 * so a receiver of an instance built by this class gets null from both.
 */
package com.pelmevex.app204634.event;

import android.view.View;
import android.widget.AdapterView;
import com.miterix.dbhelper.model.ForumQiNiuKeyEntity;
import java.util.List;

/**
 * A tap in the post editor: on the emoji grid (type_emoji), on a text field (type_focus), or an
 * upload result.
 */
public class ForumEvent {
    private String type;
    private int position;
    private AdapterView gridView;
    private List emojiList;
    private View editText;
    private boolean focused;
    private ForumQiNiuKeyEntity qiNiuKeyEntity;
    private boolean consumed;

    /**
     * Other fields keep their defaults until set: position 0, focused false, editText null.
     */
    public ForumEvent(String type, ForumQiNiuKeyEntity qiNiuKeyEntity) {
        this.type = type;
        this.qiNiuKeyEntity = qiNiuKeyEntity;
    }

    public String getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public AdapterView getGridView() {
        return gridView;
    }

    public List getEmojiList() {
        return emojiList;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setEditText(View editText) {
        this.editText = editText;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    public View getEditText() {
        return editText;
    }

    public boolean isFocused() {
        return focused;
    }

    public ForumQiNiuKeyEntity getQiNiuKeyEntity() {
        return qiNiuKeyEntity;
    }

    /**
     * Marks the event as handled; the flag only ever goes from false to true.
     */
    public void consume() {
        consumed = true;
    }
}
