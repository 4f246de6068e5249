/*
 * Throws a RuntimeException with no message from call whenever ResultCode.findByResponse gives
 * anything other than OK, so only OK responses pass through without failing.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;

import rx.functions.Action1;

public final class ResponseValidator implements Action1<SdkCommonResponse> {
    private final TransactionListPresenter presenter;

    public ResponseValidator(TransactionListPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void call(SdkCommonResponse response) {
        if(ResultCode.findByResponse(response) != ResultCode.OK) {
            throw new RuntimeException();
        }
    }
}
