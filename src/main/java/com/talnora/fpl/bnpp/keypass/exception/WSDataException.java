/*
 * Checked exception that keeps an OkHttp Request and Response. Its getMessage is built only from
 * their string forms.
 */
package com.talnora.fpl.bnpp.keypass.exception;

import okhttp3.Request;
import okhttp3.Response;

public class WSDataException extends Exception{

    private Request request;

    private Response response;

    public WSDataException(final Request request,
                           final Response response){
        this.request = request;
        this.response = response;
    }

    //*********************************************************************************************
    // Constants.
    //*********************************************************************************************

    private static final String LINE_BREAK = "\n";

    /**
     * Joins the two with a blank line between them. For example, it prints the request's toString,
     * two line breaks, then the response's toString. A null request or response prints as the text
     * null.
     */
    @Override
    public String getMessage() {

        StringBuilder sb = new StringBuilder();

        sb.append(request);
        sb.append(LINE_BREAK);
        sb.append(LINE_BREAK);
        sb.append(response);

        return sb.toString();
    }
}
