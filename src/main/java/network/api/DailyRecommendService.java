package network.api;

import com.pelmevex.app204634.entity.home.HomeHotEntity;
import com.cyrofen.base.entity.BaseEntity;

import java.util.List;

import retrofit2.Call;
import wl.f_2;
import wl.t;

public interface DailyRecommendService {
    /**
     * This is paged by an int page, and the result is a plain list of HomeHotEntity.
     */
    @f_2("message/daily-recommend")
    Call<BaseEntity<List<HomeHotEntity>>> getDailyRecommend(@t("page") int page);
}
