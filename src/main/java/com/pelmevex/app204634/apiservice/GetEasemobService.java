package com.pelmevex.app204634.apiservice;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.chat.ChatInitEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 *环信相关数据
 */

public interface GetEasemobService {

    /**
     * 获取环信 接口
     *
     * @param
     * @return
     */
    @POST("user/im-account")
    Call<BaseEntity<String>> getEasemob();

    /**
     * 聊天初始化
     *
     * @param
     * @return
     */
    @POST("message/chat-init")
    Call<BaseEntity<ChatInitEntity.DataEntity>> chatInit(@Body Map<String, Object> map);

}
