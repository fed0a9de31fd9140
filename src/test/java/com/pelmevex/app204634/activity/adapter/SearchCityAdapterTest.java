/*
 * Checks that inserting cities into the search adapter raises a single insert notification
 * covering all of them. An observer collects the start and count of each insert, and the test
 * compares those pairs.
 */
package com.pelmevex.app204634.activity.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.miterix.dbhelper.model.CityInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Cities inserted into the search results are each announced to the list, ahead of the footer. */
@RunWith(RobolectricTestRunner.class)
public class SearchCityAdapterTest {

    @Test
    public void twoInsertedCitiesAreBothAnnounced() {
        SearchCityAdapter adapter = new SearchCityAdapter(Robolectric.buildActivity(Activity.class).setup().get());
        final List<Integer> inserted = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart);
                inserted.add(itemCount);
            }
        });
        CityInfoEntity city = new CityInfoEntity();
        city.setCity_name("北京");
        // The same city object passed twice still counts as two rows. On an empty adapter the
        // expected pair 0, 2 puts them at the top, ahead of the footer.
        adapter.insertCities(Arrays.asList(city, city), 1);
        assertEquals(Arrays.asList(0, 2), inserted);
    }
}
