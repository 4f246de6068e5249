package com.talnora.fpl.bnpp.paylib.data.exception;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Reported to the host's error callback when a call of the named service fails; its message shows
 * the service, the request and the response (null when no response came).
 */
public class WSDataException extends Exception {

    public final Request request;
    public final Response response;
    public final String serviceName;

    public WSDataException(Request request, Response response, String serviceName) {
        this.request = request;
        this.response = response;
        this.serviceName = serviceName;
    }

    @Override
    public String getMessage() {
        return serviceName + "\n" + request + "\n\n" + response;
    }
}
