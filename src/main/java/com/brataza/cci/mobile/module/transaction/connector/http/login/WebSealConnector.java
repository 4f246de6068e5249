package com.brataza.cci.mobile.module.transaction.connector.http.login;

import com.brataza.cci.mobile.module.transaction.connector.http.HttpConnector;
import com.brataza.cci.mobile.module.transaction.connector.http.HttpException;
import com.brataza.cci.mobile.module.transaction.request.HttpRequest;
import com.brataza.cci.mobile.module.transaction.request.JsonRequest;
import com.brataza.cci.tx.service.logger.Logger;
import com.brataza.cci.tx.service.utilities.Config;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts json requests through the web seal.
 *
 * @param <T> <p> Request object</p>
 */
public class WebSealConnector<T extends JsonRequest> {
    public static final String TAG = "WebSealConnector";

    /**
     * @param request <p> Request body</p>
     * @return the response body as string, or null if there is none
     * @throws Exception
     */
    public Object getResponse(T request) throws Exception {
        String jsonRequest = request.getJsonRequest();
        // The request goes out form-encoded even though the body is JSON text; the server side has
        // to accept that pairing.
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        headers.put("Cookie", "axes=en|TAB|world|priv|TAB|AXES_TOKEN_PLACEHOLDER,distributorid=999");
        headers.put("CSRF", "dEaDbEeF969");
        // Timeout comes from the shared config, so every web seal call uses the same limit.
        HttpRequest aHttpRequest = new HttpRequest("POST", request.getUrl(), headers, jsonRequest,Config.getInstance().getJson_webservice_timeout(),null);
        HttpConnector connector = new HttpConnector("",null);
        Object oResponse = null;
        try {
            // The connector hands back raw bytes; the cast below assumes that type and fails on
            // anything else.
            oResponse = connector.process(aHttpRequest);
            if (oResponse != null) {
                Logger.d(TAG,"Got response:" + new String((byte[]) oResponse));
            } else {
                Logger.d(TAG,"response is null");
            }
            // Bytes become a string with the platform default charset; a null response is passed
            // through as null.
            return oResponse != null ? new String((byte[]) oResponse) : oResponse;
        } catch (HttpException ex) {
            Logger.e(TAG,"Error on getting json webservice",ex);
            // The error is logged here and rethrown unchanged, so callers still see the original
            // exception.
            throw ex;
        }
    }

    /**
   * Get response for the request
   * 
   * @param request service request object
   * @return response model
   * @throws Exception
   */
    public Object process(JsonRequest request) throws Exception {
        // The cast is unchecked: a request of the wrong subtype is only noticed if the connector
        // relies on that subtype.
        return getResponse((T) request);
    }
}
