/*
 * Sends HTTP and HTTPS requests through HttpURLConnection while using the Android WebView
 * CookieManager as the shared cookie store for requests and responses. Before a request, the
 * session's default and axes cookies are written into that store, the stored cookie string for the
 * URL becomes the Cookie header, and each Set-Cookie header of the response is written back
 * through syncCookiesToAppCookieManager. executeHttpGet, executeHttpsGet and executeHttpsPost
 * first check connectivity, and every request path resets the session manager's keep-alive timer
 * for its URL. When functional logging is on, a response body is read fully into memory so it can
 * be logged and still handed back as a fresh stream. syncCookiesToAppCookieManager always calls
 * CookieSyncManager.getInstance(), which needs the CookieSyncManager.createInstance call made in
 * initialiseCookieManager to have run first.
 */
package com.jallanix.ssc.imb.sf.shell.sdk.manager.connectivity.impl;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.util.AndroidRuntimeException;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.jallanix.ssc.imb.sf.shell.Shell;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.ManagerFactory;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.configuration.IConfigurationManager;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.connectivity.ConnectionRequestModel;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.connectivity.IConnectionManager;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.session.ISessionManager;
import com.jallanix.ssc.imb.sf.shell.sdk.showlog.FunctionalLog;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.BLog;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.Utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * Connection manager backed by {@link HttpURLConnection} and the WebView cookie store.
 */
public class ConnectionManagerApi implements IConnectionManager {

    /**
     * The Constant TAG.
     */
    public static final String TAG = "ConnectionManager";

    /**
     * The Constant CONTENTTYPE_XML.
     */
    public static final String CONTENTTYPE_XML = "application/x-www-form-urlencoded";

    /**
     * The constant STR_ERRORCODE.
     */
    public static final String STR_ERRORCODE = "errorCode";

    /**
     * The constant STR_LOCATION.
     */
    public static final String STR_LOCATION = "location";

    /**
     * The constant STR_AUTH.
     */
    public static final String STR_AUTH = "AUTH=";

    /**
     * The Constant STR_SETCOOKIE.
     */
    public static final String STR_SETCOOKIE = "Set-Cookie";

    /**
     * The Constant STR_AXES_EQUAL_TO.
     */
    public static final String STR_AXES_EQUAL_TO = "axes=";

    /**
     * Set true by the first initialiseCookieManager call so that later calls on this instance do
     * nothing; it stays true even when cookie setup threw.
     */
    public boolean flagInitialiseCookie = false;

    /**
     * Supplies the timeout, user agent, base URL and CSRF switch; clearCookies and the silent
     * identifier methods read the configuration through ManagerFactory instead of this field.
     */
    public final IConfigurationManager mConfigurationManager;
    /**
     * Source of the default cookie and axes value that are added before requests, target of axes
     * updates from responses, and owner of the keep-alive timer.
     */
    public final ISessionManager mSessionManager;

    public ConnectionManagerApi(IConfigurationManager configurationManager, ISessionManager sessionManager) {
        mConfigurationManager = configurationManager;
        mSessionManager = sessionManager;
    }

    /**
     * Every caller casts this to int for HttpURLConnection, which reads it as milliseconds; 0
     * means no timeout at all, and a value above Integer.MAX_VALUE does not survive the int cast
     * unchanged.
     */
    public long getConnectionTimeOut() {
        return mConfigurationManager.getConnectionTimeout();
    }

