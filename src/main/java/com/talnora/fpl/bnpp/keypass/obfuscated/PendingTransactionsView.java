/*
 * Contract for the pending-transactions screen. PendingTransactionsObserver calls it to switch the
 * list area, set a description by string resource id, report errors, open one transaction's detail
 * or show several.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.alremex.bfi.wta.protocol.common.SdkTransaction;

import java.util.List;

public interface PendingTransactionsView extends BaseView {
    public abstract void goToDetail(SdkTransaction transaction);

    public abstract void hideTransactionList();

    public abstract void showDescription(int descriptionRes);

    public abstract void showError(Throwable error);

    public abstract void showName(String name);

    public abstract void showTransactionList();

    public abstract void showTransactions(List<SdkTransaction> transactions);
}
