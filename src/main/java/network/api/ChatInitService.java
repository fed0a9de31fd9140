/*
 * Declares two Retrofit POSTs for chat setup. Each returns a lazy Call that runs only when it is
 * executed or enqueued.
 */
package network.api;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.chat.ChatInitEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ChatInitService {

    /**
     * The params map becomes the request body through the configured converter, and Retrofit
     * rejects a null map instead of sending an empty body.
     */
    @POST("message/chat-init")
    Call<BaseEntity<ChatInitEntity.DataEntity>> initChat(@Body Map<String, Object> params);

    @POST("user/im-account")
    Call<BaseEntity<String>> getImAccount();
}
