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
import wl.a_2;
import wl.f_2;
import wl.o_2;
import wl.t;

/**
 * 登录相关的接口
 */
public interface LoginService {
    /***
     * 获取忘记密码页面以及手机号登录页面相关配置信息
     */
    @f_2("init/login")
    Call<BaseEntity<FindPwdEntity>> initLogin();

    /**
     * The login calls here take a free-form map, so required keys are set by callers, not checked
     * by this interface.
     */
    @o_2("user/verifycode-login")
    Call<BaseEntity<UserDataEntity>> verifyCodeLogin(@a_2 Map<String, Object> params);

    /**
     * 第三方平台确定绑定接口解绑与自己绑定的平台
     */
    @o_2("user/change-platform-unbind-user")
    Call<BaseEntity<String>> changePlatformUnbindUser(@a_2 Map<String, Object> params);

    /**
     * 使用友盟提供的token执行登录
     */
    @o_2("user/umeng-login")
    Call<BaseEntity<UserDataEntity>> umengLogin(@a_2 Map<String, Object> params);

    /**
     * The destination and purpose of the code are carried in the params map.
     */
    @o_2("user/send-verify-code")
    Call<BaseEntity<String >> sendVerifyCode(@a_2 Map<String, Object> params);

    @o_2("user/find-pwd")
    Call<BaseEntity<String>> findPassword(@a_2 Map<String, Object> params);

    @f_2("user/national-mobile")
    Call<BaseEntity<List<SelectCountryEntity.CountryDataEntity>>> getNationalMobileList();

    /**
     * This is the same path as getVerifyPhoneType, but it adds the umeng int key. The other method
     * sends no query at all.
     */
    @f_2("user/verify-my-phone-type")
    Call<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>> getVerifyPhoneTypeByUmeng(@t("umeng") int umeng);

    /**
     * The fields to update are whatever keys the map holds.
     */
    @o_2("user/update")
    Call<BaseEntity<NewUserInfoEntity>> updateUserInfo(@a_2 Map<String, Object> params);

    @o_2("user/login")
    Call<BaseEntity<UserDataEntity>> login(@a_2 Map<String, Object> params);

    /**
     * 绑定第三方平台和本类账号
     */
    @o_2("user/bind-platform-account")
    Call<BaseEntity<String>> bindPlatformAccount(@a_2 Map<String, Object> params);

    @o_2("user/change-mobile")
    Call<BaseEntity<String>> changeMobile(@a_2 Map<String, Object> params);

    @o_2("user/register")
    Call<BaseEntity<UserDataEntity>> register(@a_2 Map<String, Object> params);

    /**
     * This returns BindInfoEntity, which callers read before calling changePlatformUnbindUser or
     * bindPlatformAccount.
     */
    @o_2("user/change-platform-pre")
    Call<BaseEntity<BindInfoEntity>> changePlatformPre(@a_2 Map<String, Object> params);

    /**
     * The result is a plain String inside BaseEntity.
     */
    @o_2("user/find-user-by-umeng")
    Call<BaseEntity<String>> findUserByUmeng(@a_2 Map<String, Object> params);

    @o_2("user/check-verify-code")
    Call<BaseEntity<String>> checkVerifyCode(@a_2 Map<String, Object> params);

    @o_2("user/third-login")
    Call<BaseEntity<UserDataEntity>> thirdLogin(@a_2 Map<String, Object> params);

    /**
     * This returns the decoded token fields as UmengTokenDecodeEntity, which is separate from
     * umengLogin.
     */
    @o_2("user/umeng-token-decode")
    Call<BaseEntity<UmengTokenDecodeEntity>> decodeUmengToken(@a_2 Map<String, Object> params);

    /**
     * Request fields for the image code come from the params map.
     */
    @o_2("user/image-verify-code")
    Call<BaseEntity<ImgVerifyCodeEntity>> getImageVerifyCode(@a_2 Map<String, Object> params);

    /**
     * This is the same path as getVerifyPhoneTypeByUmeng, sent without the umeng key.
     */
    @f_2("user/verify-my-phone-type")
    Call<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>> getVerifyPhoneType();
}
