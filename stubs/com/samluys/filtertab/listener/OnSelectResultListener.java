// Stand-in for samluys' com.samluys.filtertab.listener.OnSelectResultListener (JitPack-only, not
// served here): told of what the user picked in a filter tab's popup.
package com.samluys.filtertab.listener;

import com.samluys.filtertab.FilterResultBean;

import java.util.List;

public interface OnSelectResultListener {
    void onSelectResult(FilterResultBean result);

    void onSelectResultList(List<FilterResultBean> results);
}
