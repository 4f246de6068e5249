/*
 * Allowed codes for OnSubmitDepositError: network 1, API 2, token expired 3 and invalid images 4,
 * which directly follows the shared codes.
 */
package com.jalrilor.sdk.interfaces;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({ BaseCallback.ERROR_NETWORK, BaseCallback.ERROR_API, BaseCallback.ERROR_TOKEN_EXPIRED, SubmitDepositCallback.ERROR_IMAGES_INVALID })
@Retention(RetentionPolicy.SOURCE)
public @interface SubmitDepositErrorCode {
}
