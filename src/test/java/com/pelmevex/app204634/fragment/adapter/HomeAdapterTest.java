/*
 * Builds a HomeAdapter by hand: its context, inflater, read-id list and item list are set
 * directly. The adapter is then laid out in a RecyclerView and each row's title view is read. One
 * test checks that a show_type 2 item shows its large image and hides the banner; the other checks
 * that rows of show_type 0 and 7 both show their titles.
 */
package com.pelmevex.app204634.fragment.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.home.HomeEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Home feed rows show their titles: a large-image item above its image, a three-image item and a video item. */
@RunWith(RobolectricTestRunner.class)
public class HomeAdapterTest {

    /**
     * Builds an item with the given show type and title plus the given number of attachments, each
     * with its own loopback image URL.
     */
    private static HomeEntity.HomeDataEntity.HomeListEntity item(int showType, String title, int images) {
        HomeEntity.HomeDataEntity.HomeListEntity item = new HomeEntity.HomeDataEntity.HomeListEntity();
        item.setShow_type(showType);
        item.setTitle(title);
        List<HomeEntity.HomeDataEntity.HomeListEntity.AttachEntity> attaches = new ArrayList<>();
        for (int i = 0; i < images; i++) {
            HomeEntity.HomeDataEntity.HomeListEntity.AttachEntity attach = new HomeEntity.HomeDataEntity.HomeListEntity.AttachEntity();
            attach.setUrl("http://127.0.0.1/" + i + ".jpg");
            attaches.add(attach);
        }
        item.setAttaches(attaches);
        return item;
    }

    private static RecyclerView show(HomeEntity.HomeDataEntity.HomeListEntity... items) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HomeAdapter adapter = new HomeAdapter();
        adapter.context = activity;
        adapter.inflater = LayoutInflater.from(activity);
        // readIds is an empty list rather than null, and homeList from Arrays.asList has a fixed
        // size.
        adapter.readIds = new ArrayList<>();
        adapter.homeList = Arrays.asList(items);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Idling runs layout and binding, so getChildAt returns filled rows.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static String title(View row) {
        // Titles are trimmed before comparison, so spaces around the bound text do not fail the
        // check.
        return ((TextView) row.findViewById(R.id.tv_title)).getText().toString().trim();
    }

    @Test
    public void largeImageItemShowsItsTitleAndLargeImage() {
        View row = show(item(2, "Spring fair", 1)).getChildAt(0);
        assertEquals("Spring fair", title(row));
        assertEquals(View.VISIBLE, row.findViewById(R.id.image_large).getVisibility());
        // The banner must be gone for this row, leaving the large image as the shown picture.
        assertEquals(View.GONE, row.findViewById(R.id.image_banner).getVisibility());
    }

    @Test
    public void threeImageAndVideoItemsShowTheirTitles() {
        // Three attachments for the first item and one for the second; both rows have to be laid
        // out for getChildAt(1) to exist.
        RecyclerView list = show(item(0, "Three views", 3), item(7, "Harbour clip", 1));
        assertEquals("Three views", title(list.getChildAt(0)));
        assertEquals("Harbour clip", title(list.getChildAt(1)));
    }
}
