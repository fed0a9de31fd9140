/*
 * Declares the wallet endpoints as a Retrofit interface. They cover third-party account binding,
 * balance and reward bills, the payment key and password change, withdrawal, gold and VIP
 * purchase, recharge, order creation, the address picker and shipping addresses, and shared red
 * packets under package/. Every method returns an unexecuted Call, so the request is sent only on
 * execute or enqueue. Responses are unwrapped from BaseEntity by the Retrofit instance's
 * converter. The province, city and area lists share AddressAreaData, and the city and area calls
 * each take one int id. Float amounts in requestWithdrawal and accountRecharge are sent through
 * Java's float-to-string form, so 12.5f goes out as 12.5.
 */
package com.pelmevex.app204634.apiservice;

import com.pelmevex.app204634.entity.my.MyAssetBalanceEntity;
import com.pelmevex.app204634.entity.my.MyRewardBalanceEntity;
import com.pelmevex.app204634.entity.packet.ReceiveRedPacketEntity;
import com.pelmevex.app204634.entity.packet.RedPacketShareEntity;
import com.pelmevex.app204634.entity.wallet.AddressAreaEntity;
import com.pelmevex.app204634.entity.wallet.BindThirdEntity;
import com.pelmevex.app204634.entity.wallet.CreateOrderEntity;
import com.pelmevex.app204634.entity.wallet.MyAssetBalanceDetailEntity;
import com.pelmevex.app204634.entity.wallet.MyShippingAddressEntity;
import com.pelmevex.app204634.entity.wallet.MyWalletDetailEntity;
import com.pelmevex.app204634.entity.wallet.MyWithdrawalEntity;
import com.pelmevex.app204634.entity.wallet.NewAccountRechargeInfoEntity;
import com.pelmevex.app204634.entity.wallet.NewGoldInfoEntity;
import com.pelmevex.app204634.entity.wallet.SendShareRedPacketEntity;
import com.cyrofen.base.entity.BaseEntity;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 钱包模块接口
 */
public interface WalletService {
    /**
     * 第三方账号信息
     */
    @GET("user/platform-account")

    Call<BaseEntity<BindThirdEntity.BindThirdData>> bindThird();

    /**
     * 绑定第三方账号
     *
     * @param params
     */
    @POST("user/change-platform-account")
    Call<BaseEntity<String>> bindThirdPlatform(@Body Map<String, Object> params);


    /**
     * 我的账户数据
     */
    @GET("wallet/account")

    Call<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>> myAccount();

    /**
     * 账户余额明细
     *
     * @param type 0 收入 1 支出 2 打赏
     * @param page
     */
    @GET("wallet/bill-list")

    Call<BaseEntity<List<MyAssetBalanceEntity.MyAssetBalanceData>>> billList(@Query("type") int type, @Query("page") int page);

    /**
     * 重置提现密码
     *
     * @param new_pwd 新密码 (要加密处理)
     */
    @FormUrlEncoded
    @POST("wallet/set-payment-key")

    Call<BaseEntity<String>> setPayPassword(@Field("key") String new_pwd);

    /**
     * 更改密码
     */
    @FormUrlEncoded
    @POST("user/change-pwd")

    Call<BaseEntity<String>> changePassword(@Field("old_pwd") String old_pwd, @Field("new_pwd") String new_pwd);

    /**
     * 账户赚金明细
     *
     * @param type 0 全部 1 今天 2 本周 3 本月
     * @param page
     */
    @GET("reward/my-list")

    Call<BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>>> rewardList(@Query("type") int type, @Query("page") int page);

    /**
     * 提现申请
     */
    @FormUrlEncoded
    @POST("wallet/cash-apply")

    Call<BaseEntity<String>> requestWithdrawal(@Field("amt") float amt, @Field("key") String key, @Field("type") int type, @Field("account") String account, @Field("name") String name);

    /**
     * 提现记录
     */
    @GET("wallet/cash-index")

    Call<BaseEntity<MyWithdrawalEntity.MyWithdrawalData>> requestWithdrawalNotes();

    /**
     * 账户余额明细详情
     *
     * @param id
     */
    @GET("wallet/bill-info")

    Call<BaseEntity<MyAssetBalanceDetailEntity>> billInfo(@Query("id") int id);

    /**
     * 云币首页
     */
    @GET("wallet/gold-index")

