// Stand-in for samluys' com.samluys.filtertab.FilterInfoBean (JitPack-only, not served here): what
// one filter tab shows: its title, its popup type and its choices.
package com.samluys.filtertab;

import java.util.List;

public class FilterInfoBean {
    private final String title;
    private final int popupType;
    private final List filterData;

    public FilterInfoBean(String title, int popupType, List filterData) {
        this.title = title;
        this.popupType = popupType;
        this.filterData = filterData;
    }

    public String getTitle() {
        return title;
    }

    public int getPopupType() {
        return popupType;
    }

    public List getFilterData() {
        return filterData;
    }
}
