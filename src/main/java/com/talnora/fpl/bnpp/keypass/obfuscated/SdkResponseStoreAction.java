/*
 * Rx Action1 that passes each SdkCommonResponse it receives to the single SdkResultTracker
 * instance through handleSdkResponse. It returns nothing, so it works as a side step in a response
 * stream.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;

import rx.functions.Action1;

public final class SdkResponseStoreAction implements Action1<SdkCommonResponse> {

    private final TransactionWrapperPresenter presenter;

    public SdkResponseStoreAction(TransactionWrapperPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(SdkCommonResponse response) {
        SdkResultTracker.getInstance().handleSdkResponse(response);
    }

}
