/*
 * Two Retrofit calls: one fetches the discover module list, the other logs an id and an action
 * code and returns an untyped BaseEntity.
 */
package com.pelmevex.app204634.apiservice;

import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DiscoverService {

    @GET("site/discover")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getDiscoverList();

    @GET("log/discover")
    Call<BaseEntity> getLogDiscover(@Query("id") int id, @Query("action") int action);

}
