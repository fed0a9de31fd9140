/*
 * Builds one page of a seven-column emoji grid for the publish screen's input field. Its emoji
 * list is either every emoji of a type or a 20-item slice with a delete key appended, chosen by
 * MainTabActivity.EMOJI_TAB_CONTENT. Tapping a cell inserts that emoji into the host activity's
 * input field or, for the delete key, applies a backspace.
 */
package com.pelmevex.app204634.fragment.pai;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.pelmevex.app204634.R;
import com.quadalio.DisplayRules;
import com.pelmevex.app204634.emoji.model.Emojicon;
import com.miterix.utilslibrary.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import com.pelmevex.app204634.MainTabActivity;

import com.cyrofen.base.util.EmojiIcons;

import com.pelmevex.app204634.emoji.adapter.EmojiGridAdapter;

import com.pelmevex.app204634.emoji.helper.InputHelper;

public class Pai_Publish_EmojiPageFragment extends Fragment {

    public List<Emojicon> emojis;
    public GridView gridView;
    public EmojiGridAdapter emojiAdapter;

    /**
     * Used when the system recreates the fragment; emojis is then null, and onCreateView rebuilds
     * the list from the saved arguments.
     */
    public Pai_Publish_EmojiPageFragment() {
    }

    /**
     * The page is built through this constructor, which also keeps page and type in the
     * arguments; after the fragment is recreated through the no-argument constructor,
     * onCreateView builds it from them.
     */
    @SuppressLint("ValidFragment")
    public Pai_Publish_EmojiPageFragment(int page, int type) {
        loadEmojiPage(page, type);
        Bundle bundle = new Bundle();
        bundle.putInt("page", page);
        bundle.putInt("type", type);
        setArguments(bundle);
    }

    public final void loadEmojiPage(int page, int type) {
        emojis = new ArrayList<>();
        // When EMOJI_TAB_CONTENT exceeds 1 the page ignores its number and holds every emoji of
        // the type, with no delete key.
        if (MainTabActivity.EMOJI_TAB_CONTENT > 1) {
            emojis = DisplayRules.getAllByType(type);
        } else {
            // 每页取20个表情，末尾追加删除键
            List<Emojicon> list = DisplayRules.getAllByType(type);
            // Example: page 2 of a 45-item list takes indices 40 to 44, since end is min(60, 45),
            // giving 5 emojis plus the delete key. A page past the end leaves the loop empty and
            // holds only the delete key.
            int end = Math.min(((page + 1) * 20), list.size());
            for (int i = page * 20; i < end; i++) {
                emojis.add(list.get(i));
            }
            emojis.add(new Emojicon(EmojiIcons.DELETE_ICON, 1, "delete:"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        gridView = new GridView(getActivity());
        // Seven columns fit a full sliced page, 20 emojis plus the delete key, into exactly three
        // rows.
        gridView.setNumColumns(7);
        // Only true after recreation through the no-argument constructor, when the list has not
        // been built yet.
        if (emojis == null && getArguments() != null) {
            loadEmojiPage(getArguments().getInt("page"), getArguments().getInt("type"));
        }
        // The adapter receives the full screen width in pixels, not the grid's own width.
        emojiAdapter = new EmojiGridAdapter(getActivity(), emojis, getScreenWidth());
        gridView.setAdapter(emojiAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The input field is looked up in the host activity on every tap, so the host
                // layout has to contain a view with this id.
                EditText et_content = (EditText) getActivity().findViewById(R.id.pai_publish_et_input);
                // The last cell is treated as backspace only in the sliced mode; the unsliced mode
                // adds no delete key, so its last cell is a real emoji.
                if (MainTabActivity.EMOJI_TAB_CONTENT > 1 || (position + 1) != emojis.size()) {
                    InputHelper.input(et_content, (Emojicon) parent.getAdapter().getItem(position));
                } else {
                    InputHelper.backspace(et_content);
                }
            }
        });

        // A transparent selector hides the grid's press highlight.
        gridView.setSelector(ContextCompat.getDrawable(ActivityUtils.getContext(), R.color.transparent));

        return gridView;
    }

    /**
     * Reads the default display's width in pixels, which needs the fragment to be attached to an
     * activity.
     */
    public int getScreenWidth() {
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * Returns null until onCreateView has run.
     */
    public GridView getGridView() {
        return gridView;
    }
}
