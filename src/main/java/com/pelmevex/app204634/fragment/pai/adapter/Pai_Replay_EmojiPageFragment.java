/*
 * Shows one page of emoji as a seven-column grid built in code, without a layout file, and sends
 * taps to the reply EditText found in the host activity by id. The emojis field must be set before
 * the view is created, because both the EmojiAdapter and the click handler read it.
 */
package com.pelmevex.app204634.fragment.pai.adapter;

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

import com.miterix.utilslibrary.AppUtils;
import com.cyrofen.base.wedgit.adapter.EmojiAdapter;
import com.cyrofen.base.util.EmojiUtils;
import com.pelmevex.app204634.emoji.model.Emojicon;

import java.util.List;

public class Pai_Replay_EmojiPageFragment extends Fragment {
    public List<Emojicon> emojis;
    public GridView emojiGrid;
    public EmojiAdapter emojiAdapter;

    /**
     * Full display width in pixels, read from the activity's window and handed to EmojiAdapter;
     * the fragment must be attached when this runs.
     */
    public int getScreenWidth() {
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        emojiGrid = new GridView(getActivity());
        emojiGrid.setNumColumns(7);

        emojiAdapter = new EmojiAdapter(getActivity(), emojis, getScreenWidth());
        emojiGrid.setAdapter(emojiAdapter);

        emojiGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The EditText is looked up on every tap, so the host activity's layout must
                // contain et_pai_detail_replay.
                EditText editText = (EditText) getActivity().findViewById(R.id.et_pai_detail_replay);
                //最后一个是删除键
                if (position + 1 != emojis.size()) {
                    EmojiUtils.insertEmoji(editText, (Emojicon) parent.getAdapter().getItem(position));
                } else {
                    EmojiUtils.deleteEmoji(editText);
                }
            }
        });

        // A transparent selector removes the grid's default press highlight.
        emojiGrid.setSelector(ContextCompat.getDrawable(AppUtils.getAppContext(), R.color.transparent));

        return  emojiGrid;

    }
}
