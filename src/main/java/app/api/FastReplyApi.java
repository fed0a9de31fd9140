/*
 * Declares one Retrofit POST that sends a fast-reply parameter object as the request body and
 * expects no data payload back.
 */
package app.api;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.pai.Fast_Reply_Parmer_Entity;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FastReplyApi {

    @POST("reply/fast-reply")
    Call<BaseEntity<Void>> fastReply(@Body Fast_Reply_Parmer_Entity param);

}
