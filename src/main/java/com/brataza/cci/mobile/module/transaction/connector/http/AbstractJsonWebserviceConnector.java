/*
 * Turns a JsonRequest into a typed response. getResponse builds POST headers from the shared
 * Config and CSRF singletons, sends the JSON body through a new HttpConnector that has no base URL
 * or proxy, and parses the returned bytes with Gson into the class the subclass passes in. An
 * HttpException from the transport is logged and rethrown, and a null body gives a null result.
 */
package com.brataza.cci.mobile.module.transaction.connector.http;

import com.jallanix.ssc.imb.sf.shell.sdk.manager.connectivity.impl.CSRF;
import com.brataza.cci.mobile.module.transaction.connector.Connector;
import com.brataza.cci.mobile.module.transaction.request.HttpRequest;
import com.brataza.cci.mobile.module.transaction.request.JsonRequest;
import com.brataza.cci.mobile.module.transaction.utils.ArrayAdapterFactory;
import com.brataza.cci.tx.service.logger.Logger;
import com.brataza.cci.tx.service.utilities.Config;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * Base connector for JSON webservice calls. Subclasses implement {@link #process} and
 * pass the expected response class to {@link #getResponse}.
 *
 * @param <T> request type
 * @param <U> response type
 */
public abstract class AbstractJsonWebserviceConnector<T extends JsonRequest, U>  implements Connector<JsonRequest, U> {

    public static final String TAG = "AbstractJsonWebserviceConnector";
    public static final String CSRF_HEADER = "CSRF";

    public U getResponse(T aRequest,  Class<U> clazz) throws Exception {

        U response = null;

        String lJSon = aRequest.getJsonRequest();

        Logger.d("Content",lJSon);

        String lUrl = aRequest.getUrl();

        //Adding header
        final Map<String, String> headers= new HashMap<String, String>();
        headers.put("Content-Type", "application/json");
        // The Cookie header carries axes and distributorid from Config. HttpConnector does not
        // send it as a plain header; it merges this string with stored cookies first.
        headers.put("Cookie", "axes="+Config.getInstance().getAxes()+";distributorid="+Config.getInstance().getDistid()+"");
        String csrf = CSRF.getInstance().getToken();
        // The CSRF header is added only when a token is held, so a request made before any token
        // exists goes out without it.
        if(csrf != null) {
            headers.put(CSRF_HEADER, csrf);
        }

        HttpRequest lHttpRequest = new HttpRequest("POST", lUrl, headers, lJSon, Config.getInstance().getJson_webservice_timeout(),null);

        byte[] responseData =null;
        // With an empty base URL, the request URL is used as it stands.
        HttpConnector lHttpConnector = new HttpConnector("",null);
        try {
            responseData = lHttpConnector.process(lHttpRequest);

            if(responseData != null ) {
                Logger.d(TAG, "Got response:" + new String(responseData));
            } else {
                Logger.d(TAG, "response is null");
            }
            if(responseData != null){
                String data = "";
                data = new String(responseData);
                // The body is decoded with the platform default charset, and ArrayAdapterFactory
                // is registered on this Gson instance before the response type is parsed.
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new ArrayAdapterFactory()).create();
                response = gson.fromJson(data.toString(),clazz);
            }
        } catch (HttpException e) {

            Logger.e(TAG, "Error on getting json webservice" ,e);
            throw e;
        }
        return response;
    }
}
