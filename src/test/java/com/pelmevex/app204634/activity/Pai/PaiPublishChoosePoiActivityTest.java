/*
 * Tests the place picker behind the pai publish screen by swapping the shared map provider in
 * LocationProviderFactory for anonymous subclasses that answer at once or record calls, then
 * building activities with Robolectric and clicking their views. The first test follows the whole
 * path: the publish screen starts the picker, the stub's location and nearby search fill the list,
 * and a tap sends the name back. The other tests check zoom buttons, adapter insert notices and a
 * repeated header tap. Because the provider is static state, tearDown puts a plain
 * MapLocationProvider back after every test so no stub leaks into the next one.
 */
package com.pelmevex.app204634.activity.Pai;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.LocationResultEntity;
import com.cyrofen.base.entity.PoisEntity;
import com.cyrofen.base.util.MapLocationProvider;
import com.cyrofen.base.wedgit.listener.DataCallback;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.MapAddressResultData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import location.LocationCallback;
import location.LocationProviderFactory;
import location.MapListener;
import location.PoiCallback;

/**
 * The place picker opened by tapping 所在位置 on the pai publish screen lists "不显示位置" first and then the places
 * the map's nearby search gives. Places come from the map SDK, not the app's server; the map stand-in finds none,
 * so this test's provider answers the location and the nearby search.
 */
@RunWith(RobolectricTestRunner.class)
public class PaiPublishChoosePoiActivityTest {

    @After
    public void tearDown() {
        LocationProviderFactory.setProvider(new MapLocationProvider());
    }

    @Test
    public void pickerFromPublishListsHideLocationAndNearbyPlacesAndHandsThePickedOneBack() throws Exception {
        // Both location permissions are granted on the application before either activity is
        // built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The stub calls back synchronously: the map is reported ready without building a view,
        // the location always succeeds, and the nearby search returns the same two places whatever
        // keyword or coordinates it gets.
        LocationProviderFactory.setProvider(new MapLocationProvider() {
            @Override
            public void initMap(Bundle savedInstanceState, Context context, FrameLayout frameLayout, MapListener mapCallback) {
                mapCallback.onMapReady();
            }

            @Override
            public void requestLocation(Context context, LocationCallback locationCallback, boolean isNeedToast) {
                LocationResultEntity location = new LocationResultEntity();
                location.setLatitude(31.23);
                location.setLongitude(121.47);
                locationCallback.locationSuccess(location);
            }

            @Override
            public void searchNearby(Context context, String keyword, double mLatitude, double mLongitude, PoiCallback poiCallback) {
                poiCallback.getPoiDataSuccess(Arrays.asList(place("人民广场", "黄浦区人民大道"), place("南京东路", "黄浦区南京东路")));
            }
        });
        PaiPublishActivity publish = Robolectric.buildActivity(PaiPublishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaiPublishActivity.class)).setup().get();

        publish.findViewById(R.id.tv_address).performClick();
        // The picker is built from the very intent the publish screen started, so it gets whatever
        // extras that screen put on it.
        Intent intent = shadowOf(publish).getNextStartedActivity();
        PaiPublishChoosePoiActivity picker = Robolectric.buildActivity(PaiPublishChoosePoiActivity.class, intent).setup().get();
        // Runs the work posted to the main looper so the stub's callbacks reach the adapter and
        // the list lays out its rows.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = picker.findViewById(R.id.choosepoi_recyclerView);
        // Three rows means the header plus the two places from searchNearby.
        assertEquals(3, list.getChildCount());
        assertEquals("不显示位置", ((TextView) list.getChildAt(0).findViewById(R.id.poi_info)).getText().toString());
        assertEquals("人民广场", ((TextView) list.getChildAt(1).findViewById(R.id.poi_info)).getText().toString());
        // The third row shows the second place's addr in poi_location, not its name.
        assertEquals("黄浦区南京东路", ((TextView) list.getChildAt(2).findViewById(R.id.poi_location)).getText().toString());

        // No looper idle follows the click, so the name must reach the publish screen
        // synchronously.
        list.getChildAt(1).findViewById(R.id.poi_ll).performClick();
        assertEquals("人民广场", ((TextView) publish.findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void zoomButtonsZoomTheMap() {
        final StringBuilder calls = new StringBuilder();
        // clear and release are recorded too, so the exact string "in out " proves neither ran
        // during setup or the clicks, and each zoom button called its method once, in order.
        LocationProviderFactory.setProvider(new MapLocationProvider() {
            @Override
            public void zoomIn() {
                calls.append("in ");
            }

            @Override
            public void zoomOut() {
                calls.append("out ");
            }

            @Override
            public void clear() {
                calls.append("clear ");
            }

            @Override
            public void release() {
                calls.append("release ");
            }
        });
        PaiPublishChoosePoiActivity picker = Robolectric.buildActivity(PaiPublishChoosePoiActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaiPublishChoosePoiActivity.class)).setup().get();

        picker.findViewById(R.id.btn_zoom_in).performClick();
        picker.findViewById(R.id.btn_zoom_out).performClick();
        assertEquals("in out ", calls.toString());
    }

    @Test
    public void addedPlacesAreAllAnnouncedAfterTheHeader() {
        PaiPublishChoosePoiActivity picker = Robolectric.buildActivity(PaiPublishChoosePoiActivity.class).setup().get();
        int[] inserted = new int[2];
        // The array is overwritten on each insert notice, so only the last one is checked.
        picker.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = positionStart;
                inserted[1] = itemCount;
            }
        });
        // Passing getItemCount() as the position means adding at the end; the expected {1, 2}
        // assumes only the header row is there, so two places go in at index 1.
        picker.adapter.addPois(Arrays.asList(place("人民广场", "黄浦区人民大道"), place("南京东路", "黄浦区南京东路")), picker.adapter.getItemCount());
        assertArrayEquals(new int[]{1, 2}, inserted);
    }

    @Test
    public void tappingHideLocationTwiceHandsItBackOnceAndDoesNotCrash() {
        final StringBuilder got = new StringBuilder();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The caller is a bare Activity and all three strings are empty; the picker reaches the
        // callback only through this static entry point.
        PaiPublishChoosePoiActivity.startWithCallBack(caller, "", "", "", new DataCallback<MapAddressResultData>() {
            @Override
            public void getData(MapAddressResultData data) {
                got.append(data.poi_name).append(' ');
            }
        });
        Intent intent = shadowOf(caller).getNextStartedActivity();
        PaiPublishChoosePoiActivity picker = Robolectric.buildActivity(PaiPublishChoosePoiActivity.class, intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.choosepoi_recyclerView);

        list.getChildAt(0).findViewById(R.id.poi_ll).performClick();
        list.getChildAt(0).findViewById(R.id.poi_ll).performClick();
        // Two taps must give one callback, and the name handed back is "显示位置", not the header's
        // label.
        assertEquals("显示位置 ", got.toString());
    }

    private static PoisEntity place(String name, String addr) {
        // Each place gets an empty, non-null point alongside its name and address.
        PoisEntity poi = new PoisEntity();
        poi.setName(name);
        poi.setAddr(addr);
        poi.setPoint(new PoisEntity.PointEntity());
        return poi;
    }
}
