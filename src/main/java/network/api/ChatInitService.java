package network.api;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.chat.ChatInitEntity;

import java.util.Map;

import retrofit2.Call;
import wl.a_2;
import wl.o_2;

public interface ChatInitService {

    /**
     * All chat init fields come from the caller's map, and none are fixed here.
     */
    @o_2("message/chat-init")
    Call<BaseEntity<ChatInitEntity.DataEntity>> initChat(@a_2 Map<String, Object> params);

    /**
     * This takes no arguments; the account comes back as a String inside BaseEntity.
     */
    @o_2("user/im-account")
    Call<BaseEntity<String>> getImAccount();
}
