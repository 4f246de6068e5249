package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;

import rx.functions.Action1;

/**
 * Stores the history response in SdkResultTracker as a side effect and does not change the stream.
 */
public final class HistoryResponseCacher implements Action1<SdkCommonResponse> {
    private final TransactionListPresenter presenter;

    public HistoryResponseCacher(TransactionListPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void call(SdkCommonResponse response) {
        SdkResultTracker.getInstance().handleSdkResponse(response);
    }
}
