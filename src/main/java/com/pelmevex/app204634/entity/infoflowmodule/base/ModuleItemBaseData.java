/*
 * Generic bean for a module block with public fields, where items holds entries of type T.
 * getDesc_direct falls back from desc_direct to direct, and then to an empty string.
 */
package com.pelmevex.app204634.entity.infoflowmodule.base;

import com.miterix.utilslibrary.StringUtils;

import java.util.List;

public class ModuleItemBaseData<T> {
    public String title;
    public int show_title;
    public List<T> items;
    public String desc_content;
    public String direct;
    public int desc_status;
    public String desc_direct;
    public long end_time;
    public String getDesc_direct() {
        if (!StringUtils.isEmpty(desc_direct)) {
            return desc_direct;
        }
        if (!StringUtils.isEmpty(direct)) {
            return direct;
        }
        return "";
    }
}
