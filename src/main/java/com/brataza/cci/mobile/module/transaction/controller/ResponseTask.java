/*
 * Groups an AsyncTask with the response and error listeners meant for its outcome, so a caller can
 * attach callbacks and later cancel the running work through one object. The setters return the
 * same instance, so calls can be chained. The task can be given at construction or later through
 * setTask. Without a task, cancel only logs that nothing can be cancelled.
 */
package com.brataza.cci.mobile.module.transaction.controller;

import android.os.AsyncTask;

import com.brataza.cci.mobile.module.transaction.controller.listners.ErrorListener;
import com.brataza.cci.mobile.module.transaction.controller.listners.ResponseListener;
import com.brataza.cci.tx.service.logger.Logger;

public class ResponseTask<T>{
    public static final String TAG = "ResponseTask";
    public ErrorListener errorListener;
    public ResponseListener<T> responseListener;
    /**
     * May stay null when the no-argument constructor is used and setTask is never called; cancel
     * checks for that case.
     */
    public AsyncTask task;

    public ResponseTask(){
    }

    public ResponseTask(AsyncTask aTask){
        task = aTask;
    }

    /**
     * Calls cancel(true), so a running task may have its thread interrupted; any exception raised
     * while cancelling is logged and not passed on to the caller.
     */
    public void cancel(){
        try {
            if(task != null) {
                task.cancel(true);
                Logger.w(TAG, "Task Cancel requested");
            }else {
                Logger.w(TAG, "Task is not cancellable");
            }
        } catch (Exception e) {
            Logger.e(TAG,"Error on canceling the task",e);
        }
    }

    public ErrorListener getErrorListener() {
        return errorListener;
    }

    public ResponseListener<T> getResponseListener() {
        return responseListener;
    }


    public AsyncTask getTask() {
        return task;
    }

    /**
     * Returns the raw ResponseTask type, so a chain loses the generic type T after this call.
     */
    public ResponseTask setErrorListener(ErrorListener aErrorListener) {
        this.errorListener = aErrorListener;
        return this;
    }

    public ResponseTask setListener(ResponseListener<T> aResponseListener) {
        this.responseListener = aResponseListener;
        return this;
    }

    public void setTask(AsyncTask aTask) {
        this.task = aTask;
    }

    public ResponseTask setListener(ResponseListener<T> aResponseListener, Object args) {
        this.responseListener = aResponseListener;
        return this;
    }
}
