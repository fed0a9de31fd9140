/*
 * Pairs a tab's display name with an int source type. The TYPE constants give named values from 0
 * to 10 for that field.
 */
package com.pelmevex.app204634.entity.baiduflow;

public class BaiduTabEntity {


    public static final int TYPE_NEW=0;
    public static final int TYPE_IMAGE=1;
    public static final int TYPE_INFO_FLOW=2;
    public static final int TYPE_VIDEO=2;
    public static final int TYPE_FORUM=3;
    public static final int TYPE_TOPIC=4;
    public static final int TYPE_PAI=5;
    public static final int TYPE_FORUM_HOT=6;
    public static final int TYPE_SPECIAL_TOPIC=7;
    public static final int TYPE_WEB=8;
    public static final int TYPE_ACTIVITY=9;
    public static final int TYPE_CLASSIFY=10;

    /**
     * Both fields are set only here, but they stay public and can be changed afterwards.
     */
    public BaiduTabEntity(int source_type, String tabName) {
        this.source_type = source_type;
        this.tabName = tabName;
    }

    public String tabName;
    public int source_type;
}
