/*
 * Retrofit calls for a news item's detail, replies and likes. The detail call sends its map as
 * query parameters, while reply and like send theirs as a request body written by the Retrofit
 * converter. All three wrap their data in BaseResult and return a Call that the caller runs.
 */
package com.pelmevex.app204634.apiservice;

import com.pelmevex.app204634.entity.baiduflow.BaiduInfoDetail;
import com.pelmevex.app204634.entity.baiduflow.BaiduInfoPraise;
import com.pelmevex.app204634.entity.baiduflow.BaiduInfoReplay;
import com.pelmevex.app204634.entity.baiduflow.BaseResult;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 百度资讯详情页：详情（id、url），评论和点赞（feed_id、reply_id）
 */
public interface ApiService {

    @GET("baidu/feed-detail")
    Call<BaseResult<BaiduInfoDetail>> fetch(@QueryMap Map<String, String> params);

    @POST("baidu/feed-reply")
    Call<BaseResult<BaiduInfoReplay>> post(@Body Map<String, Object> params);

    @POST("baidu/feed-like")
    Call<BaseResult<BaiduInfoPraise>> praise(@Body Map<String, Object> params);
}
