/*
 * Declares a single Retrofit form POST that records support for one option of a pk entry,
 * identified by pk_id and tid, and returns the join result.
 */
package app.api;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.pk.JoinPkResult;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PkApi {

    @FormUrlEncoded
    @POST("widgets/pk-support")
    Call<BaseEntity<JoinPkResult>> supportPk(@Field("option") int option,
                                             @Field("pk_id") int pkId,
                                             @Field("tid") int tid);


}
