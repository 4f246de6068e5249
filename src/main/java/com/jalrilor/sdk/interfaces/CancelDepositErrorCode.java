/*
 * Limits OnCancelDepositError codes to network, API and token expired (1–3) plus id required (10)
 * and id invalid (11), checked only by lint.
 */
package com.jalrilor.sdk.interfaces;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({ BaseCallback.ERROR_NETWORK,
        BaseCallback.ERROR_API, BaseCallback.ERROR_TOKEN_EXPIRED,
        CancelDepositCallback.CANCEL_DEPOSIT_ID_REQUIRED, CancelDepositCallback.CANCEL_DEPOSIT_ID_INVALID  })
@Retention(RetentionPolicy.SOURCE)
public @interface CancelDepositErrorCode {
}
