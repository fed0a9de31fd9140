/*
 * Builds one page of an emoji grid. loadEmojis picks emojis of one type from DisplayRules, and
 * onCreateView shows them through EmojiAdapter in a seven-column GridView sized from the screen
 * width.
 */
package com.pelmevex.app204634.fragment.forum;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.pelmevex.app204634.MainTabActivity;
import com.pelmevex.app204634.R;
import com.quadalio.DisplayRules;

import com.cyrofen.base.wedgit.adapter.EmojiAdapter;
import com.pelmevex.app204634.emoji.model.Emojicon;
import com.miterix.utilslibrary.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class Forum_Publish_EmojiPageFragment extends Fragment {

    public List<Emojicon> emojis;
    public GridView gridView;
    public EmojiAdapter adapter;

    public final void loadEmojis(int page, int type) {
        emojis = new ArrayList<>();
        // When MainTabActivity.EMOJI_TAB_CONTENT is above 1, the whole type is shown with no
        // paging and no delete entry. Otherwise a slice of up to 20 emojis is taken for the page.
        if (MainTabActivity.EMOJI_TAB_CONTENT > 1) {
            emojis = DisplayRules.getAllByType(type);
        } else {
            final List<Emojicon> emoList = DisplayRules.getAllByType(type);
            // For example, with 45 emojis page 1 gives start 20 and end 40, while page 2 gives
            // start 40 and end 45, so 5 emojis. A start at or past the size leaves the loop empty.
            final int start = page * 20;
            int pageEnd = (page + 1) * 20;
            final int size = emoList.size();
            final int end = (size >= pageEnd) ? pageEnd : size;
            for (int i = start; i < end; i++) {
                emojis.add(emoList.get(i));
            }
            // The delete entry is added after every paged slice, so a paged grid holds at most 21
            // cells.
            final Emojicon del = new Emojicon(R.mipmap.del_on, 1, "delete:");
            emojis.add(del);
        }
    }

    /**
     * emojis is filled through this constructor, which also keeps page and type in the arguments;
     * a fragment the system recreates through the no-argument constructor fills it from them in
     * onCreateView.
     */
    @SuppressLint("ValidFragment")
    public Forum_Publish_EmojiPageFragment(int page, int type) {
        loadEmojis(page, type);
        Bundle bundle = new Bundle();
        bundle.putInt("page", page);
        bundle.putInt("type", type);
        setArguments(bundle);
    }

    public Forum_Publish_EmojiPageFragment() {
    }


    //获取屏幕宽度
    public int getScreenWidth() {
        // Needs an attached activity; onCreateView calls it while the fragment has one.
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        gridView = new GridView(getActivity());
        gridView.setNumColumns(7);
        // Refills only when the constructor did not. getInt returns 0 for a missing key, giving
        // page 0 or type 0.
        if (emojis == null && getArguments() != null) {
            loadEmojis(getArguments().getInt("page"), getArguments().getInt("type"));
        }
        adapter = new EmojiAdapter(getActivity(), emojis, getScreenWidth());
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        // A transparent selector hides the grid's default highlight on pressed cells.
        gridView.setSelector(ContextCompat.getDrawable(AppUtils.getContext(), R.color.transparent));
        return gridView;
    }

}
