/*
 * Records which topic tab the user selects by writing the activity's currentPage field; scroll
 * progress and scroll-state events are ignored.
 */
package com.pelmevex.app204634.activity.Pai;

import androidx.viewpager.widget.ViewPager;

public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final TagDetailCallback callback;

    public TabPageChangeListener(TagDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position 0 stores 1 and every other position stores 2, so selecting position 1 stores 2.
        if (position == 0) {
            callback.paiTagActivity.currentPage = 1;
        } else {
            callback.paiTagActivity.currentPage = 2;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
