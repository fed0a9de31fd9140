/*
 * Wraps an EditText so that pasting and mention insertion both go through insertAtCursor, which
 * replaces the current selection. Mentions added with setObject(IndexedContact) are also recorded
 * in mRObjectsList. getAtUidList later matches that list against the current text, so a mention
 * the user has typed away no longer counts.
 */
package com.pelmevex.app204634.wedgit;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.cyrofen.base.util.IndexedContact;
import com.miterix.dbhelper.wedgit.RObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The reply input: pasting inserts plain text (no styles from the source), and mentioned users
 * are inserted at the cursor as a highlighted "@name " and kept, so the uids of those still in the
 * text can be sent with the reply.
 */
public class PasteEditText extends AppCompatEditText {

    private static final int MENTION_COLOR = Color.parseColor("#4B8DFF");

    /**
     * Contacts in the order they were mentioned. It may hold the same contact more than once;
     * getAtUidList removes the duplicates.
     */
    private final List<IndexedContact> mRObjectsList = new ArrayList<>();

    public PasteEditText(Context context) {
        this(context, null);
    }

    public PasteEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Only the first clip item is pasted, coerced to plain text, which strips styling. An
        // empty or missing clip falls back to the default paste.
        if (id == android.R.id.paste) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                CharSequence text = clip.getItemAt(0).coerceToText(getContext());
                insertAtCursor(text == null ? "" : text.toString(), false);
                return true;
            }
        }
        return super.onTextContextMenuItem(id);
    }

    /**
     * The text goes in first and the contact is recorded after. Only this overload records the
     * contact; the RObject overload below only inserts text.
     */
    public void setObject(IndexedContact contact) {
        insertAtCursor("@" + contact.getNickname() + " ", true);
        mRObjectsList.add(contact);
    }

    /**
     * 把已在文本里的 @ 对象放回提及列表，不再插入 "@昵称"
     */
    public void restoreObject(IndexedContact contact) {
        mRObjectsList.add(contact);
    }

    /**
     * 从文本中删去该 @ 对象的 "@昵称 "，并移出提及列表
     */
    public void removeObject(IndexedContact contact) {
        Editable editable = getText();
        if (editable != null) {
            String mention = "@" + contact.getNickname() + " ";
            // Only the first occurrence of "@nickname " is deleted. The list removes one matching
            // entry, even when the text held no such mention.
            int index = editable.toString().indexOf(mention);
            if (index >= 0) {
                editable.delete(index, index + mention.length());
            }
        }
        mRObjectsList.remove(contact);
    }

    public void setObject(RObject object) {
        insertAtCursor(object.getObjectRule() + object.getObjectText() + " ", true);
    }

    private void insertAtCursor(String text, boolean highlight) {
        Editable editable = getText();
        if (editable == null) {
            return;
        }
        // getSelectionStart and getSelectionEnd can be out of order or -1. Taking the min and max
        // and clamping at 0 yields a valid range, and an empty range when there is only a cursor.
        int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
        int end = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
        editable.replace(start, end, text);
        if (highlight) {
            // The span ends one character short, so the trailing space is left uncoloured.
            // Example: "@Ann " inserted at 3 spans 3 to 7, covering "@Ann". Because the span is
            // exclusive at both ends, text typed next to it is not coloured.
            editable.setSpan(new ForegroundColorSpan(MENTION_COLOR), start, start + text.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Returns the live list itself, so changes the caller makes affect what getAtUidList sees.
     */
    public List<IndexedContact> getmRObjectsList() {
        return mRObjectsList;
    }

    /**
     * The uids of the mentioned users whose "@name" is still in the text.
     */
    public List<Integer> getAtUidList() {
        List<Integer> uids = new ArrayList<>();
        String content = getAbbContent();
        for (IndexedContact contact : mRObjectsList) {
            // The check is a plain substring test on "@nickname" without the trailing space, so a
            // nickname that is a prefix of another mention in the text also matches. Each uid is
            // added only once.
            if (content.contains("@" + contact.getNickname()) && !uids.contains(contact.getUserId())) {
                uids.add(contact.getUserId());
            }
        }
        return uids;
    }

    /**
     * Returns the current text as a String, or "" when there is no Editable.
     */
    public String getAbbContent() {
        return getText() == null ? "" : getText().toString();
    }
}
