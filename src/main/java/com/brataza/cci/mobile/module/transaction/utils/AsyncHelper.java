/*
 * Runs a subclass's getResponse on an AsyncTask background thread and hands its value or exception
 * to the listeners of a ResponseTask. getAsync returns that ResponseTask at once. The listeners
 * are read only after getResponse has finished, so they are set on the returned object, and they
 * are called on the background thread.
 */
package com.brataza.cci.mobile.module.transaction.utils;

import android.os.AsyncTask;

import com.brataza.cci.mobile.module.transaction.controller.ResponseTask;
import com.brataza.cci.tx.service.logger.Logger;

public abstract class AsyncHelper<T> {
	public static final String TAG = "AsyncHelper";
    /**
     * Does the blocking work. Any exception thrown here is sent to the error listener.
     */
    public abstract T getResponse() throws Exception;
    
    public ResponseTask<T> getAsync() {
		final ResponseTask<T> response = new ResponseTask<T>();
	    AsyncTask<Object, Void, Void> task = new AsyncTask<Object, Void, Void>() {
            @Override
            public Void doInBackground(Object... params) {
                try {
                    T value = getResponse();
                    // Without a listener the value is dropped and only a warning is logged.
                    if(response.getResponseListener() != null) {
                        response.getResponseListener().onResponse(value);
                    } else {
                        Logger.w(TAG, "No response handler defined");
                    }
                } catch (Exception e) {
                    if(response.getErrorListener() != null) {
                        response.getErrorListener().onError(e);
                    } else {
                        Logger.w(TAG, "No error handler defined");
                    }
                }
                return null;
            }
        };
        // The task is stored on the response before it starts, so the caller can reach it through
        // the returned ResponseTask.
        response.setTask(task);
	    task.execute(task);
	    return response;
	}
}
