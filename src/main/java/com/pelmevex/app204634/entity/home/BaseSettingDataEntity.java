package com.pelmevex.app204634.entity.home;

import com.pelmevex.app204634.entity.InitIndexEntity;
import com.pelmevex.app204634.entity.UserInfoEntity;
import com.tencent.mmkv.MMKV;

public class BaseSettingDataEntity {

    private InitIndexEntity initIndexEntity;
    private UserInfoEntity userInfoEntity;

    public InitIndexEntity getInitIndexEntity() {
        return initIndexEntity;
    }

    /**
     * Also persists the flag under the key "isNeedInitX5" in the default MMKV store. A null
     * argument throws here after the field is already set.
     */
    public void setInitIndexEntity(InitIndexEntity initIndexEntity) {
        this.initIndexEntity = initIndexEntity;
        MMKV.defaultMMKV().encode("isNeedInitX5", initIndexEntity.getUse_x5_core());
    }

    public UserInfoEntity getUserInfoEntity() {
        return userInfoEntity;
    }

    public void setUserInfoEntity(UserInfoEntity userInfoEntity) {
        this.userInfoEntity = userInfoEntity;
    }
}
