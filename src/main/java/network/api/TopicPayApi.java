/*
 * Retrofit declaration of a single call that places an order for a paid topic, answered inside the
 * shared BaseEntity envelope.
 */
package network.api;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.wallet.CreateOrderEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 付费专题：按专题 id 下单（type 9 为专题）
 */
public interface TopicPayApi {

    /**
     * Both ints are sent as url-encoded form fields in the POST body.
     */
    @FormUrlEncoded
    @POST("topic/create-order")
    Call<BaseEntity<CreateOrderEntity.DataEntity>> createOrder(@Field("sid") int sid, @Field("type") int type);
}
