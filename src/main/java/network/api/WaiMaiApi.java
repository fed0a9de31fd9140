/*
 * Retrofit declarations of two GET calls that take the same type query parameter: one reads the
 * authorization state and the other the link to open, each wrapped in BaseEntity.
 */
package network.api;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.WaiMaiAuthorizationEntity;
import com.pelmevex.app204634.entity.WaiMaiLinkEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 外卖：授权状态与跳转链接（type 1/2 美团，3 饿了么）
 */
public interface WaiMaiApi {

    @GET("waimai/authorization")
    Call<BaseEntity<WaiMaiAuthorizationEntity>> getAuthorization(@Query("type") int type);

    @GET("waimai/link")
    Call<BaseEntity<WaiMaiLinkEntity>> getLink(@Query("type") int type);
}
