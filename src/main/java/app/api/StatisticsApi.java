/*
 * Uploads a batch of StatisticsEntity records as one request body to log/card-item and returns a
 * Call.
 */
package app.api;

import com.cyrofen.base.entity.BaseEntity;
import com.miterix.dbhelper.model.StatisticsEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface StatisticsApi {

    @POST("log/card-item")
    Call<BaseEntity<Void>> uploadCardStatistics(@Body List<StatisticsEntity> function);

}
