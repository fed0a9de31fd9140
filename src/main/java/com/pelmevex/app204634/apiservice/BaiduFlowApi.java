/*
 * Retrofit calls for the news feed. getAccessToken fetches the token that getInfoFlow needs, so it
 * must come first. getInfoFlow sends the token as a query parameter and the parameters as a body.
 * reportShow requests any given address, ignoring the base URL, and discards the answer.
 */
package com.pelmevex.app204634.apiservice;

import com.pelmevex.app204634.entity.baiduflow.AccessTokenModel;
import com.pelmevex.app204634.entity.baiduflow.BaiduInfoData;
import com.pelmevex.app204634.entity.baiduflow.BaiduInfoFlowParameter;
import com.pelmevex.app204634.entity.baiduflow.BaseResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 百度信息流：token 由站点服务端下发，列表按 token 和参数请求，曝光地址原样上报
 */
public interface BaiduFlowApi {

    @GET("baidu/access-token")
    Call<AccessTokenModel> getAccessToken();

    @POST("baidu/info-flow")
    Call<BaseResult<BaiduInfoData>> getInfoFlow(@Query("access_token") String accessToken, @Body BaiduInfoFlowParameter parameter);

    @GET
    Call<Void> reportShow(@Url String url);
}
