/*
 * Receives either a LocationResultEntity on success or a message string on failure.
 */
package com.cyrofen.base.map;

import com.cyrofen.base.entity.LocationResultEntity;

/**
 * 定位结果回调
 */
public interface LocationListener {

    void locationSuccess(LocationResultEntity locationResultEntity);

    void locationError(String msg);
}
