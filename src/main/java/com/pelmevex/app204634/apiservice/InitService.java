/*
 * Fetches startup data from the init paths: the about-us content, the list of offline H5 packages
 * and the post offline pack. Each is a Call whose result is wrapped in BaseEntity.
 */
package com.pelmevex.app204634.apiservice;

import com.pelmevex.app204634.entity.init.OfflineH5ListEntity;
import com.pelmevex.app204634.entity.init.OfflinePackEntity;
import com.pelmevex.app204634.entity.my.AboutUsEntity;
import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;

public interface InitService {
    //TODO 关于我们
    @GET("init/about")
    Call<BaseEntity<AboutUsEntity>> initAbout();

    //TODO 离线h5包
    @GET("init/off-line")
    Call<BaseEntity<OfflineH5ListEntity>> initOffline();

    //TODO 帖子离线包
    @GET("init/off-line-pack")
    Call<BaseEntity<OfflinePackEntity>> initOfflinePack();
}
