/*
 * History list contract: each result leads TransactionListObserver to call one of these, for a
 * sorted list, the empty state or an error.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.alremex.bfi.wta.protocol.common.SdkTransaction;

import java.util.List;

public interface TransactionListView extends BaseView {
    public abstract void errorTransactionList();

    public abstract void showNoTransactions();

    public abstract void showTransactionList(List<SdkTransaction> transactions);
}
