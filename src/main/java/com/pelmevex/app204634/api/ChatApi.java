/*
 * Sends add-to-blacklist or remove-from-blacklist requests for a user through ChatService, queuing
 * the Retrofit call with the caller's callback.
 */
package com.pelmevex.app204634.api;

import com.pelmevex.app204634.apiservice.ChatService;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

public class ChatApi {
    /**
     *  加入黑名单
     */
    public static final int OPERATION_ADDIN_BLACKLIST =  0;
    /**
     * 从黑名单移除
     */
    public static final int OPERATION_REMOVE_FROM_BLACKLIST = 1;

    /**
     * 黑名单操作管理
     */
    public void requestBADMAN_v5(String opt, String badMan, QfCallback<BaseEntity<Void>> qfCallback) {
        Call<BaseEntity<Void>> call;
        // Only the string "0" adds; every other value, including "1", removes, and a null opt
        // throws before any request is made.
        if (opt.equals("0")) {
            call = RetrofitUtils.getInstance().creatBaseApi(ChatService.class).black_add(badMan);
        } else {
            call = RetrofitUtils.getInstance().creatBaseApi(ChatService.class).black_remove(badMan);
        }
        call.enqueue(qfCallback);
    }
}
