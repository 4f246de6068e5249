/*
 * Extends BaseCallback with two outcomes: an integer error code or deposit details.
 */
package com.jalrilor.sdk;

import com.jalrilor.sdk.interfaces.BaseCallback;

public interface DepositCallback extends BaseCallback {
    void onErrorCode(int code);

    void onDepositDetails(DepositDetails deposit);
}
