/*
 * Declares the Retrofit calls behind login, registration, password recovery, phone verification
 * and third-party account binding. Most POSTs take a Map that the converter serializes as the
 * body, so the key names come entirely from the caller, and Retrofit rejects a null map. Five
 * entry points return UserDataEntity: login, verifyCodeLogin, umengLogin, thirdLogin and register.
 * That lets callers handle a signed-in user the same way whichever path was used.
 */
package network.api;

import com.pelmevex.app204634.entity.login.SelectCountryEntity;
import com.pelmevex.app204634.entity.login.VerifyMyPhoneTypeEntity;
import com.pelmevex.app204634.entity.login.v5_0.BindInfoEntity;
import com.pelmevex.app204634.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app204634.entity.login.v5_0.NewUserInfoEntity;
import com.pelmevex.app204634.entity.login.v5_0.UmengTokenDecodeEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.login.FindPwdEntity;
import com.miterix.dbhelper.model.UserDataEntity;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 登录相关的接口
 */
public interface LoginService {
    /***
     * 获取忘记密码页面以及手机号登录页面相关配置信息
     */
    @GET("init/login")
    Call<BaseEntity<FindPwdEntity>> initLogin();

    /**
     * Returns the same UserDataEntity as login, so a successful code login ends in the same result
     * type as a password login.
     */
    @POST("user/verifycode-login")
    Call<BaseEntity<UserDataEntity>> verifyCodeLogin(@Body Map<String, Object> params);

    /**
     * 第三方平台确定绑定接口解绑与自己绑定的平台
     */
    @POST("user/change-platform-unbind-user")
    Call<BaseEntity<String>> changePlatformUnbindUser(@Body Map<String, Object> params);

    /**
     * 使用友盟提供的token执行登录
     */
    @POST("user/umeng-login")
    Call<BaseEntity<UserDataEntity>> umengLogin(@Body Map<String, Object> params);

    /**
     * Returns only a String payload, so success or failure is read from the BaseEntity envelope.
     */
    @POST("user/send-verify-code")
    Call<BaseEntity<String >> sendVerifyCode(@Body Map<String, Object> params);

    @POST("user/find-pwd")
    Call<BaseEntity<String>> findPassword(@Body Map<String, Object> params);

    @GET("user/national-mobile")
    Call<BaseEntity<List<SelectCountryEntity.CountryDataEntity>>> getNationalMobileList();

    /**
     * Shares user/verify-my-phone-type with getVerifyPhoneType. This variant appends the umeng
     * int, while the other sends no query at all.
     */
    @GET("user/verify-my-phone-type")
    Call<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>> getVerifyPhoneTypeByUmeng(@Query("umeng") int umeng);

    /**
     * Returns NewUserInfoEntity rather than the UserDataEntity that the login calls return.
     */
    @POST("user/update")
    Call<BaseEntity<NewUserInfoEntity>> updateUserInfo(@Body Map<String, Object> params);

    @POST("user/login")
    Call<BaseEntity<UserDataEntity>> login(@Body Map<String, Object> params);

    /**
     * 绑定第三方平台和本类账号
     */
    @POST("user/bind-platform-account")
    Call<BaseEntity<String>> bindPlatformAccount(@Body Map<String, Object> params);

    @POST("user/change-mobile")
    Call<BaseEntity<String>> changeMobile(@Body Map<String, Object> params);

    @POST("user/register")
    Call<BaseEntity<UserDataEntity>> register(@Body Map<String, Object> params);

    /**
     * Unlike the other binding calls, which return a String, this one returns a BindInfoEntity.
     */
    @POST("user/change-platform-pre")
    Call<BaseEntity<BindInfoEntity>> changePlatformPre(@Body Map<String, Object> params);

    /**
     * Takes a map like umengLogin but returns only a String payload, not a user object.
     */
    @POST("user/find-user-by-umeng")
    Call<BaseEntity<String>> findUserByUmeng(@Body Map<String, Object> params);

    @POST("user/check-verify-code")
    Call<BaseEntity<String>> checkVerifyCode(@Body Map<String, Object> params);

    @POST("user/third-login")
    Call<BaseEntity<UserDataEntity>> thirdLogin(@Body Map<String, Object> params);

    /**
     * Returns an UmengTokenDecodeEntity from the server rather than decoding the token locally.
     */
    @POST("user/umeng-token-decode")
    Call<BaseEntity<UmengTokenDecodeEntity>> decodeUmengToken(@Body Map<String, Object> params);

    /**
     * Returns an ImgVerifyCodeEntity, which is the one image-related response in this interface.
     */
    @POST("user/image-verify-code")
    Call<BaseEntity<ImgVerifyCodeEntity>> getImageVerifyCode(@Body Map<String, Object> params);

    @GET("user/verify-my-phone-type")
    Call<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>> getVerifyPhoneType();
}
