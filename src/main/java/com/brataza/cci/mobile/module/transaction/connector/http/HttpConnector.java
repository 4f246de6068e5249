/*
 * Performs one blocking HTTP exchange and returns the whole response body as bytes. process hands
 * the work to a single-thread executor and waits for it, so the request timeout bounds the full
 * exchange. getInputStream builds the URL from baseUrl, the request URL and args. It sets the
 * headers, then builds one Cookie header from three sources: the request's Cookie header, the
 * CCICookieStore singleton and the process-wide java.net cookie store. After that it posts the
 * body and either returns the success stream or throws HttpException with the error body.
 * sendAndReceive drains that stream into a byte array.
 */
package com.brataza.cci.mobile.module.transaction.connector.http;

import android.text.TextUtils;

import com.brataza.cci.mobile.module.transaction.connector.Connector;
import com.brataza.cci.mobile.module.transaction.request.HttpRequest;
import com.brataza.cci.tx.service.connector.CCICookieStore;
import com.brataza.cci.tx.service.logger.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URI;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.commons.lang.StringUtils;

/**
 * Http connector implementation.
 *
 * <p/>
 * The http operation is made by requesting one page and receiving a response.
 */
public class HttpConnector implements Connector<HttpRequest, byte[]> {

    public static final String TAG = "HttpConnector";

    public static final String COOKIE_STRING = "Cookie";

    /**
     * Prepended to every request URL, and also checked for an existing "?" when args are appended.
     */
    public final String baseUrl;

    /**
     * Optional proxy used on connection.
     */
    public final Proxy proxy;

