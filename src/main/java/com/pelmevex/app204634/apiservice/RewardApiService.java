/*
 * Declares Retrofit calls for rewards: sending a reward, reading a user's reward account, and
 * paging a reward ranking.
 */
package com.pelmevex.app204634.apiservice;

import com.pelmevex.app204634.entity.forum.RankInfoEntity;
import com.pelmevex.app204634.entity.reward.RewardInfoEntity;
import com.pelmevex.app204634.entity.reward.RewardResultEntity;
import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The two getRewardUserInfo methods are overloads on different paths, so the argument list alone
 * picks the endpoint. One int uid hits reward/user-info and returns RewardInfoEntity. Three
 * arguments hit reward/reward-list and return RankInfoEntity. doReward posts a form in which gold
 * is a float and any null String field is omitted.
 */
public interface RewardApiService {

    /**
     * 打赏
     */
    @FormUrlEncoded
    @POST("reward/reward")
    Call<BaseEntity<RewardResultEntity>> doReward(@Field(value = "rewardtype") int rewardtype, @Field(value = "targetid") int targetid,
                                                  @Field(value = "targettype") int targettype, @Field(value = "targetlink") String targetlink,
                                                  @Field(value = "targetsource") int targetsource, @Field(value = "touid") int touid,
                                                  @Field(value = "gold") float gold, @Field(value = "desc") String desc);

    /**
     * 获取用户信息，金币，钻石等
     */
    @GET("reward/user-info")
    Call<BaseEntity<RewardInfoEntity>> getRewardUserInfo(@Query("uid") int uid);

    /**
     * 获取打赏的排行
     */
    @GET("reward/reward-list")
    Call<BaseEntity<RankInfoEntity>> getRewardUserInfo(@Query("type") int type, @Query("id") String targetId, @Query("page") int page);
}
