/*
 * Declares one Retrofit form POST that reports a share to the server with the shared id, share
 * type, type and url.
 */
package app.api;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.SharePacketEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ShareApi {

    /**
     * The explicit header adds a UTF-8 charset to the form content type. Retrofit drops any null
     * string field from the form.
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("site/share-sum")
    Call<BaseEntity<SharePacketEntity.DataEntity>> reportShareSum(
            @Field("id") String id,
            @Field("share_type") int share_type,
            @Field("type") int type,
            @Field("url") String url
    );
}
