package com.pelmevex.app204634.entity.infoflowmodule;

import com.miterix.utilslibrary.StringUtils;

public class InfoFlowHeardEntity {

    public String title;
    public String sub_title;

    public int style;

    public int show_title;

    public String direct;

    public int desc_status;

    public String desc_content;

    public int need_login;

    public String desc_direct;

    /**
     * Falls back to direct when desc_direct is empty, then to an empty string.
     */
    public String getDesc_direct() {
        // desc_direct wins only when it is non-empty, so an empty desc_direct falls through to
        // direct. For example, desc_direct "" with direct "x" returns "x". Never returns null.
        if (!StringUtils.isEmpty(desc_direct)) {
            return desc_direct;
        } else if (!StringUtils.isEmpty(direct)) {
            return direct;
        }
        return "";
    }
}
