/*
 * Declares parameterless Retrofit endpoints for login init data, the about page, offline pack and
 * offline H5 list data, and the init index.
 */
package app.api;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.InitIndexEntity;
import com.pelmevex.app204634.entity.init.OfflineH5ListEntity;
import com.pelmevex.app204634.entity.init.OfflinePackEntity;
import com.pelmevex.app204634.entity.my.AboutUsEntity;
import com.pelmevex.app204634.entity.login.FindPwdEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import io.reactivex.Flowable;

public interface InitApi {
    @GET("init/login")
    Call<BaseEntity<FindPwdEntity>> getLoginInit();

    @GET("init/about")
    Call<BaseEntity<AboutUsEntity>> getAbout();

    /**
     * getOfflinePack and getOfflineH5List use separate paths and decode into different entities.
     */
    @GET("init/off-line-pack")
    Call<BaseEntity<OfflinePackEntity>> getOfflinePack();

    @GET("init/off-line")
    Call<BaseEntity<OfflineH5ListEntity>> getOfflineH5List();

    /**
     * Returned as Flowable so callers can combine it with other Rx startup calls.
     */
    @GET("init/index")
    Flowable<BaseEntity<InitIndexEntity>> getInitIndex();
}
