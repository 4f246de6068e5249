/*
 * Fills the presenter field of a ValidateTransactionFragment. injectMembers takes a fresh
 * TransactionAcceptance from a javax.inject Provider, while setPresenter assigns a given instance
 * directly.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.talnora.fpl.bnpp.keypass.ui.validatetransaction.view.ValidateTransactionFragment;

import javax.inject.Provider;

public final class ValidateTransactionViewMembersInjector {
    private Provider<TransactionAcceptance> presenterProvider;

    public ValidateTransactionViewMembersInjector(Provider<TransactionAcceptance> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static void setPresenter(ValidateTransactionFragment validateTransactionView, TransactionAcceptance transactionAcceptance) {
        validateTransactionView.presenter = transactionAcceptance;
    }

    /**
     * Passing anything other than a ValidateTransactionFragment throws ClassCastException. Each
     * call asks the provider again, so whether instances are shared depends on the provider.
     */
    public final void injectMembers(Object validateTransactionView) {
        ((ValidateTransactionFragment) validateTransactionView).presenter = this.presenterProvider.get();
    }
}
