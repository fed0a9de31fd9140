/*
 * Builds one page of an emoji grid and puts the tapped emoji into the host activity's reply box.
 * initEmojis fills emojiList for the given type. When MainTabActivity.EMOJI_TAB_CONTENT is above 1
 * it takes the type's whole list; otherwise it takes a 20-item slice plus a trailing delete cell.
 * onCreateView wraps that list in a 7-column grid. A tap deletes from, or inserts into, the
 * activity's et_pai_detail_replay field, so the host activity is expected to contain that view.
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

import com.pelmevex.app204634.MainTabActivity;
import com.pelmevex.app204634.R;
import com.quadalio.DisplayRules;

import com.cyrofen.base.wedgit.adapter.EmojiAdapter;
import com.pelmevex.app204634.emoji.model.Emojicon;
import com.cyrofen.base.util.EmojiUtils;
import com.miterix.utilslibrary.ApplicationUtils;

import java.util.ArrayList;
import java.util.List;

public class Pai_Detail_EmojiPageFragment extends Fragment {

    public List<Emojicon> emojiList;
    public EmojiAdapter emojiAdapter;
    public GridView gridView;

    public Pai_Detail_EmojiPageFragment() {
    }

    /**
     * Data is built in the constructor, which also keeps start and emojiType in the arguments; a
     * fragment recreated by the system through the empty constructor builds it from them in
     * onCreateView.
     */
    @SuppressLint("ValidFragment")
    public Pai_Detail_EmojiPageFragment(int start, int emojiType) {
        initEmojis(start, emojiType);
        Bundle bundle = new Bundle();
        bundle.putInt("start", start);
        bundle.putInt("emojiType", emojiType);
        setArguments(bundle);
    }

    /**
     * Screen width in pixels from the default display. It needs an attached activity, and it is
     * called from onCreateView.
     */
    public int getScreenWidth() {
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        gridView = new GridView(getActivity());
        int mColumnSize = 7;
        gridView.setNumColumns(mColumnSize);
        // Covers the recreated case, where emojiList is still null; a fragment made with the
        // two-argument constructor keeps the list it already built.
        if (emojiList == null && getArguments() != null) {
            initEmojis(getArguments().getInt("start"), getArguments().getInt("emojiType"));
        }
        emojiAdapter = new EmojiAdapter(getActivity(), emojiList,getScreenWidth());
        gridView.setAdapter(emojiAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EditText et_pai_detail_replay = ((EditText) getActivity().findViewById(R.id.et_pai_detail_replay));
                // the last cell is the delete key, which only a page cut by 20 has
                if (MainTabActivity.EMOJI_TAB_CONTENT <= 1 && position + 1 == getEmojiList().size()) {
                    EmojiUtils.deleteEmoji(et_pai_detail_replay);
                } else {
                    // Any other cell inserts the adapter's item at the tapped position.
                    Emojicon emojiItem = (Emojicon) parent.getAdapter().getItem(position);
                    EmojiUtils.insertEmoji(et_pai_detail_replay,emojiItem);
                }
            }
        });
        gridView.setSelector(ContextCompat.getDrawable(ApplicationUtils.getApp(), R.color.transparent));
        return gridView;
    }

    /***
     *@Descriptions 设置数据
     *
     */
    public final void initEmojis(int start, int emojiType) {
        emojiList = new ArrayList<>();
        // Above 1, the type's whole list is used as it is, with no slicing and no delete cell.
        if (MainTabActivity.EMOJI_TAB_CONTENT > 1) {
            emojiList = DisplayRules.getAllByType(emojiType);
        } else {
            List<Emojicon> all = DisplayRules.getAllByType(emojiType);
            // start is a zero-based page index. With 45 emojis and start 2, indices 40 to 44 are
            // copied, giving 5 cells plus delete. A start past the end copies nothing and leaves
            // only the delete cell.
            int end = Math.min((start + 1) * 20, all.size());
            for (int i = start * 20; i < end; i++) {
                emojiList.add(all.get(i));
            }
            // The delete cell is appended last in every sliced page, which the click handler's
            // last-position check relies on.
            emojiList.add(new Emojicon(R.mipmap.del_on, 1, "delete:"));
        }
    }

    public List<Emojicon> getEmojiList() {
        return emojiList;
    }
}
