/*
 * Adds DynamicListFragment to a bare FragmentActivity, then calls the list's private scroll
 * listener directly with a ListView stub whose last visible position is the footer. The first call
 * checks that the holder is told the fragment's own position argument. The second, an idle state,
 * checks that the fragment moves to page 2 and marks itself as loading more.
 */
package com.pelmevex.app204634.fragment.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.pelmevex.app204634.scroll.ScrollTabHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** The dynamics tab tells its holder of each scroll with its own position and asks for the next page when it stops at the end. */
@RunWith(RobolectricTestRunner.class)
public class DynamicListFragmentTest {

    @Test
    public void reportsScrollsAndPagesAtTheEnd() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DynamicListFragment fragment = new DynamicListFragment();
        Bundle args = new Bundle();
        // The holder must report back this position, 2, as pagerPosition.
        args.putInt("position", 2);
        args.putString("uid", "7");
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The list must already have one header, which is why the footer sits at position 1 below.
        assertEquals(1, fragment.mListView.getHeaderViewsCount());
        final int[] reported = {-1};
        // The holder field is replaced directly, so every onScroll the fragment forwards lands in
        // reported.
        fragment.scrollTabHolder = new ScrollTabHolder() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagerPosition) {
                reported[0] = pagerPosition;
            }
        };
        // AbsListView keeps its listener in a private field. Reflection fetches the fragment's
        // listener so it can be called without a real scroll.
        Field field = AbsListView.class.getDeclaredField("mOnScrollListener");
        field.setAccessible(true);
        AbsListView.OnScrollListener listener = (AbsListView.OnScrollListener) field.get(fragment.mListView);
        // header at 0, the adapter's footer at 1: the footer is in view
        ListView atEnd = new ListView(activity) {
            @Override
            public int getLastVisiblePosition() {
                return 1;
            }
        };
        // With the first item at 0 and 2 of 2 visible, the whole list is in view, and the holder
        // receives pagerPosition 2.
        listener.onScroll(atEnd, 0, 2, 2);
        assertEquals(2, reported[0]);
        // Stopping in the idle state with the footer visible must trigger the next page: page
        // becomes 2 and loadingMore becomes true.
        listener.onScrollStateChanged(atEnd, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(2, fragment.page);
        assertTrue(fragment.loadingMore);
    }
}
