/*
 * Declares a GET that logs a discover action, with id and action in the query string, and a GET
 * that loads the discover page modules.
 */
package network.api;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DiscoverService {

    /**
     * Uses the raw BaseEntity type, so callers get no typed payload back.
     */
    @GET("log/discover")
    Call<BaseEntity> logDiscover(@Query("id") int id, @Query("action") int action);

    @GET("site/discover")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getSiteDiscover();
}
