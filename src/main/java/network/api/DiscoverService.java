package network.api;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import wl.f_2;
import wl.t;

public interface DiscoverService {

    /**
     * This records a discover event; id and action are sent as ints, and the response body is
     * untyped.
     */
    @f_2("log/discover")
    Call<BaseEntity> logDiscover(@t("id") int id, @t("action") int action);

    @f_2("site/discover")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getSiteDiscover();
}
