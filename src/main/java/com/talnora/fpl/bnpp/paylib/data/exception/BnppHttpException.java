/*
 * Unchecked exception carrying an okhttp Response, its status code and a detail string.
 */
package com.talnora.fpl.bnpp.paylib.data.exception;

import okhttp3.Response;

/**
 * An exception which encompasses HTTP errors.
 */
public class BnppHttpException extends RuntimeException {

    public final Response response;
    public final int code;
    public final String detail;

    public BnppHttpException(final Response response, final String detail) {
        this.response = response;
        this.detail = detail;
        // Reads the code eagerly, so a null response throws NullPointerException here.
        this.code = response.code();
    }

    public String getDetail() {
        return detail;
    }
}
