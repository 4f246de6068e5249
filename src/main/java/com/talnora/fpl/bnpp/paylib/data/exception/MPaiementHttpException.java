/*
 * Unchecked exception holding an okhttp Response, its status code and a detail string.
 */
package com.talnora.fpl.bnpp.paylib.data.exception;

import okhttp3.Response;

/**
 * An exception which encompasses HTTP errors.
 */
public class MPaiementHttpException extends RuntimeException {

    public final Response response;
    public final int code;
    public final String detail;

    public MPaiementHttpException(final Response response, final String detail) {
        this.response = response;
        this.detail = detail;
        // The status code is read at construction, so response must not be null.
        this.code = response.code();
    }
}
