package com.pelmevex.app204634.apiservice;

import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.POST;

/**
 * Describe: 注销
 */
public interface LogoutService {
    // TODO 注销
    @POST("user/account-del")
    Call<BaseEntity<String>> logout();
}
