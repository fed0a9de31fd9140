/*
 * Retrofit call that GETs the dating nickname info, with no parameters, wrapped in BaseEntity.
 */
package com.pelmevex.app204634.apiservice;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.home.NameInfoEntity;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * 交友昵称：是否需要改名（need_change）、当前昵称和可选昵称
 */
public interface MeetNameService {

    @GET("meet/name-info")
    Call<BaseEntity<NameInfoEntity>> getMeetNameInfo();
}
