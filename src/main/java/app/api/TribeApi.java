/*
 * Declares one Retrofit GET that joins an activity, sending the caller's string as activity_id.
 */
package app.api;

import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * @see "趣吧相关api"
 */
public interface TribeApi {

    @GET("tribe/activity-join")
    Call<BaseEntity<String>> joinActivity(@Query("activity_id") String tid);
}
