/*
 * Declares the single Retrofit call that fetches user-center data, wrapped in BaseEntity and sent
 * with no parameters.
 */
package com.pelmevex.app204634.apiservice;

import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;

public interface SettingService {
    /**
     * 获取用户中心信息
     *
     * @return userInfoEntityCall
     */
    @GET("user/center")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getUserCenter();
}
