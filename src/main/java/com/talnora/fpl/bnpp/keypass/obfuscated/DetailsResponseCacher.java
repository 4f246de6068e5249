package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;

import rx.functions.Func1;

/**
 * A pass-through map step that stores each response in SdkResultTracker and returns it unchanged.
 */
public final class DetailsResponseCacher implements Func1<SdkCommonResponse, SdkCommonResponse> {
    private final TransactionDetailsPresenter presenter;

    public DetailsResponseCacher(TransactionDetailsPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final SdkCommonResponse call(SdkCommonResponse response) {
        SdkResultTracker.getInstance().handleSdkResponse(response);
        return response;
    }
}
