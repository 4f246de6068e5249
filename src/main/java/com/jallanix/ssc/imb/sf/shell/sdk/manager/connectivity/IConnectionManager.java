/*
 * Declares the connection manager's network operations. The HTTPS GET and POST calls take the
 * socket factory to use and a ConnectionRequestModel, while the plain GET takes only a URL. The
 * remaining methods manage cookies and report network state.
 */
package com.jallanix.ssc.imb.sf.shell.sdk.manager.connectivity;

import android.content.Context;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.connectivity.ConnectionRequestModel;
import java.io.IOException;
import java.io.InputStream;
import javax.net.ssl.SSLSocketFactory;

/**
 * Connection to the bank's servers: HTTP(S) requests, cookies and network state.
 */
public interface IConnectionManager {

    void clearCookies();

    InputStream executeHttpGet(String axesUrl) throws IOException;

    /**
     * The socket factory is chosen per call, so one manager can use differently configured TLS
     * sockets.
     */
    InputStream executeHttpsGet(SSLSocketFactory socketFactory, ConnectionRequestModel connectionRequestModel) throws IOException;

    /**
     * Unlike the other requests, this returns the response as a string rather than a stream.
     */
    String executeHttpsPostXML(SSLSocketFactory socketFactory, ConnectionRequestModel connectionRequestModel) throws IOException;

    InputStream executeHttpsPost(SSLSocketFactory socketFactory, ConnectionRequestModel connectionRequestModel) throws IOException;

    void addAxesCookie(String theAxesCookie);

    String getUserAgent();

    boolean isNWAvailable(Context context);

    boolean isWifiAvailable(Context context);

    void initialiseCookieManager();

    void addDefaultCookie(String theAxesCookie);

    String getCookies(String theUrl);

    void setCookies(String theCookies,String theUrl);

    void clearSilentIdentifierRefreshToken();

    void setCookiesForFullPath(String theURL, String theCookies);
}
