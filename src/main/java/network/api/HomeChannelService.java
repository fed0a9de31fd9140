/*
 * Declares two Retrofit GETs that return ChannelModuleEntity data: one for a whole channel and one
 * for a single tab page. Both can be narrowed by city and area code.
 */
package network.api;

import com.pelmevex.app204634.entity.ChannelModuleEntity;
import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 首页频道接口
 */
public interface HomeChannelService {

    /**
     * The Java name channel_alias is sent as cid. A null city or area code is left out of the URL.
     */
    @GET("home/channel")
    Call<BaseEntity<ChannelModuleEntity>> getChannel(@Query("cid") String channel_alias,
                                                     @Query("city") String city,
                                                     @Query("area_code") String areaCode);

    /**
     * The scroll argument goes out under the query key cursor, next to page. The four ints are
     * always sent, while the two Strings are dropped when null.
     */
    @GET("home/tab-data")
    Call<BaseEntity<ChannelModuleEntity>> getTabData(@Query("tab_id") int tab_id,
                                                     @Query("channel_id") int channel_id,
                                                     @Query("page") int page,
                                                     @Query("cursor") int scroll,
                                                     @Query("city") String city,
                                                     @Query("area_code") String area_code);
}
