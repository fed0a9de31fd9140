/*
 * Fills a ViewPager with seven-column GridView pages of emojis taken from
 * DisplayRules.getAllByType(0). Each page is built when the pager asks for it and removed when the
 * pager drops it. Every grid forwards a tapped emoji to the callback given to initView.
 */
package com.pelmevex.app204634.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app204634.emoji.adapter.EmojiGridAdapter;
import com.pelmevex.app204634.emoji.model.Emojicon;
import com.cyrofen.base.wedgit.listener.DataCallback;
import com.quadalio.DisplayRules;

import java.util.List;

/**
 * Emoji panel of the post editor: pages of 21 emojis; a tapped emoji goes to the callback.
 */
public class ExpressionView extends LinearLayout {
    private static final int PAGE_SIZE = 21;
    /**
     * Created in the constructor and added to fill this layout; it has no adapter until initView
     * runs.
     */
    private final ViewPager viewPager;

    public ExpressionView(Context context) {
        this(context, null);
    }

    public ExpressionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Until this is called the pager has no adapter and shows nothing.
     */
    public void initView(FragmentManager fragmentManager, final DataCallback<Emojicon> callback) {
        final List<Emojicon> emojis = DisplayRules.getAllByType(0);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count is rounded up: 50 emojis give (50 + 20) / 21 = 3 pages, and an
                // empty list gives 0.
                return (emojis.size() + PAGE_SIZE - 1) / PAGE_SIZE;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the GridView itself as the page key, so plain identity
                // matches a view to its page.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Page 2 of 50 emojis takes indexes 42 up to min(50, 63) = 50, so it holds 8
                // emojis. subList is a view backed by emojis, not a copy.
                final List<Emojicon> page = emojis.subList(position * PAGE_SIZE, Math.min(emojis.size(), (position + 1) * PAGE_SIZE));
                GridView gridView = new GridView(getContext());
                // Seven columns turn each PAGE_SIZE page into three full rows.
                gridView.setNumColumns(7);
                gridView.setAdapter(new EmojiGridAdapter(getContext(), page, getResources().getDisplayMetrics().widthPixels));
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                        // The grid index is relative to the page, so the emoji is read from page
                        // rather than from the full list.
                        callback.getData(page.get(index));
                    }
                });
                container.addView(gridView);
                return gridView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }
}
