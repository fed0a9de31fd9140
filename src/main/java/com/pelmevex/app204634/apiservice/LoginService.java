/*
 * Declares the account endpoints: password, SMS, one-key and third-party login, registration,
 * verification codes, password recovery, phone and profile changes, platform binding and
 * unbinding, country codes and token fetch. Every POST call takes a Map that Retrofit's converter
 * serializes as the request body, so the server alone fixes the expected keys and the compiler
 * checks none of them. The login-type calls return BaseEntity<UserDataEntity>, while several
 * others return only a String payload. Every method returns a Call except getToken, which returns
 * a Flowable and sends its flag in the new-device header; Retrofit leaves that header out when the
 * flag is null.
 */
package com.pelmevex.app204634.apiservice;

import com.pelmevex.app204634.entity.UserInfoEntity;
import com.pelmevex.app204634.entity.login.FindPwdEntity;
import com.pelmevex.app204634.entity.login.SelectCountryEntity;
import com.pelmevex.app204634.entity.login.VerifyMyPhoneTypeEntity;
import com.pelmevex.app204634.entity.login.v5_0.BindInfoEntity;
import com.pelmevex.app204634.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app204634.entity.login.v5_0.NewUserInfoEntity;
import com.pelmevex.app204634.entity.login.v5_0.UmengTokenDecodeEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.dbhelper.model.UserDataEntity;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Describe: 登录，找回密码，修改没慕等接口请求
 */
public interface LoginService {
    //TODO 密码登录
    @POST("user/login")
    Call<BaseEntity<UserDataEntity>> pwdlogin(@Body Map<String, Object> params);

    //TODO 图片验证码
    @POST("user/image-verify-code")
    Call<BaseEntity<ImgVerifyCodeEntity>> imgcode(@Body Map<String, Object> params);

    //TODO 注册
    @POST("user/register")
    Call<BaseEntity<UserDataEntity>> register(@Body Map<String, Object> param);

    //TODO 验证码登录
    @POST("user/verifycode-login")
    Call<BaseEntity<UserDataEntity>> smslogin(@Body Map<String, Object> param);

    //TODO 短信验证码
    @POST("user/send-verify-code")
    Call<BaseEntity<String>> smscode(@Body Map<String, Object> param);

    //TODO 找回密码
    @POST("user/find-pwd")
    Call<BaseEntity<String>> findpwd(@Body Map<String, Object> param);

    //TODO 预绑定
    @POST("user/bind-platform-account")
    Call<BaseEntity<String>> bindaccount(@Body Map<String, Object> param);

    //TODO 修改手机号
    @POST("user/change-mobile")
    Call<BaseEntity<String>> changePhone(@Body Map<String, Object> param);

    //TODO 修改个人信息
    @POST("user/update")
    Call<BaseEntity<NewUserInfoEntity>> changeinfo(@Body Map<String, Object> param);

    //TODO 修改没慕下拉
    @GET("init/login")
    Call<BaseEntity<FindPwdEntity>> findPwd();

    //TODO 验证码验证
    @POST("user/check-verify-code")
    Call<BaseEntity<String>> verifycode(@Body Map<String, Object> param);

    //TODO 国际区号
    @GET("user/national-mobile")
    Call<BaseEntity<List<SelectCountryEntity.CountryDataEntity>>> getNationalMobile();

    //TODO 关联查询
    @POST("user/change-platform-pre")
    Call<BaseEntity<BindInfoEntity>> queryBindInfo(@Body Map<String, Object> param);

    // TODO 预绑定接口
    @POST("user/find-user-by-umeng")
    Call<BaseEntity<String>> hasAccount(@Body Map<String, Object> param);

    //TODO 一键登录
    @POST("user/umeng-login")
    Call<BaseEntity<UserDataEntity>> umengLogin(@Body Map<String, Object> param);

    // TODO 一键登录,解码接口
    @POST("user/umeng-token-decode")
    Call<BaseEntity<UmengTokenDecodeEntity>> umengTokenDecode(@Body Map<String, Object> param);

    // TODO 解绑
    @POST("user/change-platform-unbind-user")
    Call<BaseEntity<String>> relieveBind(@Body Map<String, Object> param);

    // TODO 第三方登录接口
    @POST("user/third-login")
    Call<BaseEntity<UserDataEntity>> thirdlogin(@Body Map<String, Object> param);

    // TODO 验证当前手机号是否支持该功能
    @GET("user/verify-my-phone-type")
    Call<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>> verifyMyPhoneType(@Query("umeng") int umeng);

    /**
     * This overload uses the same path as the int version of verifyMyPhoneType but sends no umeng
     * query at all. The int overload always sends one, since a primitive cannot be null. Retrofit
     * tells overloads apart by their parameter lists, so both can sit on one interface.
     */
    @GET("user/verify-my-phone-type")
    Call<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>> verifyMyPhoneType();

    /**
     * 获取用户信息
     *
     * @return 用户信息
     */
    @GET("user/get-token")
    Flowable<BaseEntity<UserInfoEntity>> getToken(@Header("new-device") String newDeviceFlag);
}
