/*
 * Fetches a SAML response string over HTTP while keeping cookies in step between the JVM and the
 * Android WebView cookie store. getSAMLToken builds the endpoint URL, and executeHttpGet copies
 * each cookie from the default java.net CookieManager into the WebView store by host. It then
 * sends the WebView cookies for that URL as the Cookie header, and the inner connector performs
 * the GET. On the way back, each Set-Cookie header is stored in the WebView store, and an axes
 * cookie with a new value updates Config. The SAMLResponse field of the JSON body is the result.
 */
package com.melretix.cci.mobile.module.mdservice.controller;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.CookieSyncManager;

import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.service.factory.ServiceFactory;
import com.melretix.service.http.BaseHttpConnector;
import com.melretix.service.http.HttpRequest;

import java.io.IOException;
import java.io.InputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SAMLServiceController {

    public static final String TAG = SAMLServiceController.class.getSimpleName();

    public static final String COOKIE_NAME_AXES = "axes=";
    public static final String COOKIE_NAME_DISTRIBUTOR_ID = "distributorid=";
    /**
     * Relative path appended to the base URL by getSAMLToken.
     */
    public static final String SAML_URL = "fsso/getFSSOSAML";

    /**
     * Copies cookies only when the process-wide default handler is a java.net CookieManager; any
     * other handler, or an empty store, adds nothing. Each cookie is written as name=value only,
     * so its domain, path and expiry attributes are not carried over.
     */
    private void addSessionCookies(String URL) {
        CookieHandler cookieHandler = CookieHandler.getDefault();
        if (cookieHandler instanceof CookieManager) {
            List<HttpCookie> cookies = ((CookieManager) cookieHandler).getCookieStore().getCookies();

            if (cookies != null && cookies.size() > 0) {
                for (HttpCookie cookie : cookies) {
                    setCookies(URL, cookie.getName() + "=" + cookie.getValue());
                }
            }
        }
    }

    /**
     * Order matters: the JVM cookies are pushed into the WebView store first, so that getCookies
     * reads them back for the outgoing Cookie header.
     */
    private String executeHttpGet(String baseURL) throws Exception {
        addSessionCookies(baseURL);
        Map<String, String> requestHeaders = new HashMap<>();
        requestHeaders.put("Cookie", getCookies(baseURL));

        // The timeout comes from the shared JSON web-service setting, and the connector uses it
        // for both connect and read.
        HttpRequest req = new HttpRequest("GET", baseURL, requestHeaders,
                null, ServiceFactory.getMDUtility().getJsonWebserviceTimeout(), null);
        SAMLServiceConnector samlServiceConnector = new SAMLServiceConnector();
        String result = samlServiceConnector.process(req);
        return result;
    }

    /**
     * Annotated for API 21 because flush exists only from that level; syncCookies calls it only
     * behind that version check.
     */
    @TargetApi(21)
    private void flushCookies() {
        android.webkit.CookieManager.getInstance().flush();
    }


    private String getCookies(String url) {
        return android.webkit.CookieManager.getInstance().getCookie(url);
    }

    /**
     * From API 21 the store is cleared with no completion callback; older versions use
     * removeAllCookie.
     */
    private void removeAllCookies() {
        if (Build.VERSION.SDK_INT >= 21) {
            android.webkit.CookieManager.getInstance().removeAllCookies(null);
        } else {
            android.webkit.CookieManager.getInstance().removeAllCookie();
        }
    }

    /**
     * Cookies are stored under the URL's host rather than the full URL. A URL that fails to parse
     * is logged and skipped, and a URL with no host, such as a relative path, is skipped silently.
     * Each stored cookie triggers its own sync.
     */
    private void setCookies(String url, String value) {
        URI javaNetURI = null;
        try {
            javaNetURI = new URI(url);
        } catch (URISyntaxException e) {
            LogProvider.logger.e(TAG, "setCookies : URISyntaxException", e);
        }
        if (javaNetURI != null) {
            String host = javaNetURI.getHost();
            if (host != null) {
                android.webkit.CookieManager.getInstance().setCookie(host, value);
                syncCookies();
            }
        }
    }

    /**
     * Persists the WebView store: flush on API 21 and later, CookieSyncManager on older versions,
     * which needs CookieSyncManager.createInstance to have been called beforehand.
     */
    private void syncCookies() {
        if (Build.VERSION.SDK_INT >= 21) {
            flushCookies();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * Calling getHeaderFields makes the connection send the request and read the response headers,
     * so every request property must already be set when this runs.
     */
    private void syncCookiesToAppCookieManager(String url, HttpURLConnection conn) {
        Map<String, List<String>> headerFields = conn.getHeaderFields();
        List<String> cookiesHeader = headerFields.get("Set-Cookie");
        if (cookiesHeader != null) {
            for (String cookie : cookiesHeader) {
                setCookies(url, cookie);
                // Only the first cookie parsed from each header is checked. HttpCookie.parse
                // throws IllegalArgumentException on malformed text, and that exception propagates
                // out of process, which catches only IOException.
                HttpCookie httpCookie = HttpCookie.parse(cookie).get(0);
                if (httpCookie.getName().equalsIgnoreCase("axes")) {
                    // Compared case-insensitively, so a value that differs only in letter case
                    // leaves Config unchanged.
                    if (!httpCookie.getValue().equalsIgnoreCase(Config.getInstance().getAxes())) {
                        Config.getInstance().setAxes(httpCookie.getValue());
                    }
                }
            }
        }
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Requests the SAML token from {@code baseURL}/fsso/getFSSOSAML.
     *
     * @throws Exception
     */
    public String getSAMLToken(String baseURL) throws Exception {
        String samlUrl;
        // A null or blank base URL fails here, before any network call.
        if (baseURL == null || baseURL.trim().isEmpty()) {
            throw new MalformedURLException("Empty or Malformed URL");
        }
        StringBuilder builder = new StringBuilder(baseURL.trim());
        if (builder.toString().endsWith("/")) {
            builder.append(SAML_URL);
            samlUrl = builder.toString();
        } else {
            builder.append("/").append(SAML_URL);
            samlUrl = builder.toString();
        }
        String res = executeHttpGet(samlUrl);
        // The connector returns an empty string on I/O errors, which makes JSONObject throw
        // JSONException here; a body without SAMLResponse makes getString throw as well.
        JSONObject json = new JSONObject(res);
        String samlResp = json.getString("SAMLResponse");
        return samlResp;
    }

    /**
     * Inner and non-static so it can call the enclosing controller's cookie sync; the private
     * constructor leaves creation to SAMLServiceController.
     */
    public class SAMLServiceConnector extends BaseHttpConnector {
        public final String TAG = SAMLServiceConnector.class.getSimpleName();

        private SAMLServiceConnector() {
        }

        /**
         * @param request Network request
         * @return the response body, or an empty string on I/O errors
         */
        @Override
        public String process(HttpRequest request) {

            HttpURLConnection urlConnection = null;
            InputStream in = null;
            String response = "";
            String logicalCall = request.getRequestUrl();
            try {
                urlConnection = (HttpURLConnection)
                        new URL(logicalCall).openConnection();
                LogProvider.logger.d(TAG, "---------------------------  Sending SAML Request ------------------------------");
                LogProvider.logger.d(TAG, "URL : " + logicalCall);
                urlConnection.setRequestMethod("GET");
                urlConnection.setDoInput(true);

                urlConnection.setUseCaches(false);
                int timeout = request.getTimeout();
                urlConnection.setConnectTimeout(timeout);
                urlConnection.setReadTimeout(timeout);
                Map<String, String> headers = request.getHeaders();
                // Only header names are collected for the debug log; header values, such as the
                // Cookie string, are not logged.
                if (headers != null && headers.size() > 0) {
                    final StringBuilder headersBuilder = new StringBuilder();
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        String headerName = header.getKey();
                        String headerValue = header.getValue();
                        urlConnection.setRequestProperty(headerName, headerValue);
                        headersBuilder.append(headerName).append(";");
                    }
                    LogProvider.logger.d(TAG, "Outgoing Cookies : "
                            + headersBuilder.toString());
                }
                // Response headers are handled before the body is read, so Config's axes value is
                // updated even if reading the body then fails.
                syncCookiesToAppCookieManager(logicalCall, urlConnection);
                in = urlConnection.getInputStream();
                byte[] responseData = readStream(in);
                // The body is decoded as UTF-8 regardless of any charset the server declares.
                response = new String(responseData, "UTF-8");
                LogProvider.logger.d(TAG, "SAML Response received, length : " + response.length());
            } catch (IOException e) {
                LogProvider.logger.e(TAG, "Error on retrieving SAML", e);
            } finally {
                // Cleanup runs on both success and failure; a failure to close is logged and does
                // not change the returned response.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        LogProvider.logger.e(TAG, "Error on closing SAML stream", e);
                    }
                }
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return response;

        }

    }

}
