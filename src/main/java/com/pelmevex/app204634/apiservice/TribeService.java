/*
 * Declares Retrofit GET calls for tribes: the index, activity lists and details, an activity's
 * users, joining, a ranking and the caller's tribe status.
 */
package com.pelmevex.app204634.apiservice;

import com.pelmevex.app204634.entity.MyTribeStatusEntity;
import com.pelmevex.app204634.entity.ZhiBuResponseEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TribeService {
    /**
     * tribe_id is an int and is always sent; subject_id, page and cursor are Strings and drop out
     * of the URL when null.
     */
    @GET("tribe/index")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> index(@Query("tribe_id") int tribe_id, @Query("subject_id") String subject_id, @Query("page") String page, @Query("cursor") String cursor);

    /**
     * Every argument here is a String, including tribe_id, which index takes as an int.
     */
    @GET("home/activities")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> list(@Query("tribe_id") String tribe_id, @Query("cate_id") String cate_id, @Query("me") String me, @Query("page") String page);

    @GET("tribe/view")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> view(@Query("side_id") String side_id);

    @GET("tribe/activity-user-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> userList(@Query("activity_id") String activity_id, @Query("page") int page);

    /**
     * Joining goes out as a GET, so it carries no body, and the reply data is a plain String.
     */
    @GET("tribe/activity-join")
    Call<BaseEntity<String>> join(@Query("activity_id") String activity_id);

    @GET("tribe/rank")
    Call<BaseEntity<ZhiBuResponseEntity>> getRank(@Query("name") String name, @Query("page") int page, @Query("perPage") int perPage);

    @GET("tribe/my-tribe-status")
    Call<BaseEntity<MyTribeStatusEntity>> getMyTribeStatus();
}
