/*
 * Declares the red packet endpoints for configuration, sending, opening, receiving, adding, share
 * records and details, each returned as a Call of BaseEntity. The amount travels as the String
 * sum, while the count is the int num, so the caller supplies the amount as text.
 */
package com.pelmevex.app204634.apiservice;

import com.pelmevex.app204634.entity.packet.PackageConfigEntity;
import com.pelmevex.app204634.entity.packet.PacketDetailEntity;
import com.pelmevex.app204634.entity.packet.ReceiveRedPacketEntity;
import com.pelmevex.app204634.entity.packet.RedPacketShareEntity;
import com.pelmevex.app204634.entity.wallet.SendShareRedPacketEntity;
import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * requestSendRedPackage and addPackage post the same six form fields to package/send and
 * package/add and share one response type. Opening and receiving likewise both post only
 * package_id. All int fields are always present, and a null sum or msg is left out of the form
 * body.
 */
public interface PackageService {
    //TODO 获取红包配置信息
    @GET("package/config")
    Call<BaseEntity<PackageConfigEntity>> getRedPackageConfig(@Query("type") int type);

    //TODO 发送红包
    @FormUrlEncoded
    @POST("package/send")
    Call<BaseEntity<SendShareRedPacketEntity.DataEntity>> requestSendRedPackage(@Field("type") int type, @Field("source") int source, @Field("source_id") int source_id, @Field("num") int num, @Field("sum") String sum, @Field("msg") String msg);

    //TODO 拆红包
    @FormUrlEncoded
    @POST("package/open")
    Call<BaseEntity<ReceiveRedPacketEntity.DataBean>> requestOpenRedPackage(@Field("package_id") int package_id);

    //TODO 领取红包
    @FormUrlEncoded
    @POST("package/recv")
    Call<BaseEntity<ReceiveRedPacketEntity.DataBean>> requestRecRedPackage(@Field("package_id") int package_id);

    //TODO 新增的红包数据
    @FormUrlEncoded
    @POST("package/add")
    Call<BaseEntity<SendShareRedPacketEntity.DataEntity>> addPackage(@Field("type") int type, @Field("source") int source, @Field("source_id") int source_id, @Field("num") int num, @Field("sum") String sum, @Field("msg") String msg);

    //TODO 获取已经帮助多少人给user_id分享了红包
    @FormUrlEncoded
    @POST("package/record")
    Call<BaseEntity<RedPacketShareEntity.DataBean>> getRedPacketRecord(@Field("type") int type, @Field("page") int page);

    //TODO 获取红包详情
    @GET("package/detail-v2")
    Call<BaseEntity<PacketDetailEntity>> getRedPackageDetail(@Query("package_id") int package_id, @Query("page") int page,
                                                             @Query("uid") int user_id);
}
