/*
 * Fetches image metadata from a full URL the caller supplies and converts it into QiNiuImageInfo
 * with no BaseEntity envelope.
 */
package com.pelmevex.app204634.apiservice;

import com.pelmevex.app204634.entity.QiNiuImageInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ImageService {
    @GET
    Call<QiNiuImageInfo> getImageInfo(@Url String url);
}
