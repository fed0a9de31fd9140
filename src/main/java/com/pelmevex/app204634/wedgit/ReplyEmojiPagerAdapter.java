/*
 * Builds the emoji keyboard's pages once, in the constructor, from the built-in emoji map. Each
 * page becomes a grid fragment, and every tap goes through the static insert(). The reply field is
 * kept in a static weak reference, so fragments the pager recreates can still reach it without
 * holding the view. A fragment that lost its page list rebuilds it from the page index in its
 * arguments.
 */
package com.pelmevex.app204634.wedgit;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.cyrofen.base.util.EmojiUtils;
import com.cyrofen.base.wedgit.adapter.EmojiAdapter;
import com.pelmevex.app204634.emoji.model.Emojicon;
import com.quadalio.DisplayRules;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Pages of the reply box's emoji keyboard: all built-in emoji ({@link DisplayRules#getMapAll()}),
 * {@link #PAGE_SIZE} per page plus a delete key in the last cell. Tapping an emoji inserts its text
 * ("[name]") at the cursor of the reply field, shown as its image; the delete key deletes one character (or emoji).
 */
public class ReplyEmojiPagerAdapter extends FragmentStatePagerAdapter {

    public static final int PAGE_SIZE = 20;

    /**
     * Static and weak, so one field serves all page fragments and does not keep the view alive.
     * The most recently built adapter replaces it, and taps on older pages then go to that newer
     * field.
     */
    private static WeakReference<EditText> target = new WeakReference<>(null);
    private final List<List<Emojicon>> pages;

    public ReplyEmojiPagerAdapter(FragmentManager fm, EditText editText) {
        // Only the visible page fragment is resumed.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        target = new WeakReference<>(editText);
        pages = paginate(allEmoji(), PAGE_SIZE);
    }

    /**
     * Each emoji's second value is its position in the map's iteration order, starting at 0. A
     * null image resource becomes 0.
     */
    static List<Emojicon> allEmoji() {
        List<Emojicon> list = new ArrayList<>();
        Map<String, Integer> all = DisplayRules.getMapAll();
        int value = 0;
        for (Map.Entry<String, Integer> e : all.entrySet()) {
            list.add(new Emojicon(e.getValue() == null ? 0 : e.getValue(), value++, e.getKey()));
        }
        return list;
    }

    /** Splits the emoji into pages of {@code pageSize}, each followed by a delete key. */
    static List<List<Emojicon>> paginate(List<Emojicon> all, int pageSize) {
        List<List<Emojicon>> result = new ArrayList<>();
        // For example, 45 emoji with a page size of 20 give slices 0–19, 20–39 and 40–44, so the
        // pages hold 21, 21 and 6 cells once the delete key is added. An empty map gives no pages.
        for (int start = 0; start < all.size(); start += pageSize) {
            // The slice is copied into a new list, so the delete key added next does not change
            // the source list.
            List<Emojicon> page = new ArrayList<>(all.subList(start, Math.min(all.size(), start + pageSize)));
            // The delete key has the index -1 and an empty name. Only its delete flag is checked
            // when it is tapped.
            Emojicon delete = new Emojicon(0, -1, "");
            delete.setDeleteIcon(true);
            page.add(delete);
            result.add(page);
        }
        return result;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment f = new EmojiPageFragment();
        Bundle args = new Bundle();
        // The index is saved so that a fragment the pager restores from state, where the page
        // field is empty, can rebuild its list.
        args.putInt("page", position);
        f.setArguments(args);
        ((EmojiPageFragment) f).page = pages.get(position);
        return f;
    }

    static void insert(Emojicon emoji) {
        EditText editText = target.get();
        // Does nothing once the reply field has been collected or when no adapter has been built
        // yet.
        if (editText == null) {
            return;
        }
        if (emoji.isDeleteIcon()) {
            // A key down and up pair makes the field handle a backspace the same way a hardware
            // key press would.
            editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            return;
        }
        EmojiUtils.insertEmoji(editText, emoji);
    }

    /** One grid of emoji. */
    public static class EmojiPageFragment extends Fragment {
        List<Emojicon> page = new ArrayList<>();

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // Rebuilds the whole pagination and picks this page. An index past the end leaves the
            // grid empty.
            if (page.isEmpty() && getArguments() != null) {
                List<List<Emojicon>> all = paginate(allEmoji(), PAGE_SIZE);
                int index = getArguments().getInt("page", 0);
                if (index < all.size()) {
                    page = all.get(index);
                }
            }
            GridView grid = new GridView(inflater.getContext());
            grid.setNumColumns(EmojiAdapter.COLUMNS);
            // The grid adapter is sized from the full screen width, not from the pager's width.
            int width = inflater.getContext().getResources().getDisplayMetrics().widthPixels;
            grid.setAdapter(new EmojiAdapter(inflater.getContext(), page, width));
            grid.setOnItemClickListener((parent, view, position, id) -> insert(page.get(position)));
            return grid;
        }
    }
}
