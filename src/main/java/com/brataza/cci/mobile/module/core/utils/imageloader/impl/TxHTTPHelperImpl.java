/*
 * Fetches a URL with a plain HTTP GET through Apache HttpClient and returns the response body as a
 * stream, or null when the request throws. A single client lives in the httpClient field. Each
 * request shuts down the previous client before creating a new one, and abortConnection shuts down
 * whichever client is current.
 */
package com.brataza.cci.mobile.module.core.utils.imageloader.impl;

import com.brataza.cci.mobile.module.core.utils.imageloader.TxHTTPHelper;
import com.brataza.cci.tx.service.logger.Logger;

import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class TxHTTPHelperImpl implements TxHTTPHelper {

    public String TAG = TxHTTPHelperImpl.class.getName();
    public HttpClient httpClient;

    /**
     * Abort the connection
     * 
     */
    @Override
    public void abortConnection() {
        Logger.e(TAG, "Connection Aborted");
        if (httpClient != null) {
            httpClient.getConnectionManager().shutdown();
        }
    }


    /**
     * Build the URL request and send it to the server
     * 
     */
    @Override
    public InputStream sendRequestServer(String customURL) {
        InputStream inputStream = null;
        // A stream returned by an earlier call comes from the client shut down here, so the caller
        // must read it fully before making the next request.
        if (this.httpClient != null) {
            this.httpClient.getConnectionManager().shutdown();
        }
        this.httpClient = new DefaultHttpClient();
        HttpGet loRequest = new HttpGet(customURL);
        try {
            HttpResponse loResponse = this.httpClient.execute(loRequest);
            inputStream = loResponse.getEntity().getContent();
        } catch (Exception e) {
            Logger.e(TAG, "Error", e);
        }
        return inputStream;
    }

}
