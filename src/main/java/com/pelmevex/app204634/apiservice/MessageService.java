/*
 * Fetches a page of daily recommendations as a list of HomeHotEntity, returned as a Call.
 */
package com.pelmevex.app204634.apiservice;

import com.pelmevex.app204634.entity.home.HomeHotEntity;
import com.cyrofen.base.entity.BaseEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MessageService {

    //TODO 获取每日推荐
    @GET("message/daily-recommend")
    Call<BaseEntity<List<HomeHotEntity>>> getDailyRecommend(@Query("page") int page);
}
