/*
 * Fetches a token with a POST to a full URL supplied at call time.
 */
package com.pelmevex.app204634.apiservice;

import com.pelmevex.app204634.entity.xiaoetong.XiaoETokenEntity;
import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface XiaoEService {
    @POST
    Call<BaseEntity<XiaoETokenEntity>> getToken(@Url String url);
}
