/*
 * Exposes public fields with no accessors: a list of items, each with a path, an int status and a
 * FileResponse info.
 */
package com.cyrofen.base.entity;

import com.pelmevex.app204634.entity.common.FileResponse;
import java.util.List;

public class QiNiuCompressInfo {
    public List<ItemsBean> items;

    public static class ItemsBean {
        public FileResponse info;
        public String path;
        public int status;
    }
}
