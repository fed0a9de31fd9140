/*
 * Inserts three entities into an empty home activity adapter at the position returned by
 * getItemCount. An observer checks that one insert notification covers all three.
 */
package com.pelmevex.app204634.fragment.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.entity.home.HomeActivitysEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A page of activities inserted into the home activity list is announced whole, at its place. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityAdapterTest {

    @Test
    public void insertedPageIsAnnouncedWhole() {
        HomeActivityAdapter adapter = new HomeActivityAdapter(Robolectric.buildActivity(Activity.class).setup().get(),
                new ArrayList<HomeActivitysEntity.DataEntity>(), new Handler(Looper.getMainLooper()));
        final List<Integer> seen = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                seen.add(positionStart);
                seen.add(itemCount);
            }
        });
        // The position is read from getItemCount before the insert.
        adapter.insertItems(Arrays.asList(new HomeActivitysEntity.DataEntity(), new HomeActivitysEntity.DataEntity(),
                new HomeActivitysEntity.DataEntity()), adapter.getItemCount());
        // Expected pair 0, 3: one notification that covers all three at the top of the list.
        assertEquals(Arrays.asList(0, 3), seen);
    }
}
