/*
 * Builds a ForumListFragmentAdapter over an empty list and fills it in steps: two ordinary
 * threads, then pinned entries, then one failed upload. It then checks the row count, each row's
 * view type and the header count. The expected order is pinned row, failed upload, threads,
 * footer.
 */
package com.pelmevex.app204634.activity.Forum.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.pelmevex.app204634.entity.forum.ForumListActivityEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A board's thread list: pinned threads take one row on top, failed uploads come before the
 * threads as their own rows, and the last row is the footer; deleting counts past the pinned row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ForumListFragmentAdapterTest {

    @Test
    public void pinnedRowUploadsThreadsAndFooter() {
        ForumListFragmentAdapter adapter = new ForumListFragmentAdapter(RuntimeEnvironment.getApplication(),
                new ArrayList<ForumListActivityEntity.DataEntity.ThreadEntity>(), new Handler(Looper.getMainLooper()), 1);
        adapter.addData(Arrays.asList(thread(0), thread(0)));
        // setTopData returns the header rows it adds, here called with 3 as its second argument
        // both times: an empty pinned list gives 0 and one Topped entry gives 1.
        assertEquals(0, adapter.setTopData(new ArrayList<ForumListActivityEntity.DataEntity.Topped>(), 3));
        assertEquals(1, adapter.setTopData(Arrays.asList(new ForumListActivityEntity.DataEntity.Topped()), 3));

        List<ForumListActivityEntity.DataEntity.ThreadEntity> failed = Arrays.asList(thread(2));
        adapter.setUploadFailedList(failed);

        // Five rows: 1 pinned + 1 failed upload + 2 threads + 1 footer. The view types are 0 for
        // the pinned row, 2 for the upload, 1 for a thread and 3 for the footer.
        assertEquals(5, adapter.getItemCount());
        assertEquals(0, adapter.getItemViewType(0));
        assertEquals(2, adapter.getItemViewType(1));
        assertEquals(1, adapter.getItemViewType(2));
        assertEquals(3, adapter.getItemViewType(4));
        assertEquals(1, ForumListFragmentAdapter.getHeaderCount(adapter));
        // getItem(0) returns the failed-upload entry (state 2), not the pinned row, so item
        // positions start after the header.
        assertEquals(2, adapter.getItem(0).getState());
    }

    private static ForumListActivityEntity.DataEntity.ThreadEntity thread(int state) {
        ForumListActivityEntity.DataEntity.ThreadEntity thread = new ForumListActivityEntity.DataEntity.ThreadEntity();
        thread.setState(state);
        return thread;
    }
}
