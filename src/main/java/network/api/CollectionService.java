/*
 * Declares Retrofit calls for saved posts and favorite folders, plus two raw POSTs to URLs the
 * caller supplies. The @Url methods return the response body as a plain String, which needs a
 * converter that can produce String.
 */
package network.api;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.my.CollectFolderEntity;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface CollectionService {
    /**
     * An absolute url replaces the base URL. The prebuilt OkHttp RequestBody sets its own content
     * type, and postDynamicUrlSecond has the identical signature.
     */
    @POST
    Call<String> postDynamicUrl(@Url String ufeHostUrl, @Body RequestBody requestBody);

    @GET("user/my-collections")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getMyCollections(@Query("last_side_id") int last_side_id,
                                                                   @Query("last_post_id") int last_post_id);

    @GET("favorite/index")
    Call<BaseEntity<List<CollectFolderEntity>>> getFavoriteFolders();

    /**
     * Uses the raw BaseEntity type, so no payload type is declared for the converter.
     */
    @GET("user/delete-collection")
    Call<BaseEntity> deleteCollection(@Query("tid") int tid,
                                      @Query("source") int source);

    @POST
    Call<String> postDynamicUrlSecond(@Url String ufeHostUrl, @Body RequestBody requestBody);

    /**
     * Unlike getMyCollections, paging here uses a String cursor. The Java name nextId is sent as
     * cursor, and a null value is omitted.
     */
    @GET("favorite/post-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getFavoritePostList(@Query("favorite_id") int favoriteId,
                                                                      @Query("cursor") String nextId);
}