    @Override
    public void setCookiesForFullPath(String validURL, String cookieString) {
        // A null or empty URL stores nothing. Unlike setCookies, the cookie is stored against the
        // full URL, so its path is kept.
        if (validURL != null && !validURL.isEmpty()) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setCookie(validURL, cookieString);
            // API 21 and above persist the store with flush; older levels use CookieSyncManager,
            // which needs createInstance to have run.
            if (Build.VERSION.SDK_INT >= 21) {
                flushCookies();
            } else {
                CookieSyncManager.getInstance().sync();
            }
        }
    }

    @Override
    public void setCookies(String fullPathUrl, String iCookieString) {
        // Extract host url from fullPathUrl
        URI uri = null;
        try {
            uri = new URI(fullPathUrl);
        } catch (URISyntaxException e) {
            // An unparseable URL is only logged, leaving uri null so that nothing is stored.
            BLog.i(TAG, "URISyntaxException" + e.getLocalizedMessage());
        }

        // A URI with no scheme, such as "h.example/path", parses without error but has a null host
        // and is skipped the same way.
        if (uri != null && uri.getHost() != null) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setCookie(uri.getHost(), iCookieString);
            syncCookies();
        }
    }

    /**
     * Returns the WebView cookie string for the URL, or null when none are stored.
     */
    @Override
    public String getCookies(String iUrl) {
        // CookieManager returns only the name=value pairs joined by "; " that match the URL,
        // without attributes such as Path or Expires.
        CookieManager cookieManager = CookieManager.getInstance();
        String iCookieString = cookieManager.getCookie(iUrl);
        return iCookieString;
    }

    /**
     * On API level 21 and above, flushes the cookie store to persistent storage.
     */
    @TargetApi(21)
    private void flushCookies() {
        CookieManager.getInstance().flush();
    }

    /**
     * Returns the live response stream, or an in-memory copy when functional logging is on; the
     * connection is not disconnected here, so the caller owns the stream.
     */
    @Override
    public InputStream executeHttpGet(String url) throws IOException {
        InputStream iStream = null;

        // Session cookies go into the store first, so the getCookies(url) call below already
        // includes them in the Cookie header; this runs even when the network check then fails.
        addDefaultCookie(url);
        addAxesCookie(url);

        // Without a network, ConnectTimeoutException is thrown; it is an IOException, so the
        // throws clause still covers it.
        if (isNWAvailable()) {

            // Any URL scheme is accepted here, and no custom SSL socket factory is applied even to
            // an https URL.
            URL uri = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) uri.openConnection();
            // Request Method
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            conn.setUseCaches(false);
            // CONNECTION TIMEOUT
            conn.setConnectTimeout((int) getConnectionTimeOut());
            // DATA TIMEOUT
            conn.setReadTimeout((int) getConnectionTimeOut());

            //set cookies
            conn.setRequestProperty("Cookie", getCookies(url));

            // getHeaderFields inside logRequest returns response headers, so this call connects
            // and sends the request; request properties must therefore all be set before this
            // line.
            logRequest(url, conn);
            // Informs the session manager that this URL was contacted so its keep-alive timer
            // starts again.
            resetKeepAliveSessionTimer(url);

            resetKeepAliveSessionTimer(url);

            // Response Set-Cookie values go into the store before the body is read, so the cookie
            // string in the response log already contains them.
            syncCookiesToAppCookieManager(url, conn);


            // For error statuses such as 404 or 500, HttpURLConnection throws an IOException here,
            // and it propagates to the caller.
            iStream = conn.getInputStream();

            BLog.d(TAG, "---------------------------  Execute post Task Ended ------------------------------");

            // The whole body is held in memory only while logging is on; with logging off, the
            // network stream is returned unread.
            if (FunctionalLog.isFunctionalLogEnabled()) {
                // create a baos
                ByteArrayOutputStream baos = new ByteArrayOutputStream();

                // read the response into the baos
                byte[] buffer = new byte[1024];
                int len;

                // read returns -1 at end of stream; a 2500-byte body arrives as reads of at most
                // 1024 bytes, for example 1024, 1024 and 452.
                while ((len = iStream.read(buffer)) > -1) {
                    baos.write(buffer, 0, len);
                }
                baos.flush();

                // Open new InputStreams using the recorded bytes
                // Can be repeated as many times as you wish
                InputStream is1 = new ByteArrayInputStream(baos.toByteArray());
                // Two separate streams over the same bytes, one used up by the log and one
                // returned to the caller.
                iStream = new ByteArrayInputStream(baos.toByteArray());

                // Arguments are evaluated left to right, so a failure in getResponseCode happens
                // before is1 is read, leaving it whole for the fallback log call with an empty
                // code and headers.
                try {
                    FunctionalLog.logResponse(
                            url,
                            conn.getResponseCode() + "",
                            "NATIVE - RESPONSE",
                            "GET",
                            FunctionalLog.toString(conn.getHeaderFields()),
                            getCookies(url),
                            Utils.convertStreamToString(is1),
                            "");
                } catch (IOException e) { // no response
                    FunctionalLog.logResponse(
                            url,
                            "",
                            "NATIVE - RESPONSE",
                            "GET",
                            "",
                            getCookies(url),
                            Utils.convertStreamToString(is1),
                            "");
                }
            }

        } else {
            // Call error handling
            BLog.e(TAG, " ------ Network Error ------ ");
            throw new ConnectTimeoutException("Connection is not available");
        }

        return iStream;
    }


    /**
     * The headers passed are the response headers, and the cookie text is the response Set-Cookie
     * values joined by getCookiesToLog, not the Cookie header that was sent.
     */
    private void logRequest(String url, HttpURLConnection conn) {
        FunctionalLog.logRequest(url, "NATIVE REQUEST", "GET", FunctionalLog.toString(conn.getHeaderFields()), getCookiesToLog(conn), "", null);
    }

    /**
     * Logs only while functional logging is on, using the stored cookies for the URL rather than
     * the response Set-Cookie values.
     */
    private void logResponse(String method, String url, int responseCode, String body,
                             Map<String, List<String>> headers) throws IOException {
        if (FunctionalLog.isFunctionalLogEnabled()) {
            FunctionalLog.logResponse(url, "" + responseCode, "NATIVE - RESPONSE", method,
                    FunctionalLog.toString(headers), getCookies(url), body, "");
        }
    }

    private void resetKeepAliveSessionTimer(String parrallelURL) {
        mSessionManager.resetKeepAliveSessionTimer(parrallelURL);
    }


    /**
     * Joins all response Set-Cookie values with ";" and no space, so ["a=1; Path=/", "b=2"] gives
     * "a=1; Path=/;b=2"; it gives "" when there are none. Reading the header fields connects the
     * request if it was not yet sent.
     */
    public String getCookiesToLog(HttpURLConnection conn) {
        List<String> cookieList = conn.getHeaderFields().get("Set-Cookie");
        StringBuilder cookieBuilder = new StringBuilder();
        if (cookieList != null) {
            for (String cookie : cookieList) {
                if (cookieBuilder.length() > 0) {
                    cookieBuilder.append(";");
                }
                cookieBuilder.append(cookie);
            }
        }

        return cookieBuilder.toString();

    }

    /**
     * API 21 and above remove cookies asynchronously with no callback; older levels use the
     * synchronous removeAllCookie.
     */
    private void removeAllCookies() {
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().removeAllCookies(null);
        } else {
            CookieManager.getInstance().removeAllCookie();
        }
    }

    /**
     * The same persistence rule as setCookiesForFullPath, shared by setCookies and the clearing
     * methods.
     */
    private void syncCookies() {
        if (Build.VERSION.SDK_INT >= 21) {
            flushCookies();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * Wipes all cookies except the silent identifier cookie of the base URL. That cookie is read
     * before removal and written back afterwards under the base URL host.
     */
    @Override
    public void clearCookies() {
        // Must run before removeAllCookies, or there would be nothing left to restore; getCookie
        // yields only name=value, so the cookie is restored without its original attributes.
        String cookieString = getSilentIdentifierCookie();
        removeAllCookies();
        syncCookies();
        if (cookieString != null) {
            setCookies(ManagerFactory.getInstance().getConfigurationManager().getBaseUrl(), cookieString);
        }
        // Only whether any cookie exists is logged, not the cookie values.
        String baseUrlCookies = getCookies(ManagerFactory.getInstance().getConfigurationManager().getBaseUrl());
        BLog.i("********************** The Base Url Cookies after setting the Cookie back ",
                baseUrlCookies != null ? "present" : "none");
    }

    /**
     * Returns the first "; "-separated piece of the base URL cookie string whose name contains the
     * configured name as a substring, or null. In "a=1; my_tok=2", the name "tok" matches "
     * my_tok=2", which keeps the leading space left by the split.
     */
    private String getSilentIdentifierCookie() {
        String s4SilentLoginTokenKey = ManagerFactory.getInstance()
                .getConfigurationManager().getSilentIdentifierCookieName();

        String baseUrl = ManagerFactory.getInstance()
                .getConfigurationManager().getBaseUrl();

        String infoFromCookies = CookieManager.getInstance().getCookie(
                baseUrl);

        if (infoFromCookies != null) {
            String[] cookies = infoFromCookies.split(";");

            for (int i = 0; i < cookies.length; i++) {

                // A value that itself contains "=" is split further, but only element 0, the name,
                // is examined, and a piece without "=" is taken whole as the name.
                String[] cookiesKeyValue = cookies[i].split("=");
                if (cookiesKeyValue[0].contains(s4SilentLoginTokenKey)) {
                    return cookies[i];
                }
            }
        }
        return null;
    }

    /**
     * Removes the first cookie whose name contains the configured silent identifier name by
     * storing it again under the full base URL with an empty value and an Expires time in the
     * past, which makes the store drop it.
     */
    @Override
    public void clearSilentIdentifierRefreshToken() {

        String baseUrl = ManagerFactory.getInstance()
                .getConfigurationManager().getBaseUrl();

        String s4SilentLoginTokenKey = ManagerFactory.getInstance()
                .getConfigurationManager().getSilentIdentifierCookieName();

        CookieManager cookieManager = CookieManager.getInstance();

        String infoFromCookies = cookieManager.getCookie(baseUrl);
        // With no stored cookies, nothing is written and no persistence happens.
        if (infoFromCookies != null && !infoFromCookies.isEmpty()) {
            String[] cookies = infoFromCookies.split(";");

            for (int i = 0; i < cookies.length; i++) {

                String[] cookiesKeyValue = cookies[i].split("=");
                if (cookiesKeyValue[0].contains(s4SilentLoginTokenKey)) {

                    // trim strips the space that splitting on ";" leaves before every name after
                    // the first, so the replacement cookie uses the exact name.
                    cookieManager.setCookie(baseUrl, cookiesKeyValue[0].trim() + "=; Expires=Wed, 31 Dec 2014 23:59:59 GMT");
                    break;
                }
            }

            // Persists once, whether or not a matching cookie was found.
            syncCookies();
        }
    }

    /**
     * To find host name from the url.
     *
     * @param url which need to find the host name
     * @return corresponding Host name
     */
    private String getHostName(String url) {
        // Gives "" for a null, empty or malformed URL, so two unparseable URLs compare as the same
        // host in syncCookiesToAppCookieManager.
        String hostName = "";
        if (url != null && !url.equals("")) {
            try {
                hostName = new URL(url).getHost();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        return hostName;
    }

    /**
     * Returns true if Wi-Fi, mobile or WiMAX reports connected, checked in that order and
     * short-circuited at the first match. getNetworkInfo returns null for a type the device lacks,
     * and the resulting NullPointerException is caught and logged, which leaves the result false.
     */
    @Override
    public boolean isNWAvailable(Context context) {
        boolean isNetavailable = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()
                    || connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
                    .isConnected()
                    || connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_WIMAX)
                    .isConnected()) {
                isNetavailable = true;
            }
        } catch (Exception e) {
            BLog.i(TAG, "********Exception caught at Network Availability*****"
                    + e.getMessage());
        }
        return isNetavailable;
    }

    /**
     * Uses the application context from Shell, so Shell must be set up before any request method
     * runs.
     */
    private boolean isNWAvailable() {
        return isNWAvailable(Shell.getContext());
    }

    /**
     * Has no exception handling, so a null Wi-Fi network info makes this throw rather than return
     * false.
     */
    @Override
    public boolean isWifiAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                .isConnected();

    }

    /**
     * POSTs the model's parameters as UTF-8 bytes over HTTPS and returns the response stream. A
     * 301, 302 or 303 answer is followed once by opening a new connection to the Location URL.
     */
    @Override
    public InputStream executeHttpsPost(
            SSLSocketFactory socketFactory,
            ConnectionRequestModel model) throws IOException,
            ConnectTimeoutException {

        InputStream iStream = null;

        if (isNWAvailable()) {

            try {
                URL url = new URL(model.getUrl());

                // The cast requires an https URL; an http URL produces a ClassCastException.
                HttpsURLConnection conn = (HttpsURLConnection) url
                        .openConnection();

                // POST HEADERS
                setConnectionPost(conn, model, socketFactory);

                // Set Function to make it POST instead of GET
                conn.setRequestMethod("POST");

                // Kept only for the request log; an empty string stands for "no body".
                String jsonParms = "";
                if (model.getJsonParams() != null) {
                    jsonParms = model.getJsonParams();
                    // The body is written as the UTF-8 bytes of the parameters.
                    final DataOutputStream wr = new DataOutputStream(
                            conn.getOutputStream());
                    wr.write(model.getJsonParams().getBytes("UTF-8"));
                    wr.flush();
                    wr.close();
                }

                //Log Request
                resetKeepAliveSessionTimer(model.getUrl());
                // Reading header fields here finishes the request and reads the response headers,
                // so the connect call below is ignored, as HttpURLConnection does for an already
                // connected instance.
                FunctionalLog.logRequest(model.getUrl(), "NATIVE REQUEST", "POST", FunctionalLog.toString(conn.getHeaderFields()), getCookiesToLog(conn), jsonParms, null);

                // Connect
                conn.connect();

                //sync cookies with Apps cookie manager
                syncCookiesToAppCookieManager(model.getUrl(), conn);

                BLog.e(TAG, "Functional log enabled---" + FunctionalLog.isFunctionalLogEnabled());
                BLog.e("Response", " response code---" + conn.getResponseCode());

                // 200 and codes other than 301, 302 and 303 leave redirect false; a 500, for
                // instance, goes on to getInputStream, which throws an IOException.
                int status = conn.getResponseCode();
                boolean redirect = false;

                if (status != HttpURLConnection.HTTP_OK) {
                    if (status == HttpURLConnection.HTTP_MOVED_TEMP
                            || status == HttpURLConnection.HTTP_MOVED_PERM
                            || status == HttpURLConnection.HTTP_SEE_OTHER)
                        redirect = true;
                }

                // setConnectionPost reads getHeader() without a null check, so this model gets a
                // header map before it is used; the caller's model must have one as well.
                ConnectionRequestModel connModel = new ConnectionRequestModel();
                if (redirect) {
                    // follow the redirect given in the location header
                    String newUrl = conn.getHeaderField(STR_LOCATION);
                    String contentType = conn.getHeaderField("Content-Type");
                    String cookies = conn.getHeaderField("Set-Cookie");

                    connModel.setUrl(newUrl);

                    Map<String, String> headerMap = new HashMap<String, String>();
                    // Only Content-Type is carried over; cookies for the new URL come from the
                    // store again, now including the Set-Cookie values synced above.
                    headerMap.put("Content-Type", contentType);
                    connModel.setHeader(headerMap);

                    URL newUri = new URL(newUrl);
                    conn.disconnect();
                    // No request method or body is set on the new connection, so
                    // HttpURLConnection's default, GET, is used for the redirect target.
                    conn = (HttpsURLConnection) newUri.openConnection();

                    // POST HEADERS
                    setConnectionPost(conn, connModel, socketFactory);
                }

                BLog.d(TAG, "---------------------------  Execute HTTPS POST Task Ended ------------------------------");

                // With a redirect, this reads the redirected response; otherwise it reads the
                // first response.
                iStream = conn.getInputStream();

                // The same buffering as in executeHttpGet; the log entry uses the original model
                // URL even after a redirect.
                if (FunctionalLog.isFunctionalLogEnabled()) {
                    // create a baos
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();

                    // read the response into the baos
                    byte[] buffer = new byte[1024];
                    int len;

                    while ((len = iStream.read(buffer)) > -1) {
                        baos.write(buffer, 0, len);
                    }
                    baos.flush();

                    // Open new InputStreams using the recorded bytes
                    // Can be repeated as many times as you wish
                    InputStream is1 = new ByteArrayInputStream(baos.toByteArray());
                    iStream = new ByteArrayInputStream(baos.toByteArray());

                    //Log response
                    try {
                        FunctionalLog.logResponse(
                                model.getUrl(),
                                conn.getResponseCode() + "",
                                "NATIVE - RESPONSE",
                                "POST",
                                FunctionalLog.toString(conn.getHeaderFields()),
                                getCookies(model.getUrl()),
                                Utils.convertStreamToString(is1),
                                "");
                    } catch (IOException e) { // no response
                        FunctionalLog.logResponse(
                                model.getUrl(),
                                "",
                                "NATIVE - RESPONSE",
                                "POST",
                                "",
                                getCookies(model.getUrl()),
                                Utils.convertStreamToString(is1),
                                "");
                    }
                }
                BLog.e("Connection Manager", "---Done with Connection--- ");
            } catch (Exception e) {
                // Exceptions propagate unchanged; Java's precise rethrow keeps them within the
                // declared IOException.
                throw e;
            }

        } else {
            // Call error handling
            BLog.e(TAG, " ------ Network Error ------ ");
            throw new ConnectTimeoutException("Connection is not available");
        }

        return iStream;
    }

    /**
     * POSTs "AUTH=" plus the URL-encoded parameters and reads only the redirect, never the body.
     * It returns "" without a redirect, "0" when the Location header has no "errorCode", or else
     * the text after the first "=" that follows "errorCode". It does not check connectivity first.
     */
    @Override
    public String executeHttpsPostXML(SSLSocketFactory socketFactory,
                                      ConnectionRequestModel model) throws IOException {

        try {
            String mibCode = "";
            String url = model.getUrl();
            URL httpurl = new URL(url);

            final HttpsURLConnection conn = (HttpsURLConnection) httpurl.openConnection();

            // setConnectionPostXML logs and swallows its own exceptions, so the request continues
            // with whatever setup got done.
            setConnectionPostXML(conn, model, socketFactory);
            conn.setRequestMethod("POST");

            resetKeepAliveSessionTimer(model.getUrl());
            // The Cookie header was already fixed by setConnectionPostXML, so a model cookie
            // stored here affects later requests to this host.
            if (model.getCookie() != null && !model.getCookie().isEmpty()) {
                setCookies(model.getUrl(), model.getCookie());
            }
            String jsonParms = "";
            if (model.getJsonParams() != null) {
                jsonParms = model.getJsonParams();
                // URLEncoder turns "a b&c" into "a+b%26c", giving the body "AUTH=a+b%26c".
                String encodedParms = URLEncoder.encode(model.getJsonParams(), "UTF-8");
                final DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
                // writeBytes keeps only the low byte of each char, which is enough because the
                // encoder's output is plain ASCII.
                wr.writeBytes(STR_AUTH + encodedParms);
                wr.flush();
                wr.close();
            }

            //Log Request
            FunctionalLog.logRequest(model.getUrl(), "NATIVE REQUEST", "POST", FunctionalLog.toString(conn.getHeaderFields()), getCookiesToLog(conn), jsonParms, null);

            conn.connect();

            //sync cookies with Apps cookie manager
            syncCookiesToAppCookieManager(model.getUrl(), conn);


            boolean redirect = false;
            int status = conn.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                if (status == HttpURLConnection.HTTP_MOVED_TEMP
                        || status == HttpURLConnection.HTTP_MOVED_PERM
                        || status == HttpURLConnection.HTTP_SEE_OTHER) {
                    // A 3xx answer without a Location header makes toString throw
                    // NullPointerException; an empty Location leaves mibCode as "".
                    if (conn.getHeaderField(STR_LOCATION).toString().length() > 0) {
                        String locationUrl = conn.getHeaderField(STR_LOCATION).toString();
                        int mibPos = locationUrl.indexOf(STR_ERRORCODE);
                        if (mibPos == -1) {
                            BLog.d(TAG, "----Authentication Success -----");
                            // sync cookies with Apps cookie manager
                            syncCookiesToAppCookieManager(model.getUrl(), conn);
                            mibCode = "0";
                        } else {
                            BLog.d(TAG, "----Authentication Failed -----");
                            mibCode = locationUrl.substring(mibPos, locationUrl.length());
                            mibCode = mibCode.substring(
                                    mibCode.indexOf('=') + 1, mibCode.length());
                            syncCookiesToAppCookieManager(model.getUrl(), conn);
                        }
                    }
                    // Set for any of the three redirect codes, even when the Location header was
                    // empty.
                    redirect = true;
                }
            }
            BLog.e(TAG, "Response Code ... " + status);

            if (redirect) {
                String newUrl = conn.getHeaderField("Location");
                String cookies = conn.getHeaderField(STR_SETCOOKIE);

                URL newUri = new URL(newUrl);
                HttpsURLConnection connRedirect = (HttpsURLConnection) newUri
                        .openConnection();
                connRedirect.setRequestProperty("Cookie", cookies);
                connRedirect
                        .setSSLSocketFactory(new PreferredCipherSuiteSSLSocketFactory(socketFactory));

            }
            // Releases the connection; no response body is read, so the code string is the only
            // result.
            conn.disconnect();
            BLog.e(TAG, "+++mibCode+++" + mibCode);
            return mibCode;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Unlike executeHttpGet, it does not add the default, axes or CSRF cookies first; the Cookie
     * header is whatever the store holds for the URL.
     */
    @Override
    public InputStream executeHttpsGet(SSLSocketFactory socketFactory,
                                       ConnectionRequestModel model) throws IOException {

        if (isNWAvailable()) {

            BLog.d(TAG, "---------------------------  Execute GET Task Started ------------------------------");
            BLog.d(TAG, "------ REQUESTED URL -------" + model.getUrl());

            String jsonParms = "";

            InputStream iStream = null;

            URL url = new URL(model.getUrl());
            HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();

            // Request Method
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.setRequestProperty("Content-Type", "application/json");
            // CONNECTION TIMEOUT
            conn.setConnectTimeout((int) getConnectionTimeOut());
            // DATA TIMEOUT
            conn.setReadTimeout((int) getConnectionTimeOut());

            //set cookies
            String cookies = getCookies(model.getUrl());
            // Request properties must be set before the log call below, whose getHeaderFields
            // sends the request.
            conn.setRequestProperty("Cookie", cookies);
            conn.setRequestProperty("User-Agent", mConfigurationManager.getUserAgent());

            // The caller's factory is wrapped in PreferredCipherSuiteSSLSocketFactory and must be
            // in place before the connection is opened by the first header read.
            conn.setSSLSocketFactory(
                    new PreferredCipherSuiteSSLSocketFactory(socketFactory)
            );

            if (model.getJsonParams() != null) {
                // Kept for the request log; when present, the parameters are written as UTF-8
                // bytes.
                jsonParms = model.getJsonParams();
                final DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
                wr.write(model.getJsonParams().getBytes("UTF-8"));
                wr.flush();
                wr.close();

            }

            //Log request
            resetKeepAliveSessionTimer(model.getUrl());
            FunctionalLog.logRequest(model.getUrl(), "NATIVE REQUEST", "GET", FunctionalLog.toString(conn.getHeaderFields()), getCookiesToLog(conn), jsonParms, null);

            resetKeepAliveSessionTimer(model.getUrl());

            //sync cookies with Apps cookie manager
            syncCookiesToAppCookieManager(model.getUrl(), conn);


            iStream = conn.getInputStream();

            // The same buffering as in executeHttpGet: logging on means the whole body is read
            // into memory first.
            if (FunctionalLog.isFunctionalLogEnabled()) {
                // create a baos
                ByteArrayOutputStream baos = new ByteArrayOutputStream();

                // read the response into the baos
                byte[] buffer = new byte[1024];
                int len;

                while ((len = iStream.read(buffer)) > -1) {
                    baos.write(buffer, 0, len);
                }
                baos.flush();

                // Open new InputStreams using the recorded bytes
                // Can be repeated as many times as you wish
                InputStream is1 = new ByteArrayInputStream(baos.toByteArray());
                iStream = new ByteArrayInputStream(baos.toByteArray());

                try {
                    FunctionalLog.logResponse(
                            model.getUrl(),
                            conn.getResponseCode() + "",
                            "NATIVE - RESPONSE",
                            "POST",
                            FunctionalLog.toString(conn.getHeaderFields()),
                            getCookies(model.getUrl()),
                            Utils.convertStreamToString(is1),
                            "");
                } catch (IOException e) {// no response
                    FunctionalLog.logResponse(
                            model.getUrl(),
                            "",
                            "NATIVE - RESPONSE",
                            "POST",
                            "",
                            getCookies(model.getUrl()),
                            Utils.convertStreamToString(is1),
                            "");
                }
            }

            // The connection stays open; the caller owns the returned stream.
            BLog.d(TAG, "---------------------------  Execute GET Task Ended ------------------------------");
            return iStream;
        } else {

            // Call error handling
            BLog.e(TAG, " ------ Network Error ------ ");
            // ConnectTimeoutException here means "no network", not a timed-out socket.
            throw new ConnectTimeoutException("Connection is not available");
        }
    }

    /**
     * set Connection object for Post Request.
     *
     * @param conn          -
     * @param connModel     -
     * @param socketFactory -
     * @throws UnsupportedEncodingException -
     * @throws IOException                  -
     */
    public void setConnectionPost(
            HttpsURLConnection conn,
            ConnectionRequestModel connModel,
            SSLSocketFactory socketFactory) throws
            UnsupportedEncodingException, IOException {

        // Both session cookies go into the store before includeCSRF reads it, so they appear in
        // the Cookie header. A model Content-Type wins; otherwise JSON is used.
        addAxesCookie(connModel.getUrl());
        addDefaultCookie(connModel.getUrl());
        if (connModel.getHeader().get("Content-Type") != null) {
            conn.setRequestProperty("Content-Type", connModel.getHeader().get("Content-Type"));
        } else { // set Default content type as JSON
            conn.setRequestProperty("Content-Type", "application/json");
        }
        conn.setRequestProperty("Accept", "application/json");
        // CONNECTION TIMEOUT
        conn.setConnectTimeout((int) getConnectionTimeOut());
        // DATA TIMEOUT
        conn.setReadTimeout((int) getConnectionTimeOut());
        // CSRF
        String cookies = includeCSRF(conn, connModel.getUrl());
        // Writes the possibly CSRF-extended cookie string back under the URL host, so the store
        // and the header agree.
        setCookies(connModel.getUrl(), cookies);
        //set cookies
        conn.setRequestProperty("Cookie", cookies);
        conn.setRequestProperty("User-Agent", mConfigurationManager.getUserAgent());

        // Added after the Cookie header was fixed, so the model cookie reaches the store for later
        // requests.
        if (connModel.getCookie() != null && !connModel.getCookie().isEmpty()) {
            setCookies(connModel.getUrl(), connModel.getCookie());
        }

        // add existing headers e.g User-Agent
        for (Map.Entry<String, String> entry : connModel.getHeader().entrySet()) {
            conn.setRequestProperty(entry.getKey(), entry.getValue());
        }
        conn.setSSLSocketFactory(new PreferredCipherSuiteSSLSocketFactory(socketFactory));
        // CONNECTION TIMEOUT
        conn.setConnectTimeout((int) getConnectionTimeOut());
        // DATA TIMEOUT
        conn.setReadTimeout((int) getConnectionTimeOut());

        // Redirects are not followed automatically, so executeHttpsPost sees the 3xx status and
        // handles it itself.
        conn.setInstanceFollowRedirects(false);

        BLog.d(TAG, "POST, URL: " + connModel.getUrl());
        // Logs only whether parameters exist, not their content.
        BLog.d(TAG, "POST, param: " + (connModel.getJsonParams() != null ? "present" : "none"));
    }

    /**
     * set Connection object for Post Request XML.
     *
     * @param conn          -
     * @param connModel     -
     * @param socketFactory -
     * @throws UnsupportedEncodingException -
     * @throws IOException                  -
     */
    public void setConnectionPostXML(HttpsURLConnection conn,
                                     ConnectionRequestModel connModel,
                                     SSLSocketFactory socketFactory)
            throws UnsupportedEncodingException, IOException {
        // Any exception during setup is logged and swallowed, so the caller goes on with a partly
        // configured connection.
        try {
            conn.setRequestMethod("POST");
            conn.setInstanceFollowRedirects(false);
            // The static setting applies to HttpURLConnections created later in the process; this
            // connection's own setting overrides it.
            HttpURLConnection.setFollowRedirects(true);

            addAxesCookie(connModel.getUrl());
            addDefaultCookie(connModel.getUrl());
            // Set Content Type to XML_URLENCODED
            conn.setUseCaches(false);
            // A form-encoded content type, matching the "AUTH=" body written by
            // executeHttpsPostXML.
            conn.setRequestProperty("Content-Type", CONTENTTYPE_XML);

            // CONNECTION TIMEOUT
            conn.setConnectTimeout((int) getConnectionTimeOut());
            // DATA TIMEOUT
            conn.setReadTimeout((int) getConnectionTimeOut());
            // CSRF
            String cookies = includeCSRF(conn, connModel.getUrl());
            // Stored after includeCSRF built the cookie string, so it is not part of this
            // request's Cookie header.
            if (connModel.getCookie() != null && !connModel.getCookie().isEmpty()) {
                setCookies(connModel.getUrl(), connModel.getCookie());
            }
            String userAgent = mConfigurationManager.getUserAgent();

            // Model headers come first here, so the Cookie and User-Agent set below replace any
            // same-named entries, the reverse of setConnectionPost.
            for (Map.Entry<String, String> entry : connModel.getHeader().entrySet()) {
                conn.setRequestProperty(entry.getKey(), entry.getValue());
            }

            conn.setRequestProperty("Cookie", cookies);
            conn.setRequestProperty("User-Agent", userAgent);

            conn.setSSLSocketFactory(new PreferredCipherSuiteSSLSocketFactory(socketFactory));
            // CONNECTION TIMEOUT
            conn.setConnectTimeout((int) getConnectionTimeOut());
            // DATA TIMEOUT
            conn.setReadTimeout((int) getConnectionTimeOut());

            conn.setInstanceFollowRedirects(false);

            BLog.d(TAG, "POST, URL: " + connModel.getUrl());
            BLog.d(TAG, "POST, UserAgent: " + userAgent);
            BLog.d(TAG, "content type 1 ");
        } catch (Exception e) {
            BLog.d(TAG, "exception : " + e.getMessage());
        }
    }

    /**
     * Sets the CSRF token as request header when CSRF is enabled and returns the cookie string for the url,
     * adding the CSRF cookie to it when it is missing.
     *
     * @param conn
     * @param url
     * @return the cookie string to send
     */
    public String includeCSRF(HttpsURLConnection conn, String url) {
        // With CSRF on, it sends the token as a "CSRF" header and makes sure the cookie string
        // holds it. With token T, a null store gives "CSRF=T", "a=1" gives "a=1; CSRF=T", and
        // "a=1; CSRF=T" stays as it is. The check is a substring test, so "XCSRF=" also counts as
        // present.
        String cookies;
        if (mConfigurationManager.isCSRFEnabled()) {
            final String csrfToken = CSRF.getInstance().getToken();
            conn.setRequestProperty("CSRF", csrfToken);

            final String cookieString = getCookies(url);
            // Safety check! CSRF should be available in the list of cookies..
            if (cookieString == null) {
                cookies = "CSRF=" + csrfToken;
            } else if (cookieString.indexOf("CSRF=") == -1) {
                BLog.e(
                        TAG,
                        "CSRF not found in the list of cookies, we are adding it manually");
                // Manually adding CSRF token to cookie string
                cookies = cookieString + "; " + "CSRF=" + csrfToken;
            } else {
                cookies = cookieString;
            }
        } else {
            // With CSRF off, the stored cookies are returned as they are, which may be null.
            cookies = getCookies(url);
        }
        return cookies;
    }

    @Override
    public void addDefaultCookie(String mURL) {
        // Only an exactly empty default cookie is skipped; a null value is passed on to
        // setCookies.
        if (!"".equals(mSessionManager.getDefaultCookie())) {
            setCookies(mURL, mSessionManager.getDefaultCookie());
        }
    }

    @Override
    public void addAxesCookie(String mURL) {
        StringBuilder sCookieBuilder;
        String sCookie1;

        // An axes value of "v1" becomes the cookie "axes=v1", stored under the URL host; an empty
        // value adds nothing.
        if (!"".equals(mSessionManager.getAxesValues())) {
            sCookieBuilder = new StringBuilder();
            sCookieBuilder.append(STR_AXES_EQUAL_TO);
            sCookieBuilder.append(mSessionManager.getAxesValues());
            sCookie1 = sCookieBuilder.toString();
            setCookies(mURL, sCookie1);
        }
    }

    /**
     * CookieSyncManager.createInstance must run before any CookieSyncManager.getInstance call,
     * which syncCookiesToAppCookieManager makes on every API level; it sits outside the try, so
     * its exceptions propagate.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    @Override
    public void initialiseCookieManager() {
        if (!flagInitialiseCookie) {
            CookieSyncManager.createInstance(Shell.getContext());
            try {

                CookieManager mCookieManager = CookieManager.getInstance();
                // Enables cookies in the store; an AndroidRuntimeException from the cookie setup
                // is only logged, and the flag is still set, so setup is not retried.
                mCookieManager.setAcceptCookie(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    CookieManager.setAcceptFileSchemeCookies(true);
                }
            } catch (AndroidRuntimeException e) {
                BLog.e(TAG, "Runtime issue occurred while initialising the cookie manager..");
            }
            flagInitialiseCookie = true;
        }
    }

    @Override
    public String getUserAgent() {
        return mConfigurationManager.getUserAgent();
    }

    /**
     * Stores the cookies set by the response in the app cookie manager and keeps the session's axes value
     * up to date when the response comes from the base url host.
     *
     * @param parrallelURL The URL that was requested
     * @param conn         The {@link HttpURLConnection} instance from which the answer to the request may be retrieved
     */
    public void syncCookiesToAppCookieManager(String parrallelURL, HttpURLConnection conn) {

        List<String> cookieList = conn.getHeaderFields().get("Set-Cookie");
        if (cookieList != null) {
            for (String cookieTemp : cookieList) {
                setCookies(parrallelURL, cookieTemp);
                // HttpCookie.parse throws IllegalArgumentException on a header it cannot parse,
                // and that exception propagates; only the first cookie of each header is checked.
                HttpCookie c = HttpCookie.parse(cookieTemp).get(0);
                if (c.getName().equalsIgnoreCase("axes")) {
                    // A cookie from another host is still stored, but it never changes the session
                    // axes value.
                    if (getHostName(mConfigurationManager.getBaseUrl()).equals(getHostName(parrallelURL))) {
                        if (!c.getValue().equals(mSessionManager.getAxesValues())) {
                            mSessionManager.setAxesValues(c.getValue());
                        }
                    }

                }
            }
        }
        // Runs on every API level, even where flush is used elsewhere, and needs
        // initialiseCookieManager to have run.
        CookieSyncManager.getInstance().sync();
    }
}
