package network.api;

import com.pelmevex.app204634.entity.ChannelModuleEntity;
import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import wl.f_2;
import wl.t;

/**
 * 首页频道接口
 */
public interface HomeChannelService {

    /**
     * The Java parameter is channel_alias, but it goes out under the key "cid", so callers pass
     * the alias value here.
     */
    @f_2("home/channel")
    Call<BaseEntity<ChannelModuleEntity>> getChannel(@t("cid") String channel_alias,
                                                     @t("city") String city,
                                                     @t("area_code") String areaCode);

    /**
     * The scroll argument is sent under the key "cursor", not "scroll". Keep that key if the
     * parameter is renamed.
     */
    @f_2("home/tab-data")
    Call<BaseEntity<ChannelModuleEntity>> getTabData(@t("tab_id") int tab_id,
                                                     @t("channel_id") int channel_id,
                                                     @t("page") int page,
                                                     @t("cursor") int scroll,
                                                     @t("city") String city,
                                                     @t("area_code") String area_code);
}
