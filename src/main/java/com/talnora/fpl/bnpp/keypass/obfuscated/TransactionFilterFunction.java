/*
 * Rx Func1 that maps an SdkCommonResponse to the transactions in it that
 * MetaContextUtils.filterAllowedTransactions keeps. This turns a stream of responses into a stream
 * of transaction lists.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkTransaction;

import java.util.List;

import rx.functions.Func1;

public final class TransactionFilterFunction implements Func1<SdkCommonResponse, List<SdkTransaction>> {

    private final TransactionWrapperPresenter presenter;

    public TransactionFilterFunction(TransactionWrapperPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public List<SdkTransaction> call(SdkCommonResponse response) {
        // A null response throws here, because its list is read without a check.
        return MetaContextUtils.filterAllowedTransactions(response.getSdkTransactionInfosList());
    }

}
