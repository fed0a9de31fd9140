/*
 * Appends a page of two forum plates to a fresh forum adapter and records each insert and change
 * notification as text. The test can then check both the row count and that the adapter sent a
 * single insert and no change.
 */
package com.pelmevex.app204634.fragment.adapter;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.MainTabActivity;
import com.pelmevex.app204634.entity.forum.ResultForumPlateEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A page of posts appended to the forum list is announced as rows inserted before the footer. */
@RunWith(RobolectricTestRunner.class)
public class ForumHomePlateAdapterTest {

    @Test
    public void appendedPageIsInserted() {
        // The activity is built but not set up, so none of its lifecycle methods run before the
        // adapter receives it.
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).get();
        ForumHomePlateAdapter adapter = new ForumHomePlateAdapter(activity, new Handler(Looper.getMainLooper()));
        final List<String> calls = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                calls.add("inserted " + positionStart + "+" + itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                calls.add("changed " + positionStart + "+" + itemCount);
            }
        });
        List<ResultForumPlateEntity.ForumPlateEntity> page = new ArrayList<>();
        for (int tid = 1; tid <= 2; tid++) {
            ResultForumPlateEntity.ForumPlateEntity plate = new ResultForumPlateEntity.ForumPlateEntity();
            plate.setTid(tid);
            page.add(plate);
        }

        // Two plates with tids 1 and 2 make up the appended page.
        adapter.appendPlates(page);

        // Two plates plus one more row gives 3; the class doc calls the extra row the footer.
        assertEquals(3, adapter.getItemCount());
        // Exactly one call is expected: an insert of 2 rows at 0, with no change notification for
        // the footer.
        assertEquals("[inserted 0+2]", calls.toString());
    }
}
