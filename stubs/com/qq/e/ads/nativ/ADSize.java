// Stand-in for the GDT ad SDK's com.qq.e.ads.nativ.ADSize (closed SDK, not served here).
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    /**
     * Sizes are dropped.
     */
    public ADSize(int width, int height) {
    }
}
