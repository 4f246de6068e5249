/*
 * Turns the push-notification status reply into callback calls. A result reports its
 * notificationEnabled flag, and a missing result reports false through the success callback. On
 * failure, the error list is matched against known markers and mapped to error codes or a disabled
 * status.
 */
package com.jalrilor.sdk;

import com.jalrilor.sdk.interfaces.PushNotificationStatusCallBack;

import java.util.ArrayList;

public final class PushNotificationResponseHandler extends ApiCallback {
    public final PushNotificationStatusCallBack callback;

    public PushNotificationResponseHandler(PushNotificationStatusCallBack callback) {
        this.callback = callback;
    }

    @Override
    public final void handleSuccess(BaseResponse2 baseResponse) {
        boolean notificationEnabled = false;
        ResultResponse resultResponse = (ResultResponse) baseResponse;
        if(resultResponse != null && resultResponse.result != null ){
            if(this.callback != null){
                this.callback.OnPushNotificationStatusSuccess(resultResponse.result.notificationEnabled);
            }
        }else{
            if(this.callback != null){
                this.callback.OnPushNotificationStatusSuccess(notificationEnabled);
            }
        }
    }

    @Override
    public final void handleFailure(ArrayList errorMessages) {
        if (this.callback == null) {
            return;
        }
        // The marker checks are independent, so a list holding several markers fires one callback
        // per marker. For example, ERROR_NETWORK plus ERROR_API gives error 1, then error 2.
        if (errorMessages != null && errorMessages.contains("ERROR_NETWORK")) {
            this.callback.OnPushNotificationStatusError(1);
        }
        if (errorMessages != null && errorMessages.contains("ERROR_API")) {
            this.callback.OnPushNotificationStatusError(2);
        }
        // An unrecognised device is reported as notifications disabled, not as an error.
        if (errorMessages != null && errorMessages.contains("device non reconnu")) {
            this.callback.OnPushNotificationStatusSuccess(false);
        }
        // Any other list, including a null one, falls back to error code 2.
        if (errorMessages == null || !(errorMessages.contains("ERROR_NETWORK") || errorMessages.contains("ERROR_API")
                || errorMessages.contains("device non reconnu"))) {
            this.callback.OnPushNotificationStatusError(2);
        }
    }
}
