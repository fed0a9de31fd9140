/*
 * Tests the map router for locations tapped in a chat or a post. searchAddress must start the
 * default map activity with the place's coordinates, address and close flag as extras. The zoom
 * buttons on that map must call through to the location provider. Navigation picked after a
 * location fix must start from that fix. Tests that change the global location provider restore a
 * plain one in finally. The started intent is captured from the application and then used to build
 * the map activity.
 */
package com.pelmevex.app204634.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.FrameLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.cyrofen.base.entity.LocationResultEntity;
import com.cyrofen.base.util.MapLocationProvider;
import com.pelmevex.app204634.R;

import com.pelmevex.app204634.activity.Chat.BaiduMapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import location.LocationCallback;
import location.LocationProviderFactory;
import location.MapListener;

/** A location tapped in a chat or a post opens the default (Baidu) map on that place, in view mode. */
@RunWith(RobolectricTestRunner.class)
public class LbsMapRouterTest {

    @Test
    public void searchOpensMapOnThePlace() {
        Application app = RuntimeEnvironment.getApplication();
        // Coordinates go in as strings. The empty string and no-op callback are arguments this
        // test does not check.
        LbsMapRouter.searchAddress(app, "30.25", "120.16", "West Lake", true, "", data -> { });
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(BaiduMapActivity.class.getName(), intent.getComponent().getClassName());
        // The string coordinates arrive as double extras, compared within 1e-9.
        assertEquals(30.25, intent.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(120.16, intent.getDoubleExtra("longitude", 0), 1e-9);
        assertEquals("West Lake", intent.getStringExtra("address"));
        assertTrue(intent.getBooleanExtra("close_choose_address", false));
    }

    @Test
    public void zoomButtonsOnTheMapZoomIt() {
        Application app = RuntimeEnvironment.getApplication();
        final StringBuilder calls = new StringBuilder();
        // The provider reports the map ready as soon as initMap is called and logs each call it
        // overrides.
        LocationProviderFactory.setProvider(new MapLocationProvider() {
            @Override
            public void initMap(Bundle savedInstanceState, Context context, FrameLayout frameLayout, MapListener mapCallback) {
                mapCallback.onMapReady();
            }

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
        try {
            // Same place, but with the close flag false.
            LbsMapRouter.searchAddress(app, "30.25", "120.16", "West Lake", false, "", data -> { });
            BaiduMapActivity map = Robolectric.buildActivity(BaiduMapActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            map.findViewById(R.id.btn_zoom_in).performClick();
            map.findViewById(R.id.btn_zoom_out).performClick();
            // Only the two zoom calls are logged. Neither clear nor release ran during setup or
            // the clicks.
            assertEquals("in out ", calls.toString());
        } finally {
            LocationProviderFactory.setProvider(new MapLocationProvider());
        }
    }

    @Test
    public void navigationAfterTheFixStartsFromTheFix() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(app.getPackageManager()).installPackage(baidu);
        final LocationCallback[] located = new LocationCallback[1];
        // This map asks for a fix through requestLocation. The callback is kept so the test can
        // deliver the fix when it chooses.
        LocationProviderFactory.setProvider(new MapLocationProvider() {
            @Override
            public void initMap(Bundle savedInstanceState, Context context, FrameLayout frameLayout, MapListener mapCallback) {
                mapCallback.onMapReady();
            }

            @Override
            public void requestLocation(Context context, LocationCallback locationCallback, boolean isNeedToast) {
                located[0] = locationCallback;
            }
        });
        try {
            LbsMapRouter.searchAddress(app, "30.25", "120.16", "West Lake", true, "", data -> { });
            BaiduMapActivity map = Robolectric.buildActivity(BaiduMapActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            map.findViewById(R.id.image_selected).performClick();
            map.locationDialog.dismiss();
            LocationResultEntity fix = new LocationResultEntity();
            fix.setLatitude(31.5);
            fix.setLongitude(121.5);
            fix.setAddress("Home");
            located[0].locationSuccess(fix);
            // The dialog was dismissed before the fix, so this second tap reopens it with the fix
            // known.
            map.findViewById(R.id.image_selected).performClick();
            map.locationDialog.listView.performItemClick(null, 0, 0);
            String route = shadowOf(map).getNextStartedActivity().toUri(0);
            // The route must start at the fix 31.5,121.5 named Home. The URI is also the failure
            // message.
            assertTrue(route, route.contains("latlng:31.5,121.5|name:Home"));
        } finally {
            LocationProviderFactory.setProvider(new MapLocationProvider());
        }
    }
}
