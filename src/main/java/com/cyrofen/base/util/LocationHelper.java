/*
 * Asks a Baidu LocationClient for a position and hands the first result back through Callback. The
 * listener copies the loc type, latitude and longitude into a BaiduEntity.
 */
package com.cyrofen.base.util;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.pelmevex.app204634.entity.BaiduEntity;

/**
 * One location fix from a Baidu LocationClient, handed back as a BaiduEntity (error code 61 or
 * 161 is a fix); the client is stopped once the fix arrives.
 */
public class LocationHelper {

    public interface Callback {
        void response(BaiduEntity baiduEntity);
    }

    public void locate(final LocationClient client, final Callback callback) {
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stopping before the entity is built limits this to one callback per start; each
                // locate call registers another listener on the client.
                client.stop();
                BaiduEntity entity = new BaiduEntity();
                entity.setErrorCode(location.getLocType());
                entity.setLatitude(location.getLatitude());
                entity.setLongitude(location.getLongitude());
                callback.response(entity);
            }
        });
        client.start();
    }
}
