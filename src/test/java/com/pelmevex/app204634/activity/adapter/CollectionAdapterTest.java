/*
 * Records which insert and change notifications the collection adapter sends. A helper builds the
 * adapter over a given list and registers an observer that appends each notified start position
 * and item count to a shared list. Each test then compares that list with the exact pairs it
 * expects.
 */
package com.pelmevex.app204634.activity.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.entity.collection.CollectionEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Entities inserted into the collection list are each announced at their place; a footer change redraws the footer row. */
@RunWith(RobolectricTestRunner.class)
public class CollectionAdapterTest {

    /**
     * Flat start/count pairs in arrival order: each notification adds two entries.
     */
    private final List<Integer> seen = new ArrayList<>();

    private CollectionAdapter adapter(List<CollectionEntity.DataEntity> infos) {
        CollectionAdapter adapter = new CollectionAdapter(Robolectric.buildActivity(Activity.class).setup().get(), infos, new Handler(Looper.getMainLooper()));
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                seen.add(positionStart);
                seen.add(itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                seen.add(positionStart);
                seen.add(itemCount);
            }
        });
        return adapter;
    }

    @Test
    public void twoInsertedEntitiesAreBothAnnounced() {
        CollectionAdapter adapter = adapter(new ArrayList<CollectionEntity.DataEntity>());
        // Two entities go into an empty list; the expected pair 0, 2 means a single notification
        // at position 0 that covers both.
        adapter.addItem(Arrays.asList(new CollectionEntity.DataEntity(), new CollectionEntity.DataEntity()), 1);
        assertEquals(Arrays.asList(0, 2), seen);
    }

    @Test
    public void footerStateRedrawsTheFooterRow() {
        CollectionAdapter adapter = adapter(new ArrayList<>(Arrays.asList(new CollectionEntity.DataEntity())));
        // With one data row the footer sits at position 1, so the expected pair 1, 1 is one
        // changed row at that place.
        adapter.setFooterState(2);
        assertEquals(Arrays.asList(1, 1), seen);
    }
}
