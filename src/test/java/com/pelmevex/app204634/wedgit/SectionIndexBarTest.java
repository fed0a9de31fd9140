/*
 * Checks that a SectionIndexBar attached to a ListView does not consume a touch when the list's
 * adapter offers no sections.
 */
package com.pelmevex.app204634.wedgit;

import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SectionIndexBarTest {

    @Test
    public void touchOnTheBarOfAListWithoutSectionsIsIgnored() {
        Context context = RuntimeEnvironment.getApplication();
        ListView listView = new ListView(context);
        // ArrayAdapter does not implement SectionIndexer, so this list has no sections for the bar
        // to map a touch to.
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new String[]{"a", "b"}));
        SectionIndexBar bar = new SectionIndexBar(context, listView);
        bar.layout(480, 800, 0, 0);

        // A down event at x=470, y=100, with both times and the meta state set to zero.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 470, 100, 0);
        // A false return means the bar left the event unconsumed.
        assertFalse(bar.onTouchEvent(down));
    }
}
