// Stand-in for the maker's Pangolin (CSJ) content module's method codes (the module wraps the closed CSJ SDK, not served here):
// the lifecycle calls a screen forwards to an embedded SDK video fragment.
package com.cyrofen.base.pangolin.videoandarticle;

public enum VideoMethodType {
    MethodType_Refresh,
    MethodType_Resume,
    MethodType_Pause,
    MethodType_Destroy,
    MethodType_HiddenChanged,
    MethodType_UserVisibleHint
}
