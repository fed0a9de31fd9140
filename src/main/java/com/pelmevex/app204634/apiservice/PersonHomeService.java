package com.pelmevex.app204634.apiservice;

import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 个人主页
 */
public interface PersonHomeService {

    //个人主页的资料内容
    @FormUrlEncoded
    @POST("user/profile")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getAuthContent(@Field("uid") int uid);

    //个人主页的各种动态内容
    @GET("user/list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getPersonalDynamics(@Query("uid") int uid, @Query("last_year") String last_year,
                                                                      @Query("last_side_id") long last_side_id, @Query("last_post_id") long last_post_id);

    //根据用户id和游标分页获取该用户的分类信息列表
    @FormUrlEncoded
    @POST("fenlei/user-infoes")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getUserInfoList(@Field("cursor") String cursor,
                                                                  @Field(value = "user_id") int user_id);
}
