package com.pelmevex.app204634.activity.Chat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.cyrofen.base.entity.LocationResultEntity;
import com.cyrofen.base.util.MapLocationProvider;
import com.pelmevex.app204634.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import location.LocationCallback;
import location.LocationProviderFactory;

/** The free map in view mode routes from the user's latest location to the given place. */
@RunWith(RobolectricTestRunner.class)
public class FreeMapActivityWithNavigationTest {

    @Test
    public void navigationAfterTheFixStartsFromTheFix() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        // Makes the package look installed, so the location dialog has a navigation entry for the
        // tap at position 0 below.
        shadowOf(app.getPackageManager()).installPackage(baidu);
        // A one-slot array lets the anonymous provider hand the callback out. The test calls it
        // later to act as the fix arriving.
        final LocationCallback[] located = new LocationCallback[1];
        LocationProviderFactory.setProvider(new MapLocationProvider() {
            @Override
            public void locate(Context context, LocationCallback locationCallback) {
                located[0] = locationCallback;
            }
        });
        try {
            Intent intent = new Intent(app, FreeMapActivityWithNavigation.class)
                    .putExtra("latitude", 30.25).putExtra("longitude", 120.16)
                    .putExtra("address", "West Lake").putExtra("close_choose_address", true);
            FreeMapActivityWithNavigation map = Robolectric.buildActivity(FreeMapActivityWithNavigation.class, intent).setup().get();
            map.findViewById(R.id.image_selected).performClick();
            // The first dialog is dismissed before any fix exists. The second tap reopens it once
            // the fix is known.
            map.locationDialog.dismiss();
            LocationResultEntity fix = new LocationResultEntity();
            fix.setLatitude(31.5);
            fix.setLongitude(121.5);
            fix.setAddress("Home");
            located[0].locationSuccess(fix);
            map.findViewById(R.id.image_selected).performClick();
            map.locationDialog.listView.performItemClick(null, 0, 0);
            String route = shadowOf(map).getNextStartedActivity().toUri(0);
            // The start point must be the fix (31.5,121.5, "Home"), not the destination
            // (30.25,120.16). The URI doubles as the failure message.
            assertTrue(route, route.contains("latlng:31.5,121.5|name:Home"));
        } finally {
            LocationProviderFactory.setProvider(new MapLocationProvider());
        }
    }
}
