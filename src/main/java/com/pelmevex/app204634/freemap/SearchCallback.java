/*
 * Retrofit callback that turns a search response into PoisEntity items and posts them, or any
 * error, to the main thread. Parsing runs in the callback itself, and each UI update runs in a
 * posted runnable.
 */
package com.pelmevex.app204634.freemap;

import com.pelmevex.app204634.entity.freemap.LocationResult;
import com.cyrofen.base.entity.PoisEntity;
import com.miterix.utilslibrary.MainThreadPoster;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchCallback implements Callback<LocationResult> {
    public final FreeMapAddressSearchActivity activity;
    public final String keyword;

    public SearchCallback(FreeMapAddressSearchActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onResponse(Call<LocationResult> call, Response<LocationResult> response) {
        // A non-success response with a null body is reported as a failure.
        LocationResult body = response.body();
        if (body == null) {
            // Routing through onFailure makes a null body end on the same error toast as a network
            // failure.
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        List<LocationResult.PoisDTO> pois = body.getPois();
        // When the response has no POI list, an empty list is still posted, so the adapter update
        // and the loading dismissal still happen.
        List poiItems = new ArrayList();
        if (pois != null) {
            for (LocationResult.PoisDTO item : pois) {
                PoisEntity poisEntity = new PoisEntity();
                poisEntity.setName(item.getName());
                poisEntity.setAddr(item.getAddress());
                // lonlat is "longitude,latitude"
                PoisEntity.PointEntity latLonPoint = new PoisEntity.PointEntity();
                // For lonlat "116.4,39.9", the split gives part 0 = 116.4 stored as X and part 1 =
                // 39.9 stored as Y.
                latLonPoint.setY(Double.valueOf(item.getLonlat().split(",")[1]));
                latLonPoint.setX(Double.valueOf(item.getLonlat().split(",")[0]));
                poisEntity.setPoint(latLonPoint);
                poiItems.add(poisEntity);
            }
        }
        MainThreadPoster.getInstance()
                .post(new SearchResultRunnable(this, poiItems));
    }

    @Override
    public void onFailure(Call<LocationResult> call, Throwable t) {
        MainThreadPoster.getInstance()
                .post(new SearchErrorRunnable(this, t));
    }
}
