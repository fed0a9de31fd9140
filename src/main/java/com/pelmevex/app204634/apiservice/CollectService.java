package com.pelmevex.app204634.apiservice;

import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 收藏的接口
 */
public interface CollectService {

    /**
     * 收藏列表
     *
     * @param last_side_id
     * @param last_post_id
     * @return
     */
    @GET("user/my-collections")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getCollectionList(@Query("last_side_id") int last_side_id, @Query("last_post_id") int last_post_id);

    /**
     * 删除收藏列表
     * @param tid
     * @param sourceId
     * @return
     */
    @GET("user/delete-collection")
    Call<BaseEntity> deleteCollectionList(@Query("tid") int tid, @Query("source") int sourceId);
}
