/*
 * Declares the Retrofit call that posts a caller-built parameter map as the request body to
 * message/sync and returns keyword-reply sync data.
 */
package app.api;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.chat.KeyWordReplyEntity;
import com.cyrofen.base.entity.chat.SyncChatModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 描述：同步聊天api
 */
public interface ChatSyncApi {
    @POST("message/sync")
    Call<BaseEntity<SyncChatModel<KeyWordReplyEntity>>> syncMessages(@Body Map<String, Object> params);
}
