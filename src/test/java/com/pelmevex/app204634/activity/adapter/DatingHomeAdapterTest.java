/*
 * Builds the dating home list inside a plain FragmentActivity with the vlayout manager and feeds
 * it parsed JSON. Only an adapter that is attached to a laid-out RecyclerView creates views, so
 * the photo test sets the list as content and idles before searching it. The empty case never lays
 * anything out and only counts the sub-adapters.
 */
package com.pelmevex.app204634.activity.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.home.DataEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A dating home whose user has photos shows them in the header's photo pager, one page each; one with no top items
 * loads with no rows.
 */
@RunWith(RobolectricTestRunner.class)
public class DatingHomeAdapterTest {

    @Test
    public void theHeaderPagesThroughTheUsersPhotos() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(activity);
        list.setLayoutManager(layoutManager);
        // The adapter shares the list's view pool and layout manager, as the two tests expect.
        DatingHomeAdapter adapter = new DatingHomeAdapter(activity, list.getRecycledViewPool(), layoutManager);
        list.setAdapter(adapter);
        // One top item of type 154 carries two attached photos, which should give two pager pages.
        adapter.loadData(JSON.parseObject("{\"ext\":{},\"top\":[{\"type\":154,\"data\":{\"user_id\":\"2\",\"attaches\":"
                + "[{\"url\":\"http://127.0.0.1/p1.jpg\"},{\"url\":\"http://127.0.0.1/p2.jpg\"}]}}]}", DataEntity.class));
        // The content is set after loadData, so the first layout pass already sees the header row.
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager2 photos = list.findViewById(R.id.vp_dating_header);
        // A ViewPager2's first child is its inner RecyclerView, and that view's first child is the
        // first photo page.
        View page = ((RecyclerView) photos.getChildAt(0)).getChildAt(0);
        assertNotNull(page.findViewById(R.id.iv_datinghome_photo));
        // The page must fill the pager exactly, both in width and in height.
        assertEquals(photos.getWidth(), page.getWidth());
        assertEquals(photos.getHeight(), page.getHeight());
    }

    @Test
    public void anEmptyTopListLoadsWithoutRows() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(activity);
        // No layout manager is set on the list, because this test never lays out a view.
        DatingHomeAdapter adapter = new DatingHomeAdapter(activity, list.getRecycledViewPool(), layoutManager);

        adapter.loadData(JSON.parseObject("{\"ext\":{},\"top\":[]}", DataEntity.class));

        // An empty top list must create no sub-adapter at all.
        assertEquals(0, adapter.getAdapters().size());
    }
}
