/*
 * Turns a pending-transactions response into the list its observer receives. It passes the
 * response's transaction infos through MetaContextUtils.filterAllowedTransactions, so only the
 * entries that filter keeps go on.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkTransaction;

import java.util.List;

import rx.functions.Func1;

public final class TransactionListMapper implements Func1<SdkCommonResponse, List<SdkTransaction>> {
    private final PendingTransactionsPresenter presenter;

    public TransactionListMapper(PendingTransactionsPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final List<SdkTransaction> call(SdkCommonResponse response) {
        return MetaContextUtils.filterAllowedTransactions(response.getSdkTransactionInfosList());
    }
}
