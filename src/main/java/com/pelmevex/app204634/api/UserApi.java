/*
 * Builds parameters for profile, avatar, red packet, SMS code and password-reset requests and
 * sends them. The Retrofit methods fill a Map and enqueue a UserService call with the caller's
 * QfCallback. The SMS and password methods instead post a string form through
 * ResultRequest.postForm with a ResultCallback. The UPDATE_ constants select which field
 * request_update_userinfo_v5 sends.
 */
package com.pelmevex.app204634.api;

import android.util.Base64;

import com.alibaba.fastjson.JSONArray;
import com.pelmevex.app204634.apiservice.UserService;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.ResultCallback;
import com.pelmevex.app204634.entity.my.EditInfoEntity;
import com.pelmevex.app204634.entity.my.EnvelopeDetail;
import com.pelmevex.app204634.entity.my.PhotoBackEntity;
import com.pelmevex.app204634.entity.my.ResultUploadAvatarEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

public class UserApi<T> {
    /**
     * 修改信息操作
     */
    public static final int UPDATE_PHONE = 1;           // 修改手机号
    public static final int UPDATE_GENDER = 2;          // 修改性别
    public static final int UPDATE_SIGNATURE = 3;       // 修改签名
    public static final int UPDATE_BIRTHDAY = 4;        // 修改生日
    public static final int UPDATE_NICKNAME = 5;        // 修改昵称

    public static final int FOLLOWING = 0;// 关系对象 关注
    public static final int FANS = 1;// 关系对象 粉丝

    /**
     * 我的消息
     */
    public static final int MESSAGE_PAI = 1;
    public static final int MESSAGE_FORUM = 2;

    /**
     * 更新用户信息
     */
    public void request_update_userinfo_v5(int type, String value,
                                           QfCallback<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> qfCallback) {
        // user_id comes from the logged-in user held by UserDataUtils, and isDefaultAvatar is
        // always sent as 0.
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", UserDataUtils.getInstance().getUid());
        map.put("isDefaultAvatar", 0);
        try {
            // Only signature, gender and birthday add a field. Any other type, including
            // UPDATE_PHONE and UPDATE_NICKNAME, sends just user_id and isDefaultAvatar.
            switch (type) {
                case UPDATE_SIGNATURE:
                    map.put("sign", value);
                    break;
                case UPDATE_GENDER:
                    map.put("gender", value);
                    break;
                case UPDATE_BIRTHDAY:
                    map.put("birthday", value);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Profile updates go to the same userRemoteAvatar call as avatar changes, with the changed
        // field in the map.
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).userRemoteAvatar(map).enqueue(qfCallback);
    }

    /**
     * 上传/修改头像
     */
    public void requestUserRemoteAvatar_v5(String userId, String imgPath,
                                           QfCallback<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> qfCallback) {
        Map<String, Object> map = new HashMap<>();
        try {
            // imgPath is sent as the avatar value exactly as given.
            map.put("user_id", userId);
            map.put("avatar", imgPath);
            map.put("isDefaultAvatar", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).userRemoteAvatar(map).enqueue(qfCallback);
    }

    /**
     * The three flags decide whether audio, declaration and meet_avatar are sent; the other
     * profile fields are always put in the map, null or not.
     */
    public void requestEditInfo_v5(boolean isSubmitMeetAvatar, boolean isSubmitDeclaration, boolean isSubmitAudio,
                                   EditInfoEntity editInfoEntity, QfCallback<BaseEntity<PhotoBackEntity.DataEntity>> qfCallback) {
        Map<String, Object> map = new HashMap<>();
        try {
            // editInfoEntity and its photo list must be non-null. A null here throws inside the
            // try and is only logged, and the request is still sent with the fields added so far.
            map.put("photo_del_ids", editInfoEntity.getPhoto_del_ids());
            map.put("sync_avatar", editInfoEntity.getSync_avatar());
            // Photos are sent as a JSON array and only when the list is non-empty.
            if (editInfoEntity.getPhotos().size() > 0) {
                JSONArray photos = new JSONArray();
                for (int i = 0; i < editInfoEntity.getPhotos().size(); i++) {
                    photos.add(editInfoEntity.getPhotos().get(i));
                }
                map.put("photos", photos);
            }
            if (isSubmitAudio) {
                map.put("audio", editInfoEntity.getAudio());
            }
            if (isSubmitDeclaration) {
                map.put("declaration", editInfoEntity.getDeclaration());
            }
            if (isSubmitMeetAvatar) {
                map.put("meet_avatar", editInfoEntity.getMeet_avatar());
            }
            map.put("gender", editInfoEntity.getGender());
            map.put("birthday", editInfoEntity.getBirthday());
            map.put("height", editInfoEntity.getHeight());
            map.put("weight", editInfoEntity.getWeight());
            map.put("education", editInfoEntity.getEducation());
            map.put("job", editInfoEntity.getJob());
            map.put("income", editInfoEntity.getIncome());
            map.put("want_gender", editInfoEntity.getWant_gender());
            map.put("house", editInfoEntity.getHouse());
            map.put("car", editInfoEntity.getCar());
            map.put("marital_status", editInfoEntity.getMarital_status());
            map.put("privacy_status", editInfoEntity.getPrivacy_status());
        } catch (Exception e) {
            e.printStackTrace();
        }
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).editInfo(map).enqueue(qfCallback);
    }

    public void openRedPacket_v5(int from_type, int user_envelope_id, int envelop_id, String time, String address,
                                 QfCallback<BaseEntity<EnvelopeDetail>> qfCallback) {
        Map<String, Object> map = new HashMap<>();
        try {
            // The server keys differ from the parameter names: time is sent as source, address as
            // scheme and from_type as from_list.
            map.put("user_envelope_id", user_envelope_id);
            map.put("envelop_id", envelop_id);
            map.put("source", time);
            map.put("scheme", address);
            map.put("from_list", from_type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).openRedPacket(map).enqueue(qfCallback);
    }

    /**
     * 短信验证码（同 user/send-verify-code：type 为验证码用途，code 为图形验证码）
     */
    public void sendSmsCode(int type, String picCode, ResultCallback<T> callback) {
        // Posts to user/send-verify-code with type as a decimal string, e.g. 2 becomes "2", and
        // picCode under the key code.
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("code", picCode);
        params.put("sessKey", "");
        ResultRequest.postForm("user/send-verify-code", params, callback);
    }

    /**
     * Builds the same form as sendSmsCode and posts it to the same endpoint.
     */
    public void sendVerifyCode(int type, String picCode, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("code", picCode);
        params.put("sessKey", "");
        ResultRequest.postForm("user/send-verify-code", params, callback);
    }

    /**
     * 找回密码（同 user/find-pwd：code 为短信验证码，密码 Base64 后提交；图形验证码的键名由参数名而来）
     */
    public void resetPassword(String picCode, String verifyCode, String newPassword, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("image_code", picCode);
        params.put("code", verifyCode);
        // The new password is Base64-encoded from its bytes in the platform default charset, and
        // encode=1 is sent alongside it.
        params.put("password", Base64.encodeToString(newPassword.getBytes(), Base64.DEFAULT));
        params.put("encode", "1");
        ResultRequest.postForm("user/find-pwd", params, callback);
    }

}