    /**
     * Each connector owns one worker thread, so process calls on the same instance run one at a
     * time.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(1);

    public HttpConnector(String aBaseUrl, Proxy aProxy) {
        proxy = aProxy;
        baseUrl = aBaseUrl;
    }

    /**
     * Auxiliary executed on getting response content, which made via posting / getting depending on request type.
     *
     * @param aRequest {@link HttpRequest}
     * @return input stream representing response content.
     * @throws Exception
     */
    private InputStream getInputStream(HttpRequest aRequest) throws Exception {

        // A null request fails at once with IllegalArgumentException, before anything is sent.
        if (aRequest == null) {
            throw new IllegalArgumentException("aRequest cannot be null");
        }

        Logger.d(TAG, "Content:"+aRequest.getContent());

        // The body is encoded with the platform default charset, and a null URL is treated as
        // empty.
        byte[] content = aRequest.getContent() == null ? null : aRequest.getContent().getBytes();
        String url = aRequest.getUrl() == null ? "" : aRequest.getUrl();

        StringBuilder builder = new StringBuilder(url);

        //add the args
        if (aRequest.getArgs() != null) {
            // The "?" goes in only if neither part has one yet. With an existing query, an "&"
            // separates the args from it.
            if (!url.contains("?") && !baseUrl.contains("?")) {
                builder.append("?");
            } else {
                builder.append("&");
            }

            Map<String, String> args = aRequest.getArgs();
            for (String key : args.keySet()) {
                builder.append(key);
                builder.append("=");
                builder.append(args.get(key));
                builder.append("&");
            }
            // This drops the last "&". If args is empty, it drops the added "?" or "&" instead.
            // For example, "/a" with {x=1} becomes "/a?x=1".
            String result = builder.substring(0, builder.length() - 1);
            url = result;
        }

        // Prepare the connection with the server
        URL server = new URL(baseUrl + url);

        Logger.d(TAG, "URL:" + baseUrl+url);

        Logger.d(TAG, "Creating connection");
        HttpURLConnection connection;

        // The proxy, when given, is used for this connection only.
        if (proxy != null) {
            connection = (HttpURLConnection) server.openConnection(proxy);
        } else {
            connection = (HttpURLConnection) server.openConnection();
        }

        // getTimeout is taken in milliseconds, the same unit process uses for the future wait.
        connection.setRequestMethod(aRequest.getMethod());
        // The connect and read timeouts are set here. The whole exchange is also bounded by the
        // future timeout in process.
        connection.setConnectTimeout(aRequest.getTimeout());
        connection.setReadTimeout(aRequest.getTimeout());

        // Set headers; only the header keys are logged
        String headersString = "";
        // Every header except one whose key matches Cookie in any letter case is set directly; the
        // cookie value is handled separately below.
        if (aRequest.getHeaders() != null) {
            for (Map.Entry<String,String> item : aRequest.getHeaders().entrySet()) {
                if(!item.getKey().equalsIgnoreCase(COOKIE_STRING)) {
                    headersString = headersString + item.getKey() + ",";
                    connection.setRequestProperty(item.getKey(), item.getValue());
                }
            }
        }

        Logger.i(TAG, "Outgoing headers:" + headersString);

        String cookieString = "";

        //First check if cookies are on the request
        if (aRequest.getHeaders() != null) {
            // The lookup uses the exact key Cookie, so a header stored under another letter case
            // is neither set above nor merged here.
            cookieString = aRequest.getHeaders().get(COOKIE_STRING);
        }

        cookieString = cookieString == null ? "" : cookieString;

        //Add the cookies on the CookieHandler
        CookieHandler handler = CookieHandler.getDefault();

        List<HttpCookie> cookies = null;
        // The default handler is cast to CookieManager. Its store is queried with the request URL
        // alone, without baseUrl or args.
        if(handler != null) {
            CookieManager manager = (CookieManager) handler;
            java.net.CookieStore store = manager.getCookieStore();
           cookies = store.get(new URI(aRequest.getUrl()));
        }
        else {
            // With no default handler yet, a CookieManager that accepts all cookies is installed
            // for the whole process, and later calls reuse it.
            CookieManager manager = new CookieManager();
            manager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
            CookieHandler.setDefault(manager);
            CookieManager manager2 = (CookieManager) CookieHandler.getDefault();
            java.net.CookieStore store = manager2.getCookieStore();
            cookies = store.get(new URI(aRequest.getUrl()));

        }

        List<String> cookiesCCI = CCICookieStore.getInstance().getAll();


        // When CCICookieStore has entries, they are joined with ";", quotes are stripped and the
        // result is appended. For example, "axes=1" plus ["a=\"x\""] gives "axes=1;a=x". Cookies
        // from the java.net store are then added only if their name is not already present. With
        // an empty request cookie, the result starts with ";".
        if(cookiesCCI != null && cookiesCCI.size() > 0) {
            Logger.d(TAG, "Sending cookies from CCICookieStore");
            String temp = TextUtils.join(";", cookiesCCI);
            temp = temp == null ? "" : temp;
            cookieString +=";"+temp.replace("\"", "");
            if(cookies != null && cookies.size() > 0) {
               for (HttpCookie cookie : cookies) {
                   // The name is compared against each cookie name already in the string.
                   if(!hasCookie(cookieString, cookie.getName())) {
                       cookieString +=";"+cookie.getName()+"="+cookie.getValue();
                   }
               }
            }
        }

        // Quotes are stripped from the java.net.CookieStore values
        else if(cookies != null && cookies.size() > 0) {
            // Used only when CCICookieStore is empty. Each HttpCookie is joined in its toString
            // form, and quotes are stripped.
            Logger.d(TAG, "Sending cookies from java.net.CookieStore");
            String temp = TextUtils.join(";", cookies);
            temp = temp == null ? "" : temp;
            cookieString +=";"+temp.replace("\"", "");
        }

        // The Cookie header is sent only when some cookie text was gathered.
        if (!StringUtils.isEmpty(cookieString)) {
            connection.setRequestProperty(COOKIE_STRING, cookieString);
        }

        Logger.i(TAG, "Outgoing Cookies set:" + !StringUtils.isEmpty(cookieString));

        // A body is written only for POST; other methods send no content.
        if ("POST".equals(aRequest.getMethod())) {
            Logger.d(TAG, "Posting content");
            connection.setDoOutput(true);
            OutputStream out = connection.getOutputStream();
            try {
                out.write(content);
                out.flush();
            } finally {
                out.close();
            }
        }

        Logger.d(TAG, "Getting response code");
        // getResponseCode completes the exchange and blocks until the status line arrives or a
        // timeout fires.
        int responseCode = connection.getResponseCode();

        // Only need to print headers if debug logging is enabled
        if (Logger.isLOG()) {

            // A failure while printing headers is only logged as a warning, so debug logging never
            // changes the outcome.
            try {
                StringBuilder aHeaders = new StringBuilder();
                // get all headers
                Map<String, List<String>> map = connection.getHeaderFields();
                if (map != null) {
                    for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                        String key = entry.getKey();
                        List<String> value = entry.getValue();
                        if (value != null) {
                            StringBuilder builderValue = new StringBuilder();
                            for (String headerValue : value) {
                                builderValue.append(headerValue);
                                builderValue.append(",");
                            }
                            key = key == null ? "" : key;
                            aHeaders.append(key);
                            aHeaders.append(":[");
                            aHeaders.append(builderValue.toString());
                            aHeaders.append("]");
                        }
                    }
                }
                Logger.d(TAG, "Response headers:" + aHeaders.toString());
            } catch (Exception e) {
                Logger.w(TAG, "Error trying to print headers");
            }
        }

