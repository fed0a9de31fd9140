/*
 * Holds one process-wide LocationProvider, which the static initializer sets to a
 * MapLocationProvider and setProvider can replace. getProvider returns that provider. Only after
 * it has been set to null does getProvider lazily create and reuse a single
 * AndroidLocationProvider.
 */
package location;

import com.miterix.utilslibrary.LogUtils;

import com.cyrofen.base.util.MapLocationProvider;

public class LocationProviderFactory {
    public static AndroidLocationProvider defaultProvider;
    public static LocationProvider provider;

    static {
        provider = new MapLocationProvider();
    }

    public static LocationProvider getProvider() {
        if (provider != null) {
            return provider;
        } else {
            LogUtils.d("走empty了");
            if (defaultProvider == null) {
                defaultProvider = new AndroidLocationProvider();
            }
            return defaultProvider;
        }
    }

    public static void setProvider(LocationProvider provider) {
        LocationProviderFactory.provider = provider;
    }
}
