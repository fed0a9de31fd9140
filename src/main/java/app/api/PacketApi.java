/*
 * Declares the Retrofit calls for red packets: reading the packet config for a type, creating or
 * sending a packet, grabbing or opening one by id, and paging through details and records. Each
 * method only builds an unexecuted Call, so nothing reaches the server until the caller executes
 * or enqueues it. Creating and sending return the same data type, and so do grabbing and opening.
 */
package app.api;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.packet.PackageConfigEntity;
import com.pelmevex.app204634.entity.packet.PacketDetailEntity;
import com.pelmevex.app204634.entity.packet.ReceiveRedPacketEntity;
import com.pelmevex.app204634.entity.packet.RedPacketShareEntity;
import com.pelmevex.app204634.entity.wallet.SendShareRedPacketEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PacketApi {

    @GET("package/config")
    Call<BaseEntity<PackageConfigEntity>> getPackageConfig(@Query("type") int type);

    /**
     * Sends every argument as a form field. The amount is a String, so the caller decides how it
     * is formatted.
     */
    @FormUrlEncoded
    @POST("package/add")
    //创建拼手气红包
    Call<BaseEntity<SendShareRedPacketEntity.DataEntity>> createPackage(
            @Field("type") int type,
            @Field("source") int source,
            @Field("source_id") int source_id,
            @Field("num") int num,
            @Field("sum") String sum,
            @Field("msg") String msg
    );

    /**
     * Takes the same six form fields as createPackage but posts them to a different path, so the
     * two calls are not interchangeable.
     */
    @FormUrlEncoded
    @POST("package/send")
    //创建红包
    Call<BaseEntity<SendShareRedPacketEntity.DataEntity>> sendPackage(
            @Field("type") int type,
            @Field("source") int source,
            @Field("source_id") int source_id,
            @Field("num") int num,
            @Field("sum") String sum ,
            @Field("msg") String msg
    );


    /**
     * 抢红包
     *
     * @param packageId
     * @return
     */
    @FormUrlEncoded
    @POST("package/recv")
    Call<BaseEntity<ReceiveRedPacketEntity.DataBean>> receivePackage(@Field("package_id") int packageId);

    /**
     * 开红包,自己开红包
     *
     * @param packageId
     * @return
     */
    @FormUrlEncoded
    @POST("package/open")
    Call<BaseEntity<ReceiveRedPacketEntity.DataBean>> openPackage(@Field("package_id") int packageId);

    /**
     * 获取红包详情
     *
     * @param packageId
     * @return
     */
    @GET("package/detail-v2")
    Call<BaseEntity<PacketDetailEntity>> getPackageDetail(
            @Query("package_id") int packageId,
            @Query("page") int page,
            @Query("uid") int uid
    );

    /**
     * Unlike the detail call, which pages through URL query parameters, this list pages through
     * POST form fields.
     */
    @FormUrlEncoded
    @POST("package/record")
    //获取红包列表
    Call<BaseEntity<RedPacketShareEntity.DataBean>> getPackageRecord(
            @Field("type") int type,
            @Field("page") int page
    );
}