        Logger.d(TAG, "Response code:" + responseCode);

        // Only 200 counts as success; any other code, including other 2xx codes, goes to the error
        // path. The stream is returned open, and sendAndReceive closes it.
        if (responseCode == HttpURLConnection.HTTP_OK) {
            return connection.getInputStream();
        }

        // The error stream can be null, which gives an empty error body. Otherwise it is read in
        // 4096-byte chunks, closed, and the connection is disconnected.
        InputStream is = connection.getErrorStream();
        byte[] errorData = new byte[4096];
        ByteArrayOutputStream ba = new ByteArrayOutputStream();
        int bytesRead;
        try {
            if (is != null) {
                while (-1 != (bytesRead = is.read(errorData))) {
                    ba.write(errorData, 0, bytesRead);
                }
            }
        } finally {
            if (is != null) {
                is.close();
            }
            connection.disconnect();
        }

        errorData = ba.toByteArray();

        String error = new String(errorData);
        Logger.d(TAG, "Error string:" + error);
        // The status code and the decoded error body travel in the exception, where HttpException
        // tries to parse them as JSON.
        throw new HttpException(responseCode, "HTTP response code:"+ responseCode, error);

    }

    /**
     * Matches on the trimmed text before the first "=" in each ";" part. For example, "a=1; b=2"
     * contains "b" but not "a=1".
     */
    private static boolean hasCookie(String cookieString, String name) {
        for (String part : cookieString.split(";")) {
            int eq = part.indexOf('=');
            String partName = (eq < 0 ? part : part.substring(0, eq)).trim();
            if (partName.equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the success stream fully in 4096-byte chunks. An empty body gives a zero-length array,
     * not null.
     */
    private byte[] sendAndReceive(HttpRequest aRequest) throws Exception {
        byte[] responseData = null;

        byte[] bytes = new byte[4096];
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int bytesRead = 0;
        InputStream inStream = getInputStream(aRequest);
        try {
            // A read error is logged and rethrown to the caller.
            while (-1 != (bytesRead = inStream.read(bytes))) {
                baos.write(bytes, 0, bytesRead);
            }
        } catch(Exception e) {
            Logger.e(TAG, "Error on reading http response stream", e);
            throw e;
        } finally {
            // Closing the stream happens on both success and failure.
            inStream.close();
        }
        responseData = baos.toByteArray();

        return responseData;
    }

    /**
     * Waits up to getTimeout milliseconds for sendAndReceive on the worker thread and returns its
     * bytes.
     */
    @Override
    public byte[] process(final HttpRequest aRequest) throws Exception {
        // The request runs on the executor so the request timeout bounds the whole exchange

        byte[] data = null;

        Future<byte[]> future = executor.submit(new Callable<byte[]>() {
            @Override
            public byte[] call() throws Exception {
                return sendAndReceive(aRequest);
            }
        });

        try {
            // A TimeoutException propagates to the caller after the task is cancelled.
            data = future.get(aRequest.getTimeout(), TimeUnit.MILLISECONDS);
        } catch (TimeoutException exc) {
            // cancel(true) interrupts the worker, so the next request on this instance is not held
            // behind the timed-out one.
            future.cancel(true);
            throw exc;
        } catch (ExecutionException exc) {
            // The ExecutionException wrapper is removed, so callers catch HttpException or the
            // original exception directly. Only a cause that is not an Exception stays wrapped.
            Throwable cause = exc.getCause();
            // The failure inside the task is rethrown to the caller.
            if (cause instanceof HttpException) {
                throw (HttpException) cause;
            }
            if (cause instanceof Exception) {
                throw (Exception) cause;
            }
            throw exc;
        }
        return data;
    }
}
