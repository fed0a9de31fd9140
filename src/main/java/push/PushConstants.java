/*
 * Fixed build settings for the push module: debug off, a package name string and a release build
 * type.
 */
package push;

public final class PushConstants {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.example.meizulib";
    public static final String BUILD_TYPE = "release";
}
