/*
 * Declares the Retrofit endpoints for starting a one-to-one chat and for checking or requesting
 * membership in a chat group. Each method returns a Call that the caller must execute or enqueue
 * itself.
 */
package app.api;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.chat.CanAddGroupEntity;
import com.pelmevex.app204634.entity.chat.ChatInitEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ChatApi {
    /**
     * Both parties' names and avatars go out as query parameters, and Retrofit leaves out any of
     * these String values that is null.
     */
    @GET("message/chat-init")
    Call<BaseEntity<ChatInitEntity.DataEntity>> getChatInit(@Query("uid") String uid,
                                                            @Query("hx_id") String hxId,
                                                            @Query("from_username") String from_username,
                                                            @Query("from_avatar") String from_avatar,
                                                            @Query("to_username") String to_username,
                                                            @Query("to_avatar") String to_avatar);

    /**
     * gid and reason are sent in a form-encoded body, not in the URL.
     */
    @POST("chatgroup/apply-add")
    @FormUrlEncoded
    Call<BaseEntity<Void>> applyAddGroup(@Field("gid") int gid,
                                         @Field("reason") String reason);

    @POST("chatgroup/can-add")
    @FormUrlEncoded
    Call<BaseEntity<CanAddGroupEntity.DataEntity>> canAddGroup(@Field("gid") int gid);
}
