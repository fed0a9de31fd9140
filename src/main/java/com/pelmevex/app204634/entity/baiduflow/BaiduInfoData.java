/*
 * Holds one page of feed items together with a type string.
 */
package com.pelmevex.app204634.entity.baiduflow;

import java.util.List;

public class BaiduInfoData {
    public List<BaiduInfoItem> items;
    public String type;
}
