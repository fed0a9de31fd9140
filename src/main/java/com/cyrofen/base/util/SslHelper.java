/*
 * Returns the shared default factory of HttpsURLConnection on every call; nothing is built or
 * cached here.
 */
package com.cyrofen.base.util;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * The socket factory for the app's https connections: the platform's, which checks server
 * certificates against the system trust store.
 */
public class SslHelper {

    public static SSLSocketFactory create() {
        return HttpsURLConnection.getDefaultSSLSocketFactory();
    }
}
