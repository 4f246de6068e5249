/*
 * Receives the result of a request: the typed business model on success, or an error response on
 * failure.
 */
package com.brataza.cci.tx.service.callback;

import com.brataza.cci.mobile.module.transaction.response.common.businessmodel.ErrorResponseBM;

public interface ResponseCallback<U> {

    void onSuccess(U responseBM);

    void onError(ErrorResponseBM errorResponse);
}
