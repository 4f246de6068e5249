/*
 * As an Action1 it returns nothing, so the pending stream keeps emitting the same value. It feeds
 * the same SdkResultTracker singleton that the details and history steps use.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;

import rx.functions.Action1;

/**
 * Stores the pending-transactions response in SdkResultTracker as a side effect.
 */
public final class PendingResponseCacher implements Action1<SdkCommonResponse> {
    private final PendingTransactionsPresenter presenter;

    public PendingResponseCacher(PendingTransactionsPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void call(SdkCommonResponse response) {
        SdkResultTracker.getInstance().handleSdkResponse(response);
    }
}
