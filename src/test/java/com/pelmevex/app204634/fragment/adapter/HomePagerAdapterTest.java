/*
 * Gives the home pager adapter a prepared dynamic fragment, starts an update on a container and
 * expects page 0 to come back as that same fragment object.
 */
package com.pelmevex.app204634.fragment.adapter;

import static org.junit.Assert.assertSame;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.pelmevex.app204634.fragment.home.HomeDynamicFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home pager creates its first page, the dynamic tab, through the fragment manager it is given. */
@RunWith(RobolectricTestRunner.class)
public class HomePagerAdapterTest {

    @Test
    public void firstPageIsTheDynamicTab() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomePagerAdapter adapter = new HomePagerAdapter(activity.getSupportFragmentManager());
        adapter.dynamicFragment = new HomeDynamicFragment();
        FrameLayout container = new FrameLayout(activity);
        // Given an id so the frame can serve as the container for the pager's fragments.
        container.setId(android.R.id.tabcontent);

        // startUpdate is called before instantiateItem, in the order a ViewPager uses them.
        adapter.startUpdate(container);

        assertSame(adapter.dynamicFragment, adapter.instantiateItem(container, 0));
    }
}