    Call<BaseEntity<NewGoldInfoEntity>> buyGoldInfo();

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("user/send-my-verify-code")

    Call<BaseEntity<String>> verifyCode(@Field("code") String code, @Field("sessKey") String sessKey, @Field("type") int type);

    /**
     * Unlike verifyCode, which sends code, sessKey and type as form fields, this method posts a
     * whole map as the Body. The map's keys and the wire format are therefore set by the caller
     * and by the converter, not by Field annotations. No FormUrlEncoded marker is present, so the
     * map is not form-encoded.
     */
    @POST("user/verify-my-phone-code")

    Call<BaseEntity<String>> verifyMobileCode(@Body Map<String, Object> params);


    /**
     * 开会员
     *
     * @param type
     */
    @FormUrlEncoded
    @POST("meet/vip-buy")

    Call<BaseEntity<Integer>> buyMeetVipOrder(@Field("type") int type, @Field("num") int num);

    /**
     * 购买金币
     *
     * @param amt
     */
    @FormUrlEncoded
    @POST("wallet/buy-gold")

    Call<BaseEntity<Integer>> buyGold(@Field("gold") int amt);


    /**
     * 充值
     */
    @FormUrlEncoded
    @POST("wallet/recharge")

    Call<BaseEntity<NewAccountRechargeInfoEntity>> accountRecharge(@Field("amount") float amt);

    /**
     * 充值首页
     */
    @GET("wallet/charge-index")

    Call<BaseEntity<NewAccountRechargeInfoEntity>> accountRechargeInfo();

    /**
     * 创建订单
     */
    @FormUrlEncoded
    @POST("payment/create-for-js")

    Call<BaseEntity<CreateOrderEntity.DataEntity>> createOrderJs(@Field("json") String json);

    /**
     * 省级列表
     */
    @GET("address/get-provinces")

    Call<BaseEntity<List<AddressAreaEntity.AddressAreaData>>> provinceAddress();

    /**
     * 市级列表
     */
    @FormUrlEncoded
    @POST("address/get-cities")

    Call<BaseEntity<List<AddressAreaEntity.AddressAreaData>>> cityAddress(@Field("id") int id);

    /**
     * 区级列表
     */
    @FormUrlEncoded
    @POST("address/get-areas")

    Call<BaseEntity<List<AddressAreaEntity.AddressAreaData>>> areaAddress(@Field("id") int id);

    /**
     * 所有收货地址列表
     */
    @GET("address/list")

    Call<BaseEntity<List<MyShippingAddressEntity.MyShippingAddressData>>> allShipAddress();

    /**
     * 增加收货地址
     */
    @FormUrlEncoded
    @POST("address/add")

    Call<BaseEntity<String>> insertAddress(@Field("name") String name, @Field("mobile") String mobile,
            @Field("province") String province, @Field("is_default") int is_default,
            @Field("city") String city, @Field("area") String area,
            @Field("detail") String detail);

    /**
     * 修改收货地址
     */
    @FormUrlEncoded
    @POST("address/modify")

    Call<BaseEntity<String>> editAddress(@Field("aid") int aid, @Field("name") String name, @Field("mobile") String mobile,
            @Field("is_default") int is_default, @Field("province") String province,
            @Field("city") String city, @Field("area") String area,
            @Field("detail") String detail);

    /**
     * 删除收货地址
     */
    @FormUrlEncoded
    @POST("address/delete")

    Call<BaseEntity<String>> deteleAddress(@Field("aid") int aid);

    /**
     * 更改默认收货地址
     */
    @FormUrlEncoded
    @POST("address/set-default")

    Call<BaseEntity<String>> defultAddress(@Field("aid") int aid);

    /**
     * 开包
     */
    @POST("package/open")

    Call<BaseEntity<ReceiveRedPacketEntity.DataBean>> openRedPackage(@Body Map<String, Object> params);

    /**
     * 领取
     */
    @POST("package/recv")

    Call<BaseEntity<ReceiveRedPacketEntity.DataBean>> recRedPackage(@Body Map<String, Object> params);

    /**
     * 发红包
     */
    @POST("package/send")
    Call<BaseEntity<SendShareRedPacketEntity.DataEntity>> sendRedPackage(@Body Map<String, Object> params);

    /**
     * 请求红包记录
     */
    @POST("package/record")
    Call<BaseEntity<RedPacketShareEntity.DataBean>> redPacketRecord(@Body Map<String, Object> params);


}
