/*
 * Declares Retrofit calls for the meet feature: browsing profiles, lists, notices and ads, saying
 * hi, and recording a choice on a user. Most are GETs with query parameters. sayHi is a POST whose
 * arguments still travel in the URL, and chooseMeet is the only form-encoded call.
 */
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
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MeetService {
    /**
     * getMeetViewAgain returns the same PaiFriendMeetData but takes only page, with no
     * last_user_id.
     */
    @GET("meet/view")
    Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> getMeetView(@Query("page") int page,
                                                                        @Query("last_user_id") int last_user_id);

    @POST("meet/say-hi")
    Call<BaseEntity<PaiChatEntity.PaiChatData>> sayHi(@Query("uid") int uid,
                                                      @Query("notifytext_id") int notifytext_id,
                                                      @Query("type") int type);

    /**
     * All three ints are always appended, so gender and is_recommend reach the server even when
     * they are zero.
     */
    @GET("meet/list")
    Call<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>> getMeetList(@Query("page") int page,
                                                                                        @Query("gender") int gender,
                                                                                        @Query("is_recommend") int is_recommend);

    @GET("meet/hi-list")
    Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> getHiList(@Query("uid") int uid);

    /**
     * user_id, type, times and position are form fields in the POST body, and as ints none of them
     * can be omitted.
     */
    @FormUrlEncoded
    @POST("meet/choice")
    Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> chooseMeet(@Field("user_id") int user_id,
                                                                           @Field("type") int type,
                                                                           @Field("times") int times,
                                                                           @Field("position") int position);

    @GET("meet/recommend-ad")
    Call<BaseEntity<List<PaiFriendRecommendAdEntity.DataBean>>> getRecommendAds();

    /**
     * Coordinates are Strings, so a null longitude or latitude is left out of the query rather
     * than sent as a number.
     */
    @GET("meet/notice")
    Call<BaseEntity<NoticeEntity.NoticeEntityData>> getMeetNotice(@Query("longitude") String longitude,
                                                                  @Query("latitude") String latitude);

    @GET("meet/view-again")
    Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> getMeetViewAgain(@Query("page") int page);
}
