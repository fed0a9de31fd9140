package network.api;

import com.pelmevex.app204634.entity.CloudDataEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.CloudConCardEntity;

import retrofit2.Call;
import wl.f_2;
import wl.t;

/**
 * show_type and history are both int query values. The game link response depends on them.
 */
public interface CloudSearchService {
    @f_2("third-part/thunder-game-index-link")
    Call<BaseEntity<CloudDataEntity.DataEntity>> getThunderGameIndexLink(@t("show_type") int show_type,@t("history") int history);

    /**
     * module selects which cloud content card is returned.
     */
    @f_2("search/cloud-content")
    Call<BaseEntity<CloudConCardEntity>> getCloudContent(@t("module") int module);
}
