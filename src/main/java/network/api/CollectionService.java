package network.api;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.my.CollectFolderEntity;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.Call;
import wl.a_2;
import wl.f_2;
import wl.o_2;
import wl.t;
import wl.y_2;

public interface CollectionService {
    /**
     * The full target URL is supplied per call, so the base URL does not apply. The response is
     * read as a raw String, not a BaseEntity.
     */
    @o_2
    Call<String> postDynamicUrl(@y_2 String ufeHostUrl, @a_2 RequestBody requestBody);

    /**
     * Paging uses two anchors at once, last_side_id and last_post_id, so pass both from the
     * previous page.
     */
    @f_2("user/my-collections")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getMyCollections(@t("last_side_id") int last_side_id,
                                                                   @t("last_post_id") int last_post_id);

    @f_2("favorite/index")
    Call<BaseEntity<List<CollectFolderEntity>>> getFavoriteFolders();

    @f_2("user/delete-collection")
    Call<BaseEntity> deleteCollection(@t("tid") int tid,
                                      @t("source") int source);

    /**
     * This has the same shape as postDynamicUrl, with a URL and raw body per call, as a separate
     * method.
     */
    @o_2
    Call<String> postDynamicUrlSecond(@y_2 String ufeHostUrl, @a_2 RequestBody requestBody);

    /**
     * The cursor here is a String named nextId in Java, unlike the int cursors in other services.
     */
    @f_2("favorite/post-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getFavoritePostList(@t("favorite_id") int favoriteId,
                                                                      @t("cursor") String nextId);
}
