/*
 * Abstract peer-to-peer error exposing an error code and a service name; both its factory and its
 * Gson adapter produce the P2PServiceError subclass.
 */
package com.talnora.fpl.bnpp.paylib.domain.exception;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class P2PServiceErrorBase {

    public static P2PServiceErrorBase create(final String errorCode, final String serviceName) {
        return new P2PServiceError(errorCode, serviceName);
    }

    public abstract String getErrorCode();

    public abstract String getServiceName();

    public static TypeAdapter<P2PServiceErrorBase> typeAdapter(Gson gson) {
        return new P2PServiceError.P2PServiceErrorTypeAdapter(gson);
    }
}
