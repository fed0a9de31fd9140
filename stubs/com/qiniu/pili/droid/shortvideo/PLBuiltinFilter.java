// Stand-in for the Qiniu PILI short-video SDK's com.qiniu.pili.droid.shortvideo.PLBuiltinFilter
// (closed SDK, no Maven artifact): a built-in filter; the stand-in has none.
package com.qiniu.pili.droid.shortvideo;

public class PLBuiltinFilter {
    private String name;

    public String getName() {
        return name;
    }
}
