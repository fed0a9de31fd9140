// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.util.PathUtil (closed SDK, not served
// here): the SDK's folders are made at sign-in, and no one signs in here, so there is no image folder.
package com.hyphenate.util;

import java.io.File;

public class PathUtil {
    private static final PathUtil INSTANCE = new PathUtil();

    public static PathUtil getInstance() {
        return INSTANCE;
    }

    public File getImagePath() {
        return null;
    }
}
