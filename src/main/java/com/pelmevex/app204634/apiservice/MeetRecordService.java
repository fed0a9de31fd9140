/*
 * Retrofit call that GETs one page of dating footprint records, filtered by type and wrapped in
 * BaseEntity.
 */
package com.pelmevex.app204634.apiservice;

import com.pelmevex.app204634.entity.MeetRecordEntity;
import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Describe: 约会中心-足迹
 */
public interface MeetRecordService {

    @GET("meet/record")
    Call<BaseEntity<MeetRecordEntity>> getMeetRecord(@Query("type") int type, @Query("page") int page);
}
