/*
 * Declares two Retrofit GETs that send only int query values, which are therefore never omitted
 * from the URL.
 */
package network.api;

import com.pelmevex.app204634.entity.CloudDataEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.CloudConCardEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CloudSearchService {
    /**
     * show_type and history go into the query string exactly as given, including zero.
     */
    @GET("third-part/thunder-game-index-link")
    Call<BaseEntity<CloudDataEntity.DataEntity>> getThunderGameIndexLink(@Query("show_type") int show_type,@Query("history") int history);

    @GET("search/cloud-content")
    Call<BaseEntity<CloudConCardEntity>> getCloudContent(@Query("module") int module);
}
