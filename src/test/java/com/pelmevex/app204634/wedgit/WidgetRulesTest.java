/*
 * Exercises small reusable widgets on plain views without any activity: the tab strip bound to a
 * ViewPager, the dot indicator in plain and cycle modes, AppCountDownTimer driven by Robolectric's
 * looper clock, the nine-grid layout arithmetic, and the load-more rule of RecyclerViewMoreLoader.
 * Each test builds its own widgets, so they share no state beyond the themed application context.
 */
package com.pelmevex.app204634.wedgit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.PreLoader.InfLoaderExecutor;
import com.pelmevex.app204634.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.pelmevex.app204634.wedgit.YcNineImageLayout.NineGridRules;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

/** The widget rules screens rely on: tab strip selection, cycle dots, count-down, load-more. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetRulesTest {

    /**
     * Wraps the application in AppTheme so that views built here resolve the app's theme
     * attributes.
     */
    private static Context context() {
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    }

    /**
     * Builds a minimal adapter with one bare View per title; the titles are returned as page
     * titles, which is where the tab strip gets its tab text.
     */
    private static ViewPager pager(Context context, final String... titles) {
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself, so an identity check is enough to
                // match a view to its object.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View v = new View(container.getContext());
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        return pager;
    }

    @Test
    public void tabStripFollowsItsPagerAndTabsMoveThePager() {
        Context context = context();
        ViewPager pager = pager(context, "推荐", "本地", "视频");
        PagerSlidingTabStrip strip = new PagerSlidingTabStrip(context);
        strip.setTextColor(Color.RED);
        strip.setUnselectTextColor(Color.GRAY);
        strip.setViewPager(pager);

        assertEquals(3, strip.getTabCount());
        assertEquals("本地", strip.getTabView(1).getText().toString());
        assertEquals(0, strip.getSelectedPosition());

        // smoothScroll is false, so the page changes at once and the strip's selection can be
        // checked on the very next line.
        pager.setCurrentItem(2, false);
        assertEquals(2, strip.getSelectedPosition());
        assertEquals(Color.RED, strip.getTabView(2).getCurrentTextColor());
        assertEquals(Color.GRAY, strip.getTabView(0).getCurrentTextColor());

        // A tab click goes the other way, from the strip to the pager, and the strip's selection
        // then follows the pager again.
        strip.getTabView(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, strip.getSelectedPosition());
    }

    @Test
    public void cycleIndicatorShowsOneDotPerRealPage() {
        Context context = context();
        // a cycle pager holds [last, a, b, c, first]: 5 pages, 3 real ones
        ViewPager pager = pager(context, "c", "a", "b", "c", "a");
        CircleIndicator plain = new CircleIndicator(context);
        plain.setViewPager(pager);
        // setViewPager gives one dot for every adapter page, padding pages included.
        assertEquals(5, plain.getDotCount());

        CircleIndicator cycle = new CircleIndicator(context);
        cycle.setViewPager1(pager);
        assertEquals(3, cycle.getDotCount());
        assertEquals(0, cycle.toDotIndex(1));
        assertEquals(2, cycle.toDotIndex(3));
        assertEquals(0, cycle.toDotIndex(4));
        assertEquals(2, cycle.toDotIndex(0));
    }

    @Test
    public void countDownTicksEverySecondThenFinishesOnce() {
        final List<Long> ticks = new ArrayList<>();
        final int[] finished = {0};
        // The timer runs for 3000 ms and ticks every 1000 ms.
        new AppCountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds to the nearest second, so for example 2999 ms left gives (2999 + 500) /
                // 1000 = 3.
                ticks.add((millisUntilFinished + 500) / 1000);
            }

            @Override
            public void onFinish() {
                finished[0]++;
            }
        }.start();

        // Idling without moving the clock runs only the first tick, delivered at start with 3000
        // ms left.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(3L), ticks);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(List.of(3L, 2L, 1L), ticks);
        assertEquals(0, finished[0]);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        // After the third second the finish runs; the extra 5 s shows that it runs once and that
        // no further ticks follow.
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        assertEquals(1, finished[0]);
        assertEquals(3, ticks.size());
    }

    @Test
    public void cancelledCountDownStaysSilent() {
        final int[] calls = {0};
        AppCountDownTimer timer = new AppCountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                calls[0]++;
            }

            @Override
            public void onFinish() {
                calls[0] += 100;
            }
        }.start();
        // Counts the first tick; onFinish adds 100, so any finish after the cancel would push the
        // total to 100 or more instead of 1.
        ShadowLooper.idleMainLooper();
        timer.cancel();
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        assertEquals(1, calls[0]);
    }

    @Test
    public void nineGridShowsAtMostNineInRowsOfThreeOrTwoByTwoForFour() {
        assertEquals(1, NineGridRules.getShowCount(1));
        assertEquals(9, NineGridRules.getShowCount(9));
        // Fourteen images show as 9, and getMoreCount gives the hidden remainder, 14 - 9 = 5; when
        // nothing is hidden it gives -1.
        assertEquals(9, NineGridRules.getShowCount(14));
        assertEquals(5, NineGridRules.getMoreCount(14));
        assertEquals(-1, NineGridRules.getMoreCount(9));
        // Four images form a 2 x 2 grid, and other counts use three columns, with rows taken from
        // the shown count: 7 -> 3 rows, and 20 shows 9, which is also 3 rows.
        assertEquals(2, NineGridRules.getColumnCount(4));
        assertEquals(2, NineGridRules.getRowCount(4));
        assertEquals(3, NineGridRules.getColumnCount(5));
        assertEquals(2, NineGridRules.getRowCount(5));
        assertEquals(3, NineGridRules.getRowCount(7));
        assertEquals(3, NineGridRules.getRowCount(20));
    }

    @Test
    public void listLoadsMoreOnlyNearItsEnd() {
        final boolean[] loading = {false};
        RecyclerViewMoreLoader loader = new RecyclerViewMoreLoader(new InfLoaderExecutor() {
            @Override
            public boolean isLoading() {
                return loading[0];
            }

            @Override
            public boolean hasMoreData() {
                return true;
            }

            @Override
            public void getMoreData() {
            }

            @Override
            public int getPreLoadOffset() {
                return 3;
            }

            @Override
            public boolean openPreLoad() {
                return true;
            }
        });
        // With 20 items and an offset of 3, only positions 16 to 19 trigger a load (20 - 1 - 3 =
        // 16); an empty list with position -1 never does, and neither does any position while a
        // load is already running.
        assertFalse(loader.shouldLoadMore(20, 15));
        assertTrue(loader.shouldLoadMore(20, 16));
        assertTrue(loader.shouldLoadMore(20, 19));
        assertFalse(loader.shouldLoadMore(0, -1));
        loading[0] = true;
        assertFalse(loader.shouldLoadMore(20, 19));
    }
}
