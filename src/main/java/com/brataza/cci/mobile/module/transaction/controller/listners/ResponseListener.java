package com.brataza.cci.mobile.module.transaction.controller.listners;

/**
 * Callback for a successful request; args is kept only when passed to the constructor.
 */
public abstract class ResponseListener<T> implements Listener{
    public Object args;
    public ResponseListener(Object args){
        this.args = args;
    }

    public ResponseListener(){

    }

    public Object getArgs() {
        return args;
    }


    /**
     * Handles the response of a request.
     * @param aResponse the parsed network response
     */

    public abstract void onResponse(T aResponse);
}
