/*
 * Allowed codes for onGetCheckImageError: network 1, API 2, out of memory 10 and IO exception 11;
 * there is no token-expired code.
 */
package com.jalrilor.sdk.interfaces;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({ GetCheckImageCallback.ERROR_NETWORK,
        GetCheckImageCallback.ERROR_API,
        GetCheckImageCallback.GET_CHECK_IMAGE_OUT_OF_MEMORY, GetCheckImageCallback.GET_CHECK_IMAGE_IO_EXCEPTION })
@Retention(RetentionPolicy.SOURCE)
public @interface GetCheckImageErrorCode {
}
