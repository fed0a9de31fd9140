// Stand-in for the Baidu location SDK's com.baidu.location.Poi (closed SDK, not served here).
package com.baidu.location;

public class Poi {
    private String name;

    public String getName() {
        return name;
    }
}
