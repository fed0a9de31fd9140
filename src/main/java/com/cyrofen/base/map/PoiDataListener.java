package com.cyrofen.base.map;

/**
 * 周边地点查询回调
 */
public interface PoiDataListener {
}
