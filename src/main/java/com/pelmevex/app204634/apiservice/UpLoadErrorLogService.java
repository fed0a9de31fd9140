/*
 * Declares one Retrofit call that posts a map of log data to a URL chosen per call.
 */
package com.pelmevex.app204634.apiservice;

import com.pelmevex.app204634.entity.UploadLogEntity;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface UpLoadErrorLogService {
    @POST
    Flowable<UploadLogEntity> uploadLogString(@Url String url, @Body Map body);
}
