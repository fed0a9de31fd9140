// Stand-in for the GDT ad SDK's com.qq.e.comm.constants.AdPatternType (closed SDK, not served here).
package com.qq.e.comm.constants;

public class AdPatternType {
    public static final int NATIVE_VIDEO = 2;
}
