/*
 * Retrofit GET taking the full request URL per call, parsed into LocationResult.
 */
package com.pelmevex.app204634.freemap;

import com.pelmevex.app204634.entity.freemap.LocationResult;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface PoiSearchApi {
    @GET
    Call<LocationResult> fetchSearch(@Url String url);
}
