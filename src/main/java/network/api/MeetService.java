package network.api;

import com.pelmevex.app204634.entity.NoticeEntity;
import com.pelmevex.app204634.entity.pai.PaiFriendChooseEntity;
import com.pelmevex.app204634.entity.pai.PaiFriendMeetEntity;
import com.pelmevex.app204634.entity.pai.PaiFriendRecommendAdEntity;
import com.pelmevex.app204634.entity.pai.PaiFriendRecommendEntity;
import com.pelmevex.app204634.entity.pai.PaiHiEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.pai.PaiChatEntity;

import java.util.List;

import retrofit2.Call;
import wl.c_2;
import wl.e_2;
import wl.f_2;
import wl.o_2;
import wl.t;

public interface MeetService {
    /**
     * Paging combines page with last_user_id, so pass the last user id seen along with the page
     * number.
     */
    @f_2("meet/view")
    Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> getMeetView(@t("page") int page,
                                                                        @t("last_user_id") int last_user_id);

    /**
     * These values are sent with the query annotation even on this call, not as form fields.
     * notifytext_id picks the greeting text.
     */
    @o_2("meet/say-hi")
    Call<BaseEntity<PaiChatEntity.PaiChatData>> sayHi(@t("uid") int uid,
                                                      @t("notifytext_id") int notifytext_id,
                                                      @t("type") int type);

    /**
     * is_recommend is an int flag alongside the gender filter.
     */
    @f_2("meet/list")
    Call<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>> getMeetList(@t("page") int page,
                                                                                        @t("gender") int gender,
                                                                                        @t("is_recommend") int is_recommend);

    @f_2("meet/hi-list")
    Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> getHiList(@t("uid") int uid);

    /**
     * These are form fields. times and position are sent with the chosen user_id and type.
     */
    @e_2
    @o_2("meet/choice")
    Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> chooseMeet(@c_2("user_id") int user_id,
                                                                           @c_2("type") int type,
                                                                           @c_2("times") int times,
                                                                           @c_2("position") int position);

    @f_2("meet/recommend-ad")
    Call<BaseEntity<List<PaiFriendRecommendAdEntity.DataBean>>> getRecommendAds();

    /**
     * Coordinates are strings, formatted by the caller.
     */
    @f_2("meet/notice")
    Call<BaseEntity<NoticeEntity.NoticeEntityData>> getMeetNotice(@t("longitude") String longitude,
                                                                  @t("latitude") String latitude);

    /**
     * This is paged by page only, with no last_user_id, unlike getMeetView.
     */
    @f_2("meet/view-again")
    Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> getMeetViewAgain(@t("page") int page);
}
