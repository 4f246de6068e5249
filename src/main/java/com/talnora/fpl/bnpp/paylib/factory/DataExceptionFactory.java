/*
 * Builds a WSDataException from an OkHttp request, its response and a service name, and returns it
 * for the caller to throw.
 */
package com.talnora.fpl.bnpp.paylib.factory;

import com.talnora.fpl.bnpp.paylib.data.exception.WSDataException;

import okhttp3.Request;
import okhttp3.Response;

public class DataExceptionFactory {
    public WSDataException create(Request request, Response response, String serviceName) {
        return new WSDataException(request, response, serviceName);
    }
}
