package com.pelmevex.app204634.entity.packet;

/**
 * 红包配置
 */

public class PackageConfigEntity {

    /**
     * Public fields with no accessors, so field names must stay as they are for any binding by
     * name.
     */
    public String description_text;
    public String bottom_text;
    //最大金额
    public int share_max;
    //单人金额下限
    public float share_min;
    //红包分享个数
    public int share_num;
    //最小数逻辑
    public int share_level;
    //有效阅读时长
    public int share_read_limit;
    //阅读时长
    public int share_time_max;
    //有效期
    public int share_expire;
    //签收状态
    public int share_status;
}
