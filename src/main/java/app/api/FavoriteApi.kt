/*
 * Retrofit suspend calls for managing favorite folders and for moving or removing favorited items.
 * Folder create and update return the resulting CollectFolderEntity, while transfer, delete and
 * cancel return an EmptyDataEntity wrapper, so only the status is meaningful. Writes are
 * form-encoded POSTs and listing is a GET.
 */
package app.api

import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.EmptyDataEntity
import com.cyrofen.base.entity.my.CollectFolderEntity
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface FavoriteApi {
    /**
     * 添加收藏夹
     */
    @FormUrlEncoded
    @POST("favorite/create")
    suspend fun createFavorite(
        @Field("name") name: String,
        @Field("is_default") isDefault: Int
    ): BaseEntity<CollectFolderEntity>

    /**
     * Takes no paging parameters, so the server's whole folder list arrives in one BaseEntity.
     */
    @GET("favorite/index")
    suspend fun listFavorites(): BaseEntity<List<CollectFolderEntity>>

    /**
     * Moves the item identified by relate type and relate id into the given folder.
     */
    @FormUrlEncoded
    @POST("favorite/post-transfer")
    suspend fun transferFavorite(
        @Field("favorite_id") favoriteId: Int,
        @Field("relate_type") relateType: Int,
        @Field("relate_id") relateId: Int
    ): BaseEntity<EmptyDataEntity>

    /**
     * 更新收藏夹
     */
    @FormUrlEncoded
    @POST("favorite/update")
    suspend fun updateFavorite(
        @Field("favorite_id") favoriteId: Int,
        @Field("name") name: String,
        @Field("is_default") isDefault: Int
    ): BaseEntity<CollectFolderEntity>

    /**
     * 删除收藏夹
     */
    @FormUrlEncoded
    @POST("favorite/delete")
    suspend fun deleteFavorite(
        @Field("favorite_id") favoriteId: Int): BaseEntity<EmptyDataEntity>

    /**
     * 取消收藏
     */
    @FormUrlEncoded
    @POST("favorite/post-cancel")
    suspend fun cancelFavorite(
        @Field("relate_type") relateType: Int,
        @Field("relate_id") relateId: Int
    ): BaseEntity<EmptyDataEntity>
}
