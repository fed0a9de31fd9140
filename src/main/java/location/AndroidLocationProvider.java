/*
 * Gets a one-shot device position from Android's LocationManager and hands it to a
 * LocationCallback as a LocationResultEntity, with address fields filled in when reverse geocoding
 * succeeds. requestLocation first tries the most accurate last-known fix from the enabled
 * providers and reports it at once. If no enabled provider has a fix, it registers a listener on a
 * chosen provider and starts a countdown. The first update cancels the timer and unregisters, and
 * if the timer finishes first it reports the provider's last-known fix or an error. The listener,
 * manager and timer live in fields, so each new request replaces the previous ones. POI search and
 * map methods are empty.
 */
package location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.FrameLayout;

import com.cyrofen.base.entity.LocationResultEntity;
import com.cyrofen.base.util.LogRecorder;
import com.miterix.utilslibrary.CoordinateConverter;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AndroidLocationProvider implements LocationProvider {

    public LocationListener locationListener;
    public LocationManager locationManager;
    /**
     * Length of the fallback wait once listening starts; the default 5 gives a 5000 ms timer.
     */
    public int timeoutSeconds = 5;
    /**
     * Kept in a field so the first location update, or a later request, can cancel a countdown
     * still running.
     */
    public CountDownTimer countDownTimer;

    @SuppressLint("MissingPermission")
    @Override
    public void requestLocation(Context context, LocationCallback locationCallback,
                                boolean isNeedToast) {
        // 先获取系统定位服务
        locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        // 通过timer用于当定位长时间定位不成功时进行定时处理
        // 创建位置监听器
        if (locationListener != null) {
            // Unregisters the previous request's listener, so only the newest one can deliver
            // updates.
            locationManager.removeUpdates(locationListener);
        }
        locationListener = new LocationListener() {
            // 位置发生改变时调用
            @Override
            public void onLocationChanged(Location location) {
                // Reports once, then stops the timer and the updates, so this path ends in a
                // single success.
                reportLocation(location,context,locationCallback);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                locationManager.removeUpdates(locationListener);
            }

            // provider 被用户关闭时调用
            @Override
            public void onProviderDisabled(String provider) {
                LogRecorder.getInstance().record("定位失败onProviderDisabled");
                // Only reports the error; the listener and any running timer are left as they are.
                locationCallback.locationError("onProviderDisabled");
            }

            // provider 被用户开启时调用
            @Override
            public void onProviderEnabled(String provider) {
            }

            // provider 状态变化时调用
            @Override
            public void onStatusChanged(String provider, int status,
                                        Bundle extras) {
            }
        };
        String bestProvider = null;
        // 首先看是否有定位记录
        Location bestLocation = null;
        // getProviders(true) lists only enabled providers, so disabled ones are never read here.
        List<String> providers = locationManager.getProviders(true);
        for (String provider : providers) {
            Location l = locationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            // getAccuracy is a radius in meters, so smaller is better. With fixes of 30 m and 12
            // m, the 12 m fix wins.
            if (bestLocation == null
                    || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        if (bestLocation != null) {
            LogUtils.log("bestLocation存在");
            LogRecorder.getInstance().record("bestLocation存在");
            // A cached fix is reported at once, and the listener created above is never registered
            // on this path.
            reportLocation(bestLocation,context,locationCallback);
        } else {
            boolean isGpsProviderEnable = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean isNettWorkProviderEnable = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            // Network is preferred when both it and GPS are on. Only when neither is on does the
            // Criteria lookup run, and getBestProvider with true considers enabled providers only
            // and may return null.
            if (isNettWorkProviderEnable) {
                LogUtils.e("EmptyMapProvider", "当前是 NETWORK_PROVIDER");
                bestProvider = LocationManager.NETWORK_PROVIDER;
            } else if (isGpsProviderEnable) {
                LogUtils.e("EmptyMapProvider", "当前是 GPS_PROVIDER");
                bestProvider = LocationManager.GPS_PROVIDER;
            } else {
                Criteria criteria = new Criteria();
                // 获取定位精确度
                criteria.setAccuracy(Criteria.ACCURACY_COARSE);
                bestProvider = locationManager.getBestProvider(criteria, true);
            }
            // This final copy is what the timer's anonymous class captures for its lookup in
            // onFinish.
            final String providerName = bestProvider;
            if (bestProvider != null) {
                // 注册更新函数
                locationManager.requestLocationUpdates(bestProvider, 60000,
                        10000, locationListener);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Runs timeoutSeconds * 1000 ms in 1000 ms ticks. onTick is empty, so only
                // onFinish matters.
                countDownTimer = new CountDownTimer(timeoutSeconds * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        // A timeout still succeeds if the provider has any cached fix by then;
                        // otherwise the caller gets an error.
                        Location lastLocation = locationManager
                                .getLastKnownLocation(providerName);
                        if (lastLocation != null) {
                            reportLocation(lastLocation,context,locationCallback);
                        } else {
                            LogRecorder.getInstance().record("定位失败lastLocation == null provider==>"+providerName);
                            locationCallback.locationError("lastLocation == null");
                        }
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        // 移除定位机制
                        locationManager.removeUpdates(locationListener);
                    }
                }.start();

            } else {
                LogRecorder.getInstance().record("定位失败provider==null");
                // With no usable provider the error is reported immediately, and no listener or
                // timer is started.
                locationCallback.locationError("provider==null");
            }
        }
    }

    /**
     * 把定位到的数据传递出来
     *
     * @param bestLocation
     */
    public final void reportLocation(Location bestLocation,Context context,
                                LocationCallback locationCallback) {
        // Raw device coordinates are stored unchanged; conversion happens only through
        // correctCoordinates or convertCoordinate.
        double mLatitude = bestLocation.getLatitude();
        double mLongitude = bestLocation.getLongitude();

        LocationResultEntity locationResultEntity = new LocationResultEntity();
        locationResultEntity.setLatitude(mLatitude);
        locationResultEntity.setLongitude(mLongitude);
        List<Address> addresses = geocode(context, bestLocation);
        // Address fields are filled only when geocode returns at least one result. Otherwise the
        // entity carries only latitude and longitude, and locationSuccess is still called.
        if (addresses != null && addresses.size() > 0) {
            LogUtils.d("address====" + addresses.get(0).toString());
            LogRecorder.getInstance().record("定位获取的位置信息为===========" +addresses.get(0).toString());
            locationResultEntity.setAddress(addresses.get(0).getAddressLine(0));
            locationResultEntity.setCity(addresses.get(0).getLocality());
            // The city code is always the fixed string "0", since Geocoder's Address supplies none
            // here.
            locationResultEntity.setCityCode("0");
            locationResultEntity.setProvince(addresses.get(0).getAdminArea());
            locationResultEntity.setDistrict(addresses.get(0).getThoroughfare());
        }
        locationCallback.locationSuccess(locationResultEntity);
    }

    @Override
    public void correctCoordinates(LocationResultEntity locationResultEntity) {
        // Overwrites the entity in place, taking result[0] as latitude and result[1] as longitude.
        double[] result = CoordinateConverter.convert(locationResultEntity.getLatitude(), locationResultEntity.getLongitude());
        locationResultEntity.setLatitude(result[0]);
        locationResultEntity.setLongitude(result[1]);
    }


    @Override
    public void locate(Context context, LocationCallback locationCallback) {
        // The map-style entry point always passes true for isNeedToast.
        requestLocation(context, locationCallback, true);
    }

    /**
     * This and the map and lifecycle methods below have empty bodies, so callbacks passed to them
     * are never invoked by this class.
     */
    @Override
    public void searchPoi(Context context, String city, String keyword, PoiCallback poiCallback) {
    }

    @Override
    public void searchNearby(Context context, String keyword, double mLatitude,
                             double mLongitude, PoiCallback poiCallback) {
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void clear() {

    }

    @Override
    public void zoomIn() {

    }

    @Override
    public void zoomOut() {

    }

    // 地理编码
    public final List<Address> geocode(Context context, Location location) {
        // Returns null when location is null or when getFromLocation throws, for example on an
        // IOException. The exception is only printed, never passed to the caller.
        List<Address> addList = null;
        try {
            if (location != null) {
                Geocoder geocoder = new Geocoder(context,
                        Locale.getDefault());
                // Asks for at most one address for the point.
                addList = geocoder.getFromLocation(
                        location.getLatitude(), location.getLongitude(), 1);

            }
        } catch (Exception e) {

            e.printStackTrace();

        }
        return addList;
    }

    @Override
    public void initMap(Bundle savedInstanceState, Context context, FrameLayout frameLayout,
                        MapListener mapCallback) {
    }

    @Override
    public void showLayer(Context context, String type, boolean visible) {
    }

    @Override
    public void release() {

    }

    @Override
    public void setCenter(double mLatitude, double mLongitude) {

    }

    @Override
    public void setZoom(double mLatitude, double mLongitude, int i) {

    }

    @Override
    public List<Double> convertCoordinate(Double latitude,
                                          Double longitude) {
        // Unboxing the Double arguments throws NullPointerException if either is null. The list
        // keeps the converter's order, index 0 then index 1.
        double[] gc = CoordinateConverter.convert(latitude, longitude);
        List<Double> result = new ArrayList<>();
        result.add(gc[0]);
        result.add(gc[1]);
        return result;
    }
}
