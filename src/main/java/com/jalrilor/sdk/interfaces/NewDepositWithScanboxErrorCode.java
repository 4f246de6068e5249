/*
 * Lets lint accept only the three shared BaseCallback codes for OnNewDepositWithScanboxError:
 * network, API and token expired.
 */
package com.jalrilor.sdk.interfaces;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({ BaseCallback.ERROR_NETWORK, BaseCallback.ERROR_API, BaseCallback.ERROR_TOKEN_EXPIRED })
@Retention(RetentionPolicy.SOURCE)
public @interface NewDepositWithScanboxErrorCode {
}
