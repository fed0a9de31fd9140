/*
 * Collects the request parameters for a paged content feed: page index, content type, batch size
 * and a snapshot of device and network details. setParmer fills these in one call from the given
 * Context and helper classes. toString renders the fields on one line for logging or inspection.
 */
package com.pelmevex.app204634.entity.baiduflow;

import android.content.Context;
import android.os.Build;

import com.pelmevex.app204634.MyApplication;

import com.cyrofen.base.util.DeviceInfo;
import com.miterix.utilslibrary.network.IPUtils;
import com.cyrofen.base.util.NetworkUtils;

public class BaiduInfoFlowParameter {

    public int page;              //分页索引
    public int device_system_type; //1--Android
    public int device_type;
    public String device_version;   // 系统 SDK 版本号
    public String idfa;
    public String idfa_md5;
    public String imei;
    public String imei_md5;                 //安卓手机imei的md5值
    public String android_id;                //安卓手机唯一id
    public String ip_v4;                      //手机的IP地址
    public int network_connection_type;             //手机联网类型
    public int networ_operator_type;                //运营商类型
    public int content_type;
    /**
     * Starts at 10 items per request, but setParmer replaces it with its size argument, so a
     * caller that passes 0 gets 0.
     */
    public int size = 10;                   //每次请求的数据条数
    /**
     * Call this before the object is used. It copies page, size and content_type from the
     * arguments, sets device_system_type and device_type to 1, and reads the SDK level, IMEI,
     * Android id, IPv4 address and network and operator types at the moment of the call. It does
     * not touch idfa, idfa_md5 or imei_md5, which stay null on a new object.
     */
    public void setParmer(Context context,int page,int content_type,int size){
        this.page=page;
        this.size=size;
        this.device_system_type = 1;
        this.device_type = 1;
        // The SDK level is stored as its decimal string, so level 30 becomes "30".
        int systemVersion = Build.VERSION.SDK_INT;
        this.device_version=systemVersion+"";
        this.device_version=systemVersion+"";
        this.imei=DeviceInfo.getImei(context);
        this.android_id=MyApplication.getAndroidDeviceId();
        this.ip_v4= IPUtils.getIpAddress(context);
        this.network_connection_type=NetworkUtils.getNetworkConnectionType(context);
        this.networ_operator_type=NetworkUtils.getNetworkOperatorType(context);
        this.content_type=content_type;
    }

    @Override
    public String toString() {
        return "BaiduInfoFlowParameter{" +
                "page=" + page +
                ", device_system_type=" + device_system_type +
                ", device_type=" + device_type +
                ", device_version='" + device_version + '\'' +
                ", idfa='" + idfa + '\'' +
                ", idfa_md5='" + idfa_md5 + '\'' +
                ", imei='" + imei + '\'' +
                ", imei_md5='" + imei_md5 + '\'' +
                ", android_id='" + android_id + '\'' +
                ", ip_v4='" + ip_v4 + '\'' +
                ", network_connection_type=" + network_connection_type +
                ", network_operator_type=" + networ_operator_type +
                ", content_type=" + content_type +
                '}';
    }
}
