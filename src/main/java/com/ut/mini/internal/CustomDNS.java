/*
 * Provides a process-wide singleton that forwards URL resolution to a resolver plugged in through
 * setDnsResolver.
 */
package com.ut.mini.internal;

public class CustomDNS {
    public static CustomDNS instance() {
        return InstanceHolder.singleton;
    }

    /**
     * The holder class creates the singleton lazily on the first instance() call, and JVM class
     * initialization makes that creation thread-safe.
     */
    private static class InstanceHolder {
        private static final CustomDNS singleton = new CustomDNS();
    }

    private CustomDNS() {
    }

    public void setDnsResolver(IDnsResolver dnsResolver) {
        this.dnsResolver = dnsResolver;
    }

    /**
     * Returns null while no resolver is set; otherwise it returns whatever the resolver gives.
     */
    public String[] resolveUrl(String szUrl) {
        if (null != dnsResolver) {
            return dnsResolver.resolveUrl(szUrl);
        }
        return null;
    }

    public interface IDnsResolver {
        String[] resolveUrl(String szUrl);
    }

    private IDnsResolver dnsResolver = null;
}
