/*
 * Declares the Retrofit calls that load home channel data. Each returns a Call that sends nothing
 * until executed or enqueued, and both parse into the same wrapped channel module type.
 */
package com.pelmevex.app204634.apiservice;

import com.pelmevex.app204634.entity.ChannelModuleEntity;
import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ChannelService {

    @GET("home/channel")
    Call<BaseEntity<ChannelModuleEntity>> getChannelData(@Query("cid") String cid, @Query("city") String city, @Query("area_code") String area_code);

    /**
     * This is the paged form, keyed by tab and channel ids. Page and cursor are primitive ints, so
     * they are always sent as query parameters.
     */
    @GET("home/tab-data")
    Call<BaseEntity<ChannelModuleEntity>> getChannelData2(@Query("tab_id") int tabid, @Query("channel_id") int channel, @Query("page") int page, @Query("cursor") int cursor, @Query("city") String city, @Query("area_code") String area_code);

}
