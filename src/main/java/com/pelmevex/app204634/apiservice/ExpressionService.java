package com.pelmevex.app204634.apiservice;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.cyrofen.base.wedgit.expression.entity.ExpressionCollectionState;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 表情收藏的接口
 */
public interface ExpressionService {

    /**
     * 把图片添加到我的表情
     *
     * @param url
     * @return
     */
    @FormUrlEncoded
    @POST("expression/add")
    Call<BaseEntity<EveryBigSmileExpression>> addExpression(@Field("url") String url);

    /**
     * 图片是否已添加到表情（status 0 未添加）
     *
     * @param url
     * @return
     */
    @GET("expression/check-collected")
    Call<BaseEntity<ExpressionCollectionState>> checkCollected(@Query("url") String url);
}
