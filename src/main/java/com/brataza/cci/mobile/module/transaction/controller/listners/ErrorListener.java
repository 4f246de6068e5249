package com.brataza.cci.mobile.module.transaction.controller.listners;

/**
 * Callback for a failed request; args stays null unless a caller sets the field itself.
 */
public abstract class ErrorListener implements Listener {
    public Object args;

    /**
     * Creates new error listener; the given argument is not stored.
     *
     * @param args {@link Object} Argument body for request.
     */
    public ErrorListener(Object args){
    }

    public ErrorListener(){

    }

    public Object getArgs() {
        return args;
    }

    public abstract void onError(Exception ex);
}
