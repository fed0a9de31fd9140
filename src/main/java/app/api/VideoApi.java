/*
 * Declares the Retrofit calls for videos: recording exposure, replying, loading lists, views and
 * reply info, and sending a ping. The list, view and reply-info calls pass their position as a
 * string under the cursors query key. Every method returns an unexecuted Call.
 */
package app.api;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.PraiseResult;
import com.cyrofen.base.entity.Video_Reply_Parmer_Entity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app204634.entity.pai.newpai.PaiReplyCallBackEntity;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface VideoApi {
    @FormUrlEncoded
    @POST("video/add-exp")
    Call<BaseEntity<Void>> addVideoExp(@Field("vid") int vid);

    @POST("video/reply")
    Call<BaseEntity<PaiReplyCallBackEntity>> replyVideo(@Body Video_Reply_Parmer_Entity param);

    @GET("video/list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getVideoList(
            @Query("tag_id") String tag_id,
            @Query("cursors") String cursors
    );

    /**
     * The second argument goes out under the cursors key. Passing null omits it, because Retrofit
     * skips null query values.
     */
    @GET("video/view")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getVideoView(
            @Query("vid") String vid,
            @Query("cursors") String video_info
    );

    /**
     * The vid argument is sent as the target_id form field, alongside type.
     */
    @FormUrlEncoded
    @POST("video/ping")
    Call<BaseEntity<PraiseResult>> pingVideo(@Field("type") int type, @Field("target_id") int vid);

    @GET("video/reply-info")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getVideoReplyInfo(
            @Query("cursors") String video_info,
            @Query("reply_id") int reply_id
    );

}
