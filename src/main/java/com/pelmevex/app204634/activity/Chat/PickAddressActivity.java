/*
 * Lists places near the device's current location so one can be picked. locate asks the location
 * provider for a fix, and locationSuccess then asks the same provider for nearby places.
 * getPoiDataSuccess turns those places into the adapter's PoiInfo rows. Either failing callback
 * sets the adapter footer to 1106. The adapter is given the main-thread handler and posts message
 * 1103 to it to run the whole chain again.
 */
package com.pelmevex.app204634.activity.Chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.cyrofen.base.entity.LocationResultEntity;
import com.cyrofen.base.entity.PoisEntity;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.adapter.PickAddressAdapter;
import com.pelmevex.app204634.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import location.LocationCallback;
import location.LocationProviderFactory;
import location.PoiCallback;

/**
 * Places around the current location; the one tapped is returned (name, latitude, longitude) by
 * PickAddressAdapter. The footer's retry (message 1103) locates again.
 */
public class PickAddressActivity extends BaseActivity implements LocationCallback, PoiCallback {

    private PickAddressAdapter adapter;

    /**
     * Runs on the main looper and is shared with the adapter. Message 1103 sets the footer to 1103
     * and starts location again.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1103) {
                adapter.setFooterState(1103);
                locate();
            }
        }
    };

    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_pick_address);
        setSlideBack();
        Toolbar toolbar = findViewById(R.id.tool_bar);
        initToolbar(toolbar, "");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        adapter = new PickAddressAdapter(this, handler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        locate();
    }

    private void locate() {
        LocationProviderFactory.getProvider().requestLocation(this, this);
    }

    @Override
    public void locationSuccess(LocationResultEntity data) {
        // The location_baidu_appkey resource is passed unless lbs_type selects the other provider,
        // in which case an empty key is passed.
        String appkey = "gaode".equals(getString(R.string.lbs_type)) ? "" : getString(R.string.location_baidu_appkey);
        LocationProviderFactory.getProvider().searchNearby(this, appkey, data.getLatitude(), data.getLongitude(), this);
    }

    @Override
    public void locationError(String msg) {
        adapter.setFooterState(1106);
    }

    @Override
    public void getPoiDataSuccess(List<PoisEntity> data) {
        List<PoiInfo> pois = new ArrayList<>();
        if (data != null) {
            for (PoisEntity entity : data) {
                // A place without a point has no coordinates, so it is dropped rather than added.
                if (entity.getPoint() == null) {
                    continue;
                }
                PoiInfo poi = new PoiInfo();
                poi.name = entity.getName();
                // Y goes in as latitude and X as longitude. For example, a point with x=116.4 and
                // y=39.9 gives LatLng(39.9, 116.4).
                poi.location = new LatLng(entity.getPoint().getY(), entity.getPoint().getX());
                pois.add(poi);
            }
        }
        // The list is cleared first so each result replaces the old one. Null data still ends with
        // an empty list and footer 1105.
        adapter.clearPois();
        adapter.addPois(pois);
        adapter.setFooterState(1105);
    }

    @Override
    public void getPoiDateError(String msg) {
        adapter.setFooterState(1106);
    }

    @Override
    protected void onDestroy() {
        // Removes any pending 1103 so a queued retry cannot start locating after the page is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void setAppTheme() {
    }
}
