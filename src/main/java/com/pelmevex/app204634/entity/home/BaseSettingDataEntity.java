/*
 * Bundles the startup index settings, user info and national prefix options in one holder.
 */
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

    public void setInitIndexEntity(InitIndexEntity initIndexEntity) {
        // Besides storing the entity, this setter copies its use_x5_core value into the default
        // MMKV store under the key isNeedInitX5, so that value outlives this object.
        this.initIndexEntity = initIndexEntity;
        // Callers must pass a non-null entity, because its getter is called right after the field
        // is assigned.
        MMKV.defaultMMKV().encode("isNeedInitX5", initIndexEntity.getUse_x5_core());
    }

    public UserInfoEntity getUserInfoEntity() {
        return userInfoEntity;
    }

    public void setUserInfoEntity(UserInfoEntity userInfoEntity) {
        this.userInfoEntity = userInfoEntity;
    }

    private String default_national_prefix;
    private int open_national;

    public String getDefault_national_prefix() {
        return default_national_prefix;
    }

    public void setDefault_national_prefix(String default_national_prefix) {
        this.default_national_prefix = default_national_prefix;
    }

    public int getOpen_national() {
        return open_national;
    }

    public void setOpen_national(int open_national) {
        this.open_national = open_national;
    }
}
