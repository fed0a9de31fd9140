/*
 * Declares one paged Retrofit GET that returns a list of HomeHotEntity items inside a BaseEntity
 * envelope.
 */
package network.api;

import com.pelmevex.app204634.entity.home.HomeHotEntity;
import com.cyrofen.base.entity.BaseEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DailyRecommendService {
    @GET("message/daily-recommend")
    Call<BaseEntity<List<HomeHotEntity>>> getDailyRecommend(@Query("page") int page);
}
