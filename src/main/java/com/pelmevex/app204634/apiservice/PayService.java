/*
 * Declares the Retrofit payment calls: creating an order, reading what is needed to pay it, paying
 * it, and checking whether it is paid. The last three each take an int order_id, which ties them
 * to one order.
 */
package com.pelmevex.app204634.apiservice;

import com.pelmevex.app204634.entity.wallet.CreateOrderEntity;
import com.pelmevex.app204634.entity.wallet.PayInfoEntity;
import com.pelmevex.app204634.entity.wallet.PayResultEntity;
import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PayService {

    @FormUrlEncoded
    @POST("payment/create-for-js-v22")
    Call<BaseEntity<CreateOrderEntity.DataEntity>> createOrder(@Field("type") int type, @Field("item") String param,
                                                               @Field("send_type") int send_type, @Field("address") String address,
                                                               @Field("pay_target") int pay_target, @Field("allow_pay_type") int allow_pay_type
    );

    @FormUrlEncoded
    @POST("payment/query-is-pay")
    Call<BaseEntity<String>> queryPay(@Field("order_id") int order_id);


    @FormUrlEncoded
    @POST("payment/pay")
    Call<BaseEntity<PayResultEntity.PayResultData>> surePay(@Field("order_id") int order_id, @Field("pay_type") int pay_type, @Field("key") String key, @Field("position") int position);


    @GET("payment/info-for-pay")
    Call<BaseEntity<PayInfoEntity.PayInfoData>> payDetail(@Query("order_id") int order_id, @Query("position") int position);
}
