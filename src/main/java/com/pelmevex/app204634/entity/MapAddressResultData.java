/*
 * Public-field holder for a picked address, its coordinates as strings, and a point name.
 */
package com.pelmevex.app204634.entity;

/**
 * 用于地址选择的回传参数模型
 */

public class MapAddressResultData {
    public String address;
    public String latitude;
    public String lontitude;
    public String poi_name;
}
